/*
 * Its one method gives presenters a Context from the attached screen.
 */
package app.view;

import android.content.Context;

/**
 * The view side of a presenter: what a presenter may ask of the screen it is attached to.
 */
public interface BaseFileView {

    Context getContext();
}
