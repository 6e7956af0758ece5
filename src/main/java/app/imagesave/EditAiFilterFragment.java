/*
 * onCreateView wires compare, save, cancel and the two strips, then loadStyles parses the style
 * list on the IO pool and posts it to the UI thread. A style pick runs applyStyle. That either
 * shows a kept bitmap for the style id, or writes the source to a file once and submits an
 * AiFilterRequest through ImageProcessCenter. ResultCallback moves results to the UI thread;
 * failures re-enable the list and toast a network error. EventBus registration and the presenter
 * span onCreate to onDestroy.
 */
package app.imagesave;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.aifilter.AiFilterCategoryAdapter;
import com.welvelix.photoeditor.ai.aifilter.AiFilterStyleAdapter;
import com.welvelix.photoeditor.ai.aifilter.models.AiFilterStyleModel;
import com.welvelix.photoeditor.ai.presenter.EditImagePresenter;
import com.welvelix.photoeditor.components.effects.fragments.BaseEditFragment;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ai.filter.AiFilterRequest;
import app.ai.callback.AiResultCallback;
import app.ai.polling.ImageProcessCenter;
import app.assets.BitmapCompressor;
import app.assets.PathHelper;
import app.assets.UiUtils;
import app.event.ProEnhanceEvent;
import app.event.banner.SourceEvent;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.process.PresenterProcessCallback;
import app.task.TaskRunnable;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The AI filters on one photo: the styles of the downloaded AI filter list, grouped by
 * category; picking a style sends the photo to the AI server with it (AiFilterRequest) and shows
 * the result, which is kept per style. Save hands the shown bitmap to callback, cancel the photo.
 */
public class EditAiFilterFragment extends BaseEditFragment {
    public static final Logger LOG = Logger.create(EditAiFilterFragment.class);

    public Context appContext = AppContextHolder.context;
    /**
     * Must be set before the view is created: onCreateView shows it at once, and applyStyle does
     * nothing while it is null.
     */
    public Bitmap sourceBitmap;
    /**
     * Filled on the first request and reused for every later style.
     */
    public String sourcePath;
    /**
     * Null until a style result exists; compare and save then fall back to sourceBitmap.
     */
    public Bitmap resultBitmap;
    public ResultInfo resultInfo;
    public String extraInfo;
    public String selectedStyleId;
    public AiFilterStyleModel currentStyleModel;
    /**
     * Kept results by style id; a hit in applyStyle shows the bitmap with no request and no busy
     * state.
     */
    public final HashMap<String, Bitmap> processedBitmaps = new HashMap<>();
    public List styleList = new ArrayList();
    public AiFilterStyleAdapter styleAdapter;
    public AiFilterCategoryAdapter categoryAdapter;
    public RecyclerView styleRecyclerView;
    public int currentSelectedIndex = -1;
    /** Set once the list has been scrolled to a style asked for from outside (CallbackConsumer kind 1). */
    public boolean jumpedToTarget;
    public Callback callback;
    public ImageView imageView;
    public EditImagePresenter presenter;
    public final ResultCallback resultCallback = new ResultCallback(this);
    /** Told when a request ends; the style list takes taps again. */
    public ProgressListener progressListener = success -> setProcessing(false);

    /**
     * Both methods are skipped when callback is null. onSaved gets the result with isOrigin false,
     * or the source with isOrigin true when no style result exists.
     */
    public interface Callback {
        void onCanceled(Bitmap bitmap);

        void onSaved(Bitmap bitmap, boolean isOrigin);
    }

    /**
     * Every failure path in this class calls onFinished(false).
     */
    public interface ProgressListener {
        void onFinished(boolean success);
    }

    /** The presenter's callbacks; the result goes to the UI thread (a_2 kind 4). */
    public static final class ResultCallback implements AiResultCallback {
        public final EditAiFilterFragment fragment;

        public ResultCallback(EditAiFilterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Context getContext() {
            return fragment.getContext();
        }

        /**
         * Start and progress reports are ignored; the list was already dimmed by applyStyle.
         */
        @Override
        public void onStarted() {
        }

        @Override
        public void onSuccess(ResultInfo resultInfo) {
            ThreadUtils.runOnUiThread(new com.smaato.sdk.nativead.view.a_2(4, this, resultInfo));
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onFailed(int errCode, String msg) {
            // All of the failure handling is posted to the UI thread because it touches the style
            // list and shows a toast.
            ThreadUtils.runOnUiThread(() -> {
                LOG.error("AI filter failed: " + errCode + " " + msg);
                fragment.progressListener.onFinished(false);
                // Read inside the posted task, since the fragment may be detached by then; a null
                // context only skips the toast.
                Context context = fragment.getContext();
                if (context != null) {
                    Toast.makeText(context, R.string.msg_network_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /** The result of the current style is there: it is shown. */
    public static void onFilterApplied(EditAiFilterFragment fragment) {
        // Does nothing before onCreateView or while there is no result.
        if (fragment.imageView != null && fragment.resultBitmap != null) {
            fragment.imageView.setImageBitmap(fragment.resultBitmap);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new EditImagePresenter();
        presenter.attach(resultCallback);
        // Registered before onCreateView, which is why both subscribers check styleAdapter for
        // null; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_ai_filter, container, false);
        imageView = view.findViewById(R.id.iv_image);
        imageView.setImageBitmap(sourceBitmap);
        // Press shows the source; release or cancel shows the result if there is one. Returning
        // true keeps the gesture on this button.
        view.findViewById(R.id.iv_compared).setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                imageView.setImageBitmap(sourceBitmap);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                imageView.setImageBitmap(resultBitmap != null ? resultBitmap : sourceBitmap);
            }
            return true;
        });
        View.OnClickListener cancel = v -> onCancelClicked();
        view.findViewById(R.id.iv_filter_cancel).setOnClickListener(cancel);
        view.findViewById(R.id.iv_back).setOnClickListener(cancel);
        // Closes the screen even when no callback is set.
        View.OnClickListener save = v -> {
            if (callback != null) {
                callback.onSaved(resultBitmap != null ? resultBitmap : sourceBitmap, resultBitmap == null);
            }
            dismissAllowingStateLoss();
        };
        view.findViewById(R.id.iv_filter_finish).setOnClickListener(save);
        view.findViewById(R.id.tv_right_save).setOnClickListener(save);

        RecyclerView categoryRecyclerView = view.findViewById(R.id.rv_category);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        categoryAdapter = new AiFilterCategoryAdapter();
        // Example: styles with categories [a, a, b] and a tap on b scroll to position 2; with no
        // match nothing moves.
        categoryAdapter.listener = categoryId -> {
            for (int i = 0; i < styleList.size(); i++) {
                if (TextUtils.equals(((AiFilterStyleModel) styleList.get(i)).getCategoryId(), categoryId)) {
                    styleRecyclerView.scrollToPosition(i);
                    return;
                }
            }
        };
        categoryRecyclerView.setAdapter(categoryAdapter);

        styleRecyclerView = view.findViewById(R.id.rv_style);
        styleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        styleAdapter = new AiFilterStyleAdapter();
        // Only the model and the new index are used; previousIndex and byUser are ignored.
        styleAdapter.listener = (model, previousIndex, selectedIndex, byUser) -> applyStyle(model, selectedIndex);
        styleRecyclerView.setAdapter(styleAdapter);
        // Started once both adapters exist, so the posted steps that fill them find them set.
        loadStyles();
        return view;
    }

    /** Cancel: the source photo goes back unchanged to the callback and the screen closes. */
    public final void onCancelClicked() {
        if (callback != null) {
            callback.onCanceled(sourceBitmap);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Reads the downloaded AI filter list: an array of categories, each with "id", "name" and its
     * "styles" (AiFilterStyleModel fields); the styles go to the list through TaskRunnable kind 7.
     */
    public final void loadStyles() {
        ThreadUtils.getIoPool().execute(() -> {
            ArrayList<Pair<String, String>> categories = new ArrayList<>();
            ArrayList<AiFilterStyleModel> styles = new ArrayList<>();
            // A missing file is not an error: both lists stay empty and the empty results are
            // still posted.
            File tree = PathHelper.getTreeFile(AssetsDirDataType.AI_FILTER);
            try {
                if (tree.exists()) {
                    // Categories are read with org.json, and each style object is bound to
                    // AiFilterStyleModel by Gson from its JSON text.
                    JSONArray array = new JSONArray(UiUtils.readFile(tree));
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject category = array.getJSONObject(i);
                        String categoryId = category.optString("id");
                        categories.add(new Pair<>(categoryId, category.optString("name")));
                        // optJSONArray returns null when "styles" is missing; the loop condition
                        // then skips it, and the category is still listed.
                        JSONArray items = category.optJSONArray("styles");
                        for (int j = 0; items != null && j < items.length(); j++) {
                            JSONObject item = items.getJSONObject(j);
                            // A style without its own category_id takes the enclosing category's
                            // id, which the category jump depends on. Example: a style under id
                            // "x" with no category_id gets "x".
                            if (!item.has("category_id")) {
                                item.put("category_id", categoryId);
                            }
                            styles.add(gson.fromJson(item.toString(), AiFilterStyleModel.class));
                        }
                    }
                }
            } catch (Exception e) {
                LOG.error("read AI filter list failed", e);
            }
            // Categories are replaced, not appended, so a reload shows only the latest file. The
            // styles go out in a second post through TaskRunnable kind 7.
            ThreadUtils.runOnUiThread(() -> {
                if (categoryAdapter != null) {
                    categoryAdapter.categories.clear();
                    categoryAdapter.categories.addAll(categories);
                    categoryAdapter.notifyDataSetChanged();
                }
            });
            ThreadUtils.runOnUiThread(new TaskRunnable(7, this, styles));
        });
    }

    /** Shows the kept result of the style, or asks the AI server for it. */
    public final void applyStyle(AiFilterStyleModel model, int index) {
        // Recorded first, even when the request below never starts or fails.
        currentSelectedIndex = index;
        currentStyleModel = model;
        Bitmap processed = processedBitmaps.get(model.getId());
        if (processed != null) {
            selectedStyleId = model.getId();
            resultBitmap = processed;
            onFilterApplied(this);
            return;
        }
        // Without a source there is nothing to send, and the list is left enabled.
        if (sourceBitmap == null) {
            return;
        }
        // The list is dimmed before work leaves the UI thread; the failure paths undo this through
        // progressListener.
        setProcessing(true);
        ThreadUtils.getIoPool().execute(() -> {
            // The source is compressed to a file only once. If that gives no path, the failure is
            // reported on the UI thread and no request is made.
            if (sourcePath == null) {
                BitmapCompressor.CompressResult compressed = BitmapCompressor.compressToFile(sourceBitmap, 90);
                sourcePath = compressed == null ? null : compressed.path;
            }
            if (sourcePath == null) {
                ThreadUtils.runOnUiThread(() -> progressListener.onFinished(false));
                return;
            }
            // A new PresenterProcessCallback replaces any earlier one and is the one the request
            // is submitted with.
            presenter.cancelHolder = new PresenterProcessCallback(presenter);
            ImageProcessCenter.getInstance().submit(new AiFilterRequest(sourcePath, model.getId()), presenter.cancelHolder);
        });
    }

    /** While a request runs the style list takes no taps. */
    public final void setProcessing(boolean processing) {
        if (styleRecyclerView != null) {
            styleRecyclerView.setEnabled(!processing);
            styleRecyclerView.setAlpha(processing ? 0.5f : 1f);
        }
    }

    /** Pro status changed: the pro flags of the styles follow it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProStatus(SourceEvent event) {
        if (styleAdapter != null) {
            styleAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProEnhanceEvent event) {
        // ProEnhanceEvent triggers the same redraw as a pro status change.
        if (styleAdapter != null) {
            styleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register in onCreate; the presenter is detached next, before the fragment's
        // own teardown in super.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
