package com.welvelix.photoeditor.main.ui.activity;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.welvelix.photoeditor.common.utils.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapter.CopyrightsAdapter;
import app.adapter.SearchImageAdapter;
import app.adapter.SearchKeywordAdapter;
import app.data.model.SearchResultData;

public final class SearchResultObserver implements Observer {
    public final ResourceSearchActivity activity;
    public final String keyword;

    public SearchResultObserver(ResourceSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final void onChanged(Object any) {
        Result listResult = (Result) any;
        ResourceSearchActivity activity = this.activity;
        // Ignore results for a keyword that is no longer in the search box.
        if (Objects.equals(keyword, String.valueOf(activity.binding.etSearchInput.getText()).trim())) {
            boolean isSearched = false;
            explore.ActionConsumer callback = new explore.ActionConsumer(activity, 1);
            activity.savedItems.clear();
            activity.keywordList.clear();
            // Empty is tested before error, and each case passes its own string: "false" when
            // there is no data and "nonetwork" on error.
            if (listResult.isEmpty()) {
                activity.binding.setState(ResourceSearchActivity.State.EMPTY);
                callback.accept(String.valueOf(false));
            } else if (listResult.isError()) {
                activity.binding.setState(ResourceSearchActivity.State.ERROR);
                callback.accept("nonetwork");
            } else {
                activity.binding.setState(ResourceSearchActivity.State.SEARCHED);
                // Only the first element of the result list is used as the resource source.
                activity.resourceSource = (SearchResultData) ((List) listResult.get()).get(0);
                activity.savedItems.addAll(activity.resourceSource.images);
                // A successful response with no images is shown as empty and returns early, so the
                // adapters are left untouched.
                if (activity.savedItems.size() == 0) {
                    activity.binding.setState(ResourceSearchActivity.State.EMPTY);
                    activity.binding.rvImageKeyWord.setVisibility(View.GONE);
                    callback.accept(String.valueOf(false));
                    return;
                }
                activity.keywordList.addAll(activity.resourceSource.keywords);
                // The reported value is true only when the activity's content list already holds
                // entries.
                if (!activity.contentList.isEmpty()) {
                    isSearched = true;
                }
                callback.accept(String.valueOf(isSearched));
            }
            // For empty and error outcomes this section still runs with the cleared lists, so the
            // keyword and image adapters end up empty.
            activity.binding.rlOnlineImageCopyrightContainer.setVisibility(View.VISIBLE);
            SearchKeywordAdapter keywordAdapter = activity.keywordAdapter;
            ArrayList arrayList = activity.keywordList;
            // The adapter receives the activity's list object itself, so later changes to
            // keywordList show after a notify.
            keywordAdapter.keywords = arrayList;
            keywordAdapter.notifyDataSetChanged();

            if (!activity.savedItems.isEmpty()) {
                activity.binding.rvImageKeyWord.setVisibility(View.VISIBLE);
                SearchKeywordAdapter adapter = activity.keywordAdapter;
                Editable text = activity.binding.etSearchInput.getText();
                // Move the keyword highlight to the entry matching the current input.
                if (text != null) {
                    String newKeyWords = text.toString();
                    if (!newKeyWords.isEmpty()) {
                        int newestIndex = adapter.keywords.indexOf(newKeyWords);
                        if (newestIndex >= 0 && newestIndex < adapter.keywords.size()) {
                            if (adapter.selectedPosition != newestIndex) {
                                if (newestIndex >= 0) {
                                    if (newestIndex < adapter.keywords.size()) {
                                        int olderIndex = adapter.selectedPosition;
                                        // The old position is refreshed only when it is a valid
                                        // index, so a prior value of -1 skips that notify.
                                        if (olderIndex >= 0 && olderIndex < adapter.keywords.size()) {
                                            adapter.notifyItemChanged(olderIndex);
                                        }
                                        adapter.selectedPosition = newestIndex;
                                        adapter.notifyItemChanged(newestIndex);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            SearchImageAdapter contentAdapter = activity.contentAdapter;
            ArrayList arrayList2 = activity.savedItems;
            // The image adapter likewise shares the activity's saved items list.
            contentAdapter.items = arrayList2;
            contentAdapter.notifyDataSetChanged();
            CopyrightsAdapter copyrightsAdapter = activity.copyrightsAdapter;
            copyrightsAdapter.items = activity.resourceSource.copyrights;
            copyrightsAdapter.notifyDataSetChanged();
        }
    }
}
