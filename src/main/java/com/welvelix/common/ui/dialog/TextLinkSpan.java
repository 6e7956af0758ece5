/*
 * Clickable text span tied to a progress dialog fragment: it paints its link text in a
 * theme-resolved color and, when tapped, resets the selection in the SpannableString it was given.
 */
package com.welvelix.common.ui.dialog;

import android.content.Context;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvalia.croppylib.R;

import androidx.core.content.ContextCompat;
import theme.ThemeUtils;

public final class TextLinkSpan extends ClickableSpan {
    public final ProgressDialogFragment fragment;
    public final SpannableString text;

    public TextLinkSpan(ProgressDialogFragment fragment, SpannableString text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void onClick(@NonNull View widget) {
        String url;
        if (this.fragment.listener != null) {
            url = this.fragment.parameter.linkUrl;
        }
        // Collapsing the selection to offset 0 leaves no highlighted range in the text after a
        // tap.
        Selection.setSelection(text, 0);
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        Context context = this.fragment.getContext();
        // A fragment that is not attached has no context, so the paint keeps what super applied.
        if (context == null) {
            return;
        }
        // The color resource comes from ThemeUtils using the colorThSecondary attribute, with
        // th_clickable_span passed as the fallback.
        ds.setColor(ContextCompat.getColor(context, ThemeUtils.resolveColorResId(R.attr.colorThSecondary, context, R.color.th_clickable_span)));
    }
}
