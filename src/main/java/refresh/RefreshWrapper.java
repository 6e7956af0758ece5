/*
 * Adapts any View into a SmartRefreshLayout header or footer. When the wrapped child implements
 * RefreshComponent, each callback is forwarded to it; otherwise the callbacks do nothing and
 * defaults are returned. The check that wrappedLayout is not this wrapper stops a self-referring
 * wrapper from forwarding to itself forever. Subclasses decide whether the wrapper is a
 * RefreshHeader or a RefreshFooter, and a component of the opposite kind is flipped and given
 * translated states so it works on the other side.
 */
package refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import api.LoadingIndicator;
import api.RefreshComponent;
import api.RefreshFooter;
import api.RefreshHeader;

import app.priority.Tier;

public abstract class RefreshWrapper extends RelativeLayout implements RefreshComponent {

    /**
     * Filled in by getSpinnerStyle; null means not yet resolved, and once it is set it is never
     * recomputed, so later changes to the layout params are ignored.
     */
    public Tier spinnerStyle;
    /**
     * The child seen as a RefreshComponent, or null for a plain View; every forwarding method
     * checks it before calling.
     */
    public RefreshComponent wrappedLayout;
    public View contentView;

    public RefreshWrapper(@NonNull final View childView) {
        super(childView.getContext(), null, 0);

        RefreshComponent wrappedLayout = null;

        if (childView instanceof RefreshComponent) {
            wrappedLayout = (RefreshComponent) childView;
        }
        this.wrappedLayout = wrappedLayout;
        this.contentView = childView;

        final boolean instanceOfRefreshFooter = this instanceof RefreshFooter;
        // Only a wrapped component whose own spinner style is TRIAL gets flipped; other styles
        // keep their orientation.
        final Tier trial = Tier.TRIAL;

        // A header wrapped as a footer (or the reverse) is flipped vertically
        if ((instanceOfRefreshFooter) && (this.wrappedLayout instanceof RefreshHeader) && (this.wrappedLayout.getSpinnerStyle() == trial)) {
            this.wrappedLayout.getView().setScaleY(-1.0F);
        } else if ((this instanceof RefreshHeader) && (this.wrappedLayout instanceof RefreshFooter) && (this.wrappedLayout.getSpinnerStyle() == trial)) {
            this.wrappedLayout.getView().setScaleY(-1.0F);
        }
    }

    @Override
    public void onReleased(@NonNull LoadingIndicator refreshLayout, int offset, int extension) {
        if ((this.wrappedLayout != null) && (this.wrappedLayout != this)) {
            this.wrappedLayout.onReleased(refreshLayout, offset, extension);
        }
    }

    @Override
    public void onStateChanged(
            @NonNull LoadingIndicator refreshLayout,
            @NonNull RefreshState previousState,
            @NonNull RefreshState newState
    ) {
        if ((this.wrappedLayout != null) && (this.wrappedLayout != this)) {
            // A header inside a footer wrapper has footer states mapped to header states, and the
            // reverse for a footer inside a header wrapper, so the wrapped component only sees
            // states of its own side; states already on that side pass through unchanged.
            if ((RefreshWrapper.this instanceof RefreshFooter) && (this.wrappedLayout instanceof RefreshHeader)) {
                if (previousState.isFooter) {
                    previousState = previousState.toHeader();
                }
                if (newState.isFooter) {
                    newState = newState.toHeader();
                }
            } else if ((RefreshWrapper.this instanceof RefreshHeader) && (this.wrappedLayout instanceof RefreshFooter)) {
                if (previousState.isHeader) {
                    previousState = previousState.toFooter();
                }
                if (newState.isHeader) {
                    newState = newState.toFooter();
                }
            }
            this.wrappedLayout.onStateChanged(refreshLayout, previousState, newState);
        }
    }

    @SuppressLint({"RestrictedApi"})
    public boolean setNestedEnabled(boolean z) {
        // Only a wrapped footer takes part; for any other wrapped component, or none, this returns
        // false without calling anything.
        return (this.wrappedLayout instanceof RefreshFooter) && (((RefreshFooter) this.wrappedLayout).setNestedEnabled(z));
    }

    @Override
    public void onStartAnimator(@NonNull LoadingIndicator refreshLayout, int fullDraggedOffset, int headerMaxDragOffset) {
        if ((this.wrappedLayout != null) && (this.wrappedLayout != this)) {
            this.wrappedLayout.onStartAnimator(refreshLayout, fullDraggedOffset, headerMaxDragOffset);
        }
    }

    @Override
    public int onFinish(@NonNull LoadingIndicator refreshLayout, boolean success) {
        if ((this.wrappedLayout != null) && (this.wrappedLayout != this)) {
            return this.wrappedLayout.onFinish(refreshLayout, success);
        }
        // 0 is the result when there is nothing to forward to.
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (super.equals(o)) {
            return true;
        }
        // Equality rests on the identity of the exposed View, so two different component objects
        // that report the same view compare equal.
        if ((o instanceof RefreshComponent)) {
            return this.getView() == ((RefreshComponent) o).getView();
        }
        return false;
    }

    @Override
    public final void onHorizontalDrag(float x, int width, int height) {
        if ((this.wrappedLayout != null) && (this.wrappedLayout != this)) {
            this.wrappedLayout.onHorizontalDrag(x, width, height);
        }
    }

    @Override
    public final void onMoving(float x, int width, int height, int offsetText, boolean endOfMove) {
        if ((this.wrappedLayout != null) && (this.wrappedLayout != this)) {
            this.wrappedLayout.onMoving(x, width, height, offsetText, endOfMove);
        }
    }

    @Override
    @NonNull
    public Tier getSpinnerStyle() {
        // The style is resolved in this order: the cached value, then the wrapped component's
        // style, then the child's SmartRefreshLayout params, then the height rule, and finally
        // NONE.
        if (this.spinnerStyle != null) {
            return this.spinnerStyle;
        }
        if ((this.wrappedLayout != null) && (this.wrappedLayout != this)) {
            // The delegated style is returned without being cached, so the wrapped component can
            // change it later.
            return this.wrappedLayout.getSpinnerStyle();
        }
        if (this.contentView != null) {
            final ViewGroup.LayoutParams layoutParams = this.contentView.getLayoutParams();

            if ((layoutParams instanceof SmartRefreshLayout.LayoutParams)) {
                this.spinnerStyle = ((SmartRefreshLayout.LayoutParams) layoutParams).spinnerStyle;
                if (this.spinnerStyle != null) {
                    return this.spinnerStyle;
                }
            }
            // A height of 0 or -1 (MATCH_PARENT) selects the first enabled entry of Tier.VALUES;
            // for example, a child of height -1 with no spinnerStyle in its params gets that tier,
            // while a height of 120 falls through to NONE.
            if ((layoutParams != null) && ((layoutParams.height == 0) || (layoutParams.height == -1))) {
                for (
                        final Tier tier : Tier.VALUES
                        ) {
                    if (tier.enabled) {
                        this.spinnerStyle = tier;

                        return this.spinnerStyle;
                    }

                }
            }
        }
        // NONE is cached as well, so this fallback is worked out only once.
        this.spinnerStyle = Tier.NONE;

        return this.spinnerStyle;
    }

    @Override
    @NonNull
    public View getView() {
        // A wrapper built with the context constructor has no contentView and stands for itself.
        return this.contentView == null ? this : this.contentView;
    }

    @Override
    public final boolean supportsHorizontalDrag() {
        // Without a distinct wrapped component, horizontal drag is never supported.
        return (this.wrappedLayout != null) && (this.wrappedLayout != this) && (this.wrappedLayout.supportsHorizontalDrag());
    }

    @Override
    public void onInitialized(@NonNull SmartRefreshLayout.j_2 refreshKernel, int headerHeight, int maxDragHeight) {
        if ((this.wrappedLayout != null) && (this.wrappedLayout != this)) {
            this.wrappedLayout.onInitialized(refreshKernel, headerHeight, maxDragHeight);
        } else if (this.contentView != null) {
            // With no component to forward to, the only setup is handing this wrapper and the
            // background color from the child's SmartRefreshLayout params to refreshKernel.c.
            final ViewGroup.LayoutParams layoutParams = this.contentView.getLayoutParams();

            if ((layoutParams instanceof SmartRefreshLayout.LayoutParams)) {
                refreshKernel.c(this, ((SmartRefreshLayout.LayoutParams) layoutParams).backgroundColor);
            }
        }
    }

    @Override
    public void setPrimaryColors(int... PrimaryColors) {
        if ((this.wrappedLayout != null) && (this.wrappedLayout != this)) {
            this.wrappedLayout.setPrimaryColors(PrimaryColors);
        }
    }

    /**
     * This leaves wrappedLayout and contentView null, so every forwarding call does nothing,
     * getView returns this and getSpinnerStyle settles on NONE.
     */
    public RefreshWrapper(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
