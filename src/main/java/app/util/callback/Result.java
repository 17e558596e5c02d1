package app.util.callback;

/**
 * A result delivered to a Holder.Listener, carrying its value.
 */
public final class Result<T> {
    public final T value;

    public Result(T value) {
        this.value = value;
    }
}
