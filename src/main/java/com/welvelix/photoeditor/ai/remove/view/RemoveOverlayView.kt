/*
 * Draws the user's removal mask over an image and turns touch gestures into mask strokes or object
 * selections. Touch points are mapped into content coordinates using the translation held in
 * matrixValues and the current zoom. They then either extend the live brush or eraser path
 * (hand-painted modes) or, in Intelligent mode, are hit-tested against regions that onDraw
 * rebuilds from the detection results. On finger-up, commitStroke pushes a finished MaskRegion
 * onto the shared RemoveStackUtil store, and syncStacks copies every item above the newest
 * REMOVE_BITMAP entry into drawnItems, which both onDraw and getIntelligentMaskBitmap replay.
 * zoomMaskBitmap sets zoomScale, which scaleRect and so the detection-box layout depend on, while
 * the host fragment's magnifier, tip and apply button are driven through the OverlayListener cast
 * of listener.
 */
package com.welvelix.photoeditor.ai.remove.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import app.remove.OverlayListener
import app.remove.RemoveFragment
import app.assets.DensityUtils
import app.assets.PathHelper
import app.remove.DetectResultStack
import app.remove.RemoveStackUtil
import app.image.io.TempPhotoSaver
import app.imagecache.ImageCacheManager
import app.remove.mask.MaskRegion

import tracking.EventTracker

import com.welvelix.photoeditor.ai.remove.data.RemoveDataType
import com.welvelix.photoeditor.ai.remove.data.RemoveMode

import app.log2.Logger

import java.util.ConcurrentModificationException
import java.util.Stack
import java.util.UUID

/**
 * Every use of listener casts it to OverlayListener, so any listener set on this view must
 * implement that type or touch handling and syncStacks throw a ClassCastException.
 */
class RemoveOverlayView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Starts as the bitmap given to setShownBitmap; the next onDraw replaces it with a copy scaled
     * to fit the view, so getShowBitmap returns the scaled copy after the first draw.
     */
    private var shownBitmap: Bitmap? = null
    /**
     * commitStroke returns at once while this is null, so no stroke is stored until a path has
     * been set; each committed MaskRegion carries this path.
     */
    private var shownBitmapPath: String? = null
    /**
     * Set only by ACTION_MOVE; handleTouchUp and setLocation commit a stroke only when it is true,
     * so a tap without movement commits nothing and just redraws.
     */
    private var hasMoved = false

    interface OverlayViewListener

    /**
     * Latest touch in content coordinates; onDraw centres the brush cursor on it, raised by the
     * brush offset.
     */
    @JvmField
    var touchPoint: Pair<Float, Float>? = null
    /**
     * Previous stroke point, already raised by the brush offset; ACTION_MOVE uses it as the quadTo
     * control point before overwriting it.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f

    /**
     * Consumed once by onDraw, which rescales shownBitmap and recomputes bitmapWidth and
     * bitmapHeight.
     */
    private var bitmapChanged = false
    /**
     * Size of the scaled bitmap (or of the view when there is none); onDraw centres detection
     * boxes with (width - bitmapWidth) / 2 and getIntelligentMaskBitmap sizes its output from
     * these.
     */
    private var bitmapWidth  = 0
    private var bitmapHeight = 0

    var listener: OverlayViewListener? = null

    /**
     * Scratch stack used by syncStacks to push popped store items back in their original order.
     */
    private var tempItems = Stack<MaskRegion>()
    /**
     * Filled only by syncStacks, newest item at index 0, so callers walking from the last index
     * down to 0 replay items oldest first.
     */
    private var drawnItems = Stack<MaskRegion>()
    /**
     * Value in dp already divided by the zoom at the time it was set; dpToPx converts it wherever
     * it raises the painted point above the finger.
     */
    private var brushOffsetSize = 0f

    private var removeMode = RemoveMode.HandPainted_Brush

    private var isNeedDrawOffset = true
    private var showCursor = true
    /**
     * Makes the next onDraw draw the live paths one final time and then replace them with empty
     * ones.
     */
    private var shouldResetPaths = false

    private var offsetCircleSize = DensityUtils.dpToPx(3f).toFloat()
    private var comparedDown = false
    /**
     * Set true on ACTION_DOWN and false by applyZoom, so a zoom change in the middle of a gesture
     * both stops magnifier updates and makes commitStroke discard the stroke.
     */
    private var canCommit = false

    /**
     * Keyed by detection-result index; true marks an object whose mask onDraw and
     * getIntelligentMaskBitmap include.
     */
    var selectedMap = HashMap<Int, Boolean>()
    @JvmField
    var regionMap = HashMap<Int, Region>()
    @JvmField
    var rectFList = ArrayList<RectF>()
    /**
     * Side length of the starting region in the tap hit test; a containing region only wins if its
     * bounds area is strictly below 2048 × 2048.
     */
    private val maxRegionSize = 2048

    /**
     * Only entries 2 and 5 are read, which are the translation slots of an Android Matrix value
     * array; setLocation stores the caller's array itself, so later changes the caller makes to
     * that array affect convertTouchPoint.
     */
    private var matrixValues = FloatArray(9)
    private var touchX: Float = 0f
    private var touchY: Float = 0f
    /**
     * Fit-inside scale last computed by zoomMaskBitmap; scaleRect multiplies detection rectangles
     * by it, and it stays 0 until zoomMaskBitmap runs.
     */
    var zoomScale = 0f

    /**
     * onDraw clips everything it paints to this rectangle.
     */
    private val showRect = RectF()
    /**
     * Strokes are committed, and magnifier previews shown, only where they meet this rectangle.
     */
    private val realDrawRect = RectF()

    fun setRealShowRect(rectF: RectF) {
        showRect.set(rectF)
        invalidate()
    }

    /**
     * Grows the rectangle by twice the stroke width in content units on every side, e.g.
     * strokeWidth 10 and zoom 2 add a 10 px margin; it uses the current strokeWidth and zoom, so
     * call it after applyZoom to match the brush.
     */
    fun setRealDrawRect(rectF: RectF) {
        realDrawRect.set(rectF.left - strokeWidth * 2 / zoom, rectF.top - strokeWidth * 2 / zoom,
            rectF.right + strokeWidth * 2 / zoom, rectF.bottom + strokeWidth * 2 / zoom)
        logger.debug("setRealDrawRect mRealDrawRectF = $realDrawRect")
        invalidate()
    }

    val logger = Logger("RemoveOverlayView")
    /**
     * Process-wide undo store shared with other code; updateRectList locks on it before reading
     * the redo stack.
     */
    private val removeDataStore = RemoveStackUtil.getInstance()
    private val detectResultManager = DetectResultStack.getInstance()

    /**
     * A new Path is created on each ACTION_DOWN and after a commit rather than reset, so the Path
     * object handed to a MaskRegion is not drawn into again by this view.
     */
    private var brushPath = Path()
    private var eraserPath = Path()
    /**
     * commitStroke replaces this with a PathMeasure of the finished path; ACTION_MOVE re-points it
     * at the live path to read its total length.
     */
    private var pathMeasure: PathMeasure? = PathMeasure()

    /**
     * Brush radius in screen pixels; the stroke paints use twice this divided by the zoom, giving
     * a line width that looks constant on screen.
     */
    private var strokeWidth = 10f
    private var zoom = 1f
    private var needDrawStartPoint = true

    private var cursorStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFFFFF")
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    private var cursorFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFFFFF")
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = 4f
    }

    private var defaultStrokePaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@RemoveOverlayView.strokeWidth * 2
    }

    /**
     * SRC mode makes overlapping parts of the live stroke replace rather than stack, so the
     * translucent colour keeps one even alpha inside the layer.
     */
    private var brushPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#99FFB25B")
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@RemoveOverlayView.strokeWidth * 2
    }

    /**
     * Opaque white used by getIntelligentMaskBitmap for brush items; that method sets its stroke
     * width to each item's width and leaves it at the last one.
     */
    var maskPaint = Paint().apply {
        color = Color.parseColor("#FFFFFF")
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@RemoveOverlayView.strokeWidth * 2
    }

    private var maskStrokePaint = Paint().apply {
        color = Color.parseColor("#FFFFFF")
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@RemoveOverlayView.strokeWidth * 2
    }

    private var clearFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        style = Paint.Style.FILL
    }

    /**
     * CLEAR mode wipes pixels, which is why onDraw paints inside saveLayer: the eraser removes
     * overlay colour from that layer only, not what lies under the view.
     */
    private var eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@RemoveOverlayView.strokeWidth * 2
    }

    /**
     * Filled, so a committed lasso shows the whole enclosed area rather than its outline.
     */
    private var lassoFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#99FFB25B")
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@RemoveOverlayView.strokeWidth * 2
    }

    private var dashedPaint = Paint().apply {
        // The live lasso is drawn dashed, 2 dp on and 6 dp off, instead of as a solid brush
        // stroke.
        val dashedEffect = DashPathEffect(floatArrayOf(DensityUtils.dpToPx(2f).toFloat(), DensityUtils.dpToPx(6f).toFloat()), 0f)
        color = Color.parseColor("#FFFFFF")
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        pathEffect = dashedEffect
        strokeCap = Paint.Cap.ROUND
        strokeWidth = DensityUtils.dpToPx(3f).toFloat()
    }

    /**
     * Outline and translucent fill used for detection boxes in Intelligent mode.
     */
    private var rectStrokePaint = Paint().apply {
        color = Color.parseColor("#99FFB25B")
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    private var rectFillPaint = Paint().apply {
        color = Color.parseColor("#25000000")
        style = Paint.Style.FILL
        strokeWidth = 4f
    }

    private var intelligentPaint = Paint().apply {
        // 153 of 255 draws selected object masks at 60 % opacity.
        alpha = 153
    }

    /**
     * Only invalidates; onDraw divides this size by the zoom when drawing the touch-point dot.
     */
    private fun setOffsetCircleSize(size: Float) {
        offsetCircleSize = size
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        if (removeMode == RemoveMode.Intelligent) {
            // Multi-finger gestures are left to the default View handling so no selection happens
            // during a pinch.
            if (event.pointerCount > 1) {
                return super.onTouchEvent(event)
            }

            if (event.action == MotionEvent.ACTION_UP) {
                convertTouchPoint(event)
                val x  = touchX.toInt()
                val y  = touchY.toInt()
                invalidate()
                val regions = regionMap
                val listener = listener
                if (regions.size > 0) {
                    // Among regions containing the tap, the smallest bounds area wins and ties
                    // keep the first one met; e.g. a 100×100 box inside a 400×300 box gives 10000
                    // < 120000, so a tap inside both picks the small one.
                    val defaultRegion = Region(0, 0, maxRegionSize, maxRegionSize)
                    var item = defaultRegion
                    var selectRegionId = -1
                    // Pick the smallest region that contains the touch point
                    for ((key, value) in regions) {
                        if (value.contains(x, y)) {
                            val curItem = value
                            if ((curItem.bounds.height() * curItem.bounds.width()) < (item.bounds.width() * item.bounds.height())) {
                                selectRegionId = key
                                item = curItem
                            }
                        }
                    }

                    if (selectRegionId >= 0 && listener != null) {
                        val removeResult = detectResultManager
                        // Selection is reported only when detection results exist; a label other
                        // than "people" is tracked as "other".
                        if (removeResult.detectResults.size > 0) {
                            val result = removeResult.getResult(selectRegionId)
                            val fragment = (listener as OverlayListener).fragment
                            EventTracker.getInstance().trackEvent(
                                "CLK_SelectObjectAIRemoval", hashMapOf<String, Any>("scene" to "edit_page")
                                .apply {
                                    val label = result.label
                                    put("label", if (label == "people") "people" else "other")
                                }
                            )
                            // A valid result's mask is decoded, scaled to the view by
                            // zoomMaskBitmap (which also updates zoomScale), saved as a temporary
                            // PNG and both bitmaps recycled; the result then points at the saved
                            // file and is marked invalid, so later taps report that path directly.
                            // If saving returns null, the original maskPath is reported instead.
                            if (result.isValid) {
                                val decodeFile = BitmapFactory.decodeFile(result.maskPath)
                                val zoomBitmap = fragment.overlayView.zoomMaskBitmap(decodeFile)
                                val file = TempPhotoSaver.saveTempBitmap(
                                    zoomBitmap, PathHelper.getTempDir().absolutePath,
                                    Bitmap.CompressFormat.PNG
                                )
                                zoomBitmap.recycle()
                                decodeFile.recycle()
                                if (file != null) {
                                    fragment.onObjectChecked(selectRegionId, file.path)
                                    result.isValid = false
                                    result.maskPath = file.path
                                    return true
                                }
                            }
                            fragment.onObjectChecked(selectRegionId,
                                result.maskPath)
                        }
                    }
                }
            }
            return true
        }
        logger.debug("onTouchEvent point count = ${event.pointerCount}")
        if (event.pointerCount != 1) {
            // A second finger ends the stroke as if the finger had lifted, so whatever was drawn
            // before a pinch is committed.
            handleTouchUp(event)
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                logger.debug("ACTION_DOWN")
                // Arms the gesture; applyZoom clears this, blocking the commit if the user zooms
                // mid-stroke.
                canCommit = true
                convertTouchPoint(event)
                showCursor = true
                touchPoint = Pair(touchX, touchY)
                var lastX = touchX
                // The stroke starts brushOffsetSize dp above the finger, so the painted point is
                // not hidden under it; eraser and brush keep separate live paths.
                var lastY = touchY - DensityUtils.dpToPx(brushOffsetSize)
                if (removeMode == RemoveMode.HandPainted_Eraser) {
                    eraserPath = Path()
                    this.lastX = lastX
                    this.lastY = lastY
                    eraserPath.moveTo(lastX, lastY)
                } else {
                    brushPath = Path()
                    this.lastX = lastX
                    this.lastY = lastY
                    brushPath.moveTo(lastX, lastY)
                }
                val removeFragment = listener as OverlayListener?
                if (removeFragment != null) {
                    // Starting a stroke hides the AI tip in the host fragment.
                    with (removeFragment.fragment) {
                        aiHidden = true
                        tipInnerContainer.visibility = GONE
                    }
                }
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                logger.debug("ACTION_UP")
                handleTouchUp(event)
            }

            MotionEvent.ACTION_MOVE -> {
                logger.debug("ACTION_MOVE")
                // Movement switches the cursor and start-point drawing back on.
                setIsNeedDrawOffset(true)
                setIsNeedDrawStartPoint(true)
                convertTouchPoint(event)
                touchPoint = Pair(touchX, touchY)
                val lastX = touchX
                val lastY = touchY - DensityUtils.dpToPx(brushOffsetSize)
                var drawLength: Float?
                if (removeMode == RemoveMode.HandPainted_Eraser) {
                    // Curves from the previous end through the old point as control to the
                    // midpoint, e.g. old (0,0) and new (10,20) give control (0,0) and end (5,10),
                    // so the path is smoothed across samples.
                    eraserPath.quadTo(this.lastX, this.lastY, (lastX + this.lastX) / 2, (lastY + this.lastY) / 2)
                    // Length of the whole live path so far, not of this segment.
                    drawLength = pathMeasure?.setPath(eraserPath, false)?.run { pathMeasure?.length }
                } else {
                    brushPath.quadTo(this.lastX, this.lastY, (lastX + this.lastX) / 2, (lastY + this.lastY) / 2)
                    drawLength = pathMeasure?.setPath(brushPath, false)?.run { pathMeasure?.length }
                }
                val realRect = realDrawRect
                // The magnifier appears only once the stroke is at least 20 px long, the raised
                // point lies inside realDrawRect and the gesture has not been disarmed by a zoom.
                if (drawLength != null && drawLength >= 20 && realRect.contains(lastX, lastY) && canCommit) {
                    listener?.let {listener ->
                        val touchX = event.x
                        // Raw event coordinates, shifted by the same offset but not corrected for
                        // translation or zoom, are used for the hit tests against the two
                        // magnifier views.
                        val touchY = event.y - DensityUtils.dpToPx(brushOffsetSize)
                        with ((listener as OverlayListener).fragment) {
                            val leftRect = RectF()
                            leftRect.set(
                                leftImageView.left.toFloat(), leftImageView.top.toFloat(),
                                leftImageView.right.toFloat(), leftImageView.bottom.toFloat()
                            )
                            val notIntersectLeft = !leftRect.contains(touchX, touchY)

                            val rightRect = RectF()
                            rightRect.set(
                                rightImageView.left.toFloat(), rightImageView.top.toFloat(),
                                rightImageView.right.toFloat(), rightImageView.bottom.toFloat()
                            )
                            val notIntersectRight = !rightRect.contains(touchX, touchY)

                            val matrix = this.matrix
                            val targetSize = eraseRadius
                            // When the finger is over only the left magnifier the right one is
                            // shown, and the reverse; when it is over both or neither,
                            // defaultEnabled keeps whichever side was chosen last.
                            if (!notIntersectLeft && notIntersectRight) {
                                defaultEnabled = false
                                rightImageView.visibility = View.VISIBLE
                                leftImageView.visibility = View.INVISIBLE
                                val preview = RemoveFragment.createPreviewBitmap(this, touchX, touchY)
                                // A null preview hides the magnifier, but setRoundImage still
                                // receives the null preview.
                                if (preview == null) {
                                    rightImageView.visibility = View.INVISIBLE
                                }
                                // Shifts the preview so the touched point lands eraseRadius pixels
                                // in from the image's top-left on both axes.
                                matrix.setTranslate(targetSize - touchX, targetSize - touchY)
                                rightImageView.setRoundImage(preview, matrix)
                            } else if (notIntersectLeft && !notIntersectRight) {
                                defaultEnabled = true
                                leftImageView.visibility = View.VISIBLE
                                rightImageView.visibility = View.INVISIBLE
                                val preview = RemoveFragment.createPreviewBitmap(this, touchX, touchY)
                                if (preview == null) {
                                    leftImageView.visibility = View.INVISIBLE
                                }
                                matrix.setTranslate(targetSize - touchX, targetSize - touchY)
                                leftImageView.setRoundImage(preview, matrix)
                            } else {
                                if (defaultEnabled) {
                                    leftImageView.visibility = View.VISIBLE
                                    rightImageView.visibility = View.INVISIBLE
                                    val preview = RemoveFragment.createPreviewBitmap(this, touchX, touchY)
                                    if (preview == null) {
                                        leftImageView.visibility = View.INVISIBLE
                                    }
                                    matrix.setTranslate(targetSize - touchX, targetSize - touchY)
                                    leftImageView.setRoundImage(preview, matrix)
                                } else {
                                    rightImageView.visibility = View.VISIBLE
                                    leftImageView.visibility = View.INVISIBLE
                                    val preview = RemoveFragment.createPreviewBitmap(this, touchX, touchY)
                                    if (preview == null) {
                                        rightImageView.visibility = View.INVISIBLE
                                    }
                                    matrix.setTranslate(targetSize - touchX, targetSize - touchY)
                                    rightImageView.setRoundImage(preview, matrix)
                                }
                            }
                            // The remove controls and the mode switch stay hidden while a
                            // magnifier is in use.
                            removeContainer.visibility = View.GONE
                            removeModeSwitchView.visibility = View.GONE
                        }
                    }
                } else {
                    // Leaving realDrawRect reports onOverlayChanged(false); a short stroke inside
                    // the rectangle reports nothing.
                    if (!realRect.contains(lastX , lastY )) {
                        listener?.let { (it as OverlayListener).onOverlayChanged(false) }
                    }
                }
                // Updated after the quadTo so the next segment uses this sample as its control
                // point.
                this.lastX = lastX
                this.lastY = lastY
                invalidate()
                hasMoved = true
            }
        }
        return true
    }

    /**
     * Divided by the zoom only when set, e.g. 40 at zoom 2 stores 20 dp; later zoom changes do not
     * rescale it.
     */
    fun setBrushOffsetSize(i: Int) {
        brushOffsetSize = i / zoom
        invalidate()
    }

    fun setIsComparedDown(compared: Boolean) {
        comparedDown = compared
        invalidate()
    }

    fun setIsNeedDrawOffset(needDrawOffset: Boolean) {
        isNeedDrawOffset = needDrawOffset
        invalidate()
    }

    fun setIsNeedDrawStartPoint(needDrawStart: Boolean) {
        needDrawStartPoint = needDrawStart
        invalidate()
    }

    /**
     * Paints are copied before their widths change, so a Paint object already handed to a
     * committed MaskRegion keeps its old width; e.g. strokeWidth 10 at zoom 2 gives a 10 px
     * content-space line.
     */
    fun applyZoom(strokeWidth: Float, zoom: Float) {
        this.strokeWidth = strokeWidth
        this.zoom = zoom
        brushPaint = Paint(brushPaint)
        eraserPaint = Paint(eraserPaint)
        maskStrokePaint = Paint(maskStrokePaint)
        eraserPaint.strokeWidth = strokeWidth * 2 / zoom
        brushPaint.strokeWidth = strokeWidth * 2 / zoom
        maskStrokePaint.strokeWidth = strokeWidth * 2 / zoom
        logger.debug("mZoom = $zoom")
        // Any zoom change disarms the gesture in progress, so its stroke is not committed.
        canCommit = false
        setOffsetCircleSize(offsetCircleSize)
        invalidate()
    }

    fun setPaintWidth(paintWidth: Float) {
        applyZoom(paintWidth, zoom)
    }

    fun setRemoveMode(removeMode: RemoveMode) {
        // Does not redraw; the new mode shows on the next invalidate.
        this.removeMode = removeMode
    }

    /**
     * Commits a moved stroke exactly like handleTouchUp but with the touch point already stored,
     * then takes the caller's array as the new transform and hides the cursor.
     */
    fun setLocation(location: FloatArray) {
        showCursor = true
        shouldResetPaths = true
        if (!hasMoved) {
            invalidate()
        } else {
            hasMoved = false
            setIsNeedDrawOffset(true)
            setIsNeedDrawStartPoint(true)
            touchPoint = Pair(touchX, touchY)
            when (removeMode) {
                RemoveMode.Intelligent -> {
                    Pair(touchX, touchY - DensityUtils.dpToPx(brushOffsetSize))
                    brushPath = Path()
                    invalidate()
                    listener?.let { (it as OverlayListener).onOverlayTapped(touchX, touchY) }
                }
                RemoveMode.HandPainted_Lasso -> {
                    commitStroke()
                    brushPath = Path()
                    listener?.let { (it as OverlayListener).onOverlayChanged(true) }
                    syncStacks()
                    invalidate()
                }
                else -> {
                    commitStroke()
                    listener?.let { (it as OverlayListener).onOverlayChanged(true) }
                    syncStacks()
                    invalidate()
                }
            }
        }
        val degreesRotation = Math.toDegrees(
            Math.atan2(
                location[1].toDouble(),
                location[0].toDouble()
            )
        )
        matrixValues = location
        showCursor = false
        invalidate()
    }

    /**
     * Undoes the view translation and zoom, e.g. event.x 300, translation 100 and zoom 2 give
     * touchX 100.
     */
    fun convertTouchPoint(event: MotionEvent) {
        touchX = (event.x - matrixValues[2]) / zoom
        touchY = (event.y - matrixValues[5]) / zoom
    }

    /**
     * Ends a gesture: redraws when nothing moved, otherwise reports a tap in Intelligent mode or
     * commits the stroke, notifies the listener and resyncs drawnItems from the store.
     */
    fun handleTouchUp(event: MotionEvent) {
        convertTouchPoint(event)
        showCursor = true
        shouldResetPaths = true
        if (!hasMoved) {
            invalidate()
        } else {
            hasMoved = false
            setIsNeedDrawOffset(true)
            setIsNeedDrawStartPoint(true)
            touchPoint = Pair(touchX, touchY)
            when (removeMode) {
                RemoveMode.Intelligent -> {
                    Pair(touchX, touchY - DensityUtils.dpToPx(brushOffsetSize))
                    brushPath = Path()
                    invalidate()
                    listener?.let { (it as OverlayListener).onOverlayTapped(touchX, touchY) }
                }
                RemoveMode.HandPainted_Lasso -> {
                    commitStroke()
                    brushPath = Path()
                    listener?.let { (it as OverlayListener).onOverlayChanged(true) }
                    syncStacks()
                    invalidate()
                }
                else -> {
                    commitStroke()
                    listener?.let { (it as OverlayListener).onOverlayChanged(true) }
                    syncStacks()
                    invalidate()
                }
            }
        }
    }

    /**
     * Paints committed items and live paths in an offscreen layer, then draws detection boxes and
     * the brush cursor directly; the layer work is skipped while a compare press is down.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val realRectF = showRect
        canvas.clipRect(realRectF)
        // The offscreen layer lets the CLEAR eraser and SRC brush composite against overlay pixels
        // only before the layer is merged back.
        val layerBounds = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        if (!comparedDown) {
            // Scales the new bitmap to fit, e.g. 1000×500 in a 1080×1920 view gives min(1.08,
            // 3.84) = 1.08 and a 1080×540 copy.
            if (bitmapChanged) {
                bitmapChanged = false
                shownBitmap = if (shownBitmap != null && shownBitmap?.isRecycled != true) {
                    val matrix = Matrix()
                    val max = Math.min(width * 1f / (shownBitmap!!.width * 1f) , height * 1f / (shownBitmap!!.height * 1f))
                    matrix.setScale( max, max)
                    logger.debug("==> zoomScale zoomBitmap value: ${max}")
                    logger.debug(String.format("==> zoomBitmap scale,rect size w:%f,h:%f\nbitmap size w:%d,h:%d\n view size w:%d,h:%d",
                        realRectF.width() ,realRectF.height(), shownBitmap!!.width, shownBitmap!!.height, width, height))

                    Bitmap.createBitmap(shownBitmap!!, 0, 0, shownBitmap!!.width, shownBitmap!!.height, matrix, false)
                } else null
                // Without a bitmap the view size is used, so the centring offsets for detection
                // boxes become zero.
                bitmapWidth = shownBitmap?.width ?: width
                bitmapHeight = shownBitmap?.height ?: height
            }

            val stack = drawnItems
            // Walks from the oldest item to the newest, so later strokes and erasures apply on top
            // of earlier ones.
            for (i in (stack.size - 1) downTo 0) {
                val currentItem = stack[i] ?: break
                if (currentItem.dataType == RemoveDataType.REMOVE_BITMAP) break
                when (currentItem.dataType) {
                    RemoveDataType.BRUSH, RemoveDataType.ERASER, RemoveDataType.LASSO -> {
                        currentItem.path?.takeIf { !it.isEmpty }?.also { currentSegmentPath ->
                            canvas.drawPath(currentSegmentPath, currentItem.paint)
                           if (currentSegmentPath == null) {
                                logger.debug("currentItem.path = ${currentSegmentPath == null}")
                            }
                        }
                    }

                    RemoveDataType.INTELLIGENT -> {
                        // Object masks are drawn centred at 60 % opacity, and only for detections
                        // marked in selectedMap.
                        if (isItemSelected(currentItem)) {
                            with(ImageCacheManager.Holder.INSTANCE) {
                                loadBitmap(currentItem.label).also {
                                    canvas.drawBitmap(
                                        it, (this@RemoveOverlayView.width - it.width) / 2f,
                                        (this@RemoveOverlayView.height - it.height) / 2f,
                                        intelligentPaint
                                    )
                                }.also { releaseBitmap(currentItem.label) }
                            }
                        }
                    }
                    else -> null
                }
            }

            if (removeMode == RemoveMode.HandPainted_Lasso) {
                canvas.drawPath(brushPath, dashedPaint)
            } else {
                canvas.drawPath(brushPath, brushPaint)
            }
            canvas.drawPath(eraserPath, eraserPaint)
            // Merges the layer, including erasures, back onto the view canvas.
            canvas.restoreToCount(layerBounds)
            // Paths are replaced only after being drawn once more, so the finished stroke stays
            // visible for that frame.
            if (shouldResetPaths) {
                shouldResetPaths = false
                brushPath  = Path()
                eraserPath = Path()
            }
        }

        if (removeMode == RemoveMode.Intelligent) {
            val regions = regionMap
            // Regions are rebuilt from scratch each frame so removed or used detections drop out
            // of hit testing.
            regions.clear()

            val removeResult = detectResultManager
            repeat(removeResult.getCount()) {
                val result = removeResult.getResult(it)
                if (!result.isUsed) {
                    val rect = result.rectf
                    val maskRectF = scaleRect(rect)
                    // Scaled boxes are centred like the bitmap, e.g. rect (10,20,110,220) at
                    // zoomScale 0.5 becomes (5,10,55,110), and a 1080×540 bitmap in a 1080×1920
                    // view adds (1920 - 540) / 2 = 690 to top and bottom.
                    val adjustRectF = RectF(
                        maskRectF.left   + (width - bitmapWidth) / 2,
                        maskRectF.top    + (height - bitmapHeight) / 2,
                        maskRectF.right  + (width - bitmapWidth) / 2,
                        maskRectF.bottom + (height - bitmapHeight) / 2
                    )
                    logger.debug("rect = $maskRectF , adjustRectF = $adjustRectF")
                    val regionId = it
                    val region = Region()
                    region.set(adjustRectF.left.toInt(), adjustRectF.top.toInt(),
                        adjustRectF.right.toInt(), adjustRectF.bottom.toInt())
                    regions[regionId] = region

                    canvas.drawRect(adjustRectF, rectStrokePaint)
                    canvas.drawRect(adjustRectF, rectFillPaint)
                }
            }
        }
        // The ring cursor is drawn only for brush and eraser, with radius (strokeWidth + 2 dp) /
        // zoom so it matches the stroke on screen.
        if (removeMode != RemoveMode.HandPainted_Lasso &&
                removeMode != RemoveMode.Intelligent && (needDrawStartPoint || showCursor)) {
            touchPoint?.let {
                cursorStrokePaint.strokeWidth = DensityUtils.dpToPx(2f) / zoom
                canvas.drawCircle(it.first, it.second - DensityUtils.dpToPx(brushOffsetSize),
                    (strokeWidth + DensityUtils.dpToPx(2f)) / zoom, cursorStrokePaint)
                clearFillPaint.strokeWidth = DensityUtils.dpToPx(2f) / zoom
                canvas.drawCircle(it.first, it.second - DensityUtils.dpToPx(brushOffsetSize),
                    strokeWidth / (zoom / 2), clearFillPaint)
                // Mark the actual touch point while the cursor is drawn offset from it
                if (isNeedDrawOffset && brushOffsetSize != 0f) {
                    cursorFillPaint.strokeWidth = DensityUtils.dpToPx(2f) / zoom
                    canvas.drawCircle(it.first, it.second,
                        offsetCircleSize / zoom, cursorFillPaint)
                }
            }
        }
    }

    /**
     * Stores the live path for the current mode as a new MaskRegion when it is long enough (30 px
     * for lasso, 20 px otherwise), meets realDrawRect and the gesture is still armed; otherwise
     * the live path is dropped.
     */
    fun commitStroke() {
        val path = shownBitmapPath ?: return
        val store = removeDataStore
        when (removeMode) {
            RemoveMode.HandPainted_Lasso -> {
                pathMeasure = PathMeasure(brushPath, false)
                // Lasso needs more length than brush or eraser before it counts as a shape.
                if (pathMeasure?.length!! < 30) {
                    brushPath = Path()
                    return
                }
                if (isPathInRealRect(brushPath) && canCommit) {
                    val  newItem = MaskRegion(
                        UUID.randomUUID().toString(),
                        RemoveDataType.LASSO, path, brushPath,
                        lassoFillPaint
                    )
                    store.push(newItem)
                } else {
                    brushPath = Path()
                }
            }
            RemoveMode.HandPainted_Eraser -> {
                pathMeasure = PathMeasure(eraserPath, false)
                if (pathMeasure?.length!! < 20) {
                    eraserPath = Path()
                    return
                }
                if (isPathInRealRect(eraserPath) && canCommit) {
                    val  newItem = MaskRegion(
                        UUID.randomUUID().toString(), RemoveDataType.ERASER,
                        path, eraserPath, eraserPaint
                    )
                    store.push(newItem)
                } else {
                    eraserPath = Path()
                }
            }
            else -> {
                pathMeasure = PathMeasure(brushPath, false)
                if (pathMeasure?.length!! < 20) {
                    brushPath = Path()
                    return
                }
                if (isPathInRealRect(brushPath) && canCommit) {
                    val  newItem = MaskRegion(
                        UUID.randomUUID().toString(), RemoveDataType.BRUSH,
                        path, brushPath, brushPaint
                    )
                    store.push(newItem)
                } else {
                    brushPath = Path()
                }
            }
        }
    }

    /**
     * Looks up the detection result whose id equals the item's key and reports whether that
     * result's index is marked in selectedMap.
     */
    fun isItemSelected(currentItem: MaskRegion): Boolean {
        var act = 0
        val removeResult = detectResultManager
        for (it in 0 until removeResult.detectResults.size) {
            val result = removeResult.getResult(it)
            if (result.id == currentItem.key) {
                act = it
                break
            }
        }
        return selectedMap[act] == true
    }

    /**
     * True only when the fill area of the path, taken within its own bounds, overlaps the fill
     * area of realDrawRect; Region.op reports whether the intersection is non-empty and isEmpty is
     * checked as well.
     */
    fun isPathInRealRect(path: Path) : Boolean {
        val rect = realDrawRect
        logger.debug("isPathInRectF mRealDrawRectF = $rect")
        val region1 = Region()
        val path1 = Path()
        path1.addRect(rect, Path.Direction.CW)
        region1.setPath(path1, Region(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt()))
        val region2 = Region()
        val rect2  = RectF()
        path.computeBounds(rect2, true)
        region2.setPath(path, Region(rect2.left.toInt(), rect2.top.toInt(), rect2.right.toInt(), rect2.bottom.toInt()))
        return region2.op(region1, Region.Op.INTERSECT) && !region2.isEmpty
    }

    /**
     * Resyncs drawnItems from the store and requests a redraw.
     */
    fun refreshStacks() {
        syncStacks()
        invalidate()
    }

    /**
     * Pops the store down to the newest REMOVE_BITMAP and puts everything back, e.g. bottom-to-top
     * [A, R, B, C] puts C and B in drawnItems (C at index 0) while the store ends up unchanged.
     */
    fun syncStacks() {
        val stack = drawnItems.also { it.clear() }
        val tempStack = tempItems.also { it.clear() }

        val store = removeDataStore
        loop@ while (store.removeStack.isNotEmpty()) {
            val currentItem = store.removeStack.pop()
            when (currentItem.dataType) {
                RemoveDataType.REMOVE_BITMAP -> {
                    tempStack.push(currentItem)
                    // The REMOVE_BITMAP entry is restored to the store but kept out of drawnItems,
                    // so only edits made after the last applied removal are drawn.
                    break@loop
                }
                else -> {
                    stack.push(currentItem)
                    tempStack.push(currentItem)
                }
            }
        }

        while (tempStack.isNotEmpty()) {
            store.removeStack.push(tempStack.pop())
        }

        // The host fragment's mask count and apply button follow the number of pending items.
        listener?.let {
            val count = stack.size
            with (it as OverlayListener) {
                fragment.maskCount = count
                RemoveFragment.LOG.debug("mDrawStackSize =${fragment.maskCount}")
                fragment.updateApplyButton(count)
            }
        }
    }

    fun setShownBitmap(bitmap: Bitmap) {
        shownBitmap = bitmap
        bitmapChanged = true
        // Flags the bitmap for rescaling on the next draw and resyncs the pending items.
        refreshStacks()
    }

    fun setShownBitmapPath(showBitmapPath: String) {
        shownBitmapPath = showBitmapPath
        invalidate()
    }

    fun setOnOverlayViewListener(l: OverlayViewListener) {
        listener = l
    }

    fun getShowBitmap(): Bitmap? = shownBitmap

    /**
     * Renders every pending item and the live paths into a bitmap of the scaled image size, with
     * brush strokes in opaque white, for use as the removal mask; returns null until a size is
     * known.
     */
    fun getIntelligentMaskBitmap(): Bitmap? {
        val paint = maskPaint
        if (bitmapWidth <= 0 || bitmapHeight <= 0) return null

        val maskBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val maskCanvas = Canvas(maskBitmap)
        val layerBounds = maskCanvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        // Offset of the centred bitmap inside the view; since startX = lastX - originX, lastX -
        // startX always equals originX, so each path is moved into bitmap coordinates and then
        // moved back.
        val originX = (width  - maskBitmap.width) / 2
        val originY = (height - maskBitmap.height) / 2
        val startX  = lastX - originX
        val startY  = lastY - originY
        // The loop overwrites the eraser paint's width, so the live width is saved here and
        // restored before the live eraser path is drawn.
        val liveEraserWidth = eraserPaint.strokeWidth

        val stack = drawnItems

        try {
            loop@ for (i in (stack.size - 1) downTo 0) {
                val currentItem = stack[i] ?: break
                val label = currentItem.label
                when (currentItem.dataType) {
                    RemoveDataType.REMOVE_BITMAP -> break@loop
                    RemoveDataType.BRUSH -> {
                        // Brush items are redrawn with the opaque mask paint at the item's own
                        // stroke width, not the translucent on-screen colour.
                        currentItem.paint.let {
                            paint.strokeWidth = it.strokeWidth
                            currentItem.path?.also { path ->
                                path.offset(-(lastX - startX), -(lastY - startY))
                                maskCanvas.drawPath(path, paint)
                                path.offset((lastX - startX), (lastY - startY))
                            }
                        }
                    }

                    RemoveDataType.ERASER -> {
                        currentItem.paint.let {
                            eraserPaint.strokeWidth = it.strokeWidth
                            currentItem.path?.also { path ->
                                path.offset(-(lastX - startX), -(lastY - startY))
                                // Eraser items keep their own CLEAR paint so they wipe mask pixels
                                // drawn by earlier items.
                                maskCanvas.drawPath(path, it)
                                path.offset((lastX - startX), (lastY - startY))
                            }
                        }
                    }

                    RemoveDataType.INTELLIGENT -> {
                        if (isItemSelected(currentItem)) {
                            with(ImageCacheManager.Holder.INSTANCE) {
                                loadBitmap(label).also {
                                    // Selected object masks are drawn at the bitmap origin with
                                    // the item's paint.
                                    maskCanvas.drawBitmap(it, 0f, 0f, currentItem.paint)
                                }.also { releaseBitmap(label) }
                            }
                        }
                    }

                    else -> {
                        currentItem.path?.also { path ->
                            path.offset(-(lastX - startX), -(lastY - startY))
                            maskCanvas.drawPath(path, currentItem.paint)
                            path.offset((lastX - startX), (lastY - startY))
                        }
                    }
                }
            }
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        }

        // The unfinished live strokes are added last so a mask requested mid-gesture includes
        // them.
        maskCanvas.drawPath(brushPath, paint)
        eraserPaint.strokeWidth = liveEraserWidth
        maskCanvas.drawPath(eraserPath, eraserPaint)
        maskCanvas.restoreToCount(layerBounds)

        return maskBitmap
    }

    /**
     * With toBoolean true the matching result's selection is flipped, otherwise selectedMap only
     * copies its current state; the search stops at the first id match.
     */
    fun toggleRectSelection(guid: String, toBoolean: Boolean) {
        val removeResult = detectResultManager
        for (it in 0 until removeResult.getCount()) {
            val result = removeResult.getResult(it)
            if (result.id == guid) {
                if (toBoolean) {
                    result.isSelected = !result.isSelected
                    selectedMap[it] = result.isSelected
                } else {
                    selectedMap[it] = result.isSelected
                }
                break
            }
        }
    }

    /**
     * Maps a rectangle from source-image pixels to the scaled bitmap; every edge is 0 while
     * zoomScale is unset.
     */
    fun scaleRect(rect: RectF): RectF {
        return RectF(rect.left * zoomScale, rect.top * zoomScale, rect.right * zoomScale,
            rect.bottom * zoomScale)
    }

    /**
     * Scales a bitmap to fit inside the view, e.g. 2000×1000 in a 1080×1920 view gives min(0.54,
     * 1.92) = 0.54, and stores that factor as zoomScale; a zero-sized bitmap is returned as is and
     * zoomScale is left unchanged.
     */
    fun zoomMaskBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        if (width == 0 || height == 0) {
            return bitmap
        }
        val matrix = Matrix()
        val max = Math.min(this.width * 1f / (width * 1f) , this.height * 1f / (height * 1f))
        matrix.setScale(max, max)
        zoomScale = max
        logger.debug("==> zoomScale zoomMaskBitmap value: $max")
        logger.debug(String.format("==> zoomMaskBitmap scale,width:%d,height:%d\nbitmap size w:%d,h:%d",
            this.width, this.height, width, height))
        invalidate()
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
    }

    /**
     * Puts the last stroke point at the view centre, raised by the brush offset.
     */
    fun updateCenterOffset() {
        lastX = width / 2f
        lastY = height / 2f - DensityUtils.dpToPx(brushOffsetSize)
        invalidate()
    }

    fun getRectSize() = rectFList.size

    /**
     * Returns a copy, so callers cannot change rectFList through it.
     */
    fun getRectFList(): List<RectF> = ArrayList<RectF>().apply { addAll(rectFList) }

    /**
     * Appends scaled boxes for unused results without clearing earlier ones, and clears selection
     * for every result index, used or not.
     */
    fun initRectList() {
        val removeResult = detectResultManager
        repeat(removeResult.detectResults.size) {
            val result = removeResult.getResult(it)
            val rect = result.rectf
            if (!result.isUsed) { rectFList.add(scaleRect(rect)) }
            selectedMap[it] = false
        }
        invalidate()
    }

    /**
     * true loads the rectangles of the newest undo item; false loads those of the newest redo
     * item, if any; both then resync and redraw.
     */
    fun updateRectList(current: Boolean) {
        rectFList.clear()
        if (current) {
            val topRemoveItem = removeDataStore.peek()
            rectFList.addAll(topRemoveItem.rects)
        } else {
            val topRemoveItem = removeDataStore.let {
                // Locking on the shared store keeps the empty check and the peek consistent with
                // other code locking on it.
                synchronized(it) {
                    if (it.redoStack.isEmpty()) null else it.redoStack.peek()
                }
            }

            topRemoveItem?.let {
                with(it.rects) {
                    if (isNotEmpty()) {
                        rectFList.addAll(it.rects)
                    }
                }
            }
        }
        refreshStacks()
    }

}
