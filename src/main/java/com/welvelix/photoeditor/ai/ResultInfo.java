/*
 * Plain mutable holder whose public fields are filled in step by step.
 */
package com.welvelix.photoeditor.ai;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.ai.request.RequestStatus;

import java.util.ArrayList;

/**
 * The result of one AI request as the query parsers fill it in: status, progress, error, result url
 * and bitmap, and the detected objects of a detect request.
 */
public class ResultInfo {

    public String taskId;
    public String requestId;
    /**
     * Starts at INIT, so a fresh result has a status before any response is parsed.
     */
    public RequestStatus requestStatus = RequestStatus.INIT;
    public int code;
    public String message;
    public int progress;
    public String resultUrl;
    public Bitmap resultBitmap;
    public String extraInfo;
    public String imagePath;
    /**
     * Created empty, so callers can add to it or loop over it without a null check.
     */
    public ArrayList<ResultDetectInfo> detectInfos = new ArrayList<>();
}
