/*
 * Orders objects of several unrelated kinds, with the `type` given at construction selecting the
 * rule and the element class. Each branch casts both arguments, so mixing element kinds throws
 * ClassCastException. Types 1 to 3 delegate or compare fields, while types 4 and above only move
 * recommended groups ahead of others and otherwise report a tie.
 */
package app.sorting

import com.google.common.collect.f3_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a0_2
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup

import java.util.Comparator

class SortComparator(private val type: Int) : Comparator<Any> {
    public override fun compare(
        obj: Any,
        obj2: Any
    ): Int {
        var result = 0
        when (type) {
            0 -> {
                // Type 0 checks that both arguments are Int but reports every pair as equal, so a
                // stable sort keeps their input order.
                obj as Int
                obj2 as Int
                val integerOrder: f3_2<Int> = ItemRegistry.integerOrder

                return 0
            }

            1 -> return ItemRegistry.ItemEntry.compareEntries(
                obj as ItemRegistry.ItemEntry,
                obj2 as ItemRegistry.ItemEntry
            )

            2 -> {
                val entry = obj as com.google.android.exoplayer2.ui.c_2.b_2

                val entry2 = obj2 as com.google.android.exoplayer2.ui.c_2.b_2

                // The arguments are swapped, so this sorts descending by `a`, then `c`, then `d`.
                // With `a` values 3 and 5, `Integer.compare(5, 3)` gives 1, and the entry with 5
                // comes first.
                result = Integer.compare(
                    entry2.a,
                    entry.a
                )
                if (result == 0) {
                    result = (entry2.c).compareTo(
                        entry.c
                    )
                    if (result == 0) {
                        result = (entry2.d)
                            .compareTo(entry.d)
                    }
                }
                return result
            }

            3 -> {
                val vr2 = obj2 as a0_2
                // Also descending, because the second argument's `f_2.a` value is compared against
                // the first's.
                return f_2.a(vr2)
                    .compareTo(
                        f_2.a(
                            obj as a0_2
                        )
                    )
            }

            4 -> {
                val backgroundItemGroup =
                    obj as BackgroundItemGroup
                val backgroundItemGroup2 =
                    obj2 as BackgroundItemGroup
                val recommended = backgroundItemGroup.isRecommend
                // The `xor` is true only when exactly one group is recommended, and that one sorts
                // first. When both or neither are recommended, control falls to the final 0.
                if (backgroundItemGroup2.isRecommend xor recommended) {
                    if (recommended) {
                        return -1
                    }
                    return 1
                }
            }

            else -> {
                val stickerItemGroup =
                    obj as StickerItemGroup
                val stickerItemGroup2 =
                    obj2 as StickerItemGroup
                val recommended = stickerItemGroup.isRecommend
                // Any type other than 0 to 4 applies the same recommended-first rule to sticker
                // groups.
                if (stickerItemGroup2.isRecommend xor recommended) {
                    if (recommended) {
                        return -1
                    }
                    return 1
                }
            }
        }
        return 0
    }

}
