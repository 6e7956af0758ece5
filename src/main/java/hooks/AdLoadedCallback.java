package hooks;

import editor.text.panel.TextBgAdapter;

/**
 * The text panel's listener on its background-type tabs; the tab click (app.listener.ClickDispatcher
 * kind 22) reads the panel from target and swaps the background list. Kind 9 is the text panel.
 */
public final class AdLoadedCallback implements TextBgAdapter.TextBgListener {
    public final Object target;
    public final int kind;

    public AdLoadedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
