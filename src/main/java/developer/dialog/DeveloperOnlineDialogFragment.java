/*
 * Builds a no-title dialog that lists customer-back resources in a vertical RecyclerView. When the
 * view is created, a remote config flag picks the source: either a locally loaded config, or the
 * text of the raw customer_back_common resource parsed into a list. The parsed items fill the
 * adapter, whose click callback is a DeveloperItemClickListener holding this fragment.
 */
package developer.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.config2.RemoteConfigManager2;
import app.userreturn.CustomerBackResourceLoader;
import customerback.CustomerBackResource;
import customerback.CustomerBackResourceList;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.global.RawResourceReader;

public class DeveloperOnlineDialogFragment extends DialogFragment {

    /**
     * Keeps its previous value when loading returns no list, which is null on a fresh fragment,
     * and the adapter then receives that value.
     */
    public List<CustomerBackResource> items;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CutDialogFragment);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_developer_online, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an attached context nothing is loaded and the list is never set up.
        if (getContext() != null) {
            CustomerBackResourceList cbrl;
            // The flag defaults to false, so the raw-resource path is taken when remote config has
            // no value for it.
            if (RemoteConfigManager2.getInstance().getBoolean("app_UserReturnMultipleLanguageSupport", false)) {
                getContext();
                cbrl = CustomerBackResourceLoader.loadLocalConfig();
            } else {
                String commonResource = RawResourceReader.readRawResourceText(R.raw.customer_back_common, getContext());
                cbrl = CustomerBackResourceLoader.parseConfig(commonResource);
            }

            if (cbrl != null) {
                items = cbrl.items;
            }

            RecyclerView rvOnline = view.findViewById(R.id.rv_online);
            rvOnline.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            DeveloperListAdapter adapter = new DeveloperListAdapter(items);
            adapter.itemClickCallback = new DeveloperItemClickListener(this);
            rvOnline.setAdapter(adapter);
        }
    }
}
