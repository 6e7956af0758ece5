/*
 * Playback state: untouched initial state, or playing/paused.
 */
package com.welvelix.photoeditor.ai.remove.data;

public enum PlayState {
    Init,      // 初始状态
    Playing    // 播放/暂停状态
}
