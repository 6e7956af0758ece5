/*
 * Holds the gradient backgrounds for the background tool and a chosen background as LiveData. The
 * constructor hands a job to a shared executor. loadGradients parses a JSON string into gradients,
 * sorts them and posts an unmodifiable list.
 */
package app.label;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.welvelix.photoeditor.main.model.data.BackgroundData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackground;

import app.log2.Logger;
import app.task2.AsyncTaskRunner;
import draft.storage.DraftOrderKeyExtractor;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class GradientViewModel extends ViewModel {
    public static final Logger LOG = Logger.forClass(GradientViewModel.class);
    /**
     * Starts as an empty list, so observers get a non-null value before loading finishes and after
     * it fails.
     */
    public final MutableLiveData<List<GradientBackground>> gradients = new MutableLiveData<>(Collections.emptyList());
    public final MutableLiveData<BackgroundData> background = new MutableLiveData<>();

    public GradientViewModel() {
        AsyncTaskRunner.EXECUTOR.execute(new com.ironsource.lifecycle.c_2(this, 29));
    }

    public static void loadGradients(GradientViewModel viewModel) {
        try {
            String json = androidx.appcompat.widget.l_2.Y();
            Gson g = new Gson();
            List gradients = g.fromJson(json, new GradientListType().getType());
            // Orders gradients by an integer key taken from each one; Collections.sort is stable,
            // so equal keys keep their parsed order.
            Collections.sort(gradients, Comparator.comparingInt(new DraftOrderKeyExtractor(2)));
            // postValue can be called from a worker thread, and the unmodifiable wrapper stops
            // observers from changing the shared list.
            viewModel.gradients.postValue(Collections.unmodifiableList(gradients));
        } catch (Exception e) {
            LOG.error("GradientBackground err ", e);
            e.printStackTrace();
        }
    }
}
