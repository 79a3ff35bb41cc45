package app.network;

/**
 * Result of a network call: a SuccessResult or an ErrorResult.
 */
public abstract class ResultBase {
}
