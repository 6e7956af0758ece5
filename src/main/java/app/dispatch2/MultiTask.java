/*
 * Runnable that calls one of three static handlers with a boolean and three stored objects, chosen
 * by kind. Kind 0 goes to h2_2.b and kind 1 to k8_2.a, and any other kind goes to
 * MRAIDPresenter.g. The objects are cast at run time, so their types must match the kind.
 */
package app.dispatch2;

import com.inmobi.media.L1;
import com.inmobi.media.N4;
import com.inmobi.media.h2_2;
import com.inmobi.media.k8_2;
import com.inmobi.media.m8_2;
import com.inmobi.media.v8_2;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class MultiTask implements Runnable {

    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * General form: the caller supplies kind and must order target, first and second as the chosen
     * handler casts them.
     */
    public MultiTask(int kind, Object target, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 2. The presenter goes into first and the strings into target and second, the
     * order MRAIDPresenter.g receives them in run.
     */
    public MultiTask(MRAIDPresenter presenter, boolean flag, String target, String second) {
        this.kind = 2;
        this.first = presenter;
        this.flag = flag;
        this.target = target;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object second = this.second;
        Object target = this.target;
        Object first = this.first;
        switch (kind) {
            case 0:
                h2_2.b((String) target, flag, (N4) first, (L1) second);
                return;
            case 1:
                k8_2.a((m8_2) target, flag, (k8_2) first, (v8_2) second);
                return;
            default:
                MRAIDPresenter.g((MRAIDPresenter) first, flag, (String) target, (String) second);
        }
    }

}
