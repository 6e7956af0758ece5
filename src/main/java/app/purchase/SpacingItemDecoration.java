/*
 * Adds horizontal spacing only at the two outer ends of a list, so middle items get no extra
 * offset. For the first item the space goes on the left, for the last on the right, and both sides
 * are swapped when the default locale's language is Arabic ("ar").
 */
package app.purchase;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect rect, @NonNull View view, RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        // Outer spacing goes on the first and last items, mirrored for Arabic
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            if (Locale.getDefault().getLanguage().equals("ar")) {
                rect.right += this.spacing;
            } else {
                rect.left += this.spacing;
            }
        } else if (recyclerView.getChildAdapterPosition(view) == recyclerView.getAdapter().getItemCount() - 1) {
            if (Locale.getDefault().getLanguage().equals("ar")) {
                rect.left += this.spacing;
            } else {
                rect.right += this.spacing;
            }
        }
    }
}
