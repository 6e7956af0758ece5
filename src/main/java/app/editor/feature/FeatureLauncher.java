/*
 * Opens AI and reshape editing screens over a FragmentActivity and routes their results back to a
 * ProgressCallback. openFeature switches on a MainItemType. Four types go through helper methods
 * that build the fragment, while AI_SKY, AI_EYES, RESHAPE and HEIGHTEN are built inline. Each path
 * fills in the fragment's arguments or fields, seeds it with the input bitmap and attaches a
 * callback. It then shows the fragment inside R.id.fcv_ai_feature_container when showSaveButton is
 * true, or through showSafely when it is false. The helpers also accept optional
 * ExploreFunctionInfo, but openFeature passes null every time.
 */
package app.editor.feature;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.photoeditor.explore.ExploreFunctionInfo;
import com.welvelix.photoeditor.main.model.MainItemType;

import app.aitools.AIAgeFragment;
import app.aitools.AIEyesFragment;
import app.aitools.AiSkyFragment;
import app.aitools.BaseAiFragment;
import app.aitools.EditHairStyleFragment;
import app.aitools.LipstickFragment;

import tracking.EventTracker;

import app.assets.AppUtils;

import callback.ProgressCallback;

import app.log2.Logger;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import reshape.HeightenFragment;
import app.reshape.ReshapeFragment;

public final class FeatureLauncher {

    public static void openHairColorEditor(@NonNull FragmentActivity fragment, @NonNull Bitmap fillModeHighResBitmap, @Nullable ExploreFunctionInfo exploreFunctionInfo, @NonNull ProgressCallback callback, boolean showSaveButton) {
        EditHairStyleFragment editHairStyleFragment;
        // Without explore info the arguments are built here by hand; with it, newInstance builds
        // them from the info, the save-button flag and true for hair colour.
        if (exploreFunctionInfo == null) {
            Logger logger = EditHairStyleFragment.LOG;
            Bundle bundle = new Bundle();
            editHairStyleFragment = new EditHairStyleFragment();
            // This fragment reads its save-button flag under showSaveBtn, not under the
            // show_save_button key that the age, lipstick, sky and eyes editors use, so the key
            // must stay in step with EditHairStyleFragment.
            bundle.putBoolean("showSaveBtn", showSaveButton);
            bundle.putBoolean("showHairColor", true);
            editHairStyleFragment.setArguments(bundle);
        } else {
            editHairStyleFragment = EditHairStyleFragment.newInstance(exploreFunctionInfo, showSaveButton, true);
        }
        // Both fields point at the same input bitmap object; no copy is made here.
        editHairStyleFragment.currentBitmap = fillModeHighResBitmap;
        editHairStyleFragment.resultBitmap = fillModeHighResBitmap;
        // Passes both outcomes on unchanged, including the boolean given to onApply.
        editHairStyleFragment.callback = new BaseAiFragment.EditCallback() {
            @Override
            public void onDiscard(Bitmap resultBitmap) {
                callback.onDiscard(resultBitmap);
            }

            @Override
            public void onApply(Bitmap resultBitmap, boolean isVip) {
                callback.onApply(resultBitmap, isVip);
            }
        };
        // The same fragment class also serves hair style, so editType and the showHairColor flag
        // are what mark this as the colour path.
        editHairStyleFragment.editType = MainItemType.HAIR_COLOR;

        // True embeds the fragment in the feature container via AppUtils; false lets the fragment
        // show itself through showSafely. Both branches use the tag EditHairStyleFragment, so a
        // lookup by that tag finds it either way.
        if (showSaveButton) {
            AppUtils.showDialogFragment(fragment, R.id.fcv_ai_feature_container, editHairStyleFragment, "EditHairStyleFragment");
        } else {
            editHairStyleFragment.showSafely(fragment, "EditHairStyleFragment");
        }
        // The dialog is hidden only if one already exists right after showing and explore info was
        // supplied. openFeature always passes null info, so this step never hides anything on that
        // route.
        if (editHairStyleFragment.getDialog() != null) {
            if (exploreFunctionInfo != null) {
                editHairStyleFragment.getDialog().hide();
            }
        }
    }

    /**
     * Mirrors openHairColorEditor step for step, except that showHairColor and the newInstance
     * flag are false and editType is HAIR_STYLE.
     */
    public static void openHairStyleEditor(@NonNull FragmentActivity fragment, @NonNull Bitmap fillModeHighResBitmap, @Nullable ExploreFunctionInfo exploreFunctionInfo, @NonNull ProgressCallback callback, boolean showSaveButton) {
        EditHairStyleFragment editHairStyleFragment;
        if (exploreFunctionInfo == null) {
            Logger logger = EditHairStyleFragment.LOG;
            Bundle bundle = new Bundle();
            editHairStyleFragment = new EditHairStyleFragment();
            bundle.putBoolean("showSaveBtn", showSaveButton);
            bundle.putBoolean("showHairColor", false);
            editHairStyleFragment.setArguments(bundle);
        } else {
            editHairStyleFragment = EditHairStyleFragment.newInstance(exploreFunctionInfo, showSaveButton, false);
        }
        editHairStyleFragment.currentBitmap = fillModeHighResBitmap;
        editHairStyleFragment.resultBitmap = fillModeHighResBitmap;
        editHairStyleFragment.callback = new BaseAiFragment.EditCallback() {
            @Override
            public void onDiscard(Bitmap resultBitmap) {
                callback.onDiscard(resultBitmap);
            }

            @Override
            public void onApply(Bitmap resultBitmap, boolean isVip) {
                callback.onApply(resultBitmap, isVip);
            }
        };
        editHairStyleFragment.editType = MainItemType.HAIR_STYLE;

        if (showSaveButton) {
            // Uses the same tag as the hair colour editor, so the two editors cannot be told apart
            // by tag.
            AppUtils.showDialogFragment(fragment, R.id.fcv_ai_feature_container, editHairStyleFragment, "EditHairStyleFragment");
        } else {
            editHairStyleFragment.showSafely(fragment, "EditHairStyleFragment");
        }
        if (editHairStyleFragment.getDialog() != null) {
            if (exploreFunctionInfo != null) {
                editHairStyleFragment.getDialog().hide();
            }
        }
    }

    public static void openAiAgeEditor(@NonNull FragmentActivity fragment, @NonNull Bitmap fillModeHighResBitmap, @Nullable ExploreFunctionInfo exploreFunctionInfo, @NonNull ProgressCallback callback, boolean showSaveButton) {
        AIAgeFragment fragmentAIAge;
        // Both branches build the fragment directly and set show_save_button. Only the explore
        // branch adds the info as a parcelable under keyExploreFunction, so the fragment finds no
        // such entry when the info is null.
        if (exploreFunctionInfo != null) {
            int defaultIndex = AIAgeFragment.DEFAULT_INDEX;
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_save_button", showSaveButton);
            bundle.putParcelable("keyExploreFunction", exploreFunctionInfo);
            fragmentAIAge = new AIAgeFragment();
            fragmentAIAge.setArguments(bundle);
        } else {
            int defaultIndex = AIAgeFragment.DEFAULT_INDEX;
            Bundle bundle = new Bundle();
            fragmentAIAge = new AIAgeFragment();
            bundle.putBoolean("show_save_button", showSaveButton);
            fragmentAIAge.setArguments(bundle);
        }
        fragmentAIAge.currentBitmap = fillModeHighResBitmap;
        fragmentAIAge.resultBitmap = fillModeHighResBitmap;
        // Unlike the sky and eyes listeners, this adapter keeps the onApply flag and hands it to
        // the caller.
        fragmentAIAge.callback = new BaseAiFragment.EditCallback() {
            @Override
            public void onDiscard(Bitmap resultBitmap) {
                callback.onDiscard(resultBitmap);
            }

            @Override
            public void onApply(Bitmap resultBitmap, boolean isVip) {
                callback.onApply(resultBitmap, isVip);
            }
        };
        fragmentAIAge.editType = MainItemType.AI_AGE;
        if (showSaveButton) {
            AppUtils.showDialogFragment(fragment, R.id.fcv_ai_feature_container, fragmentAIAge, "EditAIOlderFragment");
        } else {
            // The two display paths register different tags, EditAIOlderFragment and
            // editHairStyleFragment, so any lookup by tag has to match the path that was taken.
            fragmentAIAge.showSafely(fragment, "editHairStyleFragment");
        }
        if (fragmentAIAge.getDialog() != null) {
            if (exploreFunctionInfo != null) {
                fragmentAIAge.getDialog().hide();
            }
        }
    }

    /**
     * Follows openAiAgeEditor for LipstickFragment with the same argument keys. The callback and
     * editType are set before the bitmaps, and every field is assigned before the fragment is
     * shown.
     */
    public static void openLipstickEditor(@NonNull FragmentActivity fragment, @NonNull Bitmap fillModeHighResBitmap, @Nullable ExploreFunctionInfo exploreFunctionInfo, @NonNull ProgressCallback callback, boolean showSaveButton) {
        LipstickFragment fragmentAIAge;
        if (exploreFunctionInfo == null) {
            Logger logger = LipstickFragment.LOG;
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_save_button", showSaveButton);
            fragmentAIAge = new LipstickFragment();
            fragmentAIAge.setArguments(bundle);
        } else {
            Logger logger = LipstickFragment.LOG;
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_save_button", showSaveButton);
            bundle.putParcelable("keyExploreFunction", exploreFunctionInfo);
            fragmentAIAge = new LipstickFragment();
            fragmentAIAge.setArguments(bundle);
        }
        fragmentAIAge.callback = new BaseAiFragment.EditCallback() {
            @Override
            public void onDiscard(Bitmap resultBitmap) {
                callback.onDiscard(resultBitmap);
            }

            @Override
            public void onApply(Bitmap resultBitmap, boolean isVip) {
                callback.onApply(resultBitmap, isVip);
            }
        };
        fragmentAIAge.editType = MainItemType.LIPSTICK;
        fragmentAIAge.currentBitmap = fillModeHighResBitmap;
        fragmentAIAge.resultBitmap = fillModeHighResBitmap;
        if (showSaveButton) {
            // Both display paths use the tag editLipstickFragment.
            AppUtils.showDialogFragment(fragment, R.id.fcv_ai_feature_container, fragmentAIAge, "editLipstickFragment");
        } else {
            fragmentAIAge.showSafely(fragment, "editLipstickFragment");
        }
        if (fragmentAIAge.getDialog() != null) {
            if (exploreFunctionInfo != null) {
                fragmentAIAge.getDialog().hide();
            }
        }
    }

    /**
     * A null itemType throws NullPointerException at the switch. A type outside the eight cases
     * listed opens nothing and returns quietly, since there is no default branch.
     */
    public static void openFeature(@NonNull FragmentActivity fragment, MainItemType itemType, @NonNull Bitmap resultBitmap, @NonNull ProgressCallback callback, boolean showSaveButton) {
        switch (itemType) {
            case HAIR_COLOR:
               // Opens hair colour with null explore info, so the helper builds its arguments by
               // hand and skips the hide step.
               openHairColorEditor(fragment, resultBitmap, null, callback, showSaveButton);
                androidx.compose.material.ripple.h_2.r("function", "hairdyeing", EventTracker.getInstance(), "CLK_MainPageFunction");
                break;
            case HAIR_STYLE:
               openHairStyleEditor(fragment, resultBitmap, null, callback, showSaveButton);
                androidx.compose.material.ripple.h_2.r("function", "hairstyle", EventTracker.getInstance(), "CLK_MainPageFunction");
                break;
            case AI_AGE:
                openAiAgeEditor(fragment, resultBitmap, null, callback, showSaveButton);
                androidx.compose.material.ripple.h_2.r("function", "aiolder", EventTracker.getInstance(), "CLK_MainPageFunction");
                break;
            // Built inline: only show_save_button goes into the arguments, and SkyResultListener
            // takes the place of an anonymous callback. The caller therefore receives onSave
            // instead of onApply, and the boolean flag is dropped.
            case AI_SKY:
                final int DEFAULT_VALUE = AiSkyFragment.DEFAULT_VALUE2;
                Bundle bundle = new Bundle();
                AiSkyFragment fragment1 = new AiSkyFragment();
                bundle.putBoolean("show_save_button", showSaveButton);
                fragment1.setArguments(bundle);
                fragment1.currentBitmap = resultBitmap;
                fragment1.resultBitmap = resultBitmap;
                fragment1.callback = new SkyResultListener(callback);
                fragment1.editType = MainItemType.AI_SKY;

                if (showSaveButton) {
                    AppUtils.showDialogFragment(fragment, R.id.fcv_ai_feature_container, fragment1, "EditAISkyFragment");
                } else {
                    fragment1.showSafely(fragment, "EditAISkyFragment");
                }
                androidx.compose.material.ripple.h_2.r("function", "aisky", EventTracker.getInstance(), "CLK_MainPageFunction");
                break;
            // Mirrors AI_SKY with AIEyesFragment and EyesResultListener, so applied results again
            // arrive through onSave without the flag.
            case AI_EYES:
                final int DEFAULT_VALUE3 = AIEyesFragment.DEFAULT_INDEX;
                Bundle bundle2 = new Bundle();
                AIEyesFragment fragment2 = new AIEyesFragment();
                bundle2.putBoolean("show_save_button", showSaveButton);

                fragment2.setArguments(bundle2);
                fragment2.currentBitmap = resultBitmap;
                fragment2.resultBitmap = resultBitmap;
                fragment2.callback = new EyesResultListener(callback);
                fragment2.editType = MainItemType.AI_EYES;
                if (showSaveButton) {
                    AppUtils.showDialogFragment(fragment, R.id.fcv_ai_feature_container, fragment2, "EditAIEyesFragment");
                } else {
                    fragment2.showSafely(fragment, "EditAIEyesFragment");
                }
                androidx.compose.material.ripple.h_2.r("function", "aieyes", EventTracker.getInstance(), "CLK_MainPageFunction");
                break;
            case RESHAPE:
                // ReshapeFragment gets no arguments bundle. Its input goes into initialBitmap
                // rather than currentBitmap, and its callback is a ReshapeListener wrapping the
                // caller's ProgressCallback.
                ReshapeFragment reshapeFragment = new ReshapeFragment();
                reshapeFragment.callback = new ReshapeListener(callback);
                // A null bitmap is tolerated here despite the NonNull annotation: both fields then
                // keep whatever the fragment's constructor gave them.
                if (resultBitmap != null) {
                    reshapeFragment.initialBitmap = resultBitmap;
                    reshapeFragment.resultBitmap = resultBitmap;
                }
                if (showSaveButton) {
                    AppUtils.showDialogFragment(fragment, R.id.fcv_ai_feature_container, reshapeFragment, "EditReShapeFragment");
                } else {
                    reshapeFragment.showSafely(fragment, "EditReShapeFragment");
                }
                androidx.compose.material.ripple.h_2.r("function", "reshape", EventTracker.getInstance(), "CLK_MainPageFunction");
                break;
            case HEIGHTEN:
                // Follows the reshape pattern, but the callback field is heightenCallback, the
                // bitmap fields are currentBitmap and resultBitmap, and the adapter is a
                // HeightenListener.
                HeightenFragment heightenFragment = new HeightenFragment();
                heightenFragment.heightenCallback = new HeightenListener(callback);
                if (resultBitmap != null) {
                    heightenFragment.currentBitmap = resultBitmap;
                    heightenFragment.resultBitmap = resultBitmap;
                }
                if (showSaveButton) {
                    AppUtils.showDialogFragment(fragment, R.id.fcv_ai_feature_container, heightenFragment, "EditHeightenFragment");
                } else {
                    heightenFragment.showSafely(fragment, "EditHeightenFragment");
                }
                androidx.compose.material.ripple.h_2.r("scene", "edit_page", EventTracker.getInstance(), "CLK_Heighten");
                break;
            case LIPSTICK:
                // Opens lipstick with null explore info, as the first three cases do with their
                // editors.
                openLipstickEditor(fragment, resultBitmap, null, callback, showSaveButton);
                androidx.compose.material.ripple.h_2.r("function", "lipstick", EventTracker.getInstance(), "CLK_MainPageFunction");
                break;
        }

    }
}
