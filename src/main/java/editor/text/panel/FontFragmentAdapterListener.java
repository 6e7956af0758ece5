package editor.text.panel;

/**
 * Links the font adapter back to its fragment. ColorItemAdapter.applyFont reads that fragment.
 */
public final class FontFragmentAdapterListener implements ColorItemAdapter.TextFontAdapterListener {
    public final TextFontFragment fragment;

    public FontFragmentAdapterListener(TextFontFragment fragment) {
        this.fragment = fragment;
    }

    /** The page drops its font and tells its listener that the default row (-1) is selected. */
    @Override
    public void onColorCleared() {
        fragment.selectedFont = null;
        if (fragment.listener != null) {
            fragment.listener.onSelectPosition(-1);
        }
    }

}
