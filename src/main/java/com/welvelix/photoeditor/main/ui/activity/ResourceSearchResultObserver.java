/*
 * Receives the result of one search and updates the activity only if the input still holds the
 * same keyword. It refills the shared content list and sets the screen state to EMPTY, ERROR or
 * SEARCHED. It reports the outcome as a string to a dispatch consumer and logs failed online image
 * searches.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import androidx.lifecycle.Observer;

import com.welvelix.photoeditor.common.utils.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

import app.photoeditor.sticker.DispatchConsumer;
import tracking.EventTracker;

/**
 * 搜索结果
 */
public final class ResourceSearchResultObserver implements Observer<Result> {

    // activity 对象
    public final ResourceSearchActivity activity;
    // 搜索时的 keyword
    public final String keyword;

    /**
     * The keyword is captured when the search starts and compared against the live input once the
     * result arrives.
     */
    public ResourceSearchResultObserver(final ResourceSearchActivity activity, final String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onChanged(final Result listResult) {
        // 返回的结果需要与当前输入的搜索一致，否则不进行后续处理
        final String inputKeyword = String.valueOf(activity.binding.etSearchInput.getText()).trim();
        // A result is applied only if its keyword still matches the trimmed input; stale responses
        // from earlier searches are dropped, leaving the list and state untouched.
        if (Objects.equals(this.keyword, inputKeyword)) {
            // Gets one of three strings: "false" for empty, "nonetwork" for error, or
            // "true"/"false" from the list's size after a success.
            final DispatchConsumer consumer = new DispatchConsumer(this.activity, 2);

            final ArrayList contentList = this.activity.contentList;
            // Cleared before branching, so empty and error results both leave the list empty
            // rather than showing the previous results.
            contentList.clear();
            // Emptiness is checked before error, so a result that is both empty and an error shows
            // the EMPTY state.
            if (listResult.isEmpty()) {
                this.activity.binding.setState(ResourceSearchActivity.State.EMPTY);
                consumer.accept(String.valueOf(false));
                // Failure events are logged only when the view model's type is 3; other search
                // types log nothing on failure.
                if (this.activity.viewModel.type == 3) {
                    EventTracker.getInstance().trackEvent("ACT_FailSearchOnlineIMG",
                            Collections.singletonMap("reason", "result_is_empty"));
                }
            } else if (listResult.isError()) {
                this.activity.binding.setState(ResourceSearchActivity.State.ERROR);
                consumer.accept("nonetwork");

                if (this.activity.viewModel.type == 3) {
                    EventTracker.getInstance().trackEvent("ACT_FailSearchOnlineIMG",
                            Collections.singletonMap("reason", "no_net_work"));
                }
            } else {
                this.activity.binding.setState(ResourceSearchActivity.State.SEARCHED);
                // getOrElse falls back to an empty list, and the raw Collection cast lets addAll
                // take whatever element type the result holds.
                contentList.addAll((Collection) listResult.getOrElse(Collections.emptyList()));
                // Reports whether the list ended up non-empty, which can be false even in the
                // SEARCHED state if the result value was empty.
                consumer.accept(String.valueOf(!contentList.isEmpty()));
                // The keyword suggestion list is hidden only on a successful search; the empty and
                // error states leave its visibility as it was.
                this.activity.binding.rvImageKeyWord.setVisibility(View.GONE);
            }
            // Runs in every branch so the adapter reflects the cleared or refilled list.
            this.activity.binding.rvSearchContent.getAdapter().notifyDataSetChanged();
        }
    }
}
