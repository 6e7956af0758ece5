/*
 * Implemented by callers that react to a granted reward through one method taking one string.
 */
package reward;

/**
 * Told when a rewarded ad has granted its reward; description names the reward.
 */
public interface RewardCallback {
    void onReward(String description);
}
