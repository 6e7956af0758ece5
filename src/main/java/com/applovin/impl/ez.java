/*
 * Sends one material-usage record to the API server. The URL is the server base plus
 * material/track, with the client's common parameters added. The body is a JSON post of the
 * session id, the function name, the group guid, the item guid and the download path. The request
 * is queued on the plain network client, and a MaterialTrackCallback handles the reply.
 */
package com.applovin.impl;

import android.net.Uri;

import com.welvelix.photoeditor.main.model.MainItemType;

import app.api.ApiClient;
import app.api.MaterialTrackCallback;
import app.api.MaterialTracker;
import app.network.RequestFactory;
import app.network.RequestParams;
import app.network2.NetworkClientHolder;

/**
 * The program's own task that the shrinker moved into this package. Kind 2 posts one
 * material-usage record (which resource of which group was used, from which function) to the
 * API server's "material/track".
 */
public final class ez implements Runnable {
    public final MaterialTracker tracker;
    public final MainItemType mainItemType;
    public final String groupGuid;
    public final String showGuid;
    public final String downloadPath;
    public final int kind;

    public ez(MaterialTracker tracker, MainItemType mainItemType, String groupGuid, String showGuid, String downloadPath, int kind) {
        this.tracker = tracker;
        this.mainItemType = mainItemType;
        this.groupGuid = groupGuid;
        this.showGuid = showGuid;
        this.downloadPath = downloadPath;
        this.kind = kind;
    }

    @Override
    public void run() {
        ApiClient apiClient = ApiClient.getInstance();
        Uri.Builder builder = Uri.parse(ApiClient.getApiBaseUrl(apiClient.application)).buildUpon()
                .appendEncodedPath("material/track");
        // The common parameters are added to the builder before it is built, so they become part
        // of the posted URL.
        apiClient.appendCommonParams(builder);
        RequestParams params = new RequestParams();
        params.put("session_id", tracker.sessionId);
        // A null item type sends a null function value instead of failing on name().
        params.put("function", mainItemType == null ? null : mainItemType.name());
        params.put("group_guid", groupGuid);
        params.put("item_guid", showGuid);
        params.put("path", downloadPath);
        NetworkClientHolder.getInstance(false).plainClient.enqueue(
                RequestFactory.buildJsonPostRequest(params, builder.build().toString()),
                new request.RequestParams(new MaterialTrackCallback(), (Class<?>) null));
    }
}
