/*
 * Pairs a view with a display name; the constructor takes the view first.
 */
package filter;

import android.view.View;

public final class NamedView {

  public final String name;

  public final View view;

  public NamedView(View view, String name) {
    this.name = name;
    this.view = view;
  }
}
