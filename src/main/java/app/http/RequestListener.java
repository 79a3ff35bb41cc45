package app.http;

/** Listens to a request; ValueDispatcher (type 1) keeps a set of them. */
public interface RequestListener {
}
