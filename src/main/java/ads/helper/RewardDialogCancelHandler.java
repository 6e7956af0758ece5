/*
 * Holds the ProTrialHost whose isLoading flag RewardedAdProgressDialog clears on cancel.
 */
package ads.helper;

/**
 * 当用户取消加载弹窗时，取消操作
 */
public final class RewardDialogCancelHandler implements RewardedAdProgressDialog.CancelListener {
    public final ProTrialHost helper;

    public RewardDialogCancelHandler(ProTrialHost proTrialHost) {
        this.helper = proTrialHost;
    }
}
