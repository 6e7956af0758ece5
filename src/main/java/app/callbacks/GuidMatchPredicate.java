/*
 * Matches list items against one key string, chosen by mode: mode 0 compares a
 * BackgroundItemGroup's guid ignoring case, and any other mode accepts an AiFilterStyleModel whose
 * name or, failing that, whose id equals the key exactly.
 */
package app.callbacks;

import com.welvelix.photoeditor.ai.aifilter.models.AiFilterStyleModel;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import java.util.function.Predicate;

public final class GuidMatchPredicate implements Predicate
{
    public final int mode;
    public final String key;

    @Override
    public final boolean test(Object arg)
    {
        switch (mode)
        {
            case 0:
            {
                BackgroundItemGroup group = (BackgroundItemGroup) arg;

                return group.getGuid().equalsIgnoreCase(key);
            }

            default:
            {
                AiFilterStyleModel aiFilterStyleModel = (AiFilterStyleModel) arg;
                // A null name or id is skipped rather than dereferenced, so a model with neither
                // set never matches and never throws here.
                if (aiFilterStyleModel.getName() != null && aiFilterStyleModel.getName()
                        .equals(key))
                {
                    return true;
                }
                return aiFilterStyleModel.getId() != null && aiFilterStyleModel.getId()
                        .equals(key);
            }
        }
    }

    public GuidMatchPredicate(String key, int mode)
    {
        this.mode = mode;
        this.key = key;
    }
}
