package sinks;

/** Knows the default port of its endpoint. */
public interface Sink {
    int getDefaultPort();
}
