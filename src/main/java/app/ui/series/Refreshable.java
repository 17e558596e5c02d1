package app.ui.series;

/**
 * Interface that defines methods that can be implemented by classes that
 * want to provide a refresh functionality.
 */
public interface Refreshable {

    /**
     * Method that should be implemented to refresh the data.
     */
    void refresh();
}
