/*
 * Consumer with two unrelated behaviours: case 0 feeds the stored string into the Consumer it
 * receives, reversing the usual roles, and any other discriminator selects the received model in
 * the hair-style fragment's list and scrolls to it.
 */
package app.ui.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.aitools.EditHairStyleFragment;

import com.welvelix.photoeditor.effect.model.AIBaseModel;

import java.util.function.Consumer;

public final class DispatchConsumer implements Consumer {
    public final Object instance;
    public final int discriminator;

    public DispatchConsumer(Object instance, int discriminator) {
        this.discriminator = discriminator;
        this.instance = instance;
    }

    @Override
    public final void accept(Object value) {
        int discriminator = this.discriminator;
        Object instance = this.instance;
        switch (discriminator) {
            case 0:
                {
                    String text = (String) instance;
                    Consumer consumer = (Consumer) value;
                    consumer.accept(text);
                    return;
                }
            default:
                {
                    EditHairStyleFragment fragment = (EditHairStyleFragment) instance;
                    AIBaseModel model = (AIBaseModel) value;
                    String message = "startExploreFunction item id is " + model.getId();
                    EditHairStyleFragment.LOG.debug(message);
                    fragment.pendingSelection = true;
                    // indexOf uses equals and returns -1 when the model is not in modelList; that
                    // value reaches both updateSelection and scrollToPosition unchanged.
                    int index = fragment.modelList.indexOf(model);
                    fragment.adapter.updateSelection(index);
                    RecyclerView recyclerView = fragment.recyclerView;
                    // recyclerView can be null, in which case scrolling is skipped while the
                    // selection still updates.
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(index);
                    }
                    return;
                }
        }
    }
}
