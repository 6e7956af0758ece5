package app.remove;

import android.graphics.Bitmap;
import android.text.TextUtils;

import ads.helper.AdManager;
import app.ai.polling.ImageProcessCenter;
import tracking.EventTracker;
import app.ai.request.DetectRequest;
import app.process.PresenterProcessCallback;
import save.SaveCallback;
import com.welvelix.photoeditor.ai.presenter.EditImagePresenter;

/**
 * Handles two events for RemoveFragment: an ad closing, and a save that leads on to object
 * detection.
 */
public final class RemoveResultCallback implements AdManager.AdCloseCallback, SaveCallback {
  public final RemoveFragment fragment;

  public RemoveResultCallback(RemoveFragment fragment) {
    this.fragment = fragment;
  }

  // dismiss callback (AdManager.AdCloseCallback)
  @Override
  public final void onResult(boolean shown) {
    RemoveFragment frag = fragment;
    RemoveFragment.ApplyCallback callback = frag.applyCallback;
    // The result is passed back only when both a callback and a bitmap exist. The fragment is
    // dismissed in every case.
    if (callback != null) {
      Bitmap bitmap = frag.sourceBitmap;
      if (bitmap != null) {
        callback.onClose(bitmap);
      }
    }
    // The state-loss variant lets the dismissal happen even after onSaveInstanceState.
    frag.dismissAllowingStateLoss();
  }

  // saved (SaveCallback)
  @Override
  public final void onSaveResult(Bitmap bitmap, String path) {
    RemoveFragment frag = fragment;
    // An empty or null path skips everything, so no dialog is shown and no detection starts.
    if (!TextUtils.isEmpty(path)) {
      // The progress dialog stays up until the detect result or its failure arrives.
      frag.showRemoveProgress();

      frag.isShowTitleTip = true;
      frag.lastClickTime = System.currentTimeMillis();

      EventTracker.getInstance().trackEvent("NET_StartDetectAIRemoval", null);

      // Initiate detection task
      DetectRequest detectRequest = new DetectRequest(path);
      EditImagePresenter presenter = frag.editImagePresenter;
      // A new process callback is installed before each request and then passed in, so the request
      // and the presenter hold the same callback.
      presenter.cancelHolder = new PresenterProcessCallback(presenter);
      ImageProcessCenter.getInstance().startRequest(detectRequest, presenter.cancelHolder);
    }
  }
}
