/*
 * Maps one input object to one extracted value, with the mode fixed at construction picking both
 * the expected input type and what is read from it. Modes 0 to 6 wrap an AssetItem as a feed list
 * item or read one named entry from a Bundle, Map or Intent. Any other mode returns the adapter of
 * a RecyclerTabLayout. An input of the wrong type throws ClassCastException at the cast.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;

import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import java.util.Map;
import java.util.function.Function;

import app.adapter.RecommendFeedsAdapter;
import feed.AssetItem;

public final class IntentExtractFunction implements Function
{
    public final int mode;

    @Override
    public final Object apply(Object argument)
    {
        switch (mode)
        {
            case 0:
                AssetItem assetItem = (AssetItem) argument;

                // Only the "group" feed type, compared case-insensitively, maps to list kind 1;
                // every other feed becomes kind 2.
                RecommendFeedsAdapter.FeedItem posterListItem = new RecommendFeedsAdapter.FeedItem(assetItem.feedType.equalsIgnoreCase("group") ? 1 : 2, assetItem);

                return posterListItem;
            case 1:
                Bundle bundle = (Bundle) argument;

                // Returns null when the bundle holds no "pro_res" entry, and the caller must cast
                // the untyped result itself.
                Object obj = bundle.getSerializable("pro_res");

                return obj;
            case 2:
                Map map = (Map) argument;

                return map.get("is_save_sticker");
            case 3:
                Intent intent = (Intent) argument;

                return intent.getStringExtra("keyOfResultUsage");
            case 4:
                Intent intent2 = (Intent) argument;

                return (Photo) intent2.getParcelableExtra("customerStickerCutout");
            case 5:
                Intent intent3 = (Intent) argument;

                String s = intent3.getStringExtra("online_image_scene");

                return s;
            case 6:
                Intent intent4 = (Intent) argument;

                return intent4.getStringExtra("focus_item");
            default:
        }
        // Reached by every mode above 6 and by any negative mode.
        return ((RecyclerTabLayout) argument).getAdapter();
    }

    public IntentExtractFunction(int i)
    {
        mode = i;
    }
}
