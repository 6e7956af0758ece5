/*
 * Holds the shadow and border sliders for a frame as public fields, so the two seek listeners in
 * this package can update the labels and reach frameListener. The setters move a seek bar and also
 * notify the listener: border progress goes to onFramePaddingChanged and shadow progress to
 * onFrameSpacingChanged, so the listener must implement ScrapbookSliderCallback. The shadow adjust
 * container is shown only for the SCRAPBOOK main type.
 */
package app.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.ScrapbookSliderCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ShadowBorderToolBar extends EditToolBarItem.EditToolBarView {
    /**
     * Set through setOnFrameItemListener; while it is null, neither the setters nor the seek
     * listeners change any frame values.
     */
    public OnFrameItemListener frameListener ;
    public TickSeekBar shadowSeekBar;
    public TickSeekBar borderSeekBar;
    public TextView shadowTextView;
    public TextView borderTextView;
    public View extraView;

    public ShadowBorderToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getExtraLayoutView() {
        return extraView;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.SHADOW_BORDER;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }



    /**
     * 如果当前frame是scrapbook才显示 边框设置
     *
     * @param currentMainType 如果当前frame是scrapbook才显示 边框设置
     */
    public void setCurrentMainType(MainItemType currentMainType) {

        // findViewById returns null when this view holds no such container, and in that case
        // visibility is left unchanged.
        final ViewGroup containerView = findViewById(R.id.shadow_adjust_container);
        if (containerView != null) {
            if (currentMainType == MainItemType.SCRAPBOOK) {
                containerView.setVisibility(VISIBLE);
            } else {
                containerView.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置框边距的进度
     *
     * @param paddingPro 进度值
     */
    public void setBorderProgress(int paddingPro) {
        // The seek bar and the listener are checked for null separately, so the callback fires
        // even with no seek bar attached; the labels are not updated here.
        if (null != borderSeekBar) {
            borderSeekBar.setProgress(paddingPro);
        }
        if (null != frameListener ) {
            ((ScrapbookSliderCallback) frameListener).onFramePaddingChanged(paddingPro);
        }

    }

    /**
     * 设置阴影的进度
     *
     * @param paddingPro 进度值
     */
    public void setShadowProgress(int paddingPro) {
        if (null != shadowSeekBar) {
            shadowSeekBar.setProgress(paddingPro);
        }
        if (null != frameListener ) {
            ((ScrapbookSliderCallback) frameListener).onFrameSpacingChanged(paddingPro);
        }
    }

    /**
     * 设置框边距的回调
     *
     * @param frameListener 监听
     */
    public void setOnFrameItemListener(OnFrameItemListener frameListener) {
        this.frameListener = frameListener;
    }

    //返回边框数据结果
    public interface OnFrameItemListener {
    }
}
