package app.draft.ui;

import java.util.function.ToLongFunction;

import app.draft.DraftItem;

// Maps a draft item to its timestamp.
public final class DraftIdExtractor implements ToLongFunction {
    @Override
    public long applyAsLong(Object item) {
        // Throws ClassCastException for anything that is not a DraftItem.
        return ((DraftItem) item).timestamp;
    }
}
