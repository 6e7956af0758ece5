package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.model.data.CustomStickerData;
import com.welvelix.photoeditor.main.model.data.LabelData;
import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;

import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import app.festival.FestivalBean;
import app.log2.Logger;
import app.photoeditor.sticker.StickerView;

/**
 * One predicate for several list filters; matchType picks how the element is compared with the
 * target.
 */
public final class FilterPredicate implements Predicate {
    public final int matchType;
    public final Object target;

    public FilterPredicate(Object target, int matchType) {
        this.matchType = matchType;
        this.target = target;
    }

    @Override
    public final boolean test(Object it) {
        switch (matchType) {
            case 0:
                return Objects.equals(((CustomStickerData) it).getGuid(),
                        ((StickerView) target).getStickerId());
            case 1:
                // Keeps only labels whose value is not already in the target set.
                return !((Set) target).contains(((LabelData) it).getValue());
            case 2:
                return Objects.equals((String) it,
                        ((CustomStickerData) target).getGuid());
            // Any other match type treats both values as festival items and matches them by id.
            default:
                FestivalBean item = (FestivalBean) it;
                FestivalBean festivalBean = (FestivalBean) target;
                Logger logger = ProPromotionActivity.LOG;
                return item.id.equals(festivalBean.id);
        }

    }
}
