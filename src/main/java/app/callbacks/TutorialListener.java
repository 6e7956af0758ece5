/*
 * When the user confirms the AI tutorial, launches the enhance flow through the shared
 * PhotoPickerLauncher instance, passing the held MainActivity.
 */
package app.callbacks;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.ai.common.AIBaseTutorialFragment;

import app.purchase.PhotoPickerLauncher;

public final class TutorialListener implements AIBaseTutorialFragment.CloseListener
{
    public final MainActivity activity;

    @Override
    public final void onConfirm()
    {
        MainActivity mainActivity = activity;

        PhotoPickerLauncher.getInstance()
                .launchEnhance(mainActivity);
    }

    public TutorialListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }
}
