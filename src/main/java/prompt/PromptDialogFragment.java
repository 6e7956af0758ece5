/*
 * A base dialog class holding a callback and the two answer fields it reports.
 */
package prompt;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

/**
 * A prompt dialog: it keeps the user's answer (resultCode, resultValue) and hands it to its callback
 * when it closes.
 */
public class PromptDialogFragment extends ThinkDialogFragment {
    public Callback callback;
    /**
     * These start at 0 and null until a subclass assigns them.
     */
    public int resultCode;
    public String resultValue;

    public interface Callback {
        void onResult(int resultCode, String resultValue);
    }
}
