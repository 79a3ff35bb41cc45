/*
 * Holds the settings and shared state of one search and launches a SearchTask that runs it in the
 * background. prepare stores the text, search type, per-kind flags and titles; prepareSearch then
 * sets isSearching and replaces any earlier task. The task reads and changes this state only
 * through the static accessors, and its callbacks report progress and results to the
 * SearchResultHandler. cancelTask only clears isSearching, so the task stops at its next check and
 * the hits found so far are still delivered.
 */
package com.prilavel.search.data;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.AppSettings;
import app.page.PartDataLoader;

/**
 * Searches titles and page data for the words of a text.
 * <p/>
 * Usage: create an instance, set it up with {@link #prepare}, then start the search with {@link #prepareSearch}.
 */
public class SearchEngine implements LifecycleObserver {

    public static final int SEARCH_TYPE_AND = 1;
    public static final int SEARCH_TYPE_OR = 2;
    /**
     * With this type the whole text is kept as one search word.
     */
    public static final int SEARCH_TYPE_DAGHIGH = 3;
    static final int SEARCH_TYPE_SIMPLE = 0;
    private static final int FOUND_ITEM_MAX = 500;
    /**
     * Inclusive page range taken from the first two entries of AppSettings.supportedVersions; each
     * enabled page kind scans every page in it.
     */
    private final int minPageSearch;
    private final int maxPageSearch;
    private int SearchType = -1;
    private int numberItemForObject;
    private String text;
    /**
     * Set from text by the task when it starts.
     */
    private String[] WordsSearch = null;

    /**
     * One flag per kind: indexes 1 and 2 are page kinds, any other index searches titles. It needs
     * at least three entries, since progress adds foundCount[0] to foundCount[2].
     */
    private boolean[] searchInArray;
    private String[] titles;
    /**
     * Per kind, the (id, position) pairs trimmed to foundCount; null until a search finishes.
     */
    private int[][] menuItems = null;
    private int[] foundCount;
    /**
     * Checked by the task loop before each kind and page; clearing it ends the loop without
     * cancelling the task.
     */
    private boolean isSearching = false;

    private SearchTask searchingTask;
    private ArabicTextMatcher searchLiner;
    private PartDataLoader dataReader;
    private SearchResultHandler onSearchResultHandler;

    public SearchEngine(SearchResultHandler searchResultHandler, Context context) {
        this.onSearchResultHandler = searchResultHandler;
        this.searchLiner = new ArabicTextMatcher();

        int[] supportedVersions = AppSettings.supportedVersions;
        this.minPageSearch = supportedVersions[0];
        this.maxPageSearch = supportedVersions[1];

        this.dataReader = PartDataLoader.getInstance(context);
    }

    /**
     * Splits on single spaces, so "a  b" gives {"a", "", "b"}; findMatch never matches the empty
     * word.
     */
    private String[] GetWordsInStr(String strInput) {
        if (SearchType == SEARCH_TYPE_DAGHIGH)
            return new String[]{strInput};
        return strInput.split(" ");
    }

    /**
     * These accessors let SearchTask read and change the engine's private state; they do no checks
     * or copies.
     */
    public static int getSearchType(SearchEngine engine) {
        return engine.SearchType;
    }

    public static String[] getWordsSearch(SearchEngine engine) {
        return engine.WordsSearch;
    }

    public static PartDataLoader getDataReader(SearchEngine engine) {
        return engine.dataReader;
    }

    public static int[] getFoundCount(SearchEngine engine) {
        return engine.foundCount;
    }

    public static boolean isSearching(SearchEngine engine) {
        return engine.isSearching;
    }

    public static int getMaxPageSearch(SearchEngine engine) {
        return engine.maxPageSearch;
    }

    public static int[][] getMenuItems(SearchEngine engine) {
        return engine.menuItems;
    }

    public static int getMinPageSearch(SearchEngine engine) {
        return engine.minPageSearch;
    }

    public static int getNumberItemForObject(SearchEngine engine) {
        return engine.numberItemForObject;
    }

    public static SearchResultHandler getOnSearchResultHandler(SearchEngine engine) {
        return engine.onSearchResultHandler;
    }

    public static boolean[] getSearchInArray(SearchEngine engine) {
        return engine.searchInArray;
    }

    public static ArabicTextMatcher getSearchLiner(SearchEngine engine) {
        return engine.searchLiner;
    }

    public static String getText(SearchEngine engine) {
        return engine.text;
    }

    public static String[] getTitles(SearchEngine engine) {
        return engine.titles;
    }

    public static SearchTask getSearchingTask(SearchEngine engine) {
        return engine.searchingTask;
    }

    public static void setWordsSearch(SearchEngine engine, String[] words) {
        engine.WordsSearch = words;
    }

    public static void setFoundCount(SearchEngine engine, int[] foundCount) {
        engine.foundCount = foundCount;
    }

    public static void finishSearch(SearchEngine engine) {
        engine.isSearching = false;
    }

    public static void setMenuItems(SearchEngine engine, int[][] menuItems) {
        engine.menuItems = menuItems;
    }

    // each result holds the item number and the match position
    public static void initNumberItemForObject(SearchEngine engine) {
        engine.numberItemForObject = 2;
    }

    /**
     * The old task's onCancelled runs later on the main thread, finds a different current task,
     * and leaves the flag and dialog alone.
     */
    private void searchItemTaskCancle() {
        if (searchingTask != null) {
            searchingTask.cancel(true);
            searchingTask = null;
        }

    }

    private void searchItemTaskNew() {
        searchItemTaskCancle();
        searchingTask = new SearchTask(this);
        // doInBackground does not read this argument.
        searchingTask.execute(new String[]{"fff"});
    }

    public static String[] splitWords(SearchEngine engine, String text) {
        return engine.GetWordsInStr(text);
    }

    public void cancelTask() {
        // Does not cancel the task, so onPostExecute still runs and shows the partial results.
        isSearching = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // The reference is kept, so the task's onCancelled still sees itself as current, clears
        // isSearching and calls onCancelDialog.
        if (searchingTask != null)
            searchingTask.cancel(true);
    }

    public int[][] getResult() {
        return menuItems;
    }

    public String[] getSearchWord() {
        return WordsSearch;
    }

    /**
     * <p/>
     * <pre>
     *  textSearch: the text to search for
     *  kindSearch: the search type
     *  searchInArray: the parts to search in
     *  titles: the titles to search in
     * </pre>
     */
    public void prepare(String textSearch, int kindSearch, boolean[] searchInArray, String[] titles) {
        // The task reads these fields while it runs, so calling this during a search changes that
        // search's input.
        SearchType = kindSearch;
        text = textSearch;
        this.searchInArray = searchInArray;
        this.titles = titles;
    }

    /**
     * Starts the search in the background when there is text to search for.
     */
    public void prepareSearch() {
        // Null or empty text starts nothing and calls no handler method.
        if (text != null && text.length() > 0) {
            isSearching = true;

            searchItemTaskNew();
        }

    }
}
