package app.util.callback;

/**
 * Listener contract; each delivered Result carries a value of type T.
 */
public interface Holder<T> {
    interface Listener<T> {
        // Listener interface for receiving updates
        void onResult(Result<T> result);
    }

}
