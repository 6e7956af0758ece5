/*
 * Wraps the DraftItemBean of one draft, either new and empty or loaded from disk by name through
 * DraftFileUtils.loadDraft. It fills the bean's global filter and ratio parts on request, and a
 * static slot can hold the current project.
 */
package draft.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.draft.bean.draft.DraftItemBean;
import com.welvelix.photoeditor.draft.bean.draft.DraftRatioInfo;
import com.welvelix.photoeditor.draft.bean.draft.GlobalFilterDraftInfo;

import ratio.RatioInfo;

public final class DraftProject {

    public static @Nullable DraftProject instance = null;

    public final @NonNull DraftItemBean draftItem;

    public DraftProject() {
        draftItem = new DraftItemBean();
    }

    public DraftProject(String draftName) {
        // loadDraft never returns null, so draftItem is non-null even when the draft is missing or
        // unreadable.
        draftItem = DraftFileUtils.loadDraft(draftName);
    }

    public GlobalFilterDraftInfo getOrCreateGlobalFilterInfo() {
        DraftItemBean item = draftItem;
        GlobalFilterDraftInfo info = item.getGlobalFilterInfo();
        if (info == null) {
            info = new GlobalFilterDraftInfo();
            item.setGlobalFilterInfo(info);
        }
        return info;
    }

    public void setRatioInfo(RatioInfo ratioInfo) {
        // A null ratio leaves any ratio info already in the bean unchanged.
        if (ratioInfo == null) {
            return;
        }
        DraftItemBean item = draftItem;
        DraftRatioInfo info = new DraftRatioInfo(ratioInfo.ratioWidth, ratioInfo.ratioHeight);
        item.setRatioInfo(info);
    }
}
