/*
 * Adds one callback to the stack's DataChangeListener, carrying the changed item and the action
 * string.
 */
package toolbar;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItemStack;

/**
 * Listener of an {@link EditToolBarItemStack}: told of each tool bar item pushed or popped
 * ("push" / "pop").
 */
public interface ToolBarStackHandler extends EditToolBarItemStack.DataChangeListener {

    void onStackChanged(Object item, String action);
}
