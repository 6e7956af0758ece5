package editor.text.panel;

/**
 * Links the font adapter back to its fragment. ColorItemAdapter.applyFont reads that fragment.
 */
public final class FontFragmentAdapterListener implements ColorItemAdapter.TextFontAdapterListener {
    public final TextFontFragment fragment;

    public FontFragmentAdapterListener(TextFontFragment fragment) {
        this.fragment = fragment;
    }

}
