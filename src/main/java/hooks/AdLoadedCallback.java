package hooks;

import app.ui.adapter2.BackgroundResourceAdapter;
import editor.text.panel.TextBgAdapter;

/**
 * A list's listener whose clicks are handled by the click dispatchers, which read the screen
 * from target: kind 9, the text panel's background-type tabs (app.listener.ClickDispatcher kind
 * 22 swaps the background list); kind 7, the canvas editor's background resources
 * (app.dialog3.ViewClickHandler kind 11 loads the chosen one); kind 24, the canvas editor's tabs
 * (app.listener.ClickDispatcher kind 19 shows the tab).
 */
public final class AdLoadedCallback implements TextBgAdapter.TextBgListener,
        BackgroundResourceAdapter.OnBackgroundClickListener, app.ui.adapter2.FeatureAdapter.OnFeatureClickListener {
    public final Object target;
    public final int kind;

    public AdLoadedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
