/*
 * A Predicate with two modes chosen by the constructor. The type constructor picks a fixed test
 * that needs only the element. The target constructor stores an object and a matchType, and each
 * element is then compared against that object. Because each test casts the element to the type it
 * expects, the predicate must be used on a collection of that type.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.model.data.LabelData;
import com.welvelix.photoeditor.poster.PosterItemView;
import com.welvelix.photoeditor.poster.TextPosterItem;

import com.welvelix.photoeditor.main.model.data.CustomStickerData;
import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;

import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import app.festival.FestivalBean;
import app.log2.Logger;
import app.photoeditor.sticker.BrushStickerView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import app.filter.FilterEditState;

public final class FilterPredicate implements Predicate
{
    /**
     * Used only by the first constructor. 0, 1 and 2 pick their cases, and any other value uses
     * the text-item check. The target constructor sets it to -1.
     */
    public final int type;
    /** Set by the target constructor: matchType then picks how an element is compared with target. */
    public final boolean byTarget;
    public final int matchType;
    public final Object target;

    public FilterPredicate(final int type) {
        this.type = type;
        this.byTarget = false;
        this.matchType = -1;
        this.target = null;
    }

    public FilterPredicate(Object target, int matchType) {
        this.type = -1;
        this.byTarget = true;
        this.matchType = matchType;
        this.target = target;
    }

    @Override
    public final boolean test(final Object o) {
        if (byTarget) {
            return testTarget(o);
        }
        switch (this.type) {
            case 0: {
                // XOR with true negates the flag, so only disabled states pass.
                return ((FilterEditState)o).enabled ^ true;
            }
            case 1: {
                return Objects.nonNull((SourceItem)o);
            }
            case 2: {
                return LabelData.isValid((LabelData)o);
            }
            default: {
                final PosterItemView view = (PosterItemView)o;
                return view instanceof TextPosterItem;
            }
        }
    }

    /** The target predicates, chosen by matchType. */
    public final boolean testTarget(Object it) {
        switch (matchType) {
            case 0:
                // Objects.equals lets a null guid match a null sticker id instead of throwing.
                return Objects.equals(((CustomStickerData) it).getGuid(),
                        ((BrushStickerView) target).getStickerId());
            case 1:
                // Passes only labels whose value is not in the target set, which filters out
                // values already present.
                return !((Set) target).contains(((LabelData) it).getValue());
            case 2:
                return Objects.equals((String) it,
                        ((CustomStickerData) target).getGuid());
            default:
                FestivalBean item = (FestivalBean) it;
                FestivalBean festivalBean = (FestivalBean) target;
                Logger logger = ProPromotionActivity.LOG;
                // Festivals are matched by id. A null id on the element throws here.
                return item.id.equals(festivalBean.id);
        }
    }
}
