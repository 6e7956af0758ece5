/*
 * Holds the sticker editor's shared state as LiveData: custom stickers, added sticker ids, loading
 * and saving flags, panel state, the selected sticker view, drawn paths paired with integers, and
 * eraser adjusting. Construction loads saved custom stickers from custom_tree.json on a shared
 * executor. TaskRunnable with id 0 writes the list back to the same file.
 */
package app.label;

import android.graphics.Path;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.data.CustomStickerData;

import app.assets.PathHelper;
import app.photoeditor.sticker.StickerView;
import app.task2.AsyncTaskRunner;
import util.CollectionUtils2;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class StickerViewModel extends ViewModel {
    public final Gson gson = new Gson();
    /**
     * Starts as an empty list, so observers never see null; loading replaces it only with a
     * non-empty parsed list.
     */
    public final MutableLiveData<List<CustomStickerData>> stickers = new MutableLiveData<>(new ArrayList());
    public StickerListener listener;
    public final MutableLiveData<List<String>> stickerIds = new MutableLiveData<>(new ArrayList());
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<PanelState> panelState = new MutableLiveData<>(new PanelState(false, 20));
    public final MutableLiveData<StickerView> selection = new MutableLiveData<>();
    public final MutableLiveData<List<Pair<Path, Integer>>> paths = new MutableLiveData<>(new LinkedList());
    public final MutableLiveData<Boolean> saving = new MutableLiveData<>(false);
    /** The eraser size slider of the adjust tool bar is being dragged. */
    public final MutableLiveData<Boolean> eraserAdjusting = new MutableLiveData<>(false);
    public static final int VERSION = 0;

    public StickerViewModel() {
        // Loading runs off the main thread, so observers first get the initial empty list and the
        // saved stickers arrive later through postValue.
        AsyncTaskRunner.EXECUTOR.execute(() -> loadCustomStickers(this));
    }

    public static void loadCustomStickers(StickerViewModel viewModel) {
        File file = new File(PathHelper.getDataDir(AssetsDirDataType.STICKER), "custom_tree.json");
        // Creates the file if it is absent; the isEmpty check below covers both a null and an
        // empty read.
        com.blankj.utilcode.util.FileUtils.createOrExistsFile(file);
        String contentString = com.blankj.utilcode.util.FileIOUtils.readFile2String(file);
        if (!TextUtils.isEmpty(contentString)) {
            Type type = new CustomStickerListType().getType();
            List list;
            try {
                list = (List) viewModel.gson.fromJson(contentString, type);
            } catch (JsonSyntaxException e) {
                // Malformed JSON leaves the current list and the file unchanged.
                return;
            }
            // A null or empty parse result, such as from [], is ignored rather than posted.
            if (CollectionUtils2.isNotEmpty(list)) {
                // Copies into a new ArrayList, so the posted list is an ArrayList whatever list
                // type Gson produced.
                viewModel.stickers.postValue(new ArrayList(list));
            }
        }
    }

    /**
     * Appends the sticker's guid to the current list in place and sets the same list again so
     * observers are notified. Duplicates are kept, and setValue requires the main thread.
     */
    public final void addStickerId(CustomStickerData item) {
        MutableLiveData<List<String>> stickerIdsLiveData = this.stickerIds;
        List list = stickerIdsLiveData.getValue();
        if (list == null) {
            list = new ArrayList();
        }
        list.add(item.getGuid());
        stickerIdsLiveData.setValue(list);
    }

    public interface StickerListener {
        void onStickerAdded(CustomStickerData sticker);

        void onRefresh();
    }

    /**
     * Immutable, so any change needs a new instance set on panelState.
     */
    public static final class PanelState {
        public final boolean enabled;
        public final int delay;

        public PanelState(boolean enabled, int delay) {
            this.enabled = enabled;
            this.delay = delay;
        }
    }
}
