/*
 * Lets one BiConsumer class serve two callbacks, with the kind fixed at construction choosing how
 * accept reads the stored task. Kind 0 treats the task as a Runnable and runs it. Every other kind
 * treats the task as a ResourceSearchActivity and binds one search suggestion row.
 */
package app.graffiti;

import com.welmero.photoeditor.databinding.HolderSearchThinkBinding;
import com.welvelix.photoeditor.main.model.data.LabelData;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.activity.ToolBarItemClickListener;

import app.ui.support.BindingViewHolder;

import java.util.function.BiConsumer;

/**
 * Handles either a position callback that runs a task, or the binding of a
 * search suggestion row, depending on its kind.
 */
public final class ConsumerDispatcher implements BiConsumer {
    public final int kind;
    public final Object task;

    public ConsumerDispatcher(Object task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void accept(Object firstObj, Object secondObj) {
        int type = this.kind;
        Object cntx = this.task;
        switch (type) {
            case 0:
                // Both arguments are cast to Float, so a call with other types throws before the
                // task runs.
                Runnable r = (Runnable) cntx;
                Float first = (Float) firstObj;
                Float second = (Float) secondObj;
                r.run();
                return;
            case 1:
            default:
                ResourceSearchActivity activity = (ResourceSearchActivity) cntx;
                BindingViewHolder holder = (BindingViewHolder) firstObj;
                // The position indexes associationList directly, so it must lie within that list;
                // position 2 shows the value of the third label, and a click on the row passes
                // that same text on.
                Integer pos = (Integer) secondObj;
                LabelData item = activity.associationList.get(pos);
                String value = item.getValue();
                ((HolderSearchThinkBinding) holder.binding).tvKeyword.setText(value);
                holder.itemView.setOnClickListener(new ToolBarItemClickListener(0, activity, value));
                return;
        }
    }
}
