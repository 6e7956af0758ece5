/*
 * Analyses a photo before an AI feature editor opens. The bitmap is compressed at quality 75 to a
 * file, and the path is sent as an analyze request of the AI filter type. The image process centre
 * answers through an anonymous AiCallback. Failures, including a compression that gives no path,
 * go to the AnalyzeGenderCallback's p as an OkHttpException. A success is turned into an
 * AnalyzeResult and passed to its q.
 */
package com.applovin.impl.mediation;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.ai.AIFeatureActivity;
import com.welvelix.photoeditor.ai.ResultDetectInfo;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.request.RequestFeatureType;
import com.welvelix.photoeditor.ai.request.RequestStatus;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.AnalyzeBaseActivity;
import com.welvelix.photoeditor.main.ui.activity.AnalyzeGenderCallback;

import ai.AiCallback;
import ai.AiRequest;
import analyze.AnalyzeItem;
import analyze.AnalyzeResult;
import app.ai.polling.ImageProcessCenter;
import app.assets.BitmapCompressor;

/**
 * The program's own task that the shrinker moved into this package: analyses the photo of the AI
 * feature screen before its editor opens (kind 5, the AI filters). The photo is compressed to a
 * file and sent to the AI service; the labels it finds (the person's gender) are kept by
 * AnalyzeGenderCallback, which then tells the screen's analyze callback.
 */
public final class PhotoAnalyzeTask implements Runnable {
    public final AIFeatureActivity activity;
    public final Bitmap bitmap;
    public final MainItemType itemType;
    public final AnalyzeBaseActivity.AnalyzeCallback callback;
    public final int kind;

    public PhotoAnalyzeTask(AIFeatureActivity activity, Bitmap bitmap, MainItemType itemType,
               AnalyzeBaseActivity.AnalyzeCallback callback, int kind) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.itemType = itemType;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // One AnalyzeGenderCallback serves the compression check and both request outcomes, so
        // every outcome reaches the same object.
        final AnalyzeGenderCallback genderCallback = new AnalyzeGenderCallback(activity, callback);
        String path = BitmapCompressor.compressToFile(bitmap, 75).path;
        if (TextUtils.isEmpty(path)) {
            // A failed compression is reported with code -1 through the same failure path as a
            // request error, and no request is submitted.
            genderCallback.p(new OkHttpException(-1, "compress image failed"));
            return;
        }
        AiRequest request = new AiRequest("analyze", path, RequestFeatureType.AI_FILTER);
        ImageProcessCenter.getInstance().submit(request, new AiCallback() {
            @Override
            public void onStart() {
                // onStart only logs the item type; nothing reaches the screen at this point.
                AnalyzeBaseActivity.logger.debug("==> analyze " + itemType + " started");
            }

            @Override
            public void onFailure(OkHttpException error) {
                genderCallback.p(error);
            }

            @Override
            public void onSuccess2(ResultInfo resultInfo) {
                // Each detected region's label is one analyze item; a result with no regions
                // carries its label in extraInfo.
                AnalyzeResult result = new AnalyzeResult();
                // The status is successful even when no label is found, so an empty item list
                // still counts as a finished analysis.
                result.requestStatus = RequestStatus.SUCCESSFUL;
                for (ResultDetectInfo info : resultInfo.detectInfos) {
                    AnalyzeItem item = new AnalyzeItem();
                    item.label = info.label;
                    result.items.add(item);
                }
                // For example, two labelled regions give two items in their order. No regions and
                // a non-empty extraInfo give one item holding extraInfo. No regions and an empty
                // extraInfo give no items.
                if (result.items.isEmpty() && !TextUtils.isEmpty(resultInfo.extraInfo)) {
                    AnalyzeItem item = new AnalyzeItem();
                    item.label = resultInfo.extraInfo;
                    result.items.add(item);
                }
                genderCallback.q(result);
            }
        });
    }
}
