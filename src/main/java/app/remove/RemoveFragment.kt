/*
 * Runs an image object-removal screen: the user paints a mask or picks detected objects, and the
 * masked area is sent off for removal. startRemove takes the overlay's mask. removeWithMask either
 * expands it in a task or calls requestRemove, which encodes it as Base64 PNG for
 * startRemoveRequest. scanListener moves results onto the UI thread, where onRequestResult fills
 * the shared detection cache or caches the new image. Undo and redo move MaskRegion records
 * between the two stacks of a shared RemoveStackUtil. Two timers only post messages to uiHandler,
 * and onResume finishes an action left pending by a pro purchase.
 */
package app.remove

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.welvelix.photoeditor.ai.ResultDetectInfo
import com.welvelix.photoeditor.ai.ResultInfo
import com.welvelix.photoeditor.ai.presenter.EditImagePresenter
import com.welvelix.photoeditor.ai.remove.data.RemoveDataType
import com.welvelix.photoeditor.ai.remove.data.RemoveFunctionType
import com.welvelix.photoeditor.ai.remove.data.RemoveMode
import com.welvelix.photoeditor.ai.remove.view.RemoveContainerView
import com.welvelix.photoeditor.ai.remove.view.RemoveOverlayView
import com.welvelix.photoeditor.ai.remove.view.RoundRectImageView
import com.welvelix.photoeditor.main.model.MainItemType
import com.welvelix.photoeditor.main.model.RecommendFunctionExitEditType
import com.warkiz.tickseekbar.TickSeekBar
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.Stack
import java.util.Timer
import java.util.TimerTask
import ui.base.ThinkActivity
import app.removeobject.RemoveObjectAdapter
import app.removeobject.RemoveModeAdapter
import app.selnetro.ProTrialHost
import ads.helper.AdManager
import app.ai.callback.AiResultCallback
import model.UserOperateInfo
import app.layout.task.CacheBitmapTask
import app.config2.RemoteConfigManager2
import app.editdialog.ExitConfirmDialogFragment
import app.editdialog.PermissionFragment
import app.aidialog.BaseDialogFragment
import com.welvelix.photoeditor.components.effects.fragments.BaseEditFragment
import app.assets.BitmapCompressor
import app.assets.RecommendedExitEditStore
import app.log2.Logger
import app.presenter2.BasePresenter
import app.purchase.ProStatusChecker
import app.ai.polling.ImageProcessCenter
import app.ai.request.RemoveRequest
import app.process.PresenterProcessCallback
import app.remove.mask.MaskRegion
import com.welvelix.photoeditor.ai.remove.RemoveListTutorialActivity
import util.CollectionUtils2
import app.remove.DetectResultStack
import app.remove.RemoveStackUtil
import ui.savelimit.SaveLimitDialog
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import tracking.EventTracker
import photoeditor.photocut.background.eraser.collagemaker.cutout.R

/**
 * One onClick handles every registered view id through a when on v.id. The screen closes itself
 * with dismissAllowingStateLoss on exit and apply, and reports the final image through
 * applyCallback.
 */
class RemoveFragment : BaseEditFragment(), View.OnClickListener {

    /**
     * Its touch listener, set in initUndoRedo, shows the source image while a finger is down or
     * moving and the current image again on any other action.
     */
    lateinit var removeModeSwitchView: ImageView
    lateinit var tvOtherBottomLine: View
    lateinit var removeBgView: ImageView
    lateinit var objectCountView: TextView
    lateinit var sizeTextView: TextView
    lateinit var mEmptyText: TextView
    lateinit var sizeOffsetTextView: TextView
    /**
     * Shared singleton. Its detectResults list is indexed by the same object index that
     * onObjectChecked uses as the key into the overlay's selectedMap, so both must describe the
     * same list.
     */
    lateinit var detectResultCache: DetectResultStack

    @JvmField
    var mAlphaAnimation: AlphaAnimation? = null

    @JvmField
    var animatorSet: AnimatorSet? = null

    @JvmField
    var topTipAnimation: TranslateAnimation? = null
    lateinit var lottieView: LottieAnimationView

    /**
     * 选中区域的遮罩预览图
     */
    @JvmField
    var cachedBitmap: Bitmap? = null

    @JvmField
    var bitmapPath: String? = null
    lateinit var removeContentView: ImageView
    lateinit var progressSeekBar: TickSeekBar
    lateinit var offsetSeekBar: TickSeekBar

    @JvmField
    var adPresenter: ProTrialHost? = null
    lateinit var applyView: ImageView
    lateinit var tipIconView: ImageView

    @JvmField
    var lastActionTime = 0L
    lateinit var undoView: ImageView
    lateinit var redoView: ImageView
    lateinit var vipTipView: ImageView
    lateinit var backView: View

    /**
     * 放大镜预览图
     */
    @JvmField
    var previewBitmap: Bitmap? = null

    @JvmField
    var lastRemoveTime = 0L
    lateinit var objectAdapter: RemoveObjectAdapter
    lateinit var tipLayout: RelativeLayout
    lateinit var fullProgressContainer: LinearLayout
    lateinit var topTipTextView: TextView
    lateinit var leftImageView: RoundRectImageView
    lateinit var rightImageView: RoundRectImageView
    lateinit var seekBarContainer: LinearLayout
    lateinit var removeContainer: LinearLayout
    lateinit var seekBarMaskView: View
    lateinit var overlayView: RemoveOverlayView
    lateinit var containerView: RemoveContainerView

    @JvmField
    var applyCallback: ApplyCallback? = null

    @JvmField
    var resultInfo: ResultInfo? = null

    @JvmField
    var editImagePresenter: EditImagePresenter? = null

    @JvmField
    var progressFragment: PermissionFragment? = null
    lateinit var tipInnerContainer: RelativeLayout
    lateinit var mShapeTipView: ImageView
    lateinit var mAutoRemoveTipContainer: View
    lateinit var mAiRemoveShapeTipView: ImageView

    @JvmField
    var imageHeight = 0

    @JvmField
    var imageWidth = 0

    @JvmField
    var maskBitmap: Bitmap? = null
    lateinit var modeAdapter: RemoveModeAdapter

    @JvmField
    var resultBitmap: Bitmap? = null
    lateinit var rv: RecyclerView
    lateinit var detectObjectView: View
    lateinit var bottomDetectObjectView: View
    lateinit var oldBottomBar: View
    lateinit var peopleTab: TextView
    lateinit var othersTab: TextView
    /**
     * removeStack holds the undo records and redoStack holds the redo records. A record moves to
     * the other stack on each undo or redo.
     */
    lateinit var maskStack: RemoveStackUtil
    lateinit var tvPeopleBottomLine: View

    @JvmField
    var removeMode: RemoveMode = RemoveMode.HandPainted_Brush

    lateinit var hostContext: Context

    /** 当前展示的图片 */
    @JvmField
    var currentBitmap: Bitmap? = null

    /** 原图（最长边不超过2048） */
    @JvmField
    var sourceBitmap: Bitmap? = null

    @JvmField
    var showSaveButton = false

    /** 保存结果时回传的评分 */
    @JvmField
    var featureId = 0

    /** 画布上的涂抹数量 */
    @JvmField
    var maskCount = 0

    @JvmField
    var aiHidden = false

    /** 放大镜预览在左侧 */
    @JvmField
    var defaultEnabled = false

    /** 按住对比按钮时展示原图 */
    @JvmField
    var showingOriginal = false

    @JvmField
    val matrix = Matrix()

    /** 待处理类型 */
    @JvmField
    var pendingType: RemoveFunctionType = RemoveFunctionType.NONE

    @JvmField
    val saveTimer = Timer()

    @JvmField
    val tipTimer = Timer()

    @JvmField
    var littleFlag = false

    // 上次点击移除的时间
    @JvmField
    var lastClickTime = 0L

    @JvmField
    var rewardFlag = false

    @JvmField
    var mAutoDefaultShow = true

    @JvmField
    var isCancelled = false

    /** A detection or removal request is under way; its result clears it. */
    var isProcessing = false

    /**
     * 自动移除提示倒计时
     */
    @JvmField
    var mAutoRemoveTipCountdown = 0

    @JvmField
    var cutSize = 0

    // 画笔大小
    @JvmField
    var brushSize = 30

    /**
     * 画笔偏移大小
     */
    @JvmField
    var brushOffset = 0

    @JvmField
    var jumpPro = false

    @JvmField
    var isShowTitleTip = false

    @JvmField
    var brush2Show = true

    @JvmField
    var curTipIsShow = false

    @JvmField
    var isSelect = true

    @JvmField
    var antiShakeFlag = false

    @JvmField
    var isShowAiTip = false

    @JvmField
    var isShowAutoRemoveBottom = false

    @JvmField
    var removeCount = 0

    /**
     * 放大镜预览区域的半径
     */
    @JvmField
    val eraseRadius: Float = com.blankj.utilcode.util.SizeUtils.dp2px(60.0f).toFloat()

    @JvmField
    val scanListener: AiResultCallback = object : AiResultCallback {
        override fun onFailed(code: Int, msg: String?) {
            com.blankj.utilcode.util.ThreadUtils.runOnUiThread { onRequestFailed(code, msg) }
        }

        override fun onStarted() {
            com.blankj.utilcode.util.ThreadUtils.runOnUiThread { LOG.debug("request started") }
        }

        override fun onProgress(progress: Int) {}

        override fun getContext(): Context? = this@RemoveFragment.context

        override fun onSuccess(info: ResultInfo?) {
            // Stored before the UI hop, so resultInfo is already set when onRequestResult runs,
            // even if that call returns early.
            this@RemoveFragment.resultInfo = info
            com.blankj.utilcode.util.ThreadUtils.runOnUiThread { onRequestResult(info) }
        }
    }

    @JvmField
    val layoutListener: LayoutReadyListener = LayoutReadyListener(this, 0)

    @JvmField
    val layoutListener2 = android.view.ViewTreeObserver.OnGlobalLayoutListener {
        // 自动移除提示的箭头与提示框对齐
        mAiRemoveShapeTipView.translationX = mShapeTipView.x - mAiRemoveShapeTipView.x + mAiRemoveShapeTipView.translationX
    }

    /**
     * 进度弹窗显示时暂停底部动画
     */
    @JvmField
    val refreshTask: TimerTask = object : TimerTask() {
        override fun run() {
            // Runs on saveTimer's thread and never touches views itself. It only posts REFRESH or
            // STOP_REFRESH to uiHandler.
            val fragment: Fragment? = progressFragment
            if (fragment != null && fragment.isVisible) {
                uiHandler.sendEmptyMessage(STOP_REFRESH)
                return
            }
            uiHandler.sendEmptyMessage(REFRESH)
        }
    }

    @JvmField
    val timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            // The countdown keeps ticking up to 15 while the mode is not Intelligent. The next
            // tick after that hides the tip and cancels the timer. A cancelled java.util.Timer
            // cannot be scheduled again.
            if (mAutoRemoveTipCountdown <= MAX_COUNTDOWN_SECOND && removeMode != RemoveMode.Intelligent) {
                uiHandler.sendEmptyMessage(COUNTDOWN_TICK)
            } else {
                uiHandler.sendEmptyMessage(HIDE_AUTO_REMOVE_TIP)
            }
        }
    }

    /**
     * 先通过handMessage让动画在UI线程中执行
     */
    @JvmField
    val uiHandler = Handler(Handler.Callback { message ->
        val what = message.what
        // The timer threads only post messages. All view and animator work happens here, on the
        // thread that owns this Handler.
        if (what == REFRESH) {
            val set = animatorSet
            if (set != null) {
                set.start()
            }
        } else if (what == STOP_REFRESH) {
            val set = animatorSet
            if (set != null) {
                set.pause()
            }
        } else if (what == HIDE_AUTO_REMOVE_TIP) {
            mAutoRemoveTipContainer.visibility = View.GONE
            // Stops any further countdown messages. A later fragment instance gets its own timer.
            tipTimer.cancel()
            LOG.debug("MESSAGE_AUTO_REMOVE_TIP_HIDE")
        } else if (what == COUNTDOWN_TICK) {
            mAutoRemoveTipCountdown++
            LOG.debug("mAutoRemoveTipCountdown = $mAutoRemoveTipCountdown")
        }
        false
    })

    @JvmField
    val brushSizeListener: OnSeekChangeListener = object : OnSeekChangeListener {
        override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}

        override fun onSeeking(params: SeekParams) {
            // The stored brush size is at least 12, but the label shows the raw seek value.
            // updateBrushSize applies the same minimum to the paint width.
            val size = Math.max(params.progress, MIN_BRUSH_SIZE)
            // For example, progress 5 stores 12 and labels 5, and updateBrushSize still paints at
            // 12.
            brushSize = size
            overlayView.setIsNeedDrawStartPoint(true)
            overlayView.updateCenterOffset()
            updateBrushSize(params.progress)
        }

        override fun onStopTrackingTouch(seekBar: TickSeekBar?) {}
    }

    @JvmField
    val offsetSizeListener: OnSeekChangeListener = object : OnSeekChangeListener {
        override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}

        override fun onSeeking(params: SeekParams) {
            brushOffset = params.progress
            overlayView.setIsNeedDrawStartPoint(true)
            overlayView.updateCenterOffset()
            overlayView.setIsNeedDrawOffset(true)
            updateBrushOffset(params.progress)
        }

        override fun onStopTrackingTouch(seekBar: TickSeekBar?) {}
    }

    @JvmField
    val rewardListener: ProTrialHost.RewardListener = object : ProTrialHost.RewardListener {
        override fun onShowRetryDialog() {
            LOG.debug("showRetryViewRewardVideoDialog")
        }

        override fun onAdClosedAndRewarded() {
            LOG.debug("onAdClosedAndRewarded")
            handleRemoveAfterReward(this@RemoveFragment, rewardFlag)
        }

        override fun onRewarded() {
            LOG.debug("onRewarded")
        }

        override fun onShowLoadFailedDialog() {
            LOG.debug("showFailedToLoadRewardVideoDialog")
        }

        override fun onAdShowFailed() {
            LOG.debug("onAdShowFailed")
        }
    }

    /**
     * Does nothing for a null mask or after a cancel. currentBitmap must be non-null here. The
     * bitmap argument is scaled to the shown image, encoded and sent, and the orange blinking
     * preview is built from the maskBitmap field, not from this argument.
     */
    fun requestRemove(bitmap: Bitmap?) {
        if (bitmap == null || isCancelled) {
            return
        }
        // Refreshes the remove button and its shake before the request goes out.
        showRemoveContainer(cutSize)
        tipInnerContainer.visibility = View.GONE
        // In intelligent mode the argument is the expanded mask, while this preview still uses the
        // unexpanded field.
        var showMaskBitmap = maskBitmap
        if (showMaskBitmap != null) {
            val oldBitmap = cachedBitmap
            if (oldBitmap != null && !oldBitmap.isRecycled) {
                // The previous preview is freed before a new one is allocated, so only one orange
                // preview exists at a time.
                cachedBitmap!!.recycle()
                cachedBitmap = null
            }
            try {
                var showW = showMaskBitmap.width
                var showH = showMaskBitmap.height
                // 遮罩预览图最大边长为1080
                if (showW > 1080 || showH > 1080) {
                    val maxSize = 1080f
                    val width = showW.toFloat()
                    val height = showH.toFloat()
                    // Scale by the smaller of the two ratios so both sides end up at most 1080 and
                    // the aspect ratio is kept. For example, a 2160x1440 mask gives min(0.5, 0.75)
                    // = 0.5, so the preview is 1080x720.
                    val ratio = Math.min(maxSize / width, maxSize / height)
                    showW = (width * ratio).toInt()
                    showH = (height * ratio).toInt()
                    // Scaling makes a new bitmap, so maskBitmap itself keeps its full size.
                    showMaskBitmap = Bitmap.createScaledBitmap(showMaskBitmap!!, showW, showH, true)
                }
                // The preview is always a new ARGB_8888 bitmap at the capped size. The SRC_IN
                // colour filter then paints every non-transparent mask pixel in the
                // semi-transparent orange and leaves transparent pixels empty.
                cachedBitmap = Bitmap.createBitmap(showW, showH, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(cachedBitmap!!)
                val paint = Paint()
                paint.colorFilter = PorterDuffColorFilter(
                    Color.parseColor("#99FFB25B"),
                    PorterDuff.Mode.SRC_IN
                )
                canvas.drawBitmap(showMaskBitmap!!, 0f, 0f, paint)
                // The blinking animation is built once and reused on later requests.
                // hideMaskPreview cancels it and sets it to null, so the next request builds it
                // again.
                if (mAlphaAnimation == null) {
                    mAlphaAnimation = AlphaAnimation(0.0f, 0.9f)
                    mAlphaAnimation!!.duration = 600L
                    mAlphaAnimation!!.repeatCount = Animation.INFINITE
                    mAlphaAnimation!!.repeatMode = Animation.REVERSE
                }
                // The view is sized to the preview's pixel size, so it matches the capped 1080
                // dimensions and not the image's dimensions.
                val layoutParams = removeContentView.layoutParams
                layoutParams.width = showW
                layoutParams.height = showH
                removeContentView.layoutParams = layoutParams
                removeContentView.visibility = View.VISIBLE
                removeContentView.setImageBitmap(cachedBitmap)
                // The animation is only started when the view has none attached, so repeated
                // requests do not restart the blink from the beginning.
                if (removeContentView.animation == null) {
                    removeContentView.startAnimation(mAlphaAnimation)
                }
            } catch (e: OutOfMemoryError) {
                LOG.debug("alphaAnim OutOfMemoryError = ")
            }
        }
        // 遮罩缩放到当前展示图片的大小
        val shown = currentBitmap
        // Filtering is off, so nearest-neighbour scaling keeps hard mask edges. For example, a
        // 1000x750 mask over a 2000x1500 shown image becomes 2000x1500. If either bitmap is
        // missing or recycled, the mask is sent at its own size.
        val showShownBitmap = if (shown != null && !shown.isRecycled && !bitmap.isRecycled) Bitmap.createScaledBitmap(
            bitmap,
            shown.width,
            shown.height,
            false
        ) else bitmap
        val tracker = EventTracker.getInstance()
        // Analytics only. The width and height reported are those of the mask that is sent.
        val params = hashMapOf<String, Any>("fun_scene" to "remove")
        // removeCount is incremented before it is recorded, so the first request in this fragment
        // reports 1.
        params["remove_count"] = ++removeCount
        params["bitmap_width"] = showShownBitmap.width
        params["bitmap_height"] = showShownBitmap.height
        tracker.trackEvent("REMOVE_ANALYZE_DATA", params)
        LOG.debug(
            String.format(
                Locale.getDefault(),
                "==>start scale mask bitmap,mask original size,width:%d,height:%d,\n" +
                        "shown bitmap size,width:%d,height:%d,\n" +
                        "scale mask bitmap size,width:%d,height:%d",
                bitmap.width,
                bitmap.height,
                currentBitmap!!.width,
                currentBitmap!!.height,
                showShownBitmap.width,
                showShownBitmap.height
            )
        )

        // 遮罩转为Base64后发起移除请求
        var stream: ByteArrayOutputStream? = null
        // The PNG is encoded at quality 100, a value PNG ignores because it is lossless. An
        // IOException leaves the string empty, and the request below is still sent with it.
        val bytes: String = try {
            stream = ByteArrayOutputStream()
            showShownBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            stream.close()
            Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        } finally {
            // ByteArrayOutputStream.close has no effect, so closing it again here after the try
            // block does no harm.
            if (stream != null) {
                try {
                    stream.flush()
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        val removeSource = currentBitmap
        LOG.debug("start request remove bitmap size = " + removeSource!!.width + " = " + removeSource.height)
        // The encoded mask travels with the compressed current image through the callback. The
        // scaled mask is recycled right after, so it must already be fully encoded before this
        // point.
        startRemoveRequest(removeSource, bytes)
        // When no scaling happened, showShownBitmap is the same object as the caller's bitmap, so
        // this also recycles the caller's mask.
        showShownBitmap.recycle()

        // 记录用户已使用过移除功能
        val preferences = hostContext.getSharedPreferences("main", Context.MODE_PRIVATE)
        // The flag is written only the first time, because later calls find it already true.
        if (preferences == null || !preferences.getBoolean(
                "key_is_apply_remove_feature",
                false
            )
        ) {
            val prefs = hostContext.getSharedPreferences(
                "main",
                Context.MODE_PRIVATE
            )
            prefs?.edit()?.putBoolean("key_is_apply_remove_feature", true)?.apply()
        }
    }

    /**
     * 当准备返回取消时
     */
    fun exitFunction() {
        AdManager.showInterstitial("I_CloseEditFunction")
        if (ProStatusChecker.getInstance(hostContext).isProActive()) {
            // onClose receives currentBitmap, which may already be a removal result.
            val callback = applyCallback
            if (callback != null) {
                val bitmap = currentBitmap
                if (bitmap != null) {
                    callback.onClose(bitmap)
                }
            }
            dismissAllowingStateLoss()
        } else if (AdManager.canShowInterstitial(hostContext, "I_CloseEditFunction")) {
            AdManager.showWithLoading(activity, null, RemoveResultCallback(this), "I_CloseEditFunction")
        } else {
            val callback = applyCallback
            if (callback != null) {
                val bitmap = currentBitmap
                if (bitmap != null) {
                    callback.onClose(bitmap)
                }
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns where the drawable sits inside containerView, assuming it is centred. With a null
     * drawable it returns an empty RectF with all four sides at 0.
     */
    fun getRealDrawRect(): RectF {
        val drawable = removeBgView.drawable
        val removeRect = RectF()
        //获取Bitmap的边界其实主要想获取图片在容器中真实的Bound
        if (drawable != null) {
            val bounds = drawable.bounds
            // The drawable is treated as centred in the container, so half of the free space is
            // added on each axis. For example, a 1000-wide container with an 800-wide drawable
            // gives a left offset of 100.
            val leftSpace = (containerView.width - bounds.width()) / 2
            val topSpace = (containerView.height - bounds.height()) / 2
            removeRect.set(
                (leftSpace + bounds.left).toFloat(), (topSpace + bounds.top).toFloat(),
                (leftSpace + bounds.right).toFloat(), (topSpace + bounds.bottom).toFloat()
            )
        }
        return removeRect
    }

    /**
     * 隐藏顶部操作提示
     */
    fun hideTopTip() {
        if (!curTipIsShow) {
            return
        }
        val animation: Animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 800L
        animation.repeatCount = 0
        curTipIsShow = false
        tipLayout.visibility = View.GONE
        tipLayout.animation = animation
        // topTipAnimation is only created in showTopTip, and curTipIsShow is true only after that
        // call, so the !! holds whenever this line is reached.
        topTipAnimation!!.cancel()
        // The no-argument Handler posts to the calling thread's looper, so this must be called on
        // the UI thread.
        Handler().postDelayed({ animation.cancel() }, 1000L)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initUndoRedo() {
        undoView.isEnabled = !maskStack.removeStack.isEmpty()
        undoView.setOnClickListener { undo() }
        redoView.isEnabled = !maskStack.redoStack.isEmpty()
        redoView.setOnClickListener { redo() }
        // The listener returns true and so consumes every event. ACTION_UP and ACTION_CANCEL both
        // pass false and switch back to the current image.
        removeModeSwitchView.setOnTouchListener { _, event -> showOriginal(event.actionMasked == android.view.MotionEvent.ACTION_DOWN || event.actionMasked == android.view.MotionEvent.ACTION_MOVE); true }
    }

    /**
     * 获取移除可用状态
     */
    fun canUseRemove(): Boolean {
        if (ProStatusChecker.getInstance(hostContext).isProActive()) {
            return true
        }
        // The free limit comes from remote config and defaults to 1. remove_free_use_count is
        // reset to 0 in onCreateView, so each time the screen opens the user gets the full limit
        // again.
        val maxNum =
            RemoteConfigManager2.getInstance().getLong("app_RemoveNumberFreeUse", 1L).toInt()
        val preferences = hostContext.getSharedPreferences("main", Context.MODE_PRIVATE)
        val useNum = preferences?.getInt("remove_free_use_count", 0) ?: 0
        // A limit of 0 or less always blocks non-pro users.
        return maxNum - useNum > 0
    }

    /**
     * Setting jumpPro makes onResume replay pendingType after the pro screen returns, if the user
     * is then pro.
     */
    fun jumpProLicense() {
        LOG.debug("jumpProLicense")
        jumpPro = true
        CollectionUtils2.showProFrom(activity, "remove")
    }

    /**
     * Sends the result's request id, featureId as a string, and a one-element list holding the
     * result image path. It needs editImagePresenter to be set whenever resultInfo is non-null.
     */
    fun uploadResultInfo() {
        val info = resultInfo
        if (info != null) {
            val path = info.imagePath
            val iconPathList = ArrayList<String?>()
            iconPathList.add(path)
            editImagePresenter!!.onResult(UserOperateInfo(resultInfo!!.requestId, featureId.toString(), iconPathList))
        }
    }

    /**
     * 刷新图片
     */
    fun refreshBitmap(path: String?) {
        if (resultInfo == null) return
        bitmapPath = path
        // decodeFile allocates a new bitmap each call, and the earlier currentBitmap is not
        // recycled here.
        currentBitmap = BitmapFactory.decodeFile(path)
        val msg = "refreshBitmap path is $bitmapPath"
        LOG.debug(msg)
        overlayView.setShownBitmap(currentBitmap!!)
        if (::removeBgView.isInitialized) {
            removeBgView.setImageBitmap(currentBitmap)
            overlayView.setRealDrawRect(getRealDrawRect())
        }
    }

    /**
     * Call after any change to either stack or to detection state, so the count, button states and
     * remove button stay in step.
     */
    fun refreshUndoRedoState() {
        updateObjectCount()
        undoView.isEnabled = maskStack.removeStack.isEmpty().not()
        redoView.isEnabled = maskStack.redoStack.isEmpty().not()
        showRemoveContainer(cutSize)
    }

    /**
     * Shows the bitmap, recomputes the draw rectangle when the view exists, and writes the bitmap
     * to a file on AsyncTaskRunner. BitmapPathCallback receives the result of that write.
     */
    fun updateShownBitmap(bitmap: Bitmap?, isNeedDetect: Boolean) {
        if (bitmap == null) return
        currentBitmap = bitmap
        overlayView.setShownBitmap(bitmap)
        if (::removeBgView.isInitialized) {
            removeBgView.setImageBitmap(currentBitmap)
            overlayView.setRealDrawRect(getRealDrawRect())
        }

        if (isNeedDetect) {
            // 识别在切换到智能模式时发起
            isShowAutoRemoveBottom = false
        }

        val cacheTask = CacheBitmapTask(bitmap)
        cacheTask.listener = BitmapPathCallback(this)
        app.task2.AsyncTaskRunner.execute(cacheTask)
    }

    fun updateBrushOffset(size: Int) {
        if (hostContext == null) {
            return
        }
        // The label is the raw value, and the overlay takes the same value with no minimum.
        sizeOffsetTextView.text = String.format(getString(R.string.remove_brush_size), size)

        overlayView.setBrushOffsetSize(size)
    }

    fun updateBrushSize(size: Int) {
        if (hostContext == null) {
            return
        }

        sizeTextView.text =
            String.format(getString(R.string.remove_brush_size), size)

        // For example, size 10 from switchToIntelligentMode labels 10 and paints at 12.
        overlayView.setPaintWidth(Math.max(size, MIN_BRUSH_SIZE).toFloat())
    }

    fun updateEmptyText() {
        if (!littleFlag) {
            mEmptyText.setText(R.string.tv_remove_empty)
        } else {
            mEmptyText.setText(R.string.tv_remove_detect)
        }
    }

    /**
     * 展示人物以外的对象
     */
    fun showOtherObjects(infos: ArrayList<ResultDetectInfo>) {
        othersTab.isSelected = true
        peopleTab.isSelected = false
        tvOtherBottomLine.visibility = View.VISIBLE
        tvOtherBottomLine.isSelected = true
        tvPeopleBottomLine.visibility = View.INVISIBLE
        val list = ArrayList<ResultDetectInfo>()
        // The localised string is looked up again on every entry.
        for (info in infos) {
            //过滤人
            if (!info.isRemoved && !Objects.equals(info.label, getString(R.string.remove_object_person))) {
                list.add(info)
            }
        }
        if (list.isEmpty()) {
            rv.visibility = View.GONE
            mEmptyText.visibility = View.VISIBLE
        } else {
            rv.visibility = View.VISIBLE
            mEmptyText.visibility = View.GONE
        }
        objectAdapter.updateItems(list)
        updateEmptyText()
    }

    /**
     * 展示人物对象
     */
    fun showPeopleObjects(infos: List<ResultDetectInfo>) {
        othersTab.isSelected = false
        peopleTab.isSelected = true
        tvPeopleBottomLine.visibility = View.VISIBLE
        tvPeopleBottomLine.isSelected = true
        tvOtherBottomLine.visibility = View.INVISIBLE
        val list = ArrayList<ResultDetectInfo>()
        for (info in infos) {
            //只保留人
            if (!info.isRemoved && hostContext != null && Objects.equals(info.label, getString(R.string.remove_object_person))) {
                list.add(info)
            }
        }
        if (list.isEmpty()) {
            rv.visibility = View.GONE
            mEmptyText.visibility = View.VISIBLE
        } else {
            rv.visibility = View.VISIBLE
            mEmptyText.visibility = View.GONE
        }
        objectAdapter.updateItems(list)
        updateEmptyText()
    }

    /**
     * 统计未移除的对象数量
     */
    fun updateObjectCount() {
        var count = 0
        for (i in 0 until detectResultCache.getCount()) {
            if (!detectResultCache.getResult(i).isRemoved) {
                count++
            }
        }
        objectCountView.text = count.toString()
    }

    /**
     * 切换识别对象的选中状态，并同步撤销记录
     */
    fun onObjectChecked(objIndex: Int, maskBitmapPath: String) {
        // Drops every pending uiHandler message, including queued shake refreshes and countdown
        // ticks.
        uiHandler.removeCallbacksAndMessages(null)
        val overlay = overlayView
        val paths = ArrayList<RectF>()
        paths.addAll(overlay.getRectFList())
        val states = overlay.selectedMap
        // The selected states hold booleans. An object counts as being turned on when its current
        // state equals false, and as being turned off otherwise.
        val state = states[objIndex]
        val unchecked = false
        val wasUnchecked = state == unchecked
        val results = detectResultCache.detectResults
        val stack = maskStack
        if (wasUnchecked) {
            val maskId = results.get(objIndex).id
            val originalPath = bitmapPath
            val paint = overlay.maskPaint
            // Selecting an object pushes an INTELLIGENT record that carries the current draw
            // paths, so undo can restore the strokes that were on screen at that moment.
            stack.push(MaskRegion(maskId, RemoveDataType.INTELLIGENT, originalPath, maskBitmapPath, paint, paths))
            val listener = overlay.listener
            if (listener != null) {
                val overlayListener = listener as OverlayListener
                com.blankj.utilcode.util.ThreadUtils.runOnUiThread { overlayListener.onOverlayChanged(true) }
            }
            // Trace with undo stack [A(id1), B(brush), C(id1, just pushed)], top last. Popping
            // meets C and then A, so target ends as A, the deepest match. Pushing back skips every
            // id1 record whatever its type, so the stack becomes [B] and then [B, A].
            val targetId = results.get(objIndex).id
            var target = MaskRegion()
            val temp = Stack<MaskRegion>()
            var found = false
            var undo: Stack<MaskRegion>
            // 把同一对象的记录移到栈顶
            while (true) {
                undo = stack.removeStack
                if (undo.isEmpty()) {
                    break
                }
                val record = undo.peek()
                // The match needs type INTELLIGENT, but the push-back below drops any record with
                // that key, whatever its type.
                if (record.dataType == RemoveDataType.INTELLIGENT && record.key.equals(targetId)) {
                    target = record
                    found = true
                }
                temp.push(undo.pop())
            }
            // If no matching record was found, nothing is pushed back and the undo stack is left
            // empty.
            if (found) {
                while (!temp.isEmpty()) {
                    val record = temp.pop()
                    if (!record.key.equals(targetId)) {
                        undo.push(record)
                    }
                }
                undo.push(target)
            }
            // The overlay must be refreshed after the state change, so it redraws from the updated
            // stacks and selections.
            states[objIndex] = true
            overlay.refreshStacks()
        } else {
            // Turning an object off only removes its record when that record is on top of the undo
            // stack. Deeper records for the same id stay where they are.
            if (!stack.removeStack.isEmpty()) {
                val maskId = results.get(objIndex).id
                val undo = stack.removeStack
                // For example, if the top record is a brush stroke, nothing is popped even though
                // the object is unselected.
                if (maskId.equals(undo.peek().key)) {
                    undo.pop()
                }
            }
            states[objIndex] = unchecked
            overlay.refreshStacks()
        }
        removeContainer.isEnabled = true
        val info = detectResultCache.getResult(objIndex)
        // The cached detect info is toggled rather than set directly, so it must stay in step with
        // the overlay state changed above.
        info.isSelected = !info.isSelected
        objectAdapter.notifyDataSetChanged()
        refreshUndoRedoState()
        hideTopTip()
    }

    /**
     * 设置原图，最长边超过2048时缩小
     */
    fun setSourceBitmap(bitmap: Bitmap) {
        sourceBitmap = bitmap
        val width = bitmap.width
        val height = bitmap.height
        // For example, a 4096x3072 image gives a scale of 0.5, so the source becomes 2048x1536.
        // Images whose longest side is 2048 or less are kept as they are.
        val scale = 2048.0f / Math.max(width, height)
        if (scale < 1.0f) {
            LOG.debug("==> need scale src bitmap")
            sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap!!, (width * scale).toInt(), (height * scale).toInt(), false)
        }
    }

    /**
     * Sets the visibility of the remove button and the compare button. In intelligent mode only
     * the remove button changes. When b is true, the remove button never becomes VISIBLE.
     */
    fun updateBottomVisibility(removeMode: RemoveMode, drawMode: Boolean, b: Boolean) {
        updateRemoveButtonStyle()
        if (removeMode != RemoveMode.HandPainted_Brush && removeMode != RemoveMode.HandPainted_Eraser) {
            // In the non-brush modes the button is removed from layout (GONE). While drawing with
            // a brush it is INVISIBLE instead, so the layout does not shift.
            if (cutSize > 0 && !b) {
                removeContainer.visibility = View.VISIBLE
            } else {
                removeContainer.visibility = View.GONE
            }
        } else if (drawMode && !b) {
            if (cutSize > 0) {
                removeContainer.visibility = View.VISIBLE
            } else {
                removeContainer.visibility = View.INVISIBLE
            }
            if (!isShowTitleTip) {
                removeModeSwitchView.visibility = View.INVISIBLE
            } else {
                removeModeSwitchView.visibility = View.VISIBLE
            }
        } else if (drawMode) {
            removeContainer.visibility = View.INVISIBLE
            removeModeSwitchView.visibility = View.INVISIBLE
        } else {
            if (!isShowTitleTip) {
                removeModeSwitchView.visibility = View.GONE
            } else {
                removeModeSwitchView.visibility = View.VISIBLE
            }
            if (cutSize > 0) {
                removeContainer.visibility = View.VISIBLE
            } else {
                removeContainer.visibility = View.GONE
            }
        }
    }

    /**
     * 显示移除进度弹窗
     */
    fun showRemoveProgress() {
        val fragment = PermissionFragment.newInstance(R.raw.lottie_removal, R.string.text_remove_progress_content)
        progressFragment = fragment
        fragment.listener = PermissionFragment.CancelListener {
            // 取消移除：停止轮询并隐藏遮罩预览
            isCancelled = true
            editImagePresenter?.cancel()
            onRemoveFinished()
        }
        fragment.showSafely(activity, "RemoveProgressFragment")
    }

    /**
     * 底部提示动画
     */
    fun showRemoveContainer(count: Int) {
        if (!::removeContainer.isInitialized) {
            return
        }
        // The shake animation below plays on every call, even when the container has just been
        // hidden.
        removeContainer.visibility = if (count != 0 && !antiShakeFlag) View.VISIBLE else View.GONE
        // CycleInterpolator(2) makes two full swings between -6 and 6 pixels in 300 ms.
        val valueAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(removeContainer, View.TRANSLATION_X.name, -6f, 6f)
        valueAnimator.duration = 300L
        valueAnimator.interpolator = CycleInterpolator(2f)

        animatorSet = AnimatorSet()
        animatorSet!!.play(valueAnimator)
        animatorSet!!.start()
    }

    /**
     * 显示操作tips提示
     */
    fun showTopTip(show: Boolean) {
        val lp = tipLayout.layoutParams as RelativeLayout.LayoutParams
        val tipHeight = lp.height.toFloat()
        tipLayout.visibility = View.VISIBLE
        curTipIsShow = true
        // The tip slides down from half its layout height. A height of match_parent or
        // wrap_content is negative, so in that case the offset ends up positive.
        topTipAnimation = TranslateAnimation(0f, 0f, -(tipHeight / 2f), 0f)
        topTipAnimation!!.duration = 400L
        topTipAnimation!!.repeatCount = 0
        if (show) {
            tipIconView.setImageResource(R.drawable.ic_vector_remove_zoom_tip)
            topTipTextView.setText(R.string.tv_remove_zoom_tip_content)
        } else {
            tipIconView.setImageResource(R.drawable.ic_remove_tip_icon)
            topTipTextView.setText(R.string.text_remove_top_tip)
        }
        tipLayout.animation = topTipAnimation
    }

    /**
     * Applies the result, possibly after an interstitial. On the ad path the lambda does the
     * apply, count, upload and dismiss once the ad flow calls back.
     */
    fun applyResult() {
        AdManager.showInterstitial("I_ApplyAIFunction")
        if (AdManager.canShowInterstitial(hostContext, "I_ApplyAIFunction")) {
            AdManager.showWithLoading(activity, null, { applyCallback?.onApply(currentBitmap); increaseFreeSaveCount(); uploadResultInfo(); if (isAdded) dismissAllowingStateLoss() }, "I_ApplyAIFunction")
        } else {
            val callback = applyCallback
            if (callback != null) {
                val bitmap = currentBitmap
                if (bitmap != null) {
                    callback.onApply(bitmap)
                }
            }
            // The free save count only grows on this path. The ad path relies on its callback to
            // continue.
            increaseFreeSaveCount()
            uploadResultInfo()
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 开始移除，1秒内不重复触发
     */
    fun startRemove() {
        // A second start within one second of the last one is ignored. lastRemoveTime is only
        // updated after this check passes.
        if (System.currentTimeMillis() - lastRemoveTime <= 1000L) {
            return
        }
        AdManager.showInterstitial("I_AIFunctionStart")
        isCancelled = false
        isProcessing = true
        lastRemoveTime = System.currentTimeMillis()
        maskBitmap = overlayView.getIntelligentMaskBitmap()
        val bitmap = maskBitmap
        if (bitmap != null) {
            // The interstitial ad is shown at the same time as the removal starts. It is not a
            // gate: the removal is launched whether or not the ad is shown.
            if (!ProStatusChecker.getInstance(hostContext).isProActive() && AdManager.canShowInterstitial(hostContext, "I_AIFunctionStart")) {
                AdManager.showWithLoading(activity, null, { LOG.debug("I_AIFunctionStart closed") }, "I_AIFunctionStart")
            }
            removeWithMask(bitmap)
        }
        // remove_is_used is written even when there is no mask and no request was made.
        val prefs = hostContext.getSharedPreferences("main", Context.MODE_PRIVATE)
        prefs?.edit()?.putBoolean("remove_is_used", true)?.apply()
    }

    /**
     * Read, add one, write back. For example, a stored 2 becomes 3. apply writes to disk
     * asynchronously.
     */
    fun increaseFreeSaveCount() {
        val context = hostContext
        val preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE)
        var count = preferences?.getInt("remove_free_save_count", 0) ?: 0
        count++
        val prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE)
        prefs?.edit()?.putInt("remove_free_save_count", count)?.apply()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateRemoveButtonStyle() {
        if (!isAdded) {
            return
        }
        if (canUseRemove()) {
            vipTipView.setImageResource(R.drawable.ic_remove_btn)
            removeContainer.background =
                resources.getDrawable(R.drawable.ripple_color_maincolor_radius_4, null)
        } else {
            vipTipView.setImageResource(R.drawable.ic_vector_btn_save_pro)
            removeContainer.background =
                resources.getDrawable(R.drawable.shape_btn_trial_bg, null)
        }
    }

    /**
     * 保存
     */
    fun onApplyClick() {
        if (showSaveButton) {
            pendingType = RemoveFunctionType.SAVE
            uploadResultInfo()
            applyCallback?.onApply(currentBitmap)
        } else {
            pendingType = RemoveFunctionType.APPLY
            applyResult()
        }

        val tracker = EventTracker.getInstance()
        val params = HashMap<String, Any>()
        params["is_edit"] = !showSaveButton
        // True when the user is not holding the compare button, that is, when the processed image
        // is on screen.
        params["is_original"] = false == showingOriginal
        tracker.trackEvent("CLK_ApplyRemove", params)
    }

    /**
     * Same upload as uploadResultInfo.
     */
    fun onResultSaved() {
        val info = resultInfo
        if (info != null) {
            val path = info.imagePath
            val iconPathList = ArrayList<String?>()
            iconPathList.add(path)
            editImagePresenter!!.onResult(UserOperateInfo(resultInfo!!.requestId, featureId.toString(), iconPathList))
        }
    }

    /**
     * Records which action to replay in onResume once the purchase makes the user pro.
     */
    fun onProPurchaseStart() {
        jumpPro = true
        if (showSaveButton) {
            pendingType = RemoveFunctionType.SAVE
        } else {
            pendingType = RemoveFunctionType.APPLY
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                EventTracker.getInstance()
                    .trackEvent("CLK_ExitRemove", null)
                if (showSaveButton) {
                    // In save mode, back asks for confirmation instead of closing.
                    ExitConfirmDialogFragment.newInstance(MainItemType.AI_FILTERS)
                        .showSafely(activity, "ExitConfirmDialogFragment")
                } else {
                    exitFunction()
                }
            }

            R.id.rl_remove_container -> {
                // A two-second tap guard on the remove button, separate from the one-second guard
                // inside startRemove.
                if (System.currentTimeMillis() - lastClickTime < 2000L) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                EventTracker.getInstance().trackEvent(
                    "CLK_UseRemove",
                    null
                )
                pendingType = RemoveFunctionType.REMOVE
                // Non-pro users over the limit get either the limit dialog or the pro screen. The
                // remote string "limit_dialog" selects the dialog.
                if (canUseRemove()) {
                    startRemove()
                } else if (RemoteConfigManager2.getInstance().getString(
                        "app_ControlLimitDialogOrProLicense",
                        "limit_dialog"
                    ).equals("limit_dialog")
                ) {
                    LOG.debug("showRemoveLimitDialog")
                    // A false flag makes handleRemoveAfterReward build a new mask and apply the
                    // one-second guard, instead of reusing maskBitmap.
                    rewardFlag = false
                    val bundle = Bundle()
                    val dialog = RemoveLimitDialog()
                    dialog.arguments = bundle
                    dialog.isCancelable = false
                    dialog.isClothesMode = false
                    // TaskCallback receives the limit dialog's outcome.
                    dialog.listener = TaskCallback(this)
                    dialog.showInFragment(this, "RemoveLimitDialog")
                } else {
                    jumpProLicense()
                }
            }

            R.id.rl_detect_object -> {
                EventTracker.getInstance().trackEvent("CLK_OpenShowsAIIList", null)
                // Swaps the normal bottom bar for the detected-object panel and picks which tab
                // opens first.
                oldBottomBar.visibility = View.GONE
                bottomDetectObjectView.visibility = View.VISIBLE
                if (detectResultCache.detectResults.size > 0) {
                    rv.visibility = View.VISIBLE
                    mEmptyText.visibility = View.GONE
                } else {
                    rv.visibility = View.GONE
                    mEmptyText.visibility = View.VISIBLE
                }
                updateEmptyText()
                // The list opens on the people tab only when the first cached result is labelled
                // "person". The filters below compare against a localised string instead of this
                // literal.
                if (detectResultCache.detectResults.size > 0 && detectResultCache.getResult(0).label.equals("person")) {
                    showPeopleObjects(detectResultCache.detectResults)
                } else {
                    showOtherObjects(detectResultCache.detectResults)
                }
            }

            R.id.iv_object_close -> {
                EventTracker.getInstance()
                    .trackEvent("CLK_CloseShowAIIList", null)
                // Closing the panel only swaps visibility. Selections and the list contents stay
                // as they are.
                oldBottomBar.visibility = View.VISIBLE
                bottomDetectObjectView.visibility = View.GONE
            }

            R.id.tv_object_people -> {
                isSelect = true
                showPeopleObjects(detectResultCache.detectResults)
            }

            R.id.tv_object_others -> {
                isSelect = false
                showOtherObjects(detectResultCache.detectResults)
            }

            R.id.rl_vip_tip_container -> {
                EventTracker.getInstance()
                    .trackEvent("CLK_RemoveLimitBanner", null)
                jumpProLicense()
            }
        }
    }

    /**
     * The order matters: hostContext must come first, views must be found before the calls that
     * use them, and the presenter must be attached before updateShownBitmap can start detection.
     */
    override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edit_remove, container, false)
        hostContext = requireContext()

        val args = arguments
        if (args != null) {
            showSaveButton = args.getBoolean("show_save_button", false)
        }
        //进入界面，重置免费使用次数
        hostContext.getSharedPreferences("main", Context.MODE_PRIVATE)?.edit()
            ?.putInt("remove_free_use_count", 0)?.apply()

        // Both stacks are shared singletons. onDestroy clears them and sets the instances to null,
        // so the next fragment starts with empty history.
        detectResultCache = DetectResultStack.getInstance()
        maskStack = RemoveStackUtil.getInstance()
        mEmptyText = view.requireView(R.id.tv_empty)

        backView = view.requireView(R.id.iv_back)
        applyView = view.requireView(R.id.iv_apply)

        removeModeSwitchView = view.requireView(R.id.iv_mode_switch)
        progressSeekBar = view.requireView(R.id.seek_bar_progress)
        offsetSeekBar = view.requireView(R.id.seek_bar_offset)
        sizeTextView = view.requireView(R.id.tv_size)
        sizeOffsetTextView = view.requireView(R.id.tv_size_offset)
        undoView = view.requireView(R.id.btn_cut_undo)
        redoView = view.requireView(R.id.btn_cut_redo)
        removeBgView = view.requireView(R.id.remove_bg_view)
        seekBarContainer = view.requireView(R.id.ll_seek_ber_container)
        seekBarMaskView = view.requireView(R.id.seekBarMaskView)

        overlayView = view.requireView(R.id.remove_overlay_view)

        leftImageView = view.requireView(R.id.iv_left)
        rightImageView = view.requireView(R.id.iv_right)
        removeContentView = view.requireView(R.id.iv_remove_content)
        removeContentView.visibility = View.GONE
        fullProgressContainer = view.requireView(R.id.view_full_progress_container)
        fullProgressContainer.visibility = View.GONE

        vipTipView = view.requireView(R.id.iv_remove_vip_tip)
        removeContainer = view.requireView(R.id.rl_remove_container)
        // removeContainer has just been assigned, so this call passes its initialised check. With
        // cutSize at 0 the button starts hidden.
        showRemoveContainer(cutSize)
        tipLayout = view.requireView(R.id.rl_top_tip)
        tipInnerContainer = view.requireView(R.id.rl_tip_inner_container)
        tipInnerContainer.visibility = View.GONE
        mShapeTipView = view.requireView(R.id.iv_shape_tip)
        mAutoRemoveTipContainer = view.requireView(R.id.view_ai_remove_tip_container)
        mAiRemoveShapeTipView = view.requireView(R.id.iv_ai_remove_shape_tip)
        val bottomFunctionView: RecyclerView = view.requireView(R.id.recyclerviewBottomFunction)

        val adapter = RemoveModeAdapter()
        modeAdapter = adapter
        adapter.removeModes = Arrays.asList(*RemoveMode.values())
        adapter.notifyDataSetChanged()
        overlayView.setBrushOffsetSize(brushOffset)

        //初始偏移画笔大小
        offsetSeekBar.setProgress(brushOffset.toFloat())
        view.requireView<View>(R.id.iv_object_close).setOnClickListener(this)
        detectObjectView = view.requireView(R.id.rl_detect_object)
        detectObjectView.setOnClickListener(this)
        bottomDetectObjectView = view.requireView(R.id.bottom_detect_object)
        bottomDetectObjectView.visibility = View.GONE
        oldBottomBar = view.requireView(R.id.old_bottom_bar)
        objectCountView = view.requireView(R.id.tv_object_count)
        tipIconView = view.requireView(R.id.iv_tip_icon)
        topTipTextView = view.requireView(R.id.tv_top_tip_content)
        lottieView = view.requireView(R.id.lottieView)
        lottieView.visibility = View.GONE
        containerView = view.requireView(R.id.remove_container_view)
        tvPeopleBottomLine = view.requireView(R.id.tv_object_people_bottom_line)
        tvOtherBottomLine = view.requireView(R.id.tv_object_other_bottom_line)
        // The three views are added back in this order, so removeContentView draws above
        // overlayView, and overlayView above removeBgView. addView throws if a view still has
        // another parent.
        containerView.removeAllViews()
        containerView.addView(removeBgView)
        containerView.addView(overlayView)
        containerView.addView(removeContentView)

        // Consumes taps on the full progress cover, so they do not reach the views beneath it.
        fullProgressContainer.setOnClickListener(NoOpClickListener())
        containerView.setControllerListener(RemoveControllerListener(this))

        //刷新时间间隔
        saveTimer.scheduleAtFixedRate(refreshTask, 0L, 1500L)
        // The bottom animation is refreshed every 1.5 seconds. The countdown ticks once per second
        // from the moment the view is created.
        tipTimer.scheduleAtFixedRate(timerTask, 0L, 1000L)
        // Selecting a mode goes through onRemoveModeSelected.
        modeAdapter.listener = RemoveModeAdapter.RemoveModeListener { mode -> onRemoveModeSelected(mode) }
        // One grid column per RemoveMode value, so all modes fit in a single row.
        bottomFunctionView.layoutManager = GridLayoutManager(
            hostContext,
            Arrays.asList(*RemoveMode.values()).size
        )
        bottomFunctionView.adapter = modeAdapter
        val tipContainer = mAutoRemoveTipContainer
        val preferences = hostContext.getSharedPreferences("main", Context.MODE_PRIVATE)
        // The tip shows by default. switchToIntelligentMode writes false, so it stays hidden on
        // later openings once intelligent mode has been used.
        tipContainer.visibility =
            if (preferences == null || preferences.getBoolean("ai_remove_tip_is_showing", true))
                View.VISIBLE
            else
                View.GONE

        overlayView.setOnOverlayViewListener(OverlayListener(this))
        val leftBackView = view.requireView<ImageView>(R.id.iv_left_back)
        val saveContainer = view.requireView<View>(R.id.view_save_container)
        // The left back button reuses the iv_back branch of onClick.
        leftBackView.setOnClickListener { onClick(backView) }
        saveContainer.setOnClickListener { if (throttleClick()) onApplyClick() }

        val tutorialButton: View = view.requireView<ImageView>(R.id.iv_tutorial)
        if (showSaveButton) {
            backView.visibility = View.GONE
            leftBackView.visibility = View.VISIBLE
            applyView.visibility = View.GONE
            saveContainer.visibility = View.VISIBLE
        } else {
            backView.visibility = View.VISIBLE
            leftBackView.visibility = View.GONE
            applyView.visibility = View.VISIBLE
            saveContainer.visibility = View.GONE
        }
        tutorialButton.setOnClickListener { startActivity(android.content.Intent(activity, RemoveListTutorialActivity::class.java)) }
        removeContainer.setOnClickListener(this)
        tipInnerContainer.visibility = View.GONE
        //物体分割
        rv = view.requireView(R.id.rv_object)
        objectAdapter = RemoveObjectAdapter(hostContext)
        rv.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rv.adapter = objectAdapter
        // The adapter's own position is ignored. The index is looked up in the full cached list,
        // because the adapter shows a filtered subset.
        objectAdapter.listener = RemoveObjectAdapter.RemoveObjectListener { position, info -> onObjectChecked(detectResultCache.detectResults.indexOf(info), info.maskPath) }
        peopleTab = view.requireView(R.id.tv_object_people)
        othersTab = view.requireView(R.id.tv_object_others)
        peopleTab.setOnClickListener(this)
        othersTab.setOnClickListener(this)
        backView.setOnClickListener(this)
        applyView.setOnClickListener { if (throttleClick()) onApplyClick() }
        progressSeekBar.setOnSeekChangeListener(brushSizeListener)
        offsetSeekBar.setOnSeekChangeListener(offsetSizeListener)
        //刷新笔刷的大小
        updateBrushSize(brushSize)
        updateBrushOffset(brushOffset)
        // Placed after the mode adapter, object button and seek bars are assigned, because it uses
        // all of them. It also logs a brush analytics event each time the screen opens.
        switchToBrushMode()

        // Runs after maskStack is assigned, so the buttons reflect any history still in the
        // singleton.
        initUndoRedo()


        editImagePresenter = EditImagePresenter()
        // scanListener is what routes every detection and removal result back into this fragment.
        editImagePresenter!!.attach(scanListener)
        tipLayout.visibility = View.GONE
        showingOriginal = false
        val source = sourceBitmap
        if (source != null) {
            // When a source bitmap was set before creation, it becomes the shown image and
            // triggers detection.
            currentBitmap = source
            updateShownBitmap(source, true)
        }
        // This cast requires the host context to be a ThinkActivity. Any other host throws an
        // exception here.
        adPresenter = ProTrialHost(requireActivity(), "R_ApplyAIFunction")
        adPresenter!!.listener = rewardListener
        updateRemoveButtonStyle()

        // Both layout listeners stay registered for the life of the view.
        overlayView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        mShapeTipView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener2)

        if (!showSaveButton) {
            RecommendedExitEditStore.getInstance(hostContext)
            // Recorded only in apply mode.
            RecommendedExitEditStore.saveRecommendedExitEdit(hostContext, RecommendFunctionExitEditType.AI_FILTER)
        }

        return view
    }

    /**
     * Stops both timers and all queued handler work before releasing shared state, so no tick
     * touches views after destruction.
     */
    override fun onDestroy() {
        LOG.debug("==> fragment destroy")
        saveTimer.cancel()
        tipTimer.cancel()
        uiHandler.removeCallbacksAndMessages(null)
        if (::maskStack.isInitialized) {
            val stack = maskStack
            // Clearing happens under the stack's lock. The singleton is set to null only once,
            // even if several destroys run.
            synchronized(stack) {
                if (RemoveStackUtil.instance != null) {
                    stack.redoStack.clear()
                    stack.removeStack.clear()
                    RemoveStackUtil.instance = null
                }
            }
        }

        // Only the singleton reference is dropped. The cached results themselves are not cleared
        // here.
        if (::detectResultCache.isInitialized) {
            val stack1 = detectResultCache
            synchronized(stack1) {
                if (DetectResultStack.instance != null) {
                    DetectResultStack.instance = null
                }
            }
        }

        val preview = previewBitmap
        if (preview != null && !preview.isRecycled) {
            previewBitmap = null
        }
        maskBitmap = null

        // Only the orange preview is recycled here. previewBitmap and maskBitmap are only set to
        // null.
        val cached = cachedBitmap
        if (cached != null && !cached.isRecycled) {
            cachedBitmap!!.recycle()
            cachedBitmap = null
        }
        if (::removeContentView.isInitialized) {
            removeContentView.clearAnimation()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the presenter from scanListener when the view goes away. The presenter object
        // itself stays in the field.
        val presenter: BasePresenter<*>? = editImagePresenter
        if (presenter != null) {
            presenter.detach()
        }
        super.onDestroyView()
    }

    /**
     * Acts only on the back key's release, so the press and the release do not both trigger an
     * exit. Returning true marks the event as handled.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (showSaveButton) {
                ExitConfirmDialogFragment.newInstance(MainItemType.AI_FILTERS)
                    .showSafely(activity, "ExitConfirmDialogFragment")
            } else {
                exitFunction()
            }
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * After a purchase, SAVE and APPLY first dismiss any save-limit dialog still showing, then
     * redo the action the limit had blocked.
     */
    override fun onResume() {
        super.onResume()

        // This resumes the action that was pending before the pro purchase. It runs only when the
        // user came back from the pro screen and is now pro, and jumpPro is reset first so it
        // happens once.
        if (jumpPro && ProStatusChecker.getInstance(hostContext).isProActive()) {
            jumpPro = false
            when (pendingType) {
                RemoveFunctionType.REMOVE -> {
                    startRemove()
                }

                RemoveFunctionType.SAVE -> {
                    if (activity != null) {
                        val saveLimitDialog: DialogFragment? = activity!!.supportFragmentManager
                            .findFragmentByTag("AIFeatureSaveLimitDialog") as SaveLimitDialog?
                        saveLimitDialog?.dismissAllowingStateLoss()
                    }
                    uploadResultInfo()
                    applyCallback?.onApply(currentBitmap)
                }

                RemoveFunctionType.APPLY -> {
                    if (activity != null) {
                        val saveLimitDialog: DialogFragment? = activity!!.supportFragmentManager
                            .findFragmentByTag("AIFeatureSaveLimitDialog") as SaveLimitDialog?
                        saveLimitDialog?.dismissAllowingStateLoss()
                    }
                    applyResult()
                }

                else -> {
                }
            }
        }
        // Refreshed on every resume, since pro status may have changed while the fragment was
        // away.
        updateRemoveButtonStyle()

        val host = adPresenter
        // A reward that arrived while the fragment was paused is delivered here. The flag is
        // cleared first so the reward is not handled twice.
        if (host != null && host.pendingReward) {
            host.pendingReward = false
            if (host.listener != null) {
                ProTrialHost.LOG.warn("onAdClosedAndRewarded in resume", null)
                host.listener!!.onAdClosedAndRewarded()
            }
        }

        LOG.debug("onResume")
    }

    /**
     * Waits 100 ms so the overlay has been laid out before its centre offset is recomputed. It
     * skips the update if the fragment has been detached by then.
     */
    fun postDelayedInit() {
        Handler().postDelayed({ if (isAdded) overlayView.updateCenterOffset() }, 100L)
    }

    /**
     * 隐藏遮罩预览并停止闪烁动画
     */
    fun hideMaskPreview() {
        removeContentView.visibility = View.GONE
        val animation: Animation? = mAlphaAnimation
        if (animation != null) {
            animation.cancel()
            mAlphaAnimation = null
        }
    }

    /**
     * Shared end path for cancel and failure. It hides the preview, refreshes the button and
     * closes the progress dialog if one was created.
     */
    fun onRemoveFinished() {
        hideMaskPreview()
        showRemoveContainer(cutSize)
        val dialog: BaseDialogFragment<*>? = progressFragment
        if (dialog != null) {
            dialog.dismissSafely(activity)
        }
    }

    /**
     * 切换到智能移除模式
     */
    fun switchToIntelligentMode() {
        val sharedPreferences = hostContext.getSharedPreferences(
            "main",
            Context.MODE_PRIVATE
        )
        sharedPreferences?.edit()?.putBoolean("ai_remove_tip_is_showing", false)
            ?.apply()
        if (!isShowAutoRemoveBottom) {
            val compressed = BitmapCompressor.compressToFile(sourceBitmap!!, 90)
            RemoveResultCallback(this).onSaveResult(compressed.bitmap, compressed.path)
        } else {
            detectObjectView.visibility = View.VISIBLE
        }
        seekBarContainer.visibility = View.INVISIBLE
        seekBarMaskView.visibility = View.GONE
        removeMode = RemoveMode.Intelligent
        // Intelligent mode fixes the label at 10 and leaves brushSize unchanged, so brush mode
        // restores the size the user chose.
        updateBrushSize(10)
        overlayView.setRemoveMode(removeMode)
        overlayView.setBrushOffsetSize(0)
        overlayView.setIsNeedDrawOffset(false)
        overlayView.setIsNeedDrawStartPoint(false)
        val adapter = modeAdapter
        adapter.selectedPosition = 0
        adapter.notifyDataSetChanged()
    }

    /**
     * 笔刷切换时的显示效果以及处理函数
     */
    fun switchToBrushMode() {
        removeMode = RemoveMode.HandPainted_Brush
        EventTracker.getInstance().trackEvent(
            "CLK_UseBrushToRemove",
            null
        )
        hideTopTip()
        detectObjectView.visibility = View.GONE
        seekBarContainer.visibility = View.VISIBLE
        seekBarMaskView.visibility = View.GONE
        // The overlay's offset is recomputed after a short delay, once the seek bar container is
        // visible again.
        postDelayedInit()
        updateBrushSize(brushSize)
        overlayView.setRemoveMode(removeMode)
        overlayView.setBrushOffsetSize(brushOffset)
        progressSeekBar.setProgress(brushSize.toFloat())
        offsetSeekBar.setProgress(brushOffset.toFloat())
        overlayView.setIsNeedDrawOffset(true)
        overlayView.setIsNeedDrawStartPoint(false)
        if (!isShowTitleTip) {
            removeModeSwitchView.visibility = View.GONE
        } else {
            removeModeSwitchView.visibility = View.VISIBLE
        }
        val adapter = modeAdapter
        adapter.selectedPosition = 1
        adapter.notifyDataSetChanged()
    }

    /**
     * 智能模式下先扩大遮罩区域再移除
     */
    fun removeWithMask(mask: Bitmap) {
        if (removeMode == RemoveMode.Intelligent) {
            val task = app.remove.mask.ExpandBitmapTask(mask)
            task.listener = FragmentRefCallback(this)
            app.task2.AsyncTaskRunner.execute(task)
        } else {
            showRemoveProgress()
            requestRemove(mask)
        }
    }

    /**
     * Single entry point for the count of removable strokes. It stores cutSize and refreshes the
     * button.
     */
    fun updateApplyButton(count: Int) {
        cutSize = count
        showRemoveContainer(count)
    }

    /**
     * 压缩当前图片后发起移除请求，遮罩以Base64随请求发送
     */
    fun startRemoveRequest(source: Bitmap, mask: String) {
        val compressed = BitmapCompressor.compressToFile(source, 90)
        val presenter = editImagePresenter
        if (compressed.path == null || presenter == null) {
            onRequestFailed(-1, "compress failed")
            return
        }
        presenter.cancelHolder = PresenterProcessCallback(presenter)
        ImageProcessCenter.getInstance().startRequest(
            RemoveRequest("remove", compressed.path, mask, "", java.util.UUID.randomUUID().toString(), true),
            presenter.cancelHolder
        )
    }

    /**
     * The log comes first, so failures after detach are still recorded. UI work happens only while
     * the fragment is attached.
     */
    fun onRequestFailed(code: Int, msg: String?) {
        LOG.debug("remove request failed, code: $code, msg: $msg")
        if (!isAdded) {
            return
        }
        onRemoveFinished()
        android.widget.Toast.makeText(hostContext, R.string.ai_request_failed, android.widget.Toast.LENGTH_SHORT).show()
    }

    /**
     * 识别结果写入缓存；移除结果保存后刷新图片
     */
    fun onRequestResult(info: ResultInfo?) {
        if (info == null || !isAdded || isCancelled) {
            return
        }
        if (info.detectInfos.isNotEmpty()) {
            detectResultCache.detectResults.clear()
            detectResultCache.detectResults.addAll(info.detectInfos)
            isShowAutoRemoveBottom = true
            detectObjectView.visibility = View.VISIBLE
            overlayView.initRectList()
            updateObjectCount()
            return
        }
        // A bitmap in the result is preferred. If there is none and the path is missing or cannot
        // be decoded, the result counts as a failure with the code the result carries.
        val result = info.resultBitmap ?: if (info.imagePath != null) BitmapFactory.decodeFile(info.imagePath) else null
        if (result == null) {
            onRequestFailed(info.code, info.message)
            return
        }
        val task = CacheBitmapTask(result)
        task.listener = RemoveStartCallback(this)
        app.task2.AsyncTaskRunner.execute(task)
    }

    /**
     * Moves the top record to the redo stack. For example, undoing a REMOVE_BITMAP record on
     * [stroke, result] shows the source again, because no other removed image is left on the
     * stack.
     */
    fun undo() {
        val stack = maskStack
        if (stack.removeStack.isEmpty()) {
            return
        }
        val item = stack.removeStack.pop()
        stack.redoStack.push(item)
        if (item.dataType == RemoveDataType.REMOVE_BITMAP) {
            restoreBitmapOfStack()
        }
        overlayView.refreshStacks()
        refreshUndoRedoState()
    }

    /**
     * Mirror of undo. Redoing a REMOVE_BITMAP record shows that removed image again.
     */
    fun redo() {
        val stack = maskStack
        if (stack.redoStack.isEmpty()) {
            return
        }
        val item = stack.redoStack.pop()
        stack.removeStack.push(item)
        if (item.dataType == RemoveDataType.REMOVE_BITMAP) {
            restoreBitmapOfStack()
        }
        overlayView.refreshStacks()
        refreshUndoRedoState()
    }

    /**
     * 展示栈中最近一次移除的结果，没有时展示原图
     */
    fun restoreBitmapOfStack() {
        // Stack iterates from bottom to top, so lastOrNull finds the REMOVE_BITMAP record nearest
        // the top. A record's tag is read as its image file path. If decoding fails, nothing
        // changes.
        val last = maskStack.removeStack.lastOrNull { it.dataType == RemoveDataType.REMOVE_BITMAP }
        val bitmap = if (last != null) BitmapFactory.decodeFile(last.tag) else sourceBitmap
        if (bitmap != null) {
            bitmapPath = last?.tag ?: bitmapPath
            currentBitmap = bitmap
            overlayView.setShownBitmap(bitmap)
            removeBgView.setImageBitmap(bitmap)
        }
    }

    /**
     * The guard makes repeated ACTION_MOVE events do nothing after the first switch. With a null
     * sourceBitmap the background is simply cleared while the button is held.
     */
    fun showOriginal(show: Boolean) {
        if (showingOriginal == show) {
            return
        }
        showingOriginal = show
        overlayView.setIsComparedDown(show)
        removeBgView.setImageBitmap(if (show) sourceBitmap else currentBitmap)
    }

    /** 两次点击间隔不足一秒时忽略 */
    fun throttleClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastActionTime < 1000L) {
            return false
        }
        lastActionTime = now
        return true
    }

    /**
     * For the brush modes, switchToBrushMode first selects the plain brush, and then the chosen
     * mode overrides removeMode, the overlay mode and the selected cell.
     */
    fun onRemoveModeSelected(mode: RemoveMode) {
        if (mode == RemoveMode.Intelligent) {
            switchToIntelligentMode()
        } else {
            switchToBrushMode()
            removeMode = mode
            overlayView.setRemoveMode(mode)
            modeAdapter.selectedPosition = modeAdapter.removeModes.indexOf(mode)
            modeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 关闭或应用时回传结果图片
     */
    interface ApplyCallback {
        fun onClose(bitmap: Bitmap?)
        fun onApply(bitmap: Bitmap?)
    }

    /** 布局中必有的控件 */
    private fun <T : View> View.requireView(id: Int): T = findViewById<T>(id)!!

    companion object {

        /**
         * The four message codes must stay distinct, because uiHandler branches on them.
         */
        private const val REFRESH = 4353
        private const val STOP_REFRESH = 4354
        private const val COUNTDOWN_TICK = 4355
        private const val HIDE_AUTO_REMOVE_TIP = 4356

        /**
         * 自动移除引导最大显示时长
         */
        private const val MAX_COUNTDOWN_SECOND = 15
        /**
         * The smallest paint width the overlay ever receives from updateBrushSize.
         */
        private const val MIN_BRUSH_SIZE = 12

        @JvmField
        val LOG: Logger = Logger.create(RemoveFragment::class.java)

        /**
         * notFullRemove is stored as show_save_button. It selects between the save flow and the
         * apply flow, and the matching exit behaviour.
         */
        @JvmStatic
        fun newInstance(notFullRemove: Boolean): RemoveFragment {
            val bundle = Bundle()
            val dialog = RemoveFragment()
            bundle.putBoolean("show_save_button", notFullRemove)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * 截取触摸点附近区域生成放大镜预览图
         */
        @JvmStatic
        fun createPreviewBitmap(g: RemoveFragment, x: Float, y: Float): Bitmap? {
            val temp = g.previewBitmap
            if (temp != null && !temp.isRecycled) {
                LOG.debug("==> cached preview bitmap and clear data")
                g.previewBitmap!!.eraseColor(Color.TRANSPARENT)
            } else {
                LOG.debug("==> create preview bitmap")
                val imageRecommendWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()
                // The preview height keeps the image aspect ratio for the given width. For
                // example, a width of 1080 with a 2000x1000 image gives 540. When the result is 0,
                // the fallback height is used.
                val imageRecommendHeight =
                    (imageRecommendWidth / (g.imageWidth * 1.0f) * g.imageHeight).toInt()
                g.previewBitmap = Bitmap.createBitmap(
                    imageRecommendWidth,
                    if (imageRecommendHeight == 0) com.blankj.utilcode.util.ScreenUtils.getScreenHeight() else imageRecommendHeight,
                    Bitmap.Config.ARGB_4444
                )
            }
            val canvas = Canvas(g.previewBitmap!!)
            val radius = g.eraseRadius
            // Only a square of side 2 × eraseRadius around the touch point is drawn. The rest of
            // the bitmap stays transparent from eraseColor or from creation.
            canvas.clipRect(x - radius, y - radius, x + radius, y + radius)
            if (g::containerView.isInitialized) {
                // The whole container is drawn, but the clip limits pixels to the square around
                // the touch point.
                g.containerView.draw(canvas)
            }
            return g.previewBitmap
        }

        @JvmStatic
        fun handleRemoveAfterReward(g: RemoveFragment, rewardFlag: Boolean) {
            if (rewardFlag) {
                g.maskBitmap?.let { g.removeWithMask(it) }
            } else if (System.currentTimeMillis() - g.lastRemoveTime > 1000L) {
                g.isCancelled = false
                g.lastRemoveTime = System.currentTimeMillis()
                g.maskBitmap = g.overlayView.getIntelligentMaskBitmap()

                if (g.maskBitmap != null) {
                    g.removeWithMask(g.maskBitmap!!)

                    val prefs = g.hostContext.getSharedPreferences("main", Context.MODE_PRIVATE)
                    prefs?.edit()?.putBoolean("remove_is_used", true)?.apply()
                }
            }
        }

        @JvmStatic
        fun showRemoveGuide(g: RemoveFragment, h1: RemoveMode) {
            val guideArguments = Bundle()
            val fragment = RemoveGuideFragment()
            fragment.arguments = guideArguments
            fragment.mode = h1
            fragment.listener = androidx.privacysandbox.ads.adservices.java.internal.a_2(16, g, h1)
            fragment.showSafely(g.activity, "RemoveGuideFragment")
        }
    }
}
