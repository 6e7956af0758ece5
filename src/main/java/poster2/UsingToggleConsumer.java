/*
 * Consumer that flips a given poster item view's using state to its opposite through setUsing.
 */
package poster2;

import com.welvelix.photoeditor.poster.PosterItemView;

import java.util.function.Consumer;

public final class UsingToggleConsumer implements Consumer<PosterItemView> {
    @Override
    public void accept(PosterItemView posterItemView) {
        posterItemView.setUsing(!posterItemView.using);
    }
}
