package app.queue;

/**
 * Minimal queue contract. offer signals refusal by returning false instead of by throwing.
 */
public interface SimpleQueue<T> {
	/**
	 * Removes and returns the next item.
	 */
	
	T poll();

	/**
	 * Returns true if this queue is empty.
	 *
	 * @return true if the queue is empty
	 */
	boolean isEmpty();

	/**
	 * Removes all of the elements from this queue.
	 */
	void clear();

	/**
	 * Tries to offer an item into the queue.
	 *
	 * @param value the new value to offer to the queue
	 * @return true if successful
	 */
	boolean offer(T value);
}
