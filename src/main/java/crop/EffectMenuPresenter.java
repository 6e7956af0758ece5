package crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;

/**
 * Toolbar view for the adjust-crop tool. It always allows entering edit mode.
 */
public final class EffectMenuPresenter extends EditToolBarItem.EditToolBarView {
    public static final int DEFAULT_TYPE = 0;
    public AdjustCropListener onAdjustCropListener;

    @Override
    public boolean getIfCanEnterEdit() {
        return true;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.ADJUST_CROP;
    }

    /**
     * Returned as is by getExtraLayoutView, so it is null until something assigns it.
     */
    public View extraLayoutView;

    /**
     * Only stores the listener. AdjustCropListener declares no methods.
     */
    public void setOnAdjustCropListener(AdjustCropListener listener) {
        this.onAdjustCropListener = listener;
    }

    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }

    public EffectMenuPresenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface AdjustCropListener {
    }

}
