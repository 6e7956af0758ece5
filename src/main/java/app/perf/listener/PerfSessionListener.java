package app.perf.listener;

import com.google.firebase.perf.session.PerfSession;

/**
 * 性能会话监听器接口
 * Firebase Performance 会话更新回调
 */
public interface PerfSessionListener {

    /**
     * 性能会话更新时回调
     *
     * @param perfSession 更新后的 PerfSession 对象
     */
    void onPerfSessionUpdated(final PerfSession perfSession);
}
