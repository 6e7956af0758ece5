/*
 * A Stack that reports each successful push and pop to an optional listener, passing the item
 * together with the word "push" or "pop".
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar;

import java.util.Stack;

import toolbar.ToolBarStackHandler;

public class EditToolBarItemStack<E> extends Stack<E> {


    public interface DataChangeListener<E> {

    }


    private DataChangeListener<E> mDataChangeListener;

    @Override
    public synchronized E pop() {
        E pop = super.pop();
        // Popping an empty stack throws EmptyStackException before this point is reached. Any
        // listener set must be a ToolBarStackHandler, because it is cast to one.
        if (mDataChangeListener != null) {
            ((ToolBarStackHandler) mDataChangeListener).onStackChanged(pop, "pop");
        }
        return pop;
    }

    @Override
    public E push(E item) {
        E push = super.push(item);
        if (mDataChangeListener != null) {
            ((ToolBarStackHandler) mDataChangeListener).onStackChanged(push, "push");
        }
        return push;
    }

    public void setDataChangeListener(DataChangeListener<E> dataChangeListener) {
        this.mDataChangeListener = dataChangeListener;
    }
}
