/*
 * Receives a suggestion list and writes two live values on the view model: the history labels
 * given at construction, then that list.
 */
package app.label;

import java.util.function.Consumer;

import java.util.List;

/**
 * Posts the history labels first, then the suggestion list that comes in.
 */
public final class PopularLabelConsumer implements Consumer {
    public final SearchViewModel viewModel;
    public final List labels;

    public PopularLabelConsumer(SearchViewModel viewModel, List labels) {
        this.viewModel = viewModel;
        this.labels = labels;
    }

    @Override
    public final void accept(Object object) {
        List list = (List) object;
        // History is set first, so an observer of both already has the history when the
        // suggestions change.
        this.viewModel.history.setValue(this.labels);
        this.viewModel.suggestions.setValue(list);
    }
}
