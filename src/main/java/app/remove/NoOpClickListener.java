/*
 * Click listener whose handler does nothing with the click.
 */
package app.remove;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
  }
}
