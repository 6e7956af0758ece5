package com.applovin.impl.mediation.debugger.ui.testmode

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View


import tracking.EventTracker

import app.graffiti.ColorPickerAdapter
import androidx.fragment.app.Fragment
import com.minebex.editor.main.ui.MainActivity

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.f0_2
import com.inmobi.media.o8_2
import com.ironsource.sdk.mediation.R
import com.elvalia.croppylib.ui.ImageCropFragment
import com.welvelix.photoeditor.main.ui.activity.developer.DeveloperMainMenuActivity
import com.minebex.editor.main.ui.ProLicenseUpgradeActivity
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate
import com.smaato.sdk.interstitial.view.InterstitialAdActivity
import com.welvelix.common.ui.dialog.ProgressDialogFragment
import com.welvelix.feedback.ui.activity.FeedbackActivity
import com.welvelix.photoeditor.components.effects.fragments.LightFxItemListener
import com.welvelix.photoeditor.draft.ui.DraftListActivity
import com.welvelix.photoeditor.draft.ui.EditDraftActivity
import com.welvelix.photoeditor.main.model.MainItemType
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity
import com.welvelix.photoeditor.main.ui.activity.FunctionCutoutActivity
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity
import com.welvelix.photoeditor.more.customerback.ui.activity.CustomerBackCommonActivity

import developer.dialog.DeveloperItemClickListener

import developer.dialog.DeveloperListAdapter

import app.log2.AppContextHolder

import app.cutout.guide.LimitSaveDialog

import app.task.UpdateDialogFragment

import app.draft.ui.DraftListDeleteListener

import draftdialog.DeleteSelectedDraftDialogFragment

import draft.DraftAdapter

import draft.storage.DraftProject


import app.task2.AsyncTaskRunner

import app.graffiti.GraffitiEditFragment

import ui.tutorial.ReshapeTutorialDialog

import java.util.HashMap
import java.util.Random

import app.lightfx.ui.LightFxAdapter

import app.magicbg.CategoryAdapter


import app.remove.RemoveGuideFragment

import util.CollectionUtils2

import app.assets.PathHelper

/**
 * 统一的点击分发器：根据 b_5 选择分支，把 c 强转为对应类型后执行点击逻辑。
 */
class d_2(
    @JvmField val c: Any?,
    @JvmField val b_5: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (b_5) {
            0 -> a_2.a(c as a_2, v)

            1 -> MaxNativeAdView.b(c as MaxNativeAd, v)

            2 -> {
                (c as f0_2).cancel()
            }

            3 -> {
                val controlView = (c as com.google.android.exoplayer2.ui.d_2.a_2).`this$0$`
                val player = controlView.j0
                if (player != null) {
                    // 恢复为自动选择轨道
                    val parameters = player.n()
                    controlView.j0.g(parameters.a().b(1).g(1).a())
                    val autoText = controlView.getResources().getString(R.string.exo_track_selection_auto)
                    controlView.h.j[1] = autoText
                    controlView.m.dismiss()
                }
            }

            4 -> {
                o8_2.a(c as o8_2, v)
            }

            5 -> {
                ImageCropFragment.d(c as ImageCropFragment, v)
            }

            6 -> {
                (c as DeveloperMainMenuActivity).finish()
            }

            7 -> {
                val holder = c as DeveloperListAdapter.ItemHolder
                val position = holder.bindingAdapterPosition
                val adapter = holder.bindingAdapter as DeveloperListAdapter
                if (position == adapter.items.size) {
                    // 最后一项：随机选择一条评论进行测试
                    val dialog = (adapter.itemClickCallback as DeveloperItemClickListener).dialog
                    dialog.dismiss()
                    val index = Random().nextInt(dialog.items.size)
                    val comment = dialog.items[index]
                    val intent = Intent(AppContextHolder.context, CustomerBackCommonActivity::class.java)
                    intent.putExtra("isDeveloperTest", true)
                    intent.putExtra("commentItemId", comment.id)
                    dialog.startActivity(intent)
                } else {
                    val listener = adapter.itemClickCallback
                    val itemPosition = holder.bindingAdapterPosition
                    val comment = adapter.items[itemPosition]
                    val dialog = (listener as DeveloperItemClickListener).dialog
                    dialog.dismiss()
                    val intent = Intent(AppContextHolder.context, CustomerBackCommonActivity::class.java)
                    intent.putExtra("isDeveloperTest", true)
                    intent.putExtra("commentItemId", comment.id)
                    dialog.startActivity(intent)
                }
            }

            8 -> {
                (c as ProLicenseUpgradeActivity).startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                )
            }

            9 -> {
                SmaatoSdkViewDelegate.b(c as SmaatoSdkViewDelegate, v)
            }

            10 -> {
                InterstitialAdActivity.a(c as InterstitialAdActivity, v)
            }

            11 -> {
                (c as UpdateDialogFragment).dismiss()
            }

            12 -> {
                (c as ProgressDialogFragment).apply {
                    dismissSafely(activity)
                }
            }

            13 -> {
                (c as FeedbackActivity).let {
                    val activity = it
                    val googleApiAvailability = com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance()
                    val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity.getApplicationContext())
                    if (resultCode == com.google.android.gms.common.ConnectionResult.SUCCESS &&
                        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                    ) {
                        val permission = "com.google"
                        val legacyPermission = "com.google.android.legacyimap"
                        val intent = android.accounts.AccountManager.newChooseAccountIntent(
                            null, null, arrayOf(permission, legacyPermission),
                            activity.getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.text_permission_explain_request_account),
                            null, null, null
                        )
                        activity.activityResultLauncher.launch(intent)
                    }
                }
            }

            14 -> {
                (c as ui.savelimit.RemoveLimitDialog).let {
                    val dialog = it
                    CollectionUtils2.openProUpgrade(dialog.getActivity(), "AI_Function_Limit")
                    dialog.dismissAllowingStateLoss()
                }
            }

            15 -> {
                (c as Fragment).let {
                    val dlg = it
                    (dlg.requireActivity() as MainActivity).openMainItem(MainItemType.REMOVE, false)
                }
            }

            16 -> {
                (c as RemoveGuideFragment).handleClose()
            }

            17 -> {
                (c as app.remove.RemoveLimitDialog).let {
                    val removeLimitDialog = it
                    EventTracker.getInstance().trackEvent("CLK_CLoseRemoveLimit", null)
                    removeLimitDialog.dismissAllowingStateLoss()
                }
            }

            18 -> {
                (c as LimitSaveDialog).dismissAllowingStateLoss()
            }

            19 -> {
                (c as LimitSaveDialog).let {
                    it.dismissAllowingStateLoss()
                    val listener = it.listener
                    if (listener != null) {
                        val ctx = it.requireActivity()
                        android.widget.Toast.makeText(
                            ctx,
                            ctx.getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.tv_cutout_save_limit_free_description),
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            20 -> {
                val holder = c as LightFxAdapter.LightFxViewHolder
                val adapter = holder.adapter
                if (adapter.selectedPosition != holder.bindingAdapterPosition) {
                    val selected = adapter.selectedPosition == holder.bindingAdapterPosition
                    holder.selectedBorder.setSelected(selected)
                    adapter.previousPosition = adapter.selectedPosition
                    val position = holder.bindingAdapterPosition
                    adapter.selectedPosition = position
                    // 第 0 项不对应任何光效
                    if (position >= 1) {
                        val info = adapter.items[position - 1]
                        if (PathHelper.getLightFxFile(info.fileLocalPath).exists()) {
                            val selectedIndex = adapter.selectedPosition
                            if (selectedIndex != -1) {
                                val listener = adapter.itemSelectionListener
                                if (listener != null) {
                                    (listener as LightFxItemListener).onLightFxSelected(info, selectedIndex)
                                }
                            }
                        } else {
                            // 资源未下载：显示加载视图并开始下载
                            val listener = adapter.itemSelectionListener
                            if (listener != null) {
                                (listener as LightFxItemListener).host.loadingView.setVisibility(View.VISIBLE)
                            }
                            adapter.startDownload(info)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            21 -> {
                val holder = c as CategoryAdapter.CategoryHolder
                val adapter = holder.bindingAdapter as CategoryAdapter
                if (adapter.selectedPosition != holder.bindingAdapterPosition) {
                    adapter.previousPosition = adapter.selectedPosition
                    val position = holder.bindingAdapterPosition
                    adapter.selectedPosition = position
                    val listener = adapter.listener
                    if (listener != null) {
                        if (position < 0) {
                            return
                        }
                        val info = adapter.categories[position]
                        val isBackward = adapter.selectedPosition <= adapter.previousPosition
                        listener.scrollToCategory(info, isBackward)
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.notifyItemChanged(adapter.previousPosition)
                }
            }

            22 -> {
                val holder = c as ColorPickerAdapter.ColorPickerViewHolder
                val adapter = holder.bindingAdapter as ColorPickerAdapter
                if (adapter.colorListener != null && adapter.selectedColor != null && holder.bindingAdapterPosition != -1) {
                    val previousIndex = adapter.selectedPosition
                    adapter.selectedPosition = holder.bindingAdapterPosition
                    if (previousIndex >= 0) {
                        adapter.notifyItemChanged(previousIndex)
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    val pickerHolder = adapter.solidHeaderHolder
                    if (pickerHolder != null) {
                        pickerHolder.binding.tvSelectFlag.setVisibility(View.VISIBLE)
                    }
                    ColorPickerAdapter.LOGGER.debug("selected index = " + adapter.selectedPosition)
                    val listener = adapter.colorListener
                    val colorDrawable = adapter.selectedColor
                    val selectedIndex = adapter.selectedPosition
                    (listener as ColorPickerAdapter.ColorSelectListener).onColorSelected(selectedIndex, "color_picker", colorDrawable)
                }
            }

            23 -> {
                (c as GraffitiEditFragment).let {
                    val holder = it
                    CollectionUtils2.showProLicenseBanner(holder.getActivity(), "graffiti")
                }
            }

            24 -> {
                val holder = c as DraftAdapter.DraftViewHolder
                val position = holder.bindingAdapterPosition
                if (position >= 0) {
                    val listener = holder.outer.listener
                    if (listener != null) {
                        val draftListener = listener as DraftAdapter.DraftItemListener
                        if (position >= 0) {
                            val activity = holder.itemView.context as DraftListActivity
                            if (position < activity.draftItems.size) {
                                DraftListActivity.toggleSelection(activity, position)
                            }
                        }
                    }
                }
            }

            25 -> {
                (c as DraftListActivity).let {
                    val draftActivity = it
                    EventTracker.getInstance().trackEvent("CLK_DeleteSelectedProjects", null)
                    val dialogFragment = DeleteSelectedDraftDialogFragment()
                    dialogFragment.setArguments(Bundle())
                    dialogFragment.setCancelable(false)
                    dialogFragment.listener = DraftListDeleteListener(draftActivity)
                    dialogFragment.showSafely(draftActivity, "DeleteSelectedDraftDialogFragment")
                }
            }

            26 -> {
                (c as EditDraftActivity).let {
                    val editDraftActivity = it
                    val draftItemBean = editDraftActivity.draftItem
                    draftItemBean?.let { item ->
                        // 根据草稿类型打开对应的编辑界面
                        when (item.getBaseInfo().getDraftType().name) {
                            "EDIT" -> {
                                val draftId = editDraftActivity.draftId
                                val repository = DraftProject(draftId)
                                editDraftActivity.setResult(Activity.RESULT_OK)
                                if (DraftProject.instance !== repository) {
                                    DraftProject.instance = repository
                                }
                                val pinIntent = Intent(editDraftActivity, MakerEditActivity::class.java)
                                pinIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                pinIntent.putExtra("draftId", draftId)
                                editDraftActivity.startActivity(pinIntent)
                            }
                            "SCRAPBOOK" -> {
                                val draftId = editDraftActivity.draftId
                                val repository = DraftProject(draftId)
                                AsyncTaskRunner.EXECUTOR.execute(com.facebook.appevents.ScrapbookStylesLoadTask(5))
                                editDraftActivity.setResult(Activity.RESULT_OK)
                                if (DraftProject.instance !== repository) {
                                    DraftProject.instance = repository
                                }
                                val pinIntent = Intent(editDraftActivity, MakerScrapbookActivity::class.java)
                                pinIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                pinIntent.putExtra("draftId", draftId)
                                editDraftActivity.startActivity(pinIntent)
                            }
                            else -> {
                                // layout
                                val draftId = editDraftActivity.draftId
                                val repository = DraftProject(draftId)
                                editDraftActivity.setResult(Activity.RESULT_OK)
                                if (DraftProject.instance !== repository) {
                                    DraftProject.instance = repository
                                }
                                val pinIntent = Intent(editDraftActivity, MakerLayoutActivity::class.java)
                                pinIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                pinIntent.putExtra("draftId", draftId)
                                editDraftActivity.startActivity(pinIntent)
                            }
                        }
                        editDraftActivity.trackDraftEvent("CLK_EditProjectPreview")
                    }
                }
            }

            27 -> {
                (c as ReshapeTutorialDialog).let {
                    val funcGuideDialogFragment = it
                    val tracker = EventTracker.getInstance()
                    val params = HashMap<String, Any>()
                    params.put("function", "Remove")
                    tracker.trackEvent("CLK_GuideOK", params)
                    val handler = Handler()
                    handler.postDelayed(com.smaato.sdk.core.openmeasurement.c_2(funcGuideDialogFragment, 17), 200L)
                }
            }

            28 -> {
                // 撤销上一步绘制
                val cutoutView = (c as FunctionCutoutActivity).drawView
                synchronized(cutoutView) {
                    Log.d("DrawView", "undo")
                    if (!cutoutView.undoStack.isEmpty()) {
                        val pair = cutoutView.undoStack.pop()
                        if (pair.second != null) {
                            cutoutView.undoStack.clear()
                            cutoutView.scheduleMaskUpdate()
                        } else {
                            cutoutView.redoStack.push(pair)
                        }
                        cutoutView.undoButton.setEnabled(!cutoutView.undoStack.isEmpty())
                        cutoutView.redoButton.setEnabled(!cutoutView.redoStack.isEmpty())
                        cutoutView.resetButton.setEnabled(!cutoutView.undoStack.isEmpty())
                        cutoutView.invalidate()
                        cutoutView.onTouchPreviewListener?.onPaintViewStopTouch()
                    }
                }
            }

            else -> {
                // 清空搜索内容及已选资源
                (c as ResourceSearchActivity).let {
                    val activity = it
                    activity.viewModel.keyword.setValue("")
                    activity.binding.rlOnlineImageCopyrightContainer.setVisibility(View.GONE)
                    activity.savedItems.clear()
                    activity.selectedItems.clear()
                    activity.contentAdapter?.let { adapter ->
                        if (adapter.items.isNotEmpty()) adapter.items.clear()
                        if (adapter.selectedItems.isNotEmpty()) adapter.selectedItems.clear()
                    }
                    activity.binding.viewSaveContainer.setVisibility(View.GONE)
                }
            }
        }
    }
}
