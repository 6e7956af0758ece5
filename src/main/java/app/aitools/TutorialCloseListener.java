/*
 * Closing the eyes tutorial dismisses the AIEyesFragment that opened it, allowing state loss;
 * confirming does nothing.
 */
package app.aitools;

import com.welvelix.photoeditor.ai.common.AIBaseTutorialFragment;

public final class TutorialCloseListener implements AIBaseTutorialFragment.CloseListener {
    public final AIEyesFragment owner;

    public TutorialCloseListener(AIEyesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClose() {
        owner.dismissAllowingStateLoss();
    }

    @Override
    public final void onConfirm() {
    }
}
