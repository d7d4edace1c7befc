/*
 * Gives callers the PopupController that a click handler acts on.
 */
package app.ui.listener;

public interface PopupControllerProvider {
    PopupController getPopupController();
}
