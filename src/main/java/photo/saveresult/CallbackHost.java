/*
 * A bare DialogFragment subclass that gives the explore flow a findable tag and a slot for its
 * result view; it adds no behaviour of its own.
 */
package photo.saveresult;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog that hosts an explore flow while its edit screens run one after another. The edit
 * screens look it up by its simple name as the fragment tag and dismiss it when their step ends.
 */
public class CallbackHost extends DialogFragment {
    public static final int DEFAULT_STATE = 0;
    /** The flow's result view, shown once the step's result is there. */
    public View resultView;
}
