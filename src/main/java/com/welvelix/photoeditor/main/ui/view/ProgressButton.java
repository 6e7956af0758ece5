/*
 * A download button drawn by hand in onDraw that moves through four integer states: 1 idle, with a
 * free, reward or VIP icon beside the text; 2 downloading and 3 paused, where a fill grows left to
 * right and the text changes color where the fill passes under it; and 4 done, drawn in the
 * disabled color. handleClick calls the DownloadClickListener method for the current state and
 * switches between downloading and paused. setProgress stores a target in startProgress and starts
 * progressAnimator, whose update listener writes progress and refreshes the percent text. State,
 * progress and text are kept across recreation through SavedState.
 */
package com.welvelix.photoeditor.main.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;


import app.assets.DensityUtils;

import app.image.BitmapUtils2;

import app.dialog3.ClickDispatcher2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.ui.support.ProgressAnimatorListener;

public class ProgressButton extends AppCompatTextView {

    // 最大最小值
    public int maxProgress;
    public int minProgress;
    /**
     * 图标大小
     */
    public float iconSize;
    public float borderWidth;
    public int normalBgColor;
    public int loadingBorderColor;
    public int disabledColor;
    public int normalTextColor;
    // 设置进度条的动画
    public ValueAnimator progressAnimator;
    public float startProgress;
    // 下载状态监听
    public DownloadClickListener downloadClickListener;
    // 当前进度
    public float progress = -1;
    // 当前进度动画时长
    public long animationDuration;
    // 按钮半径
    public float cornerRadius;
    // 颜色
    public int progressColor;
    public int gradientEndColor;
    public int textColor;
    public int textCoverColor;
    public int borderColor;
    public float borderStrokeWidth;
    // 空闲时按钮显示的文字
    public String freeText;
    public String rewardText;
    // 完成时按钮显示的文字
    public String doneText;
    public String pausedText;
    // 按钮当前显示的文字
    public CharSequence currentText;
    public boolean darkTheme;
    public boolean isVip;
    public RectF buttonRect;
    public volatile Paint textPaint;
    public Paint strokePaint;
    public Paint fillPaint;
    public Drawable freeIcon;
    public Drawable freeDarkIcon;
    public Drawable rewardIcon;
    public Drawable rewardDarkIcon;
    public Drawable vipIcon;
    public Drawable vipDarkIcon;
    public int state = -1;
    public boolean pauseEnabled = false;
    public ButtonType buttonType = ButtonType.FREE;
    public String vipText;
    public String vipDoneText;
    public String vipHintText;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor no attributes, paints or animator are set up, and onDraw returns
        // early to match.
        if (!isInEditMode()) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
            // Index 4 is read twice: borderWidth defaults to 1 dp, borderStrokeWidth to 3 px, so
            // one attribute sets both.
            borderWidth = array.getDimension(4, DensityUtils.dpToPx(1.0F));
            progressColor = array.getColor(1, Color.parseColor("#6699ff"));
            normalBgColor = array.getColor(9, Color.parseColor("#6699ff"));
            loadingBorderColor = array.getColor(10, Color.parseColor("#6699ff"));
            disabledColor = array.getColor(8, Color.parseColor("#D6D6D6"));
            gradientEndColor = array.getColor(2, 0xffcccccc);
            // The measured height is still 0 during construction, so without the attribute the
            // radius is 0 and onSizeChanged replaces it with half the height.
            cornerRadius = array.getDimension(11, getMeasuredHeight() / 2f);
            // Without its own attribute the progress text color follows progressColor.
            textColor = array.getColor(14, progressColor);
            normalTextColor = array.getColor(19, 0xffffffff);
            textCoverColor = array.getColor(15, 0xffffffff);
            borderColor = array.getColor(3, 0xff000000);
            borderStrokeWidth = array.getDimension(4, 3);
            freeText = array.getString(20);
            rewardText = array.getString(23);
            doneText = array.getString(17);
            vipDoneText = array.getString(24);
            pausedText = array.getString(21);
            animationDuration = array.getInt(0, 500);
            iconSize = array.getDimension(7, DensityUtils.dpToPx(16.0F));
            freeIcon = array.getDrawable(5);
            freeDarkIcon = array.getDrawable(6);
            rewardIcon = array.getDrawable(12);
            rewardDarkIcon = array.getDrawable(13);
            vipIcon = array.getDrawable(25);
            vipDarkIcon = array.getDrawable(26);
            vipText = array.getString(18);
            vipHintText = array.getString(22);

            array.recycle();

            // 初始值
            maxProgress = 100;
            minProgress = 0;
            progress = 0;
            darkTheme = false;

            // 初始化画笔
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setStrokeWidth(borderWidth);
            fillPaint.setStyle(Paint.Style.FILL);

            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(borderStrokeWidth);


            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            setLayerType(LAYER_TYPE_SOFTWARE, textPaint);

            // state starts at -1, so this call always takes effect: progress and startProgress
            // become minProgress and the free text is shown.
            setState(1);

            setOnClickListener(new ClickDispatcher2(this, 3));


            progressAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationDuration);
            // Each frame computes a new progress from startProgress, the current progress and the
            // animated fraction, then shows it as percent text.
            progressAnimator.addUpdateListener(animation -> {
                float fraction = (Float) animation.getAnimatedValue();
                float currentProgress = androidx.activity.result.c_2.d(startProgress, progress, fraction, progress);
                progress = currentProgress;
                // The cast truncates, so 42.7 is shown as 42%.
                ProgressButton.this.setProgressText((int) currentProgress);

            });
            progressAnimator.addListener(new ProgressAnimatorListener(this));
        }
    }

    /**
     * Does nothing without a listener; in state 2 a click is ignored unless pause is enabled.
     */
    public static void handleClick(ProgressButton progressButton) {
        if (progressButton.downloadClickListener != null) {
            if (progressButton.getState() == 1) {
                // 点击下载
                progressButton.downloadClickListener.onStart();
            } else if (progressButton.getState() == 2) {
                if (progressButton.pauseEnabled) {
                    // 点击暂停
                    progressButton.downloadClickListener.onPause();
                    // The listener runs before the state changes, so during onPause the button
                    // still reports state 2.
                    progressButton.setState(3);
                }
            } else if (progressButton.getState() == 3) {
                // 点击恢复下载
                progressButton.downloadClickListener.onResume();
                progressButton.setState(2);
                // setState(2) does not change the text, so the percent is rebuilt here; otherwise
                // the paused text would stay until the next animation frame.
                progressButton.setProgressText((int) progressButton.progress);
            } else if (progressButton.getState() == 4) {
                // 点击完成按钮
                progressButton.downloadClickListener.onComplete();
            }
        }
    }

    public static void markDone(ProgressButton progressButton) {
        progressButton.setState(4);
    }

    /**
     * 设置进度的文字
     */
    private void setProgressText(int value) {
        // Only state 2 shows a percent, so animation frames that arrive after a pause or
        // completion leave the paused or done text in place.
        if (getState() == 2) {
            currentText = value + "%";
            invalidate();
        }
    }

    private void setState(int mState) {
        // A repeated call with the current state does nothing; state 2 has no branch, so entering
        // it keeps the old text until setProgressText runs.
        if (state != mState) {
            state = mState;
            if (mState == 4) {
                // 显示已完成的文字
                setCurrentText(isVip ? vipDoneText : doneText);
                // 把进度设置到最大
                progress = maxProgress;
                // 把开始的进度设置到零
                startProgress = 0f;
            } else if (mState == 1) {
                progress = startProgress = minProgress;
                // 显示可下载的文字
                setCurrentText(freeText);
            } else if (mState == 3) {
                // 显示暂停的文字
                setCurrentText(pausedText);
            }
            invalidate();
        }
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public float getButtonRadius() {
        return cornerRadius;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getMinProgress() {
        return minProgress;
    }

    public DownloadClickListener getOnDownLoadClickListener() {
        return downloadClickListener;
    }

    public float getProgress() {
        return progress;
    }

    public int getState() {
        return state;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextCoverColor() {
        return textCoverColor;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        // The text is drawn here with textPaint, so it takes the TextView's current size on every
        // draw.
        textPaint.setTextSize(getTextSize());

        // Centres the glyph box vertically: ascent is negative and descent positive, so with
        // height 100, ascent -28 and descent 8 the baseline is 50 - (4 - 14) = 60.
        float baseline = (float) canvas.getHeight() / 2 - (textPaint.descent() / 2 + textPaint.ascent() / 2);

        if (currentText == null) {
            // Unset attribute strings can leave the text null, so it is replaced with empty before
            // it is measured.
            currentText = "";
        }

        float textWidth = textPaint.measureText(currentText.toString());
        switch (state) {
            case 1:
                fillPaint.setShader(null);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(darkTheme ? disabledColor : normalBgColor);

                // buttonRect is created in onSizeChanged, so drawing depends on a size pass having
                // run first.
                canvas.drawRoundRect(buttonRect, cornerRadius, cornerRadius, fillPaint);

                switch (buttonType) {
                    case FREE:
                        Bitmap freeBitmap = BitmapUtils2.drawableToBitmap(darkTheme ? freeDarkIcon : freeIcon, (int) iconSize, (int) iconSize);
                        // Icon, 7 dp gap and text are centred as one group, and the icon is
                        // centred vertically in buttonRect; e.g. at 1 px per dp, width 200, icon
                        // 16 and text 60 put the icon's left edge at (200 - 16 - 7 - 60) / 2 =
                        // 58.5.
                        canvas.drawBitmap(freeBitmap, (getMeasuredWidth() - iconSize - DensityUtils.dpToPx(7.0F) - textWidth) / 2, (buttonRect.top + buttonRect.bottom - iconSize) / 2, null);
                        break;
                    case REWARD:
                        Bitmap rewardBitmap = BitmapUtils2.drawableToBitmap(darkTheme ? rewardDarkIcon : rewardIcon, (int) iconSize, (int) iconSize);
                        canvas.drawBitmap(rewardBitmap, (getMeasuredWidth() - iconSize - DensityUtils.dpToPx(7.0F) - textWidth) / 2, (buttonRect.top + buttonRect.bottom - iconSize) / 2, null);
                        break;
                    case VIP:
                        Bitmap vipBitmap = BitmapUtils2.drawableToBitmap(darkTheme ? vipDarkIcon : vipIcon, (int) iconSize, (int) iconSize);
                        canvas.drawBitmap(vipBitmap, (getMeasuredWidth() - iconSize - DensityUtils.dpToPx(7.0F) - textWidth) / 2, (buttonRect.top + buttonRect.bottom - iconSize) / 2, null);
                        break;
                }

                textPaint.setShader(null);
                textPaint.setColor(darkTheme ? textCoverColor : normalTextColor);

                // The text is shifted right of centre by half of the icon size plus 4 dp; with the
                // same numbers it starts at (200 - 60 + 16 + 4) / 2 = 80.
                canvas.drawText(currentText.toString(), (getMeasuredWidth() - textWidth + iconSize + DensityUtils.dpToPx(4.0F)) / 2, baseline, textPaint);
                break;
            case 2:
            case 3:
                // Adding 0f forces float division. Gradient stops at percent and percent + 0.001
                // make a hard edge: progressColor on the left, gradientEndColor on the right, and
                // CLAMP carries each color out to the ends.
                float percent = progress / (maxProgress + 0f);
                LinearGradient linearGradient = new LinearGradient(borderStrokeWidth, 0, getMeasuredWidth() - borderStrokeWidth, 0, new int[]{progressColor, gradientEndColor}, new float[]{percent, percent + 0.001f}, Shader.TileMode.CLAMP);
                fillPaint.setColor(progressColor);
                fillPaint.setShader(linearGradient);
                fillPaint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(buttonRect, cornerRadius, cornerRadius, fillPaint);
                // Fill length and text edges are measured in the same inner coordinates, which
                // start after the left border.
                float progressWidth = (getMeasuredWidth() - borderStrokeWidth * 2) * percent;

                float constWidth = (getMeasuredWidth() - borderStrokeWidth * 2);

                float textLeftPoint = (constWidth - textWidth) / 2;

                float textRightPoint = (constWidth + textWidth) / 2;

                // Share of the text that lies under the fill, e.g. inner width 200 and text 60 put
                // the text at 70 to 130; at 50% the fill reaches 100, so (100 - 70) / 60 = 0.5 of
                // the text is covered.
                float textGradientPercent = (progressWidth - textLeftPoint) / textWidth;

                // Fill that has not reached the text leaves it all in textColor; fill inside the
                // text splits it with a hard edge; fill past the text shows it all in
                // textCoverColor.
                if (progressWidth <= textLeftPoint) {
                    textPaint.setShader(null);
                    textPaint.setColor(textColor);
                } else if (textLeftPoint < progressWidth && progressWidth <= textRightPoint) {
                    // Adding borderStrokeWidth turns inner coordinates back into view coordinates,
                    // matching where the text is drawn.
                    LinearGradient colorChangedGradient = new LinearGradient(textLeftPoint + borderStrokeWidth, 0, textRightPoint + borderStrokeWidth, 0, new int[]{textCoverColor, textColor}, new float[]{textGradientPercent, textGradientPercent + 0.001f}, Shader.TileMode.CLAMP);
                    textPaint.setColor(textColor);
                    textPaint.setShader(colorChangedGradient);
                } else {
                    textPaint.setShader(null);
                    textPaint.setColor(textCoverColor);
                }

                canvas.drawText(currentText.toString(), textLeftPoint + borderStrokeWidth, baseline, textPaint);

                break;
            case 4:
                // Drawing the done state also resets startProgress to 0.
                startProgress = 0f;
                fillPaint.setShader(null);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(disabledColor);

                canvas.drawRoundRect(buttonRect, cornerRadius, cornerRadius, fillPaint);

                textPaint.setShader(null);
                textPaint.setColor(textCoverColor);

                canvas.drawText(currentText.toString(), (getMeasuredWidth() - textWidth) / 2 + 0, baseline, textPaint);
                break;
        }

        // The outline color depends on the state: loadingBorderColor when idle, disabledColor when
        // done, borderColor while downloading or paused.
        if (state == 1) {
            strokePaint.setColor(loadingBorderColor);
        } else if (state == 4) {
            strokePaint.setColor(disabledColor);
        } else {
            strokePaint.setColor(borderColor);
        }

        canvas.drawRoundRect(buttonRect, cornerRadius, cornerRadius, strokePaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Width is computed only in AT_MOST mode: text width plus horizontal padding plus, when
        // idle, the icon and a 6 dp gap, and never less than getMinWidth. The height is taken from
        // the spec size as given.
        if (widthMode == MeasureSpec.AT_MOST) {
            float textWidth = getPaint().measureText(String.valueOf(currentText));
            float minWidth = textWidth + getPaddingStart() + getPaddingEnd() + (state == 1 ? (iconSize + DensityUtils.dpToPx(6.0F)) : 0);
            float width = Math.max(getMinWidth(), minWidth);
            setMeasuredDimension((int) width, heightSize);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable parcelable) {
        final SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Fields are set directly rather than through setState, so the saved text is not replaced
        // by the state's default text.
        this.state = savedState.state;
        this.progress = savedState.progress;
        this.currentText = savedState.text;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // progress is saved as an int, e.g. 42.7 is stored as 42.
        return new SavedState(superState, (int) progress, state, currentText.toString());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 设置进度条的边界
        buttonRect = new RectF();
        if (cornerRadius == 0) {
            // A radius of 0 becomes half the height, giving rounded ends, e.g. a 48 px height
            // gives 24.
            cornerRadius = getMeasuredHeight() / 2f;
        }

        // The rectangle is inset by the outline width on every side, so the stroke stays inside
        // the view.
        buttonRect.left = borderStrokeWidth;
        buttonRect.top = borderStrokeWidth;
        buttonRect.right = getMeasuredWidth() - borderStrokeWidth;
        buttonRect.bottom = getMeasuredHeight() - borderStrokeWidth;
    }

    public final void showComplete() {
        setState(4);
    }


    public final void showIdle() {
        setState(1);
    }

    // 切换按钮类型：free / reward / vip
    public final void updateButtonType(boolean isVip, boolean isFreeVip, boolean isReward) {
        this.isVip = isVip;
        // isFreeVip takes precedence and picks the reward text and icon. Otherwise isVip picks the
        // VIP icon with either the hint or the plain VIP text; isReward only matters in that case.
        if (isFreeVip) {
            this.currentText = rewardText;
            buttonType = ButtonType.REWARD;
        } else {
            if (isVip) {
                this.currentText = isReward ? vipHintText : vipText;
                buttonType = ButtonType.VIP;
            } else {
                this.currentText = freeText;
                buttonType = ButtonType.FREE;
            }
        }
        // The state is written directly instead of through setState, so the text chosen here is
        // not replaced by freeText. Progress and the animation start value go back to minProgress.
        this.state = 1;
        progress = startProgress = minProgress;

        // The width in AT_MOST mode depends on the text and on the icon, so the view is measured
        // again.
        requestLayout();
    }

    /**
     * 设置动画时长
     *
     * @param animationDuration 时长
     */
    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
        // The animator was built with the old duration in the constructor, so it has to be updated
        // as well.
        progressAnimator.setDuration(animationDuration);
    }

    /**
     * 设置按钮的每一个角的半径
     *
     * @param mCornerRadius 按钮的圆角
     */
    public void setButtonRadius(float mCornerRadius) {
        // No redraw is requested here; the new radius shows on the next draw, and 0 only becomes
        // half the height at the next size change.
        this.cornerRadius = mCornerRadius;
    }

    public void setCurrentText(CharSequence mCurrentText) {
        currentText = mCurrentText;

        // The layout is requested again because the measured width in AT_MOST mode depends on the
        // text.
        requestLayout();
    }

    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
        invalidate();
    }

    public void setEnablePause(boolean pauseEnabled) {
        this.pauseEnabled = pauseEnabled;
    }

    /**
     * 设置按钮的最大值
     *
     * @param mMaxProgress 最大值
     */
    public void setMaxProgress(int mMaxProgress) {
        // This neither clamps nor redraws the current progress; maxProgress is also the
        // denominator for the fill percent in onDraw.
        this.maxProgress = mMaxProgress;
    }

    /**
     * 设置最小进度
     *
     * @param mMinProgress 最小进度
     */
    public void setMinProgress(int mMinProgress) {
        this.minProgress = mMinProgress;
    }

    /**
     * 设置下载按钮的监听事件
     *
     * @param downloadClickListener 监听键
     */
    public void setOnDownLoadClickListener(DownloadClickListener downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }

    /**
     * 设置进度条的进度
     *
     * @param mProgress 按钮进度
     */
    public void setProgress(float mProgress) {
        // 把不合法的进度进行排除
        if (mProgress <= minProgress || mProgress <= startProgress || getState() == 4) {
            return;
        }

        // 设置新的进度
        startProgress = Math.min(mProgress, maxProgress);
        // 设置文字
        setState(2);
        // 使用动画进行播放
        if (progressAnimator.isRunning()) {
            // end() jumps the running animation to its last frame, and the restart then runs from
            // fraction 0 toward the new target.
            progressAnimator.end();
        }

        progressAnimator.start();
    }

    @Override
    public void setTextColor(int mTextColor) {
        this.textColor = mTextColor;
    }

    public void setTextCoverColor(int mTextCoverColor) {
        this.textCoverColor = mTextCoverColor;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // textPaint does the actual drawing, so it is kept in step with the TextView's size and
        // the view is redrawn.
        textPaint.setTextSize(getTextSize());
        invalidate();
    }

    // 按钮类型
    public enum ButtonType {
        FREE,
        REWARD,
        VIP
    }

    /**
     * 下载按钮的点击监听
     */
    public interface DownloadClickListener {
        // 点击下载
        void onStart();

        // 点击暂停
        void onPause();

        // 点击恢复下载
        void onResume();

        // 完成按钮
        void onComplete();
    }

    /**
     * writeToParcel and the Parcel constructor must use the same field order (progress, state,
     * text), or the values are read back into the wrong fields.
     */
    public static class SavedState extends BaseSavedState {

        public static final Creator<SavedState> CREATOR = new Creator() {
            @Override
            public final ProgressButton.SavedState createFromParcel(Parcel source) {
                return new ProgressButton.SavedState(source);
            }

            @Override
            public final ProgressButton.SavedState[] newArray(int size) {
                return new ProgressButton.SavedState[size];
            }
        };
        // 当前下载状态
        public final int state;
        // 当前进度
        public final int progress;
        // 按钮文字
        public final String text;

        public SavedState(Parcelable p, int mProgress, int mState, String mText) {
            super(p);
            this.progress = mProgress;
            this.state = mState;
            this.text = mText;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.progress);
            out.writeInt(this.state);
            out.writeString(this.text);
        }

        public SavedState(Parcel parcel) {
            super(parcel);
            this.progress = parcel.readInt();
            this.state = parcel.readInt();
            this.text = parcel.readString();
        }
    }
}
