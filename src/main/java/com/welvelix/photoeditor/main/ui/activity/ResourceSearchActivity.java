/*
 * Runs one search screen for four resource kinds: backgrounds, stickers, posters and online
 * images, chosen by the integer "search_type" extra that the two static launchers set. onCreate
 * reads the extras and builds a SearchViewModel for that type. It then wires the input field,
 * history, popular, association, content and recommendation lists to the view model's LiveData. A
 * submitted keyword goes through handleSearch to either searchResources (API request per type) or
 * searchOnlineImages (paged image search). Results arrive through observers that move the bound
 * State between LOADING, SEARCHED, EMPTY and the rest. Picked resources leave through
 * onActivityResult or downloadCallback, which set this activity's result and finish it.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.welmero.photoeditor.databinding.ActivityResourceSearchBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvelix.photoeditor.main.model.data.LabelData;
import com.welvelix.common.track.handler.DispatchConsumer;
import com.welvelix.feedback.ui.view.FlowLayoutManager;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.model.data.BackgroundItem;
import com.welvelix.photoeditor.main.model.data.SearchData;
import com.welvelix.photoeditor.main.model.data.StickerItem;
import com.welvelix.photoeditor.main.ui.view.CenterLayoutManager;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import ui.base2.BaseActivity;
import app.presenter2.ActivityPresenter;
import app.label.SearchViewModel;
import app.api.BackgroundSearchCallback;
import app.api.StickerSearchCallback;
import app.api.PosterSearchCallback;
import app.label.CommaJoinFunction;
import app.label.LinkedOrArrayListSupplier;
import app.adapter.SearchImageAdapter;
import app.adapter.SearchKeywordAdapter;
import app.adapter.CopyrightsAdapter;
import app.adapter.PosterDetailDialog;
import app.data.model.SearchResultData;
import app.data.model.ImageSearchItemData;
import app.dialog3.DownloadDialog;
import app.dialog3.StringBuilderCombiner;
import app.assets.PathHelper;
import app.assets.UiUtils;
import app.assets.DensityUtils;
import app.assets.ResourceCache;
import app.api.ApiClient;
import app.label.CategoryLabelConsumer;
import app.label.SubjectLabelConsumer;
import app.label.StyleLabelConsumer;
import app.main.util.EmptyTextWatcher;
import app.purchase.SpacingItemDecoration;
import app.ads.admob.CallbackAdapter;
import app.callbacks.IntentExtractFunction;
import app.mapping.CollectKeyMapper;
import app.label.RelatedSearchConsumer;
import ads.max.CallbackDispatcher;
import app.graffiti.ConsumerDispatcher;
import app.effects.callbacks.CategoryKeyMapper;
import app.effects.callbacks.ListFinisher;
import app.effects.callbacks.ValueMapper;
import app.ui.listener.ConvertFunction;
import ads.helper.HexColorParser;
import ads.helper.AdManager;
import app.log2.AppContextHolder;
import tracking.EventTracker;
import app.global.TimeFormatHelper;
import app.glide.RoundedCornersTransform;
import app.ui.support.BindingViewHolder;
import com.welmero.photoeditor.databinding.HolderSearchPopularBinding;
import com.blankj.utilcode.util.KeyboardUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ResourceSearchActivity extends BaseActivity<ActivityPresenter> {
    public ActivityResourceSearchBinding binding;
    public SearchViewModel viewModel;

    public RequestOptions requestOptions;
    public Boolean isStoreCenterEntry;
    public boolean fromResourceSearch = false;

    /**
     * Online images the user has ticked; addSelectedItem and removeSelectedItem change it while
     * holding the activity's monitor, and downloadCallback hands it back to the adapter after
     * failed items are dropped.
     */
    public final CopyOnWriteArrayList<ImageSearchItemData> selectedItems = new CopyOnWriteArrayList<>();
    /**
     * Read only when onCreate decides whether the save bar starts visible; with it empty the bar
     * starts hidden for every type.
     */
    public final ArrayList<ImageSearchItemData> savedItems = new ArrayList<>();

    /**
     * Backing lists for the RecyclerView adapters; each adapter gets its size and items from one
     * of these, so observers must change the list before notifying the view.
     */
    public final ArrayList<String> keywordList = new ArrayList<>();
    public final ArrayList<String> historyList = new ArrayList<>();
    public final ArrayList<String> popularList = new ArrayList<>();
    public final ArrayList<LabelData> associationList = new ArrayList<>();
    public final ArrayList<SearchData> contentList = new ArrayList<>();
    public final ArrayList<SearchData> recommendList = new ArrayList<>();

    public SearchKeywordAdapter keywordAdapter;

    public SearchImageAdapter contentAdapter;

    public DownloadDialog loadingDialog;

    public CopyrightsAdapter copyrightsAdapter;
    public SearchResultData resourceSource;


    /**
     * Type used when the intent is null or has no "search_type" extra; 0 is the background branch
     * of every switch on the type.
     */
    public static final int DEFAULT_SEARCH_TYPE;
    public boolean isSearchForUse = true;

    /**
     * Set by searchOnlineImages and read by downloadCallback to report how long the
     * search-to-download flow took.
     */
    public long searchStartTime = 0L;

    static {
        DEFAULT_SEARCH_TYPE = 0;
    }

    public boolean hasEntered = false;

    /**
     * Returns -1 because the content view comes from view binding in onCreate, not from a layout
     * resource id.
     */
    public final int getLayoutId() {
        return -1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityResourceSearchBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        com.google.android.play.core.assetpacks.l1_2.j();
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, getResources().getColor(com.ironsource.sdk.mediation.R.color.white, null));
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(getWindow(), getResources().getColor(com.ironsource.sdk.mediation.R.color.white, null));

        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(this, com.blankj.utilcode.util.SizeUtils.dp2px(8.0f));
        roundedCornersTransform.setRoundedCorners(true, true, true, true);
        this.requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_vector_image_place_holder)
                .transform(new MultiTransformation<>(new CenterCrop(), roundedCornersTransform));
        // Each extra is read through Optional so a null intent falls back to defaults: type 0, not
        // a store-center entry, isSearchForUse false and an empty scene. Note the field default
        // for isSearchForUse is true but the fallback here is false.
        int type = Optional.ofNullable(getIntent())
                .map(intent -> intent.getIntExtra("search_type", DEFAULT_SEARCH_TYPE))
                .orElse(DEFAULT_SEARCH_TYPE);
        Boolean aBoolean = (Boolean) Optional.ofNullable(getIntent())
                .map(new CategoryKeyMapper(3)).orElse(false);
        this.isStoreCenterEntry = aBoolean;
        this.isSearchForUse = (boolean) Optional.ofNullable(getIntent()).map(new ListFinisher(2)).orElse(false);

        String scene = (String) Optional.ofNullable(getIntent())
                .map(new IntentExtractFunction(5)).orElse("");
        // The factory passes the type into the view model, so the switch below reads
        // viewModel.type rather than the local value.
        this.viewModel = new ViewModelProvider(this, new SearchViewModel.SearchViewModelFactory(type)).get(SearchViewModel.class);

        // Sets title, input hint and page-view event per type; an unknown type leaves the layout's
        // defaults and tracks nothing.
        switch (viewModel.type){
            case 0:
                EventTracker.getInstance().trackEvent("PGV_SearchBG", null);
                this.binding.tvTitle.setText(R.string.background);
                this.binding.etSearchInput.setHint(R.string.search_backgorund);
                break;
            case 1:
                EventTracker.getInstance().trackEvent("PGV_SearchStkr", null);
                this.binding.tvTitle.setText(R.string.sticker);
                this.binding.etSearchInput.setHint(R.string.search_sticker);
                break;
            case 2:
                EventTracker.getInstance().trackEvent("PGV_SearchPoster", null);
                this.binding.tvTitle.setText(R.string.poster);
                this.binding.etSearchInput.setHint(R.string.search_poster);
                break;
            case 3:
                androidx.compose.material.ripple.h_2.r("scene", scene, EventTracker.getInstance(), "CLK_SearchOnlineIMG");
                this.binding.tvTitle.setText(com.elvalia.croppylib.R.string.search);
                this.binding.etSearchInput.setHint(R.string.search_online_image);
                break;
        }

        this.binding.ivBack.setOnClickListener(v -> onBackPressed());
        this.binding.etSearchInput.setOnEditorActionListener(new ResourceSearchEditorActionListener(this));
        this.binding.etSearchInput.setOnFocusChangeListener(new SearchFocusListener(this));
        // Clears history both in the persisted cache key ("history_" plus the type, the same key
        // searchResources writes) and in the LiveData, so the list empties right away and stays
        // empty after restart.
        this.binding.ivHistoryDelete.setOnClickListener(v -> {
            viewModel.searchCache.putString(AppContextHolder.application, "history_" + viewModel.type, "");
            viewModel.history.setValue(new ArrayList<>());
        });
        this.binding.ivTextClear.setOnClickListener(v -> {
            binding.etSearchInput.setText("");
        });
        this.binding.etSearchInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                viewModel.keyword.setValue(String.valueOf(editable));
                if (com.blankj.utilcode.util.StringUtils.isEmpty(editable)){
                    binding.setState(State.START);
                }else {
                    if (binding.getState() == State.INPUTTING || binding.getState() == State.START || binding.getState()==State.SEARCHED || binding.getState()==State.EMPTY){
                        binding.setState(State.INPUTTING);
                        SearchViewModel searchViewModel = viewModel;
                        String query = String.valueOf(editable).trim();
                        // Old suggestions are cleared on every change so stale associations never
                        // show for the new text.
                        searchViewModel.labels.setValue(Collections.emptyList());
                        // Look up associations only once at least two characters are typed
                        if (query != null && query.length() >= 2) {
                            // Flattening every label list of labelMap runs on the view model's
                            // executor. The combined list is then handed to RelatedSearchConsumer
                            // on the main thread via runOnUiThread. Example: typing "ca" (trimmed
                            // length 2) triggers a lookup, while "c " trims to length 1 and does
                            // not.
                            searchViewModel.executor.submit(() -> {
                                List all = searchViewModel.labelMap.values().stream().flatMap(List::stream).collect(Collectors.toList());
                                runOnUiThread(() -> new RelatedSearchConsumer(searchViewModel, query).accept(all));
                            });
                        }
                    }
                }
            }
        });
        this.viewModel.keyword.observe(this, new SearchObserver(this, 0));
        String string3 = getString(R.string.no_satisfy_material_search);
        SpanUtils.with(this.binding.tvFeedback)
                .append(string3)
                .setUnderline()
                .create();
        this.binding.tvFeedback.setOnClickListener(new SearchClickListener(this, 0));
        //save
        this.binding.viewSaveContainer.setVisibility(savedItems.isEmpty() || viewModel.type != 3 ? View.GONE : View.VISIBLE);
        //history
        this.binding.rvHistoryList.setLayoutManager(new FlowLayoutManager());
        // History chips use a flow layout over historyList; hasHistory starts false until the
        // history observer runs.
        this.binding.rvHistoryList.setAdapter(new BindingViewHolder.BindingAdapter<>(
                new ListSizeSupplier(historyList),
                new CategoryKeyMapper(5),
                new SearchItemBinder(this, 1)
        ));
        binding.setHasHistory(false);
        this.viewModel.history.observe(this, new ActivityDataObserver(this, 1));

        //popular search
        this.binding.tvPopularTitle.setText(getString(R.string.popular) + "\ud83d\udd25");
        this.binding.rvPopularList.setLayoutManager(new FlowLayoutManager());
        this.binding.rvPopularList.setAdapter(new BindingViewHolder.BindingAdapter<>(
                new SizeSupplier(popularList, 0),
                parent -> BindingViewHolder.of(HolderSearchPopularBinding.inflate(getLayoutInflater())),
                new SearchResultBinder(this, 0)
        ));
        binding.setHasPopular(false);
        this.viewModel.suggestions.observe(this, new ResourceListObserver(this, 0));

        //search assoc
        this.binding.rvSearchAssoc.setLayoutManager(new LinearLayoutManager(this));
        // Association rows are a vertical list backed by associationList and refreshed by the
        // labels observer.
        this.binding.rvSearchAssoc.setAdapter(new BindingViewHolder.BindingAdapter<>(
                new ListSizeSupplier(associationList),
                new HexColorParser(3),
                new ConsumerDispatcher(this, 1)
        ));
        this.viewModel.labels.observe(this, new FrameObserver(this, 1));

        switch (this.viewModel.type) {
            case 3:
                CenterLayoutManager horizontalManager = new CenterLayoutManager(this, 0, false);
                this.binding.rvImageKeyWord.setLayoutManager(horizontalManager);
                this.binding.rvImageKeyWord.setVisibility(View.VISIBLE);
                keywordAdapter = new SearchKeywordAdapter();
                keywordAdapter.listener = new CallbackAdapter(this, 22);
                this.binding.rvImageKeyWord.setAdapter(keywordAdapter);
                this.binding.rvImageKeyWord.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(12.0f)));

                this.binding.viewSaveContainer.setOnClickListener(new SearchClickListener(this, 1));

                SmartRefreshLayout onlineRefreshLayout = this.binding.rlCommentItem;
                onlineRefreshLayout.setEnableRefresh(false);
                onlineRefreshLayout.setEnableOverScrollBounce(false);
                // Footer translation is enabled only if the state is already SEARCHED at this
                // point; onCreate sets START at its end, so here it is evaluated before any
                // search.
                onlineRefreshLayout.setEnableFooterTranslationContent(this.binding.getState() == State.SEARCHED);
                this.binding.rlCommentItem.setRefreshFooter(new ClassicsFooter(this, null));
                this.binding.pfFooterCommentItem.setVisibility(View.VISIBLE);
                SmartRefreshLayout smartRefreshLayout = this.binding.rlCommentItem;
                // Each load-more requests the next page for the current trimmed input using
                // resourceSource.nextOffset, with the final flag false. The first page
                // (searchOnlineImages) uses offset "0" and true. This relies on an earlier result
                // having stored resourceSource.
                smartRefreshLayout.setOnLoadMoreListener(layout -> viewModel.searchImages(String.valueOf(binding.etSearchInput.getText()).trim(),
                        String.valueOf(resourceSource.nextOffset), false).observe(this, new SearchResultObserver3(this, layout)));
                GridLayoutManager layoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
                this.binding.rvSearchContent.setLayoutManager(layoutManager);

                // isSearchForUse is passed to the adapter; the online launcher sets it false.
                contentAdapter = new SearchImageAdapter(this, isSearchForUse);
                contentAdapter.listener = new OnlineImageSelectListener(this);
                this.binding.rvSearchContent.setAdapter(contentAdapter);

                this.binding.rvCopyrights.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                copyrightsAdapter = new CopyrightsAdapter(this);
                this.binding.rvCopyrights.setAdapter(copyrightsAdapter);
                break;
            case 2:
                // Poster mode: no pull-to-refresh and a two-column vertical staggered grid. Gap
                // strategy 0 is GAP_HANDLING_NONE, so items are not shuffled between spans. The
                // item animator is removed so rebinding does not animate.
                SmartRefreshLayout posterRefreshLayout = this.binding.rlCommentItem;
                posterRefreshLayout.setEnableRefresh(false);
                posterRefreshLayout.setEnableFooterTranslationContent(false);
                StaggeredGridLayoutManager posterManager = new StaggeredGridLayoutManager(2, 1);
                posterManager.setGapStrategy(0);
                RecyclerView posterList = this.binding.rvSearchContent;
                posterList.setLayoutManager(posterManager);
                posterList.setItemAnimator(null);
                posterList.setAdapter(new BindingViewHolder.BindingAdapter<>(
                        new ListSizeSupplier(contentList),
                        new ValueMapper(4),
                        new PosterSearchItemBinder(this)
                ));
                break;
            default:
                // Backgrounds, stickers and any other type share a plain four-column grid over
                // contentList.
                SmartRefreshLayout defaultRefreshLayout = this.binding.rlCommentItem;
                defaultRefreshLayout.setEnableRefresh(false);
                defaultRefreshLayout.setEnableFooterTranslationContent(false);
                RecyclerView defaultContent = this.binding.rvSearchContent;
                defaultContent.setLayoutManager(new GridLayoutManager(this, 4));

                defaultContent.setAdapter(new BindingViewHolder.BindingAdapter<>(
                        new ListSizeSupplier(contentList),
                        new CategoryKeyMapper(4),
                        new SearchItemBinder(this, 0)
                ));
                break;
        }
        //recommend
        if (this.viewModel.type == 2){
            StaggeredGridLayoutManager recommendManager = new StaggeredGridLayoutManager(2, 1);
            recommendManager.setGapStrategy(0);
            this.binding.rvRecommendList.setLayoutManager(recommendManager);
            this.binding.rvRecommendList.setAdapter(new BindingViewHolder.BindingAdapter<>(
                new SizeSupplier(recommendList, 1),
                new ConvertFunction(3),
                new SearchResultBinder(this, 1)
            ));
        }else {
            this.binding.rvRecommendList.setLayoutManager(new GridLayoutManager(this, 4));
            this.binding.rvRecommendList.setAdapter(new BindingViewHolder.BindingAdapter<>(
                new ListSizeSupplier(recommendList),
                new ConvertFunction(3),
                new DispatchConsumer(this, 2)
            ));
        }
        this.viewModel.searchResults.observe(this, new SearchObserver(this, 1));

        // START is set last, after all observers are attached, so the first layout pass shows the
        // start page.
        binding.setState(State.START);

        AdManager.showInterstitial("I_EnterSearchResource");
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Shows the entry interstitial with a loading step on every start until hasEntered becomes
        // true. This class sets it only to false, so the CallbackDispatcher path decides when it
        // stops.
        if (!hasEntered && AdManager.canShowInterstitial(this, "I_EnterSearchResource")) {
            AdManager.showWithLoading(this, null, new CallbackDispatcher(this, 21), "I_EnterSearchResource");
        }
    }

    /**
     * Routes a submitted keyword: type 3 goes to paged online-image search, every other type to
     * the resource API. The keyword is then posted to LiveData, so observers see it asynchronously
     * after this call returns.
     */
    public final void handleSearch(String keyword) {
        if (viewModel.type == 3){
            searchOnlineImages(keyword);
        }else {
            searchResources(keyword);
        }
        this.viewModel.keyword.postValue(keyword);
    }

    /**
     * Opens the picked result by its payload's class. A sticker or background first marks its
     * group DOWNLOADED or UN_DOWNLOAD depending on whether the group's guid directory exists. It
     * then opens the store preview with request code 34 or 17, which onActivityResult recognises.
     * A poster opens a non-cancelable detail dialog that carries the clicked position. Any other
     * payload does nothing.
     */
    public final void onSearchItemClick(SearchData data, int position) {
        if (data.getData() instanceof StickerItem){
            StickerItem stickerItem = (StickerItem)data.getData();
            File stickerDatePathFile = new File(PathHelper.getDataDir(AssetsDirDataType.STICKER), stickerItem.getStickerGroup().getGuid());
            stickerItem.getStickerGroup().setDownloadState(
                    stickerDatePathFile.exists() ? DownloadState.DOWNLOADED : DownloadState.UN_DOWNLOAD);
            // start_type is only filled when the screen came from the store center; otherwise a
            // null extra is put.
            StoreCenterType storeCenterType = this.isStoreCenterEntry ? StoreCenterType.STICKER : null;
            StickerItemGroup stickerItemGroup = stickerItem.getStickerGroup();
            Intent intent = new Intent(this, StoreCenterPreviewActivity.class);
            intent.putExtra("start_type", storeCenterType);
            intent.putExtra("extra_data", stickerItemGroup);
            intent.putExtra("focus_item", stickerItem.getName());
            intent.putExtra("from_resource_search", this.fromResourceSearch);
            startActivityForResult(intent, 34);
        } else if (data.getData() instanceof BackgroundItem){
            BackgroundItem backgroundItem = (BackgroundItem)data.getData();
            File backgroundDatePathFile = new File(PathHelper.getDataDir(AssetsDirDataType.BACKGROUND), backgroundItem.getBackgroundGroup().getGuid());
            backgroundItem.getBackgroundGroup().setDownloadState(
                    backgroundDatePathFile.exists() ? DownloadState.DOWNLOADED : DownloadState.UN_DOWNLOAD);
            StoreCenterType storeCenterType = this.isStoreCenterEntry ? StoreCenterType.BACKGROUND : null;
            BackgroundItemGroup backgroundItemGroup = backgroundItem.getBackgroundGroup();
            Intent intent = new Intent(this, StoreCenterPreviewActivity.class);
            intent.putExtra("start_type", storeCenterType);
            intent.putExtra("extra_data", backgroundItemGroup);
            intent.putExtra("focus_item", backgroundItem.getName());
            intent.putExtra("from_resource_search", this.fromResourceSearch);
            startActivityForResult(intent, 17);
        } else if (data.getData() instanceof PosterItem){
            PosterItem posterItem = (PosterItem)data.getData();
            PosterDetailDialog posterDetailDialog = new PosterDetailDialog();
            posterDetailDialog.setCancelable(false);
            posterDetailDialog.posterItem = posterItem;
            posterDetailDialog.downloadIndex = position;
            posterDetailDialog.isDownloading = true;
            posterDetailDialog.showSafely((this), "ShowPosterItemDetailsDialogFragment");
        }
        // Reset after every click, whatever the payload, so the flag applies to one launch only.
        this.fromResourceSearch = false;
    }

    /**
     * Searches backgrounds, stickers or posters through the API. It first hides the keyboard,
     * switches to LOADING and drops focus, so the focus listener sees the change. It then updates
     * history and sends one request whose callback feeds resultLiveData. Type 3 has no case here,
     * so for it nothing is requested and the observer never fires.
     */
    public final void searchResources(String keyword) {
        KeyboardUtils.hideSoftInput(this);

        binding.setState(State.LOADING);
        binding.etSearchInput.clearFocus();

        SearchViewModel searchViewModel = this.viewModel;
        MutableLiveData<List<String>> historyL = searchViewModel.history;
        //save history
        List<String> history = (List<String>) Optional.ofNullable(historyL.getValue()).map(new ListFinisher(5)).orElseGet(new LinkedOrArrayListSupplier(0));
        // Removing then inserting at index 0 moves a repeated keyword to the front instead of
        // duplicating it. Example: history [cat, dog, sun] and keyword dog gives [dog, cat, sun].
        history.remove(keyword);
        history.add(0, keyword);
        // Only the nine most recent entries are mapped, joined into one string through a
        // StringBuilder and persisted under "history_" plus the type. The LiveData gets the same
        // nine, so a tenth older entry is dropped from both.
        String historyJson = history.stream().limit(9L).map(new CollectKeyMapper(4)).map(new HexColorParser(7)).reduce(new StringBuilder(), new CommaJoinFunction(), new StringBuilderCombiner()).toString();
        Application application = AppContextHolder.application;
        int searchType = searchViewModel.type;
        searchViewModel.searchCache.putString(application, "history_" + searchType, historyJson);
        historyL.setValue(history.stream().limit(9L).collect(Collectors.toList()));

        final MutableLiveData resultLiveData = new MutableLiveData<>();
        // The three cases share one pattern: the static API base URL, a type-specific path
        // segment, the client's common parameters and the keyword. They differ only in endpoint,
        // callback class and the label consumer that writes into resultLiveData.
        switch (searchType) {
            case 0: {
                ApiClient apiClient = ApiClient.getInstance();
                BackgroundSearchCallback callback = new BackgroundSearchCallback(new CategoryLabelConsumer(searchViewModel, resultLiveData));
                Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiClient.application)).buildUpon().appendEncodedPath("background_items");
                apiClient.appendCommonParams(builder);
                ApiClient.requestJson(androidx.appcompat.widget.v0_2.l(builder.build().toString(), "&label=", keyword), callback);
                break;
            }
            case 1: {
                ApiClient apiClient = ApiClient.getInstance();
                StickerSearchCallback callback = new StickerSearchCallback(new SubjectLabelConsumer(searchViewModel, resultLiveData));
                Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiClient.application)).buildUpon().appendEncodedPath("sticker_items");
                apiClient.appendCommonParams(builder);
                ApiClient.requestJson(androidx.appcompat.widget.v0_2.l(builder.build().toString(), "&label=", keyword), callback);
                break;
            }
            case 2: {
                ApiClient apiClient = ApiClient.getInstance();
                PosterSearchCallback callback = new PosterSearchCallback(new StyleLabelConsumer(searchViewModel, resultLiveData));
                Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiClient.application)).buildUpon().appendEncodedPath("posters_search");
                apiClient.appendCommonParams(builder);
                ApiClient.requestJson(androidx.appcompat.widget.v0_2.l(builder.build().toString(), "&label=", keyword), callback);
                break;
            }
        }

        // Observed with the keyword so the observer can relate the results to the search that
        // produced them.
        resultLiveData.observe(this, new ResourceSearchResultObserver(this, keyword));
    }

    /**
     * Starts the first page of an online-image search. It records the start time for the download
     * timing in downloadCallback, tracks the keyword, and does the same keyboard, LOADING and
     * focus steps as searchResources. History is not saved here.
     */
    public final void searchOnlineImages(String keyword) {
        searchStartTime = System.currentTimeMillis();

        EventTracker.getInstance().trackEvent("ACT_StartSearchOnlineIMG", Collections.singletonMap("key_word", keyword));

        KeyboardUtils.hideSoftInput(this);

        binding.setState(State.LOADING);
        binding.etSearchInput.clearFocus();

        this.viewModel.searchImages(keyword, "0", true).observe(this, new SearchResultObserver(this, keyword));
    }


    /**
     * Adds an online image to the selection, then rebuilds the list without duplicates (distinct
     * uses equals and keeps the first occurrence). Example: selection [a], adding a again gives
     * [a, a], then [a], and the counter shows 1. The activity monitor serialises this with
     * removeSelectedItem.
     */
    public static void addSelectedItem(ResourceSearchActivity resourceSearchActivity, ImageSearchItemData imageSearchItemData) {
        synchronized (resourceSearchActivity){
            resourceSearchActivity.selectedItems.add(imageSearchItemData);
            List<ImageSearchItemData> distinctItems = resourceSearchActivity.selectedItems
                .stream()
                .distinct()
                .collect(Collectors.toList());
            resourceSearchActivity.selectedItems.clear();
            resourceSearchActivity.selectedItems.addAll(distinctItems);
            // Unlike removeSelectedItem, visibility here does not check emptiness, since the list
            // holds at least the item just added.
            resourceSearchActivity.binding.viewSaveContainer.setVisibility(resourceSearchActivity.viewModel.type == 3 ? View.VISIBLE : View.GONE);
            resourceSearchActivity.binding.tvRightNumber.setText(String.format(resourceSearchActivity.getString(R.string.text_online_image_search_number), resourceSearchActivity.selectedItems.size()));
        }
    }

    /**
     * Removes one item. It hides the save bar when the selection becomes empty or the type is not
     * 3, and refreshes the counter text with the new size.
     */
    public static void removeSelectedItem(ResourceSearchActivity resourceSearchActivity, ImageSearchItemData imageSearchItemData) {
        synchronized (resourceSearchActivity){
            resourceSearchActivity.selectedItems.remove(imageSearchItemData);
            resourceSearchActivity.binding.viewSaveContainer.setVisibility(!resourceSearchActivity.selectedItems.isEmpty() && resourceSearchActivity.viewModel.type == 3 ? View.VISIBLE : View.GONE);
            resourceSearchActivity.binding.tvRightNumber.setText(String.format(resourceSearchActivity.getString(R.string.text_online_image_search_number), resourceSearchActivity.selectedItems.size()));
        }
    }

    /**
     * Launches online-image search (type 3) for a result with request code 37. It passes the scene
     * for tracking, the multiple-selection flag and is_search_for_use false.
     */
    public static void startOnlineImageSearch(FragmentActivity activity, String scene, boolean supportMultiple) {
        Intent intent = new Intent(activity, ResourceSearchActivity.class);
        intent.putExtra("search_type", 3);
        intent.putExtra("is_search_for_use", false);
        intent.putExtra("is_support_multiple", supportMultiple);
        intent.putExtra("online_image_scene", scene);
        activity.startActivityForResult(intent, 37);
    }

    /**
     * Generic launcher; the caller picks the type, the request code and whether results are meant
     * for direct use.
     */
    public static void launchSearch(Activity hostActivity, int searchType, int requestCode, boolean isSearchForUse) {
        Intent intent = new Intent(hostActivity, ResourceSearchActivity.class);
        intent.putExtra("search_type", searchType);
        intent.putExtra("is_search_for_use", isSearchForUse);
        hostActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if (requestCode != 34 || resultCode != Activity.RESULT_OK) {
            if (requestCode != 17 || resultCode != Activity.RESULT_OK) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        switch (this.viewModel.type) {
            case 0:
                EventTracker.getInstance().trackEvent("ACT_CloseSearchBG", null);
                return;
            case 1:
                EventTracker.getInstance().trackEvent("ACT_CloseSearchStkr", null);
                return;
            case 2:
                EventTracker.getInstance().trackEvent("ACT_CloseSearchPoster", null);
                return;
            case 3:
                EventTracker.getInstance().trackEvent("CLK_ExitSearchOnlineIMG", Collections.singletonMap("scene", binding.getState()== State.SEARCHED ? "search_result_page" : "search_page"));
                return;
            default:
                return;
        }
    }

    /**
     * Receives the outcome of downloading the selected online images. Elapsed time is whole
     * seconds since searchStartTime via integer division, so 12,500 ms reports 12 s. On success it
     * dismisses the dialog, shows the loading overlay, returns photoList under
     * "request_photo_list" and finishes.
     */
    public final ResourceCache.ResultListener downloadCallback = new ResourceCache.ResultListener() {
        @Override
        public final void onResult(ArrayList photoList, ArrayList failedItems, boolean success) {
            if (success) {
                HashMap<String, Object> successMap = new HashMap<>();
                successMap.put("used_time", TimeFormatHelper.formatDuration((System.currentTimeMillis() - searchStartTime) / 1000L));
                EventTracker.getInstance().trackEvent("ACT_SuccessDownloadOnlineIMG", successMap);
                DialogFragment dialog = loadingDialog;
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                binding.flLoading.setVisibility(View.VISIBLE);
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("request_photo_list", photoList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return;
            }
            // Failure path: reports the reason with the timing, shows a toast and dismisses the
            // dialog. It then removes every failed item from the selection, which also updates the
            // save bar and counter. Last, it points the adapter at the remaining selection and
            // redraws it.
            HashMap failMap = androidx.activity.b_2.j("reason", "download_error");
            failMap.put("used_time", TimeFormatHelper.formatDuration((System.currentTimeMillis() - searchStartTime) / 1000L));
            EventTracker.getInstance().trackEvent("ACT_FailtoDownloadOnlineIMG", failMap);
            UiUtils.showToast(getApplicationContext(), getString(R.string.msg_online_image_download_error_message));
            DialogFragment failedDialog = loadingDialog;
            if (failedDialog != null) {
                failedDialog.dismissAllowingStateLoss();
            }
            for (ImageSearchItemData imageSearchItemData : (ArrayList<ImageSearchItemData>) failedItems) {
                removeSelectedItem(ResourceSearchActivity.this, imageSearchItemData);
            }
            contentAdapter.items = selectedItems;
            contentAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Screen states bound to the layout. START is the empty-input page and INPUTTING shows
     * associations while typing. LOADING is set when a search is sent, and SEARCHED and EMPTY
     * cover results and no results. ERROR is not set anywhere in this class.
     */
    public enum State {
        EMPTY, ERROR, START, INPUTTING, SEARCHED, LOADING
    }
}
