/*
 * Single callback for anything that can reload its content on request.
 */
package app.ui.callback;

public interface Refreshable {
    public void refresh();
}
