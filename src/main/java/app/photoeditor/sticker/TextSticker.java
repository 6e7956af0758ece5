/*
 * Renders an editable text sticker: plain, vertical or arc-curved text, optionally with a stroke
 * outline, a colour background or a watermark template. Changes to content or style are turned
 * into StaticLayouts and a sticker size by updateSize; updateAll then rebuilds the corner points,
 * bitmaps and matrix in that order. applyWatermark loads a watermark's info.json, SVG shapes and
 * typeface, makes the shapes a background picture and fits the sticker to the screen once.
 * drawContent paints the background, the dashed frame and the text through the shared transform
 * matrix, and refreshes the mapped corner points on each draw.
 */
package app.photoeditor.sticker;

import androidx.annotation.Nullable;
import java.util.ArrayList;
import android.graphics.drawable.PictureDrawable;
import android.graphics.RectF;
import android.graphics.Picture;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextBgType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;
import com.welvelix.photoeditor.poster.model.TextArrangeType;

import java.io.File;
import java.util.Locale;

import pathparser.PathVisitor;

import app.log2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import pathparser.FileLayoutParser;
import pathparser.FileParser;

import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.assets.UiUtils;

/**
 * A text sticker whose look is held in public fields that clone, updateSize, applyWatermark and
 * drawContent all read; most edits must be followed by updateSize or updateAll before the next
 * draw.
 */
@SuppressLint("ViewConstructor")
public final class TextSticker extends StickerView {
    public static final Logger LOG = new Logger("TextSticker");
    public String textSourceGuid;
    public int textBgAlpha;
    public int textBgPosition;
    public int textColorPosition;
    public TextBgType bgType;
    public float textLineSpacing;
    public boolean hasShadow;
    public boolean hasStroke;
    public String textContent;
    public String verticalText;
    public String defaultText;

    public TextPaint strokePaint;

    public Layout.Alignment textAlign;
    public TextArrangeType textArrangeType;

    public Drawable textColorBg;

    public Drawable textWatermarkBg;

    public TextWatermarkData textWatermarkData;
    public FontDataItem fontDataItem;
    /**
     * Set to true by the watermark parse callback and cleared by drawContent once it has given the
     * watermark background its bounds.
     */
    public boolean boundsDirty;

    public TextPaint textPaint;
    public Paint textFramePaint;
    public int textColor;
    /**
     * Built by updateSize and clone; strokeLayout is rebuilt by updateSize only while hasStroke is
     * true.
     */
    public StaticLayout textLayout;
    public StaticLayout strokeLayout;

    public int textWatermarkTitleSelectedIndex;
    public int textWatermarkContentSelectedIndex;
    /**
     * Guards the one-time screen fit in applyWatermark; a clone starts with it false.
     */
    public boolean scaleAdjusted;
    /**
     * Kept equal to textRadian != 0 by setTextRadian.
     */
    public boolean curved;

    public int textRadian;
    public float textSize;

    /**
     * Cleared and refilled with an arc on every curved draw.
     */
    public Path textPath;

    public TextSticker(Context context) {
        super(context);
    }

    public TextSticker(StickerView view) {
        super(view);
    }

    // Puts every character on its own line for vertical text
    public static String toVertical(String text) {
        if (text == null) {
            return null;
        }

        // Each character, the last one too, is followed by a newline, so "ab" becomes "a\nb\n";
        // null input returns null.
        char[] chars = text.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (char c : chars) {
            sb.append(c).append('\n');
        }
        return sb.toString();
    }

    @NonNull
    @Override
    public final TextSticker clone() {
        TextSticker sticker = new TextSticker(this);
        // These defaults are set first and then replaced by this sticker's values below; textSize
        // and scaleAdjusted are not copied, so the copy takes textSize from the dimension resource
        // and starts with scaleAdjusted false.
        sticker.textBgAlpha = 255;
        sticker.textBgPosition = -1;
        sticker.textColorPosition = -1;
        sticker.bgType = TextBgType.SOLID;
        sticker.textAlign = Layout.Alignment.ALIGN_CENTER;
        sticker.textArrangeType = TextArrangeType.HORIZONTAL;
        sticker.textWatermarkContentSelectedIndex = -1;
        sticker.scaleAdjusted = false;
        sticker.curved = false;
        sticker.textRadian = 0;
        sticker.textSize = sticker.getResources().getDimensionPixelSize(R.dimen.sticker_text_size);
        sticker.textSourceGuid = this.textSourceGuid;
        sticker.textBgAlpha = this.textBgAlpha;
        sticker.textBgPosition = this.textBgPosition;
        sticker.textColorPosition = this.textColorPosition;
        sticker.bgType = this.bgType;
        sticker.textLineSpacing = this.textLineSpacing;
        sticker.hasShadow = this.hasShadow;
        sticker.hasStroke = this.hasStroke;
        sticker.textContent = this.textContent;
        sticker.verticalText = this.verticalText;
        sticker.defaultText = this.defaultText;
        sticker.textColor = this.textColor;
        // The paints and the path are copied, so style changes on the clone leave the source
        // alone; the drawables and watermark data are shared by reference.
        sticker.textFramePaint = new Paint(this.textFramePaint);
        sticker.textPaint = new TextPaint(this.textPaint);
        sticker.strokePaint = new TextPaint(this.strokePaint);
        sticker.textAlign = this.textAlign;
        sticker.textArrangeType = this.textArrangeType;
        sticker.textColorBg = this.textColorBg;
        sticker.textWatermarkBg = this.textWatermarkBg;
        sticker.textWatermarkData = this.textWatermarkData;
        sticker.fontDataItem = this.fontDataItem;
        sticker.boundsDirty = this.boundsDirty;
        sticker.textWatermarkTitleSelectedIndex = this.textWatermarkTitleSelectedIndex;
        sticker.textWatermarkContentSelectedIndex = this.textWatermarkContentSelectedIndex;
        sticker.curved = this.curved;
        sticker.textRadian = this.textRadian;
        sticker.textPath = new Path(this.textPath);
        // Widest line sets the layout width, and it is never below 100; e.g. lines of 80 and 140
        // pixels give 140. Vertical stickers lay out verticalText, others textContent.
        String layoutText = sticker.textArrangeType == TextArrangeType.VERTICAL ? sticker.verticalText : sticker.textContent;
        // split drops trailing empty strings, so vertical text "a\nb\n" measures as the two lines
        // "a" and "b".
        String[] lines = layoutText.split("\\n");
        int textWidth = 100;
        for (String line : lines) {
            textWidth = (int) Math.max(sticker.textPaint.measureText(line), textWidth);
        }
        sticker.textLayout = sticker.buildLayout(layoutText, sticker.textPaint, sticker.textAlign, sticker.textLineSpacing, textWidth);
        sticker.strokeLayout = sticker.buildLayout(layoutText, sticker.strokePaint, sticker.textAlign, sticker.textLineSpacing, textWidth);
        return sticker;
    }

    /**
     * With watermark data the text is fitted into the template's padded box, and paint's text size
     * is changed as a side effect; without it the layout uses textWidth and this sticker's own
     * alignment and line spacing, not the parameters.
     */
    public final StaticLayout buildLayout(String text, TextPaint paint, Layout.Alignment textAlign, float textLineSpacing, int textWidth) {
        StaticLayout layout = null;
        if (textWatermarkData != null) {
            int maxLines = textWatermarkData.getMaxLines();
            int maxTextSize = textWatermarkData.getMaxTextSize();
            int minTextSize = textWatermarkData.getMinTextSize();
            // Padded box: e.g. width 400 with left and right padding 20 each gives a layout width
            // of 360.
            int realWidth = (int) Math.floor(textWatermarkData.getWidth() - textWatermarkData.getPaddingLeft() - textWatermarkData.getPaddingRight());
            int realHeight = (int) Math.floor(textWatermarkData.getHeight() - textWatermarkData.getPaddingTop() - textWatermarkData.getPaddingBottom());

            // Shrink the text until it fits the watermark area or the minimum size is reached
            float realTextSize = maxTextSize;
            // Size drops in 0.5 steps from the template's maximum, and the step happens after each
            // build. With max 20 and min 19 the sizes tried are 20 and 19.5, after which 19 > 19
            // fails and the loop ends.
            do {
                paint.setTextSize(realTextSize);
                layout = new StaticLayout(text, paint, realWidth, textAlign, 1f, textLineSpacing, false);
                realTextSize -= 0.5;
            } while (realTextSize > minTextSize && (layout.getLineCount() > maxLines || layout.getHeight() > realHeight));

            // Still too many lines at the minimum size: cut characters off the end
            if (realTextSize <= minTextSize && layout.getLineCount() > maxLines) {
                // Drops one character at a time from the end until the prefix fits maxLines. For
                // "abcdef", if "abcde" fits, the final layout shows "abcd", one character shorter
                // than the first fitting prefix.
                for (int i = text.length(); ; ) {
                    layout = new StaticLayout(text.substring(0, i - 1), paint, realWidth, textAlign, 1f, textLineSpacing, false);
                    if (layout.getLineCount() <= maxLines) {
                        // The shorter rebuild is only done while it leaves at least one character.
                        if (i - 2 > 0) {
                            String newText = text.substring(0, i - 2);
                            layout = new StaticLayout(newText, paint, realWidth, textAlign, 1f, textLineSpacing, false);
                        }
                        break;
                    } else {
                        i -= 1;
                    }
                }
            }
        }
        // Also reached when there is no watermark data; the last flag asks StaticLayout to include
        // font padding.
        if (layout == null) {
            layout = new StaticLayout(text, paint, textWidth, this.textAlign, 1f, this.textLineSpacing, true);
        }
        return layout;
    }

    /**
     * Reads stickerWidth and stickerHeight, so updateSize has to run first. Bitmap.createBitmap
     * throws if the padded width or height is not positive.
     */
    public final void updateBitmaps() {
        Bitmap[] bitmaps = new Bitmap[]{currentBitmap, unmirroredBitmap, mirroredBitmap};
        for (Bitmap bitmap : bitmaps) {
            // The current, unmirrored and mirrored bitmaps are recycled before new ones are made;
            // a recycled bitmap is skipped.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            System.gc();
        }
        // Only a watermark sticker gets new bitmaps, sized to its padded area; without watermark
        // data no new bitmap is created.
        if (textWatermarkData != null) {
            currentBitmap = Bitmap.createBitmap(stickerWidth - textWatermarkData.getPaddingLeft() - textWatermarkData.getPaddingRight(),
                    stickerHeight - textWatermarkData.getPaddingTop() - textWatermarkData.getPaddingBottom(),
                    Bitmap.Config.ARGB_8888);
        }
        if (currentBitmap != null) {
            unmirroredBitmap = currentBitmap;
        }
        if (textWatermarkData != null) {
            Matrix matrix = new Matrix();
            // A -1 x-scale flips the bitmap horizontally to make the mirrored copy.
            matrix.postScale(-1, 1);
            mirroredBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, stickerWidth - textWatermarkData.getPaddingLeft() - textWatermarkData.getPaddingRight(),
                    stickerHeight - textWatermarkData.getPaddingTop() - textWatermarkData.getPaddingBottom(), matrix, true);
        }
    }

    public final void updateSize() {
        // verticalText is rebuilt from textContent on every call, so callers only need to set
        // textContent.
        this.verticalText = toVertical(this.textContent);
        String textContentInner;
        if (this.textArrangeType == TextArrangeType.VERTICAL) {
            textContentInner = this.verticalText;
        } else {
            textContentInner = this.textContent;
        }

        TextPaint textPaint = this.textPaint;
        String[] lines = textContentInner.split("\\n");
        // Layout width is the widest line but at least 100 px; lines of 80 and 140 px give 140.
        int textWidth = 100;
        for (String line : lines) {
            textWidth = (int) Math.max(textPaint.measureText(line), textWidth);
        }
        this.textLayout = this.buildLayout(textContentInner, textPaint, this.textAlign, this.textLineSpacing, textWidth);
        if (this.hasStroke) {
            // The stroke paint copies the text paint's size, typeface and spacing, then draws a 2
            // px outline in a contrasting colour: black for pure white text, white for any other
            // colour.
            this.strokePaint = new TextPaint(this.textPaint);
            if (textPaint.getColor() == Color.WHITE) {
                this.strokePaint.setColor(Color.BLACK);
            } else {
                this.strokePaint.setColor(Color.WHITE);
            }

            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setStrokeWidth(2);
            this.strokeLayout = this.buildLayout(textContentInner, this.strokePaint, this.textAlign, this.textLineSpacing, textWidth);
        }

        int w = this.textLayout.getWidth();
        int h = this.textLayout.getHeight();
        TextWatermarkData textWatermark = this.textWatermarkData;
        // A watermark's template size overrides the measured layout size.
        if (textWatermark != null) {
            w = textWatermarkData.getWidth();
            h = textWatermarkData.getHeight();
        }
        // Size floors of 100 x 40: a 60 x 20 layout still gives a 100 x 40 sticker.
        stickerWidth = Math.max(w, 100);
        stickerHeight = Math.max(h, 40);
    }

    public final void updateAll() {
        // Order matters: updateSize sets the size that the corner points and the bitmaps both
        // read, and applyMatrix runs last.
        updateSize();
        // Four corners clockwise from the top-left, then the centre, as x,y pairs.
        originalPoints = new float[]{
                0, 0,
                stickerWidth, 0,
                stickerWidth, stickerHeight,
                0, stickerHeight,
                stickerWidth / 2f, stickerHeight / 2f
        };
        updateBitmaps();
        applyMatrix();
    }

    public final void applyWatermark(TextWatermarkData watermarkData) {
        // The watermark's files sit in a folder named by its guid under the watermark data
        // directory; without an info.json only the data is stored and the screen fit below still
        // runs.
        this.textWatermarkData = watermarkData;
        File watermarkDir = new File(PathHelper.getDataDir(AssetsDirDataType.WATERMARK), this.textWatermarkData.getGuid());
        File infoFile = new File(watermarkDir, "info.json");
        if (infoFile.exists()) {
            String content = UiUtils.readFile(infoFile);
            try {
                JSONObject jsonObject = new JSONObject(content);
                // optString gives an empty string for a missing key.
                String svg = jsonObject.optString("svg");
                String ttf = jsonObject.optString("typeface");

                // Parse the watermark's SVG file
                FileParser.parseMode = FileParser.LOG_INFO;
                File svgFile = new File(watermarkDir, svg);
                FileLayoutParser parse = new FileLayoutParser(svgFile);
                // The watermark's shapes are drawn, in the document's frame, into a picture that
                // becomes the text's background.
                ArrayList<Path> shapePaths = new ArrayList<>();
                ArrayList<Paint> shapePaints = new ArrayList<>();
                parse.pathVisitor = new PathVisitor<Object>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public Object collect(@NonNull Object data, @Nullable Paint paint) {
                        if (data instanceof Path) {
                            shapePaths.add((Path) data);
                            // A null paint becomes a fresh anti-aliased paint; any other paint is
                            // copied so later changes to it do not reach the recording.
                            shapePaints.add(paint == null ? new Paint(Paint.ANTI_ALIAS_FLAG) : new Paint(paint));
                        }
                        return data;
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onReset() {
                    }
                };
                parse.parse(result -> {
                    RectF frame = result.bounds;
                    Picture picture = new Picture();
                    // The picture is at least 1 x 1, and the translate moves the shapes' top-left
                    // bound to the origin; bounds from (10, 20) to (110, 70) record as a 100 x 50
                    // picture.
                    Canvas pictureCanvas = picture.beginRecording(Math.max(1, (int) Math.ceil(frame.width())),
                            Math.max(1, (int) Math.ceil(frame.height())));
                    pictureCanvas.translate(-frame.left, -frame.top);
                    for (int i = 0; i < shapePaths.size(); i++) {
                        pictureCanvas.drawPath(shapePaths.get(i), shapePaints.get(i));
                    }
                    picture.endRecording();
                    textWatermarkBg = new PictureDrawable(picture);
                    // The colour background gives way, and the bounds are measured again.
                    textColorBg = null;
                    boundsDirty = true;
                    invalidate();
                });

                Typeface textTypeface;
                try {
                    // A font file that cannot be loaded is reported to Crashlytics and the normal
                    // default typeface is used instead.
                    textTypeface = Typeface.createFromFile(new File(watermarkDir, ttf));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    textTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                }

                String text = this.textContent;
                String pefaultText = watermarkData.getDefaultText();
                // The user's text is replaced by the new template's default only when it is the
                // input placeholder, empty or the previous template's default; any other text is
                // kept.
                if (text.equals(getContext().getString(R.string.please_input_text)) || TextUtils.isEmpty(text) ||
                        text.equals(this.defaultText)) {
                    this.textContent = pefaultText;
                    this.verticalText = toVertical(pefaultText);
                } else {
                    this.textContent = text;
                    this.verticalText = toVertical(text);
                }
                this.defaultText = pefaultText;
                this.textColor = watermarkData.getTextColor();
                // Watermark colour comes from the template, so no palette position is marked.
                this.textColorPosition = -1;
                this.textPaint.setColor(this.textColor);
                this.setTextTypeface(textTypeface);

                float shadowRadius = (float) watermarkData.getShadowRadius();
                float shadowDx = watermarkData.getShadowDx();
                float shadowDy = watermarkData.getShadowDy();
                // A shadow is only turned on for a positive radius and a positive x or y offset;
                // negative offsets alone leave the paint unchanged.
                if (shadowRadius > 0 && (shadowDx > 0 || shadowDy > 0)) {
                    int shadowColor = watermarkData.getShadowColor();
                    this.hasShadow = true;
                    this.textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
                }
            } catch (JSONException e) {
                // A malformed info.json is only printed, and the sticker keeps whatever was set
                // before the failure.
                e.printStackTrace();
            }
        }

        // Fit the watermark to the screen width, only once
        if (!scaleAdjusted) {
            scaleAdjusted = true;
            float[] targetScaleValue = new float[9];
            // Index 0 of the matrix values is the x scale and index 2 the x translation.
            transform.getValues(targetScaleValue);
            float baseScaleValue = targetScaleValue[0];

            int screenWidth = ScreenUtils.getScreenWidth();
            // Half the template width at the current scale; e.g. width 1000 at scale 1 gives 500.
            float targetRealWidth = 0.5f * (watermarkData.getWidth() * baseScaleValue);
            float scaleValue = 0.5f;
            float targetWidth;
            // With a 1080 px screen and a 1000 px template this branch gives scale 0.5 and target
            // width 500; a 3000 px template gives 1500, so the else branch uses scale 0.5 * 0.72 *
            // 0.9 = 0.324 and target width 972.
            if (targetRealWidth < screenWidth) {
                targetWidth = watermarkData.getWidth() * baseScaleValue * 0.5f;
            } else {
                scaleValue = 0.5f * (screenWidth / targetRealWidth) * 0.9f;
                targetWidth = 0.9f * screenWidth;
            }

            LOG.debug("==>scaleValue: " + scaleValue + ",targetWidth:" + targetWidth);
            // Centring offset: with x translation 0, (1080 - 500) / 2 = 290.
            float transX = (screenWidth - (targetScaleValue[2] + targetWidth)) / 2;
            // Scaling comes before translating, so the translation is in screen pixels and is not
            // scaled.
            transform.postScale(scaleValue, scaleValue);
            transform.postTranslate(transX, watermarkData.getHeight());
        }
    }

    @Override
    public final void drawContent(Canvas canvas, boolean isShowingBorder) {
        // Everything is drawn into a layer that restoreToCount at the end removes in one step.
        int layerCount = canvas.saveLayer(
                0, 0,
                getWidth(), getHeight(),
                null, 0x1f
        );

        // The clip is only used when a horizontal and a vertical bound are both non-zero.
        if (boundLeft != 0 || boundRight != 0) {
            if (boundTop != 0 || boundBottom != 0) {
                canvas.clipRect(boundLeft, boundTop, boundRight, boundBottom);
            }
        }

        if (textWatermarkBg != null) {
            canvas.save();
            // Watermark text is never curved, so the radian is reset on every draw.
            textRadian = 0;
            if (boundsDirty) {
                boundsDirty = false;
                // Bounds are only set again after a new picture arrives, and they match the
                // template size rather than the picture's own size.
                Rect bounds = new Rect(0, 0, textWatermarkData.getWidth(), textWatermarkData.getHeight());
                textWatermarkBg.setBounds(bounds);
            }
            canvas.concat(transform);
            textWatermarkBg.draw(canvas);
            canvas.restore();
        } else if (textColorBg != null) {
            // Flat text: the colour background matches the text layout.
            if (textRadian == 0) {
                canvas.save();
                Rect bounds = new Rect(0, 0, textLayout.getWidth(), textLayout.getHeight());
                textColorBg.setAlpha(textBgAlpha);
                textColorBg.setBounds(bounds);
            } else {
                // Curved text: newlines are removed and the text is measured as a single line.
                String content = textLayout.getText().toString();
                if (content.contains("\n")) {
                    content = content.replace("\n", "");
                }
                float textWidth = textPaint.measureText(content);
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                float textHeight = metrics.descent - metrics.ascent;
                float[] values = new float[9];
                transform.getValues(values);
                float scaleValue = Math.min(values[0], values[4]);
                canvas.save();

                int bgWidth;
                int bgHeight;
                // Arc height is width / 150 times the radian and the smaller matrix scale. With
                // width 300, radian 50 and scale 1 this gives 100; against a 40 px text height the
                // background becomes 300 x 50, half the arc height. A shallower arc falls back to
                // the sticker size.
                float x1 = textWidth / 2 / 75;
                float y1 = Math.abs(textRadian) * x1 * scaleValue;
                if (y1 >= textHeight) {
                    bgWidth = (int) textWidth;
                    bgHeight = (int) y1 / 2;
                } else {
                    bgWidth = stickerWidth;
                    bgHeight = stickerHeight;
                }

                Rect bounds = new Rect(0, 0, bgWidth, bgHeight);
                textColorBg.setAlpha(textBgAlpha);
                textColorBg.setBounds(bounds);
            }
            // Each branch's save is matched by this restore, so the transform does not leak into
            // the text drawing.
            canvas.concat(transform);
            textColorBg.draw(canvas);
            canvas.restore();
        }

        // The dashed frame shows the padded text area of a watermark and is only drawn while the
        // border is shown.
        if (textWatermarkBg != null) {
            if (isShowingBorder) {
                textRadian = 0;
                canvas.save();
                Matrix localMatrix = new Matrix();
                float paddingLeft = textWatermarkData.getPaddingLeft();
                float paddingTop = textWatermarkData.getPaddingTop();
                // The padding offset is applied before the sticker transform, so it scales with
                // the sticker.
                localMatrix.postTranslate(paddingLeft, paddingTop);
                int width = (int) Math.floor(textWatermarkData.getWidth() - textWatermarkData.getPaddingLeft() - textWatermarkData.getPaddingRight());
                int height = (int) Math.floor(textWatermarkData.getHeight() - textWatermarkData.getPaddingTop() - textWatermarkData.getPaddingBottom());

                Rect rect = new Rect(0, 0, width, height);
                localMatrix.postConcat(transform);
                canvas.concat(localMatrix);
                canvas.drawRect(rect, textFramePaint);
                canvas.restore();
            }
        }

        canvas.save();
        String content = textLayout.getText().toString();
        if (textWatermarkData != null) {
            // Refreshes the corner points from the sticker size and maps them through transform
            // into mappedPoints on every draw.
            centerOffsets(stickerWidth, stickerHeight);
            initPoints();
            transform.mapPoints(mappedPoints, originalPoints);
            Matrix mat = new Matrix();
            float paddingLeft = textWatermarkData.getPaddingLeft();
            float paddingTop = textWatermarkData.getPaddingTop();
            mat.postTranslate(paddingLeft, paddingTop);
            Rect bounds = new Rect();
            textPaint.getTextBounds(content, 0, content.length(), bounds);

            // Center the text vertically inside the watermark's padded area
            int realHeight = (int) Math.floor(textWatermarkData.getHeight() - textWatermarkData.getPaddingTop() - textWatermarkData.getPaddingBottom());
            // Vertical centring inside the padded area: a 200 px area holding a 120 px layout is
            // shifted down by 40.
            float btn = (realHeight - textLayout.getHeight()) / 2f;
            mat.postTranslate(0, btn);
            mat.postConcat(transform);
            canvas.concat(mat);
            textLayout.draw(canvas);
            if (hasStroke && strokeLayout != null) {
                strokeLayout.draw(canvas);
            }
        } else {
            canvas.concat(transform);
            if (curved) {
                // The arc's position and sweep below assume left alignment; the straight branch
                // sets LEFT back because CENTER stays on the shared paint after a curved draw.
                textPaint.setTextAlign(Paint.Align.LEFT);
                if (content.contains("\n")) {
                    content = content.replace("\n", "");
                }
                textPath.reset();

                float textWidth = textPaint.measureText(content);
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                float textHeight = metrics.descent - metrics.ascent;
                float[] values = new float[9];
                transform.getValues(values);
                float scaleValue = Math.min(values[0], values[4]);
                // Same arc-height rule as for the curved colour background, so text and background
                // line up.
                float bgHeight = (textWidth / 2 / 75) * Math.abs(textRadian) * scaleValue;
                float startAngle;
                float sweepAngle;
                if (textRadian < 0) {
                    // Start angle is 180 + 0.9 * radian. Radian -50 gives start 135 and sweep 270,
                    // bowing one way; radian 50 gives start 225 and sweep -270, running the arc in
                    // the opposite direction.
                    startAngle = 180 + (textRadian * 1.8f) / 2;
                    sweepAngle = (180 - (textRadian * 1.8f));
                    textPath.addArc(0, 0, textWidth, bgHeight, startAngle, sweepAngle);
                } else {
                    startAngle = 180 + (textRadian * 1.8f) / 2;
                    sweepAngle = -1 * (180 + (textRadian * 1.8f));
                    textPath.addArc(0, 0, textWidth, bgHeight, startAngle, sweepAngle);
                }

                String arcRectInformation = String.format(Locale.getDefault(), "==> startAngle %f,sweepAngle:%f,textRadian:%d", startAngle, sweepAngle, textRadian);
                LOG.debug(arcRectInformation);

                // The text only goes on the arc when the arc is at least one text height tall;
                // otherwise the flat layout is drawn without a stroke.
                if (bgHeight >= textHeight) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    int newWidth = (int) textWidth;
                    int newHeight = (int) bgHeight / 2;
                    if (textRadian > 0) {
                        // Shifts the arc up by 1.25 times half its height for a positive radian
                        // and down by a quarter of its height for a negative one.
                        canvas.translate(0, newHeight * -1.25f);
                    } else {
                        canvas.translate(0, newHeight / 2f);
                    }
                    centerOffsets(newWidth, newHeight);
                    // The corner points are swapped for a box of the text width by half the arc
                    // height, so the selection frame follows the curved text rather than the flat
                    // layout.
                    originalPoints = new float[]{
                            0, 0,
                            newWidth, 0,
                            newWidth, newHeight,
                            0, newHeight,
                            newWidth / 2f, newHeight / 2f
                    };
                    // The clone gives mappedPoints an array of the right length before mapPoints
                    // fills it.
                    mappedPoints = originalPoints.clone();
                    transform.mapPoints(mappedPoints, originalPoints);
                    canvas.drawTextOnPath(content, textPath, 0, 0, textPaint);
                } else {
                    centerOffsets(stickerWidth, stickerHeight);
                    initPoints();
                    transform.mapPoints(mappedPoints, originalPoints);
                    textLayout.draw(canvas);
                }
            } else {
                textPaint.setTextAlign(Paint.Align.LEFT);
                centerOffsets(stickerWidth, stickerHeight);
                initPoints();
                transform.mapPoints(mappedPoints, originalPoints);

                textLayout.draw(canvas);
                if (hasStroke && strokeLayout != null) {
                    strokeLayout.draw(canvas);
                }
            }
        }

        canvas.restore();
        canvas.restoreToCount(layerCount);
    }

    @Override
    public final void initPaints() {
        super.initPaints();

        // Default text is bold and white at the current textSize; the stroke paint starts as a
        // copy and is restyled by updateSize.
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(textSize);
        textColor = Color.WHITE;
        textPaint.setColor(textColor);

        strokePaint = new TextPaint(this.textPaint);
        textPath = new Path();

        textFramePaint = new Paint();
        textFramePaint.setStyle(Paint.Style.STROKE);
        textFramePaint.setAntiAlias(true);
        // Frame is a 1 dp dashed line, 4 dp on and 2 dp off.
        textFramePaint.setStrokeWidth(DensityUtils.dpToPx(1.0f));
        textFramePaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(4.0f), DensityUtils.dpToPx(2.0f)}, 0));
        textFramePaint.setColor(Color.parseColor("#FFC0C3C8"));
    }

    @Override
    public final void initContent() {
        // Size has to be set before updateBitmaps reads it.
        updateSize();
        updateBitmaps();
    }

    @Override
    public final boolean canScale() {
        return true;
    }

    @Override
    public final boolean canCopy() {
        return true;
    }

    @Override
    public final boolean canMirror() {
        return false;
    }

    @Override
    public final boolean canDelete() {
        return true;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final boolean canEdit() {
        return true;
    }

    public String getTextSourceGuid() {
        return this.textSourceGuid;
    }

    public void setTextSourceGuid(String guid) {
        this.textSourceGuid = guid;
    }

    public int getTextBgAlpha() {
        return this.textBgAlpha;
    }

    public int getTextBgPosition() {
        return this.textBgPosition;
    }

    public int getTextColorPosition() {
        return this.textColorPosition;
    }

    public float getTextCharSpacing() {
        return this.textPaint.getLetterSpacing();
    }

    public TextBgType getTextBgType() {
        return this.bgType;
    }

    public float getTextLineSpacing() {
        return this.textLineSpacing;
    }

    public String getTextContent() {
        return this.textContent;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public int getTextAlpha() {
        return textPaint.getAlpha();
    }

    public Typeface getTextTypeface() {
        return this.textPaint.getTypeface();
    }

    public void setTextTypeface(Typeface typeface) {
        this.textPaint.setTypeface(typeface);
        LOG.debug("typeface = " + typeface);
        invalidate();
    }

    public FontDataItem getFontDataItem() {
        return this.fontDataItem;
    }

    /**
     * The font's guid is stored as textSourceGuid, and its typeface is applied at once with a
     * redraw.
     */
    public void setFontDataItem(FontDataItem fontDataItem) {
        this.fontDataItem = fontDataItem;
        this.setTextSourceGuid(fontDataItem.getGuid());
        this.setTextTypeface(fontDataItem.getTypeface());
    }

    public TextArrangeType getTextArrangeType() {
        return this.textArrangeType;
    }

    public Drawable getTextColorBg() {
        return this.textColorBg;
    }

    public Drawable getTextWatermarkBg() {
        return this.textWatermarkBg;
    }

    public void setTextWatermarkBg(Drawable drawable) {
        this.textWatermarkBg = drawable;
    }

    public TextWatermarkData getTextWatermarkData() {
        return this.textWatermarkData;
    }

    public Layout.Alignment getTextAlign() {
        return this.textAlign;
    }

    public int getTextWatermarkContentSelectedIndex() {
        return textWatermarkContentSelectedIndex;
    }

    public void setTextWatermarkContentSelectedIndex(int textWatermarkContentSelectedIndex) {
        this.textWatermarkContentSelectedIndex = textWatermarkContentSelectedIndex;
    }

    public int getTextWatermarkTitleSelectedIndex() {
        return textWatermarkTitleSelectedIndex;
    }

    public void setTextWatermarkTitleSelectedIndex(int textWatermarkTitleSelectedIndex) {
        this.textWatermarkTitleSelectedIndex = textWatermarkTitleSelectedIndex;
    }

    @Override
    public float getStickerScaleRatio() {
        return 0.75f;
    }

    /**
     * Any non-zero radian turns curving on and zero turns it off; postInvalidate asks for a redraw
     * and may be called off the UI thread.
     */
    public void setTextRadian(int radian) {
        this.textRadian = radian;
        this.curved = this.textRadian != 0;
        postInvalidate();
    }

    public float getTextScaleValue() {
        return getScaleValue();
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextRadian() {
        return this.textRadian;
    }
}
