/*
 * A MediaPlayer is made only once both a URI and a surface exist, so setVideoURI and
 * onSurfaceTextureAvailable each try to open, and the later of the two succeeds. Preparation runs
 * asynchronously. A start asked for earlier is kept in startWhenPrepared and acted on in the
 * prepared callback. Any change to the view size or the video size recomputes the transform.
 */
package com.welvelix.photoeditor.ai.remove.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a video on a TextureView (so it can be clipped and rounded like any view). The frame is
 * scaled to cover the view without distortion. The prepared listener decides when to start; start
 * and pause act on the player once it is prepared.
 */
public class FixedTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "FixedTextureVideoView";

    public MediaPlayer mediaPlayer;
    public Surface surface;
    public Uri videoUri;
    public MediaPlayer.OnPreparedListener onPreparedListener;
    /**
     * True only between the prepared callback and the next release; start, pause and isPlaying
     * check it before they touch the player.
     */
    public boolean prepared;
    public boolean startWhenPrepared;
    public int videoWidth;
    public int videoHeight;

    public FixedTextureVideoView(Context context) {
        this(context, null);
    }

    public FixedTextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedTextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
        openVideo();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        } else {
            startWhenPrepared = true;
        }
    }

    public void pause() {
        // Clearing the flag first cancels a start that is still waiting for preparation.
        startWhenPrepared = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /**
     * videoUri and surface are kept, so a later onSurfaceTextureAvailable opens the same video
     * again.
     */
    public void stopPlayback() {
        release();
    }

    private void openVideo() {
        if (videoUri == null || surface == null) {
            return;
        }
        release();
        MediaPlayer player = new MediaPlayer();
        // Stored before setDataSource so that, if setup throws, the catch block's release frees
        // this player.
        mediaPlayer = player;
        try {
            player.setDataSource(getContext(), videoUri);
            player.setSurface(surface);
            // Runs in this order: the size is read, the transform is applied, the outer listener
            // is told, and only then does playback start, if it was asked for.
            player.setOnPreparedListener(mp -> {
                prepared = true;
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                updateTransform();
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
                if (startWhenPrepared) {
                    mp.start();
                }
            });
            player.setOnVideoSizeChangedListener((mp, width, height) -> {
                videoWidth = width;
                videoHeight = height;
                updateTransform();
            });
            // Returning true marks the error as handled, so MediaPlayer does not go on to call a
            // completion listener.
            player.setOnErrorListener((mp, what, extra) -> {
                Log.w(TAG, "play error " + what + "/" + extra + " for " + videoUri);
                return true;
            });
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.w(TAG, "cannot open " + videoUri, e);
            release();
        }
    }

    private void release() {
        // Cleared first, so a player being torn down never counts as ready.
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Scales the frame to cover the view, keeping the video's proportions. */
    private void updateTransform() {
        int width = getWidth();
        int height = getHeight();
        // Waits until the view is laid out and the video size is known, which also keeps the
        // divisions below from dividing by zero.
        if (width == 0 || height == 0 || videoWidth == 0 || videoHeight == 0) {
            return;
        }
        // The larger ratio makes the video cover the view. For a 1000x1000 view and a 1920x1080
        // video, scale is max(0.52, 0.93) = 0.93, so the frame becomes about 1778x1000.
        float scale = Math.max((float) width / videoWidth, (float) height / videoHeight);
        Matrix matrix = new Matrix();
        // A TextureView already stretches the frame to fill the view, so the matrix is relative to
        // that: x is scaled by about 1.78 and y by 1.0, about the centre, so the same amount is
        // cropped from each side.
        matrix.setScale(videoWidth * scale / width, videoHeight * scale / height, width / 2f, height / 2f);
        setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransform();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        updateTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the SurfaceTexture be released once this callback returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
