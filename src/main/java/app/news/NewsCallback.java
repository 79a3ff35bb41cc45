package app.news;

/**
 * Result of checking the server for new news: the list refreshes on success, an error shows its
 * message.
 */
public interface NewsCallback {
    void onSuccessCheckNews();

    void onErrorCheckNews(String message);
}
