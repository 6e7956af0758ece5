/*
 * Lets the user pick an AI hair dyeing or hairstyle preset, runs the picked preset on the photo,
 * and shows the result. onCreateView reads the mode flags from the arguments and builds a fixed
 * preset list whose index 0 is a blank no-style entry. It wires the adapter's tap listener and
 * chooses a first selection from the explore function info. A tap sets selectedIndex and then
 * either resets to default or calls processBitmap; createTask builds the request for that index
 * and submitTask passes it to ImageProcessCenter, and onResultReady shows the result and syncs the
 * list highlight. A paid preset tapped without Pro stores lastIndex and opens the paywall, and
 * onResume runs that preset once Pro is active.
 */
package app.aitools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.common.TutorialBaseDialog;
import com.welvelix.photoeditor.ai.presenter.EditImagePresenter;
import com.welvelix.photoeditor.effect.model.AIBaseModel;
import com.welvelix.photoeditor.explore.ExploreFunctionInfo;
import com.welvelix.photoeditor.main.model.RecommendFunctionExitEditType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import aistyle.AiStyleAdapter;
import app.assets.RecommendedExitEditStore;
import app.callbacks.ItemMatcher;
import app.callbacks.TaskRunnable;
import photo.saveresult.CallbackHost;
import app.log2.Logger;
import app.log2.AppContextHolder;
import tracking.EventTracker;
import explore.ExploreFunctionManager;
import app.global.AppInfo;
import app.purchase.ProStatusChecker;
import ai.AiRequest;
import ai.request.WebUiHairColorRequest;
import ai.request.ByteDanceHairStyleRequest;
import app.process.PresenterProcessCallback;
import app.ai.polling.ImageProcessCenter;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Fills in BaseAiFragment's hooks; selectedIndex, embeddedMode, hasChanges, presenter, the bitmaps
 * and the purchase flags used throughout are inherited from that base.
 */
public class EditHairStyleFragment extends BaseAiFragment {

    public static final Logger LOG = new Logger("EditHairStyleFragment");
    /**
     * Presets in the order the adapter shows them, so selectedIndex, lastIndex and savedIndex all
     * index into this list; it is cleared and refilled on every onCreateView.
     */
    public final ArrayList<AIBaseModel> modelList = new ArrayList<>();
    /**
     * Only read in onResume, where true makes the Pro reset use selectedIndex and false makes it
     * use the inherited position.
     */
    public boolean shouldCheckPro;
    public RecyclerView recyclerView;
    public AiStyleAdapter adapter;
    /**
     * Only read in onResume: a Pro model here, with no active Pro and paid-before-use on, triggers
     * the highlight reset.
     */
    public AIBaseModel selectedModel;
    /**
     * Mode flag, false meaning hairstyle; it is only set from the "showHairColor" argument in
     * onCreateView, and the event names, titles, preset list, progress animation and request type
     * all branch on it.
     */
    public boolean isHairColor = false;


    /**
     * The keys written here are the ones onCreateView reads back, so the fields themselves stay
     * unset until the view is created; embeddedMode travels as "showSaveBtn".
     */
    public static EditHairStyleFragment newInstance(@NonNull ExploreFunctionInfo exploreFunctionInfo, boolean embeddedMode, boolean isHairColor) {

        Bundle args = new Bundle();
        args.putBoolean("showSaveBtn", embeddedMode);
        args.putBoolean("showHairColor", isHairColor);
        args.putParcelable("keyExploreFunction", exploreFunctionInfo);

        EditHairStyleFragment fragment = new EditHairStyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onBackRequested() {
        // The confirm dialog is shown before the exit event is recorded, while close below lets
        // the base class act first and then records the same event name.
        showExitConfirmDialog();
        EventTracker.getInstance().trackEvent(isHairColor ? "CLK_ExitHairDyeing" : "CLK_ExitHairStyle", null);
    }

    @Override
    public final void onCloseRequested() {
        super.onCloseRequested();
        EventTracker.getInstance().trackEvent(isHairColor ? "CLK_ExitHairDyeing" : "CLK_ExitHairStyle", null);
    }

    @Override
    public final void onApplyClicked() {
        // applyResult(false) already records an apply event with the same three fields before the
        // one built below.
        applyResult(false);
        EventTracker.getInstance().trackEvent(isHairColor ? "CLK_ApplyHairDyeing" : "CLK_ApplyHairStyle", new HashMap<String, Object>() {{
            put("is_edit", !embeddedMode);
            // selectedIndex must point inside modelList here, or get() throws. The name sent is
            // that of the preset being applied, which is the blank entry's name when index 0 is
            // selected.
            put(isHairColor ? "hair_dyeing" : "hair_style", modelList.get(selectedIndex).getName());
            // is_original is true only when hasChanges holds FALSE; a null or TRUE value sends
            // false.
            put("is_original", Boolean.FALSE.equals(hasChanges.getValue()));
        }});
    }

    @Override
    public final void applyResult(boolean hideButton) {
        // The event is recorded after the base class applies, from the same selectedIndex and
        // hasChanges that onApplyClicked reads.
        super.applyResult(hideButton);
        EventTracker.getInstance().trackEvent(isHairColor ? "CLK_ApplyHairDyeing" : "CLK_ApplyHairStyle", new HashMap<String, Object>() {{
            put("is_edit", !embeddedMode);
            put(isHairColor ? "hair_dyeing" : "hair_style", modelList.get(selectedIndex).getName());
            put("is_original", Boolean.FALSE.equals(hasChanges.getValue()));
        }});
    }

    @Override
    public final void restoreSelection() {
        super.restoreSelection();
        // Moves the list highlight to whatever selectedIndex the base restore left.
        adapter.updateSelection(selectedIndex);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResultReady(ResultInfo data) {
        super.onResultReady(data);
        // The preview reads resultBitmap right after the base call has handled the incoming
        // result.
        showPreview(resultBitmap);
        // Marks the applied preset selected and redraws the whole list, which is why the
        // NotifyDataSetChanged lint check is suppressed.
        modelList.get(selectedIndex).setSelected(true);
        adapter.notifyDataSetChanged();
        // While ExploreFunctionManager reports busy, the CallbackHost found by its simple class
        // name tag is dismissed, allowing state loss, and this fragment's dialog is shown again;
        // with no activity nothing here runs.
        if (ExploreFunctionManager.getInstance().isBusy()) {
            if (getActivity() != null) {
                CallbackHost f = (CallbackHost) getActivity().getSupportFragmentManager().findFragmentByTag(CallbackHost.class.getSimpleName());
                if (f != null) {
                    f.dismissAllowingStateLoss();
                }
                if (getDialog() != null) {
                    getDialog().show();
                }
            }
        }
        // With a pending selection and more functions to follow, the flag is cleared and a
        // TaskRunnable is posted to run 3000 ms later; otherwise the explore queue is cleared.
        if (pendingSelection && !isLastFunction) {
            pendingSelection = false;
            new Handler().postDelayed(new TaskRunnable(this, 15), 3000L);
        } else {
            ExploreFunctionManager.getInstance().clear();
        }
        // Re-syncs the highlight after the full list refresh above.
        adapter.updateSelection(selectedIndex);
    }

    @Override
    public final void showLoadingAnimation() {
        // A progress animation is shown only when no explore function is queued; the mode picks
        // the Lottie file and the text.
        if (ExploreFunctionManager.getInstance().isEmpty()) {
            if (isHairColor) {
                showProgress(R.raw.lottie_dyeing, R.string.text_hair_color_progress_content);
            } else {
                showProgress(R.raw.lottie_hairstyle, R.string.text_hair_style_progress_content);
            }
        }
    }

    @Override
    public final void showTutorial() {
        // A missing key counts as first use; the hairstyle key and the HAIRSTYLE tutorial category
        // are used in dyeing mode as well.
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        boolean firstUse = sharedPreferences != null ? sharedPreferences.getBoolean("key_is_first_use_hairstyle", true) : true;
        // The tutorial is skipped whenever an explore function is queued, even on first use.
        if (firstUse && ExploreFunctionManager.getInstance().isEmpty()) {
            TutorialBaseDialog dialog = new TutorialBaseDialog();
            dialog.category=TutorialBaseDialog.AICategory.HAIRSTYLE;
            dialog.showSafely(getActivity(), "TutorialBaseDialog");
        }
    }

    @Override
    public final void submitTask(AiRequest request) {
        // Only the request type matching the mode is started; any other type, or a null presenter,
        // is dropped with no call made.
        if (isHairColor) {
            if (request instanceof WebUiHairColorRequest) {
                EditImagePresenter presenter = this.presenter;
                if (presenter != null) {
                    WebUiHairColorRequest task = (WebUiHairColorRequest) request;
                    // A new PresenterProcessCallback is stored in cancelHolder before
                    // startRequest, so the presenter keeps the callback of the newest request.
                    presenter.cancelHolder = new PresenterProcessCallback(presenter);
                    ImageProcessCenter.getInstance().startRequest(task, presenter.cancelHolder);
                }
            }
        } else if (request instanceof ByteDanceHairStyleRequest) {
            EditImagePresenter presenter = this.presenter;
            if (presenter != null) {
                ByteDanceHairStyleRequest task = (ByteDanceHairStyleRequest) request;
                // Same wiring as the dyeing branch, for the hairstyle request type.
                presenter.cancelHolder = new PresenterProcessCallback(presenter);
                ImageProcessCenter.getInstance().startRequest(task, presenter.cancelHolder);
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_hair_style, container, false);
        rootView.setElevation(1);
        Bundle args = getArguments();
        // Without arguments embeddedMode keeps its prior value and isHairColor stays false;
        // missing keys read as false.
        if (args != null) {
            embeddedMode = args.getBoolean("showSaveBtn", false);
            isHairColor = args.getBoolean("showHairColor", false);
        }
        nextButton = rootView.findViewById(R.id.iv_next);
        // The fragment itself handles clicks on next, back, the save container and close.
        nextButton.setOnClickListener(this);

        RelativeLayout bottomContainer = rootView.findViewById(R.id.rl_bottom_container);
        RelativeLayout mainTop = rootView.findViewById(R.id.rl_main_top);

        ImageView back = rootView.findViewById(R.id.iv_back);
        View bannerContainer = rootView.findViewById(R.id.view_save_container);
        back.setOnClickListener(this);
        bannerContainer.setOnClickListener(this);

        TextView tvTitle = rootView.findViewById(R.id.tv_title);

        TextView bottomTitle = rootView.findViewById(R.id.tv_bottom_title);
        // In hairstyle mode only the bottom title is set, so tvTitle keeps the layout's text.
        if (isHairColor) {
            bottomTitle.setText(getString(R.string.text_beauty_hair_dyeing));
            tvTitle.setText(getString(R.string.text_beauty_hair_dyeing));
        } else {
            bottomTitle.setText(getString(R.string.text_beauty_hairstyle));
        }

        AppCompatImageView imgClose = rootView.findViewById(R.id.iv_close);
        imgClose.setOnClickListener(this);
        // 对比按钮

        comparedImage = rootView.findViewById(R.id.iv_compared);
        // The compare button starts hidden; setupTouchListener wires its touch handling.
        comparedImage.setVisibility(View.GONE);
        setupTouchListener();
        // 加载原图和处理后的图片
        resultImageView = rootView.findViewById(R.id.iv_image);
        // Until a result arrives the preview shows currentBitmap.
        showPreview(currentBitmap);
        recyclerView = rootView.findViewById(R.id.rv_style_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        adapter = new AiStyleAdapter(context);
        // The listener gets the tapped position, the old position and a no-style flag from the
        // adapter.
        adapter.listener = (position, oldPosition, isNoStyle) -> {
            // A pro style for a user who is not pro opens the paywall; the pick goes on in
            // onResume once the user is pro.
            if (modelList.get(position).isPro() && !ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
                // The selection is left as it was; lastIndex and awaitingPurchase let onResume
                // pick up this preset after a purchase.
                lastIndex = position;
                awaitingPurchase = true;
                showProLicense(isHairColor ? "ai_hair_dyeing" : "ai_hairstyle");
                return;
            }
            selectedIndex = position;
            // Index 0 or the adapter's no-style flag resets to default instead of sending a
            // request.
            if (isNoStyle || position == 0) {
                selectDefault();
            } else {
                // Example: tapping position 3 in dyeing mode sets selectedIndex to 3, and
                // createTask then sends that preset's parameter "black-01".
                processBitmap(currentBitmap);
            }
        };
        recyclerView.setAdapter(adapter);
        // embeddedMode chooses between the top bar layout and the bottom container layout. It is
        // also sent as is_edit in the negated form.
        if (embeddedMode) {
            bottomContainer.setVisibility(View.GONE);
            mainTop.setVisibility(View.VISIBLE);

        } else {
            bottomContainer.setVisibility(View.VISIBLE);
            mainTop.setVisibility(View.GONE);
        }
        // setupProViews receives the root so the base class can find its Pro views in this layout.
        setupProViews(rootView);

        if (!embeddedMode) {
            showTutorial();
        }
        // A freshly built view starts as unchanged, so is_original reports true until hasChanges
        // is set again.
        hasChanges.setValue(false);

        if (isHairColor) {

            // Clearing first keeps a rebuilt view from adding the presets twice.
            modelList.clear();
            // The blank entry at index 0 is the no-style choice that the tap listener maps to
            // selectDefault.
            modelList.add(new AIBaseModel());
            // The last argument marks whether a preset is a paid item. In dyeing mode the string
            // parameter is what WebUiHairColorRequest sends.
            modelList.add(new AIBaseModel("hair_dyeing_1", getString(R.string.text_hair_color_blonde), R.drawable.img_hair_color_blonde, "blonde-01", false));
            modelList.add(new AIBaseModel("hair_dyeing_2", getString(R.string.text_hair_color_brown), R.drawable.img_hair_color_brown, "blonde-02", true));
            modelList.add(new AIBaseModel("hair_dyeing_3", getString(R.string.text_hair_color_red_brown), R.drawable.img_hair_color_red_brown, "black-01", false));
            modelList.add(new AIBaseModel("hair_dyeing_4", getString(R.string.text_hair_color_jet_black), R.drawable.img_hair_color_jet_black, "black-02", false));
            modelList.add(new AIBaseModel("hair_dyeing_5", getString(R.string.text_hair_color_white), R.drawable.img_hair_color_white, "grey-01", true));
            modelList.add(new AIBaseModel("hair_dyeing_6", getString(R.string.text_hair_color_orange), R.drawable.img_hair_color_orange, "red-02", false));
            modelList.add(new AIBaseModel("hair_dyeing_7", getString(R.string.text_hair_color_lavender), R.drawable.img_hair_color_lavender, "purple-01", true));
            modelList.add(new AIBaseModel("hair_dyeing_8", getString(R.string.text_hair_color_cool_grey), R.drawable.img_hair_color_cool_grey, "grey-02", false));
            modelList.add(new AIBaseModel("hair_dyeing_9", getString(R.string.text_hair_color_lagoon_blue), R.drawable.img_hair_color_lagoon_blue, "blue-01", true));
            modelList.add(new AIBaseModel("hair_dyeing_10", getString(R.string.text_hair_color_blue), R.drawable.img_hair_color_blue, "blue-02", false));
            modelList.add(new AIBaseModel("hair_dyeing_11", getString(R.string.text_hair_color_midnight_blue), R.drawable.img_hair_color_midlight_blue, "blue-03", true));
            modelList.add(new AIBaseModel("hair_dyeing_12", getString(R.string.text_hair_color_green), R.drawable.img_hair_color_green, "green-01", false));
            modelList.add(new AIBaseModel("hair_dyeing_13", getString(R.string.text_hair_color_mera_red), R.drawable.img_hair_color_mera_red, "red-01", false));
            modelList.add(new AIBaseModel("hair_dyeing_14", getString(R.string.text_hair_color_auburn), R.drawable.img_hair_color_auburn, "red-03", true));
            modelList.add(new AIBaseModel("hair_dyeing_15", getString(R.string.text_hair_color_purple), R.drawable.img_hair_color_purple, "purple-02", true));
            modelList.add(new AIBaseModel("hair_dyeing_16", getString(R.string.text_hair_color_lime_green), R.drawable.img_hair_color_lime_green, "green-02", false));
            modelList.add(new AIBaseModel("hair_dyeing_17", getString(R.string.text_hair_color_lilac), R.drawable.img_hair_color_lilac, "purple-03", true));
            modelList.add(new AIBaseModel("hair_dyeing_18", getString(R.string.text_hair_color_pink), R.drawable.img_hair_color_pink, "red-04", true));
            // Adapter positions are read back as modelList indexes, so the adapter must keep the
            // presets in this order; dyeing mode has 19 entries.
            adapter.setItems(modelList);
        } else {
            modelList.clear();
            modelList.add(new AIBaseModel());
            // In hairstyle mode the int is the request parameter, which createTask converts to a
            // string for ByteDanceHairStyleRequest.
            modelList.add(new AIBaseModel("hair_style_1", getString(R.string.text_hair_style_straight), R.drawable.img_hairstyle_straight, 901, false));
            modelList.add(new AIBaseModel("hair_style_2", getString(R.string.text_hair_style_s_curly), R.drawable.img_hairstyle_s_curly, 502, true));
            modelList.add(new AIBaseModel("hair_style_3", getString(R.string.text_hair_style_curly), R.drawable.img_hairstyle_curly, 503, true));
            modelList.add(new AIBaseModel("hair_style_4", getString(R.string.text_hair_style_long_bangs), R.drawable.img_hairstyle_long_bangs, 301, true));
            modelList.add(new AIBaseModel("hair_style_5", getString(R.string.text_hair_style_silky), R.drawable.img_hairstyle_silky, 1201, true));
            modelList.add(new AIBaseModel("hair_style_6", getString(R.string.text_hair_style_long), R.drawable.img_hairstyle_long_hair, 201, true));
            modelList.add(new AIBaseModel("hair_style_7", getString(R.string.text_hair_style_short), R.drawable.img_hairstyle_short_hair, 603, true));
            modelList.add(new AIBaseModel("hair_style_8", getString(R.string.text_hair_style_bangs), R.drawable.img_hairstyle_bangs, 101, true));
            modelList.add(new AIBaseModel("hair_style_9", getString(R.string.text_hair_style_more_1), R.drawable.img_hairstyle_more_1, 402, true));
            modelList.add(new AIBaseModel("hair_style_10", getString(R.string.text_hair_style_more_2), R.drawable.img_hairstyle_more_2, 403, true));
            modelList.add(new AIBaseModel("hair_style_11", getString(R.string.text_hair_style_hair_crack), R.drawable.img_hairstyle_hair_crack, 1301, true));
            modelList.add(new AIBaseModel("hair_style_12", getString(R.string.text_hair_style_hairline), R.drawable.img_hairstyle_hairline, 1101, true));
            // Hairstyle mode has 13 entries, the blank one included.
            adapter.setItems(modelList);
        }
        // The first selection falls back to selectDefault when there are no arguments, a selection
        // is pending, the info is null, its resourceId is null or empty, or no preset matches.
        Bundle bundle = getArguments();
        if (bundle == null) {
            selectDefault();
        } else {
            exploreFunctionInfo = bundle.getParcelable("keyExploreFunction");
            if (pendingSelection) {
                selectDefault();
            } else if (exploreFunctionInfo == null) {
                selectDefault();
            } else {
                // Kept for onResultReady, which posts the follow-up task only when this is not the
                // last function.
                isLastFunction = exploreFunctionInfo.isLastFunction;
                String identifier = exploreFunctionInfo.resourceId;
                if (identifier == null || identifier.isEmpty()) {
                    selectDefault();
                } else {
                    // The first preset accepted by ItemMatcher for the identifier wins.
                    Optional<AIBaseModel> selected = modelList.stream().filter(new ItemMatcher(identifier, 1)).findFirst();
                    if (selected.isPresent()) {
                        // indexOf gives the adapter position because both share the order of
                        // modelList.
                        selected.ifPresent(model -> adapter.selectPosition(modelList.indexOf(model)));
                    } else {
                        selectDefault();
                    }
                }
            }
        }
        if (!embeddedMode) {
            // Outside embedded mode, AI_FILTER is saved as the recommended exit-edit type.
            RecommendedExitEditStore.getInstance(getContext())
                    .saveRecommendedExitEdit(getContext(), RecommendFunctionExitEditType.AI_FILTER);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 开通会员后应用之前点击的付费样式
        if (awaitingPurchase && ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
            // The flag is cleared before anything else, so a later resume does not apply the
            // preset a second time.
            awaitingPurchase = false;
            // Index 0 is excluded because it is the blank entry; the upper bound checks against
            // the adapter's current count, for example lastIndex 5 passes with 19 dyeing items.
            if (lastIndex > 0 && lastIndex < adapter.getItemCount()) {
                // savedIndex keeps the pre-purchase choice, which refreshSelection() shows again,
                // before selectedIndex moves to the paid item the user tapped earlier.
                savedIndex = selectedIndex;
                // selectedIndex must change before processBitmap, because createTask reads it when
                // the task is built.
                selectedIndex = lastIndex;
                adapter.updateSelection(selectedIndex);
                // Processing always starts from currentBitmap, not from the current result, so
                // styles replace each other instead of stacking.
                processBitmap(currentBitmap);
            }
        } else if (selectedModel != null && selectedModel.isPro()
                && !ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()
                && AppInfo.isAiFunctionPaidBeforeUse()) {
            // When the user comes back still without Pro while a paid model is selected, the
            // highlight and pro badge are reset. shouldCheckPro decides whether selectedIndex or
            // position is the index shown.
            if (shouldCheckPro) {
                // The reset needs an adapter, a filled list and a non-negative index before it
                // reads the model.
                if (adapter != null && !modelList.isEmpty() && selectedIndex >= 0) {
                    adapter.updateSelection(selectedIndex);
                    updateProVisibility(modelList.get(selectedIndex).isPro());
                }
            } else if (adapter != null && !modelList.isEmpty() && position >= 0) {
                // Same reset as above, driven by the inherited position.
                adapter.updateSelection(position);
                updateProVisibility(modelList.get(position).isPro());
            }
        }
    }

    @Override
    public final void refreshSelection() {
        // savedIndex holds the choice made before the purchase flow, as set in onResume.
        adapter.updateSelection(savedIndex);
    }

    @Override
    public final AiRequest createTask(String requestId) {
        if (isHairColor) {
            // createTask reads selectedIndex at call time, so any change to the selection must
            // happen before the task is created.
            return new WebUiHairColorRequest(requestId, modelList.get(selectedIndex).getParameter());
        } else {
            // The int parameter is sent as decimal text, for example 1201 becomes "1201".
            int requestParameter = modelList.get(selectedIndex).getRequestParameter();
            return new ByteDanceHairStyleRequest(requestId, String.valueOf(requestParameter));
        }
    }

    @Override
    public final List<AIBaseModel> getModels() {
        // Returns the list field itself, so callers that change it change the list this fragment
        // indexes.
        return modelList;
    }
}
