/*
 * Marks a Callable of T in the queue package; it adds no members.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface CallableQueue<T> extends Callable<T> {
}
