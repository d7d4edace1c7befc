/*
 * Gives callers the ItemDragHolder that sets up dragging for a list.
 */
package app.ui.listener;

public interface DragHolderProvider {
    ItemDragHolder getDragHolder();
}
