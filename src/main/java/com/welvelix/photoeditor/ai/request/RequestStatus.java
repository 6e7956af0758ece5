package com.welvelix.photoeditor.ai.request;

/**
 * 请求状态
 */
public enum RequestStatus {

    /**
     * 初始化对象
     */
    INIT,

    /**
     * 请求服务器中
     */
    PROCESSING,

    /**
     * 请求服务器成功
     */
    SUCCESSFUL,

    /**
     * 请求服务器失败
     */
    FAILED
}
