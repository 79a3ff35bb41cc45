/*
 * The three stages a result can be in.
 */
package app.network;

public enum ResultState {
    LOADING,
    SUCCESS,
    ERROR
}
