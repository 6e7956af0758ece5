/*
 * Click listener keyed by a type value, but each type reaches an empty branch, so a click has no
 * effect.
 */
package app.remove;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
  public final int type;

  public ViewClickListener(int type) {
    this.type = type;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        break;
      default:
        break;
    }
  }
}
