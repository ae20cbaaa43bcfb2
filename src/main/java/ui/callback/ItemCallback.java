package ui.callback;

/**
 * A table's listener for its rows of T (the grabber's table hands ticked rows to a
 * SelectionCallback).
 */
public interface ItemCallback<T> {
}
