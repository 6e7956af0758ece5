/*
 * Implements the ad show listener with an empty body and adds no handling of its own.
 */
package app.editdialog;

import com.velvotra.core.AdsManager;

public final class AiFunctionAdCallback implements AdsManager.AdShowListener {
}
