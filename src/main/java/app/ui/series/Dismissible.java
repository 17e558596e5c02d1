package app.ui.series;

/**
 * Lets callers close a view or component without knowing its concrete type.
 */
public interface Dismissible {
    void dismiss(); // Method that can be implemented to dismiss a view or component.
}
