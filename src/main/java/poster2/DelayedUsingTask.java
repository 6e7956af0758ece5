/*
 * Runnable that applies a using state to one poster item view. When the state is true, it also
 * notifies the view's click listener through onSelect, if one is set.
 */
package poster2;

import com.welvelix.photoeditor.poster.PosterItemView;

public final class DelayedUsingTask implements Runnable {
    public final PosterItemView view;
    public final boolean using;

    public DelayedUsingTask(PosterItemView view, boolean using) {
        this.view = view;
        this.using = using;
    }

    @Override
    public void run() {
        view.setUsing(using);
        if (using) {
            if (view.clickListener != null) {
                view.clickListener.onSelect();
            }
        }
    }


}
