/*
 * Saves the current editing project as a draft directory on disk and announces the save over
 * EventBus. The constructor captures the project's DraftItemBean; run() then makes a directory
 * named after the draft id, writes each layer's bitmaps (photos, thumbnail, background, stickers,
 * text, float images, graffiti) into it, and records each saved file's absolute path on the
 * matching bean. Only after all paths are set is the whole bean serialized to a JSON file, so the
 * JSON points at the files just written. The shared DraftExecutor state moves WRITING →
 * WRITE_COMPLETED around the work, and the draft is deleted again if the JSON could not be
 * written.
 */
package app.draft2;

import android.graphics.Bitmap;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.FileUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.welvelix.photoeditor.draft.bean.draft.BackgroundDraftInfo;
import com.welvelix.photoeditor.draft.bean.draft.DraftBaseInfo;
import com.welvelix.photoeditor.draft.bean.draft.DraftGraffitiInfo;
import com.welvelix.photoeditor.draft.bean.draft.DraftItemBean;
import com.welvelix.photoeditor.draft.bean.draft.DraftPhoto;
import com.welvelix.photoeditor.draft.bean.draft.FloatImageDraftInfo;
import com.welvelix.photoeditor.draft.bean.draft.StickerDraftInfo;
import com.welvelix.photoeditor.draft.bean.draft.TextDraftInfo;
import com.welvelix.photoeditor.draft.bean.draft.TextWaterMarkDraftInfo;
import com.welvelix.photoeditor.draft.utils.DraftState;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundType;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.assets.PathHelper;

import app.log2.Logger;

import util.CollectionUtils2;

import app.event.banner.DraftSavedEvent;
import app.event.banner.DraftSavingEvent;

import app.effects.callbacks.PhotoSaveConsumer;

import draft.storage.DraftExecutor;
import draft.storage.DraftFileUtils;
import draft.storage.DraftProject;

/**
 * 保存草稿线程
 */

public final class DraftSaveTask implements Runnable {

    /**
     * Bean captured at construction; it stays reachable here after run() clears
     * DraftProject.instance, so the task keeps working on the same object.
     */
    public final DraftItemBean draftItem;
    public final static Logger logger = new Logger("SaveDraftTask");

    /**
     * Creates a shared DraftProject when none exists, so draftItem is taken from whichever project
     * is current when the task is built, not when it runs.
     */
    public DraftSaveTask() {
        if (DraftProject.instance == null) {
            DraftProject.instance = new DraftProject();
        }
        draftItem = DraftProject.instance.draftItem;
    }

    //保存基础图片信息
    public static void savePhotoImages(File dir, DraftPhoto photo) {
        File imagesDir = new File(dir, "base_images");
        File originalImagePath = new File(imagesDir, String.format(Locale.getDefault(),
                "original_image_%d_%d.png", photo.getSortId(), System.currentTimeMillis()));
        Bitmap originalBitmap = photo.getOriginalBitmap();
        if (DraftFileUtils.saveBitmap(originalImagePath, originalBitmap)) {
            photo.setOriginalImageUrl(originalImagePath.getAbsolutePath());
        }

        File resultImagePath = new File(imagesDir, String.format(Locale.getDefault(),
                "result_image_%d_%d.png", photo.getSortId(), System.currentTimeMillis()));
        Bitmap resultBitmap = photo.getResultBitmap();
        if (DraftFileUtils.saveBitmap(resultImagePath, resultBitmap)) {
            photo.setResultImageUrl(resultImagePath.getAbsolutePath());
        }
    }

    @Override
    public void run() {
        // With no bean there is nothing to save: no directory, state change or event.
        if (draftItem == null) {
            return;
        }
        File drafts = PathHelper.getDataDir(AssetsDirDataType.DRAFT);
        DraftBaseInfo draftBaseInfo = draftItem.getBaseInfo();
        String draftId = draftBaseInfo.getDraftId();
        File draftDir = new File(drafts, draftId);
        if (draftDir.exists()) {
            // An existing directory for this id is removed and the draft gets a fresh UUID. If
            // deletion reports false, draftDir still exists, mkdirs() below returns false and the
            // whole save is skipped.
            boolean b = DraftFileUtils.deleteDraft(draftId);
            if (b) {
                String newDraftId = UUID.randomUUID().toString();
                draftBaseInfo.setDraftId(newDraftId);
                draftDir = new File(drafts, newDraftId);
            }
        }
        // mkdirs() returns true only when it actually created the directory, so all the work below
        // needs a directory that did not exist before.
        if (draftDir.mkdirs()) {
            //该草稿结构树是否创建成功
            if (DraftFileUtils.ensureDirectory(draftDir, "base_images")) {
                //写入状态和当前写入的草稿id
                DraftExecutor.getInstance().state = DraftState.WRITING;
                // State and id are published before the saving event, so listeners reacting to it
                // can read which draft is being written.
                DraftExecutor.getInstance().draftId = draftBaseInfo.getDraftId();
                //发送开始保存的事件
                EventBus.getDefault().post(new DraftSavingEvent());
                //保存基础图片
                List<DraftPhoto> photoSaveInfoList = draftBaseInfo.getPhotoList();
                //多张图片时多线程写入
                if (photoSaveInfoList.size() > 1) {
                    // forEach on a parallel stream returns only after every element is processed,
                    // so all photo work ends before the thumbnail step runs.
                    photoSaveInfoList.parallelStream()
                            .forEach(new PhotoSaveConsumer(1, this, draftDir));
                } else {
                    // A single photo is written on this thread; an empty list writes no base
                    // images.
                    if (!photoSaveInfoList.isEmpty()) {
                        savePhotoImages(draftDir, photoSaveInfoList.get(0));
                    }
                }
                //保存草稿缩略图
                File draftThumbPath = new File(draftDir, "draft_thumb.png");
                Bitmap draftThumbBitmap = draftBaseInfo.getThumbBitmap();
                // The thumbnail URL is set only after a successful write, matching every other
                // bitmap step.
                if (DraftFileUtils.saveBitmap(draftThumbPath, draftThumbBitmap)) {
                    draftBaseInfo.setThumbImageUrl(draftThumbPath.getAbsolutePath());
                }
                //保存背景
                BackgroundDraftInfo backgroundInfo = draftItem.getBackgroundInfo();
                if (backgroundInfo != null) {
                    Bitmap backgroundImage = backgroundInfo.getBackgroundBitmap();
                    // A missing or recycled background bitmap skips the background entirely, even
                    // for NORMAL groups whose file would be copied rather than drawn.
                    if (backgroundImage != null && !backgroundImage.isRecycled()) {
                        File backgroundImagePath = new File(draftDir, "bg_image.png");
                        BackgroundType resourceType = backgroundInfo.getResourceType();
                        if (resourceType == BackgroundType.NORMAL) {
                            BackgroundItemGroup backgroundItemGroup = backgroundInfo.getBackgroundItemGroup();
                            if (backgroundItemGroup != null) {
                                List<String> backgroundChildPaths
                                        = backgroundItemGroup.getBackgroundChildPaths();
                                if (!CollectionUtils2.isEmpty(backgroundChildPaths)) {
                                    int size = backgroundChildPaths.size();
                                    int groupSelectIndex = backgroundInfo.getGroupSelectIndex();
                                    // Only the upper bound is checked: with 4 child paths, index 3
                                    // copies the fourth entry and index 4 skips the copy, leaving
                                    // imageUrl unchanged.
                                    if (groupSelectIndex < size) {
                                        // The source is BACKGROUND data dir / group guid /
                                        // selected child path, copied to bg_image.png inside the
                                        // draft.
                                        File backgroundDir = PathHelper.getDataDir(AssetsDirDataType.BACKGROUND);
                                        String guid = backgroundItemGroup.getGuid();
                                        File backgroundGroupDir = new File(backgroundDir, guid);
                                        String childDirectoryName = backgroundChildPaths.get(groupSelectIndex);
                                        File childDir = new File(backgroundGroupDir, childDirectoryName);
                                        //目录和文件分别复制
                                        if (childDir.isDirectory()) {
                                            FileUtils.copy(childDir, backgroundImagePath);
                                        } else {
                                            FileUtils.copy(childDir, backgroundImagePath);
                                        }
                                        // The URL is set after the copy call without checking its
                                        // result.
                                        backgroundInfo.setImageUrl(backgroundImagePath.getAbsolutePath());
                                    }
                                }
                            } else {
                                // NORMAL backgrounds without a group fall back to saving the
                                // in-memory bitmap.
                                if (DraftFileUtils.saveBitmap(backgroundImagePath, backgroundImage)) {
                                    backgroundInfo.setImageUrl(backgroundImagePath.getAbsolutePath());
                                }
                            }
                        } else {
                            if (DraftFileUtils.saveBitmap(backgroundImagePath, backgroundImage)) {
                                backgroundInfo.setImageUrl(backgroundImagePath.getAbsolutePath());
                            }
                        }
                    }
                }
                //保存贴纸信息
                List<StickerDraftInfo> stickerDraftInfoList = draftItem.getStickerInfoList();
                // The sticker_images subdirectory is only created when there is at least one
                // sticker.
                if (!stickerDraftInfoList.isEmpty()) {
                    if (DraftFileUtils.ensureDirectory(draftDir, "sticker_images")) {
                        File stickerImagesPath = new File(draftDir, "sticker_images");
                        for (int i = 0; i < stickerDraftInfoList.size(); i++) {
                            StickerDraftInfo stickerDraftInfo = stickerDraftInfoList.get(i);
                            File stickerImagePath = new File(stickerImagesPath,
                                    String.format(Locale.getDefault(), "image_%d.png", i + 1));
                            if (DraftFileUtils.saveBitmap(stickerImagePath, stickerDraftInfo.getBitmap())) {
                                stickerDraftInfo.setDraftImageUrl(stickerImagePath.getAbsolutePath());
                            }
                        }
                    }
                }
                //保存文字图片和水印图片
                List<TextDraftInfo> textDraftInfoList = draftItem.getTextInfoList();
                if (!textDraftInfoList.isEmpty()) {
                    if (DraftFileUtils.ensureDirectory(draftDir, "text_images")) {
                        File textImagesPath = new File(draftDir, "text_images");
                        for (int i = 0; i < textDraftInfoList.size(); i++) {
                            TextDraftInfo textDraftInfo = textDraftInfoList.get(i);
                            // Null entries are skipped but still use up an index, so if entry 1 is
                            // null the next entry writes bg_image_3.png.
                            if (textDraftInfo != null) {
                                //文字背景
                                File textDraftImagePath = new File(textImagesPath, String.format(Locale.getDefault(),
                                        "bg_image_%d.png", i + 1));
                                if (DraftFileUtils.saveBitmap(textDraftImagePath,
                                        textDraftInfo.getTextBgBitmap())) {
                                    textDraftInfo.setTextBgImageUrl(textDraftImagePath.getAbsolutePath());
                                }
                                //水印
                                TextWaterMarkDraftInfo textWaterMarkDraftInfo = textDraftInfo
                                        .getTextWaterMarkDraftInfo();
                                // The watermark image shares the text's index, e.g. text 3 writes
                                // water_mark_bg_3.png next to bg_image_3.png.
                                if (textWaterMarkDraftInfo != null) {
                                    File textWaterDraftImagePath
                                            = new File(textImagesPath, String.format(Locale.getDefault(),
                                            "water_mark_bg_%d.png", i + 1));
                                    if (DraftFileUtils.saveBitmap(textWaterDraftImagePath,
                                            textWaterMarkDraftInfo.getTextWaterMarkBitmap())) {
                                        textWaterMarkDraftInfo.setTextWaterMarkImageUrl(textWaterDraftImagePath
                                                .getAbsolutePath());
                                    }
                                }
                            }
                        }
                    }
                }
                //保存浮动图片信息
                List<FloatImageDraftInfo> floatImageDraftInfoList = draftItem.getFloatImageInfoList();
                if (!floatImageDraftInfoList.isEmpty()) {
                    if (DraftFileUtils.ensureDirectory(draftDir, "float_images")) {
                        File floatImagesPath = new File(draftDir, "float_images");
                        for (int i = 0; i < floatImageDraftInfoList.size(); i++) {
                            FloatImageDraftInfo floatImageDraftInfo = floatImageDraftInfoList.get(i);
                            //原始图
                            File originalImagePath = new File(floatImagesPath, String.format(
                                    Locale.getDefault(), "original_image_%d.png", i + 1));
                            if (DraftFileUtils.saveBitmap(originalImagePath,
                                    floatImageDraftInfo.getOriginalBitmap())) {
                                floatImageDraftInfo.setOriginalImageUrl(originalImagePath.getAbsolutePath());
                            }
                            //处理完的图片
                            File resultImagePath = new File(floatImagesPath, String.format(Locale.getDefault(),
                                    "result_image_%d.png", i + 1));
                            if (DraftFileUtils.saveBitmap(resultImagePath,
                                    floatImageDraftInfo.getResultBitmap())) {
                                floatImageDraftInfo.setResultImageUrl(resultImagePath.getAbsolutePath());
                            }
                        }
                    }
                }
                //保存涂鸦信息
                DraftGraffitiInfo graffitiInfo = draftItem.getGraffitiInfo();
                if (graffitiInfo != null) {
                    Bitmap bitmap = graffitiInfo.getBitmap();
                    // A graffiti entry with no bitmap keeps its existing URL and creates no
                    // directory.
                    if (bitmap != null) {
                        if (DraftFileUtils.ensureDirectory(draftDir, "graffiti_images")) {
                            File graffitiImage = new File(draftDir, "graffiti_images");
                            File path = new File(graffitiImage, String.format(Locale.getDefault(),
                                    "graffiti_image_%d.png", System.currentTimeMillis()));
                            if (DraftFileUtils.saveBitmap(path, bitmap)) {
                                graffitiInfo.setImageUrl(path.getAbsolutePath());
                                // The bitmap is recycled only after a successful save; on failure
                                // it is kept, and after success it must not be drawn again from
                                // graffitiInfo.
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                            }
                        }
                    }
                }
                //写入Json文件
                String fileName = String.format("draftId_%s.json", draftBaseInfo.getDraftId());
                File jsonFile = new File(draftDir, fileName);
                boolean jsonWritten = false;
                // JSON is only written into a file this call creates; if the file already exists
                // or createNewFile fails, jsonWritten stays false and the draft is deleted below.
                if (!jsonFile.exists()) {
                    try {
                        boolean b = jsonFile.createNewFile();
                        if (b) {
                            BufferedWriter bw = null;
                            try {
                                // serializeSpecialFloatingPointValues lets Gson emit NaN and
                                // Infinity instead of throwing on them; serialization runs last so
                                // every path set above is included.
                                String json = new GsonBuilder()
                                        .serializeSpecialFloatingPointValues()
                                        .create()
                                        .toJson(draftItem);
                                FileOutputStream fileOutputStream =
                                        new FileOutputStream(jsonFile, false); //false覆盖，true追加
                                OutputStreamWriter outputStreamWriter =
                                        new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8);
                                bw = new BufferedWriter(outputStreamWriter);
                                bw.write(json);
                                bw.flush();
                                // Set only after write and flush both return, so a partly written
                                // file still counts as a failure.
                                jsonWritten = true;
                            } catch (Exception e) {
                                // A serialization or write failure is logged and reported; the
                                // incomplete draft is removed below and no saved event is posted.
                                logger.error(null, e);
                                FirebaseCrashlytics.getInstance().recordException(e);
                            } finally {
                                try {
                                    if (bw != null) {
                                        bw.close();
                                    }
                                } catch (IOException e) {
                                    // A close failure is only printed; it does not reset
                                    // jsonWritten.
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (IOException e) {
                        // A createNewFile failure leaves jsonWritten false, so the draft is
                        // removed below.
                        e.printStackTrace();
                    }
                }
                //销毁
                if (DraftProject.instance == null) {
                    // Clearing the shared project after the save; this task still holds its own
                    // draftItem reference for the steps below.
                    DraftProject.instance = new DraftProject();
                }
                if (DraftProject.instance != null) {
                    DraftProject.instance = null;
                }
                if (!jsonWritten) {
                    // Deletes the whole draft directory by its current id, including any images
                    // already written.
                    DraftFileUtils.deleteDraft(draftBaseInfo.getDraftId());
                }
                DraftExecutor.getInstance().draftId = null;
                // The executor reaches WRITE_COMPLETED whether or not the JSON was written; only
                // the event below tells success apart.
                DraftExecutor.getInstance().state = DraftState.WRITE_COMPLETED;
                if (jsonWritten) {
                    // Listeners receive the final draft id, which may differ from the id the bean
                    // had when the task was built.
                    EventBus.getDefault().post(new DraftSavedEvent(draftBaseInfo.getDraftId()));
                }
            }
        }
    }
}
