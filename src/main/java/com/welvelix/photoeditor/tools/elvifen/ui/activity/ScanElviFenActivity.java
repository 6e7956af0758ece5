/*
 * Scans storage for files through the bound presenter, shows a scanning animation for at least
 * four seconds, then lists the results in an always-selecting adapter whose delete button shows
 * the total selected size. onCreate wires the views and starts a scan only when storage
 * permissions are already held. startScan records the start time and asks the presenter for files
 * using filterType and sortType, and the BigFilesView callbacks then arrive: onScanStarted,
 * showScanComplete, onFilesChanged and onFilesDeleted. setScanState switches between the
 * preparing, complete and list layouts. Nested dialog fragments confirm deletion, pick a type,
 * size or time filter, confirm a toggle, and show one file's details with a readable modification
 * time.
 */
package com.welvelix.photoeditor.tools.elvifen.ui.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ironsource.fx_2;
import com.elvalia.croppylib.R;
import com.smaato.sdk.richmedia.widget.j_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.photoeditor.common.ui.view.ScanAnimationView;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.tools.elvifen.model.FileInfo;
import com.welvelix.photoeditor.tools.elvifen.ui.presenter.ScanBigFilesPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UnknownFormatConversionException;

import adapterbase.SelectableAdapter;
import app.ui.base.BaseActivity;
import bigfilesadapter.FilesAdapter;
import bigfilesclicks.FilterItemClickListener;
import bigfilesclicks.FragmentClickListener;
import bigfilescontract.BigFilesPresenter;
import bigfilescontract.BigFilesView;
import bigfilesformat.FilterLabels;
import app.dialog3.ClickAction;
import app.dialog3.ClickDispatcher;
import app.dialog3.ViewClickHandler;
import dialogactions.EraseFragment;
import app.ui.BigFilesDialogClickListener;
import app.log2.Logger;
import app.presenter.PresenterBinding;
import permission.PermissionUtils;
import permissiondialog.PermissionDialog;
import storage.PermissionHelper;
import app.billing.SwitchRunnable;
import search.SearchResultJsonParser;
import app.callbacks.TaskRunnable;
import app.main.util.DateUtils2;
import app.util.LocaleUtils;
import app.util.StringUtils;

/**
 * UI for showing the scanning of files.
 */
@PresenterBinding(ScanBigFilesPresenter.class)
public class ScanElviFenActivity extends BaseActivity<BigFilesPresenter> implements BigFilesView {

    public static final Logger LOG = new Logger("ScanElviFenActivity");

    /**
     * The field scanState starts at 0, which matches neither constant, so the first setScanState
     * call with 1 or 2 always takes effect.
     */
    private static final int SCAN_STATE_SCANNING = 1;
    private static final int SCAN_STATE_SCAN_COMPLETE = 2;
    /**
     * Minimum time, in ms from startTime, that the scanning animation stays up before results
     * replace it.
     */
    private static final long SCAN_ANIMATION_MIN_DURATION = 4000L;
    /**
     * Kept 200 ms past the minimum animation time, so the second delayed step in showScanComplete
     * always trails the first by 200 ms.
     */
    private static final long SWITCH_TO_DELETE_MODE_DELAY = 4200L;

    public ThinkRecyclerView fileRecyclerView;
    public FilesAdapter fileAdapter;
    public View preparingLayout;
    public View scanLayout;
    public ScanAnimationView scanAnimationView;
    public int scanState;
    /**
     * True makes the next showScanComplete run the animation timing once and then clear it, so
     * later reloads only refresh the list.
     */
    public boolean scanPending = true;
    public TextView timeTextView;
    public TextView typeTextView;
    public TextView sizeTextView;
    public Button deleteButton;
    /**
     * Together with sortType, passed unchanged to every loadFiles call in this class.
     */
    public int filterType = 0;
    public int sortType = 0;
    /**
     * Created in onCreate; showScanComplete posts delayed work on it, so results must not arrive
     * before onCreate has run.
     */
    public Handler uiHandler;

    /**
     * Installed as the adapter's selection listener after select mode is switched on.
     */
    public final ActivityCallbackHub callbackHub = new ActivityCallbackHub(this);
    /** When the current scan started (SystemClock.elapsedRealtime), for the scan animation's minimum time. */
    public long startTime;

    /** Starts a scan of the storage; showScanning shows the scanning animation until it ends. */
    public void startScan(boolean showScanning) {
        // Reset on every call, so the minimum animation time counts from the latest scan, not the
        // first.
        startTime = SystemClock.elapsedRealtime();
        // Passing false makes onScanStarted skip the scanning layout and makes showScanComplete
        // skip the animation delay.
        scanPending = showScanning;
        presenterDelegate.getPresenter().loadFiles(filterType, sortType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.activity_scan_big_files);

        // The list is left empty, so the title bar shows no right-side buttons.
        ArrayList<TitleBar.TitleButtonInfo> titleButtons = new ArrayList<>();
        TitleBar titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(TitleBar.TitleMode.View, titleBar.getContext()
                .getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.title_big_files));
        // Each click listener in this method receives this activity and an int code that selects
        // the action it runs.
        configure.setLeftButton(new ViewClickHandler(this, 21));
        titleBar.rightButtonItems = titleButtons;
        titleBar.applyMode();
        preparingLayout = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.rl_preparing);
        scanLayout = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.v_scan);
        scanAnimationView = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.preparing_scan_view);

        fileRecyclerView = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.rv_files);
        fileRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        fileRecyclerView.setLayoutManager(layoutManager);

        LinearLayout typeLayout = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.ll_type);
        LinearLayout sizeLayout = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.ll_size);
        LinearLayout timeLayout = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.ll_time);
        typeTextView = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_type);
        sizeTextView = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_size);
        timeTextView = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_time);
        typeLayout.setOnClickListener(new ClickAction(this, 17));
        sizeLayout.setOnClickListener(new FragmentClickListener(this, 0));
        timeLayout.setOnClickListener(new ActionClickListener(this, 29));

        deleteButton = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_recycle_delete);
        // Stays disabled until updateDeleteButton finds a selected total above zero.
        deleteButton.setEnabled(false);
        deleteButton.setOnClickListener(new ClickDispatcher(this, 22));

        fileAdapter = new FilesAdapter(this);
        // Turn on select mode and notify the current listener
        if (!fileAdapter.inSelectMode) {
            fileAdapter.inSelectMode = true;
            SelectableAdapter.SelectModifiedListener selectModifiedListener = fileAdapter.selectModifiedListener;
            if (selectModifiedListener != null) {
                selectModifiedListener.onSelectModified();
            }
        }
        fileAdapter.listener = adapterListener;
        fileAdapter.selectModifiedListener = callbackHub;
        fileRecyclerView.setAdapter(fileAdapter);
        View emptyView = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_empty_view);
        // The empty-state view is attached and refreshed before any scan result arrives.
        fileRecyclerView.emptyView = emptyView;
        fileRecyclerView.updateEmptyView();
        uiHandler = new Handler();
        // Without the permissions, only the permission dialog is shown and no scan starts here, so
        // startScan has to be called once permission is granted.
        if (PermissionUtils.hasPermissions(this, PermissionHelper.getPermissions())) {
            startScan(true);
        } else {
            PermissionDialog
                    .newInstance(1)
                    .show(getSupportFragmentManager(), "PermissionGrantDialogFragment");
        }

        // Records in the "big_files" preferences that this screen has been opened; apply writes
        // asynchronously.
        SharedPreferences sharedPreferences = getSharedPreferences("big_files", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (null != sharedPreferences) {
            editor = sharedPreferences.edit();
        }
        if (null != editor) {
            editor.putBoolean("has_entered_big_files", true);
            editor.apply();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Sums the sizes of the selected files: selections of 3 MB and 2 MB give 5 MB, the button is
     * enabled, and its label carries the formatted 5 MB. When filteredFiles is null, or only
     * zero-byte files are selected, the total stays 0 and the plain disabled "delete" label is
     * used.
     */
    public void updateDeleteButton() {
        FilesAdapter fileAdapter = this.fileAdapter;
        long selectedSize = 0L;
        if (fileAdapter.filteredFiles != null) {
            for (FileInfo fileInfo : fileAdapter.selectedFiles) {
                selectedSize += fileInfo.size;
            }
        }
        boolean validate = selectedSize > 0;
        if (validate) {
            deleteButton.setEnabled(true);
            deleteButton.setText(getString(
                    photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.text_btn_delete_size,
                    StringUtils.formatFileSize(selectedSize)));
        } else {
            deleteButton.setEnabled(false);
            deleteButton.setText(getString(R.string.delete));
        }
    }

    /**
     * Overrides nothing, so each Listener method keeps the interface's default behaviour.
     */
    public final FilesAdapter.Listener adapterListener = new FilesAdapter.Listener() {
    };

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showScanComplete(List<FileInfo> results) {
        // The animation timing is handled only for the first result after startScan(true); reloads
        // from onFilesChanged or onRefreshFiles skip straight to the list update.
        if (scanPending) {
            LOG.debug("==> showScanComplete");
            scanPending = false;

            // A scan that took 1500 ms leaves timeRemain at 2500, so one runnable fires at the
            // 4000 ms mark and another 2700 ms from now, at 4200 ms. A scan that took 5000 ms
            // gives -1000, so the state switches to complete at once and the follow-up is posted
            // 200 ms later.
            long time = SystemClock.elapsedRealtime() - startTime;
            long timeRemain = SCAN_ANIMATION_MIN_DURATION - time;
            if (timeRemain <= 0) {
                setScanState(ScanElviFenActivity.SCAN_STATE_SCAN_COMPLETE);
                uiHandler.postDelayed(new j_2(this, 27), 200L);
            } else {
                uiHandler.postDelayed(new SwitchRunnable(this, 17), timeRemain);
                uiHandler.postDelayed(new TaskRunnable(this, 25), SWITCH_TO_DELETE_MODE_DELAY - time);
            }
        }

        // Runs on every call, whether or not the animation branch ran.
        FilesAdapter fileAdapter = this.fileAdapter;
        // The adapter keeps the caller's list itself, not a copy, so onFilesDeleted's removeAll
        // changes it and the list must be mutable.
        fileAdapter.files = results;
        // filteredFiles starts as a full copy, then the current filter is reapplied so a reload
        // keeps the user's filter.
        fileAdapter.filteredFiles = new ArrayList<>(fileAdapter.files);
        fileAdapter.applyFilter(fileAdapter.currentFilter);
        fileAdapter.notifyDataSetChanged();
        updateDeleteButton();
    }


    @Override
    public void onScanStarted() {
        // A scan that starts while the activity is closing must not touch its views.
        if (isFinishing()) {
            return;
        }

        if (scanPending) {
            setScanState(SCAN_STATE_SCANNING);
        }
    }

    @Override
    public void onFilesChanged(int changedCount, @NonNull ArrayList changedPaths) {
        // Ignores the changed paths and count and reloads the whole list with the current filter
        // and sort.
        presenterDelegate.getPresenter().loadFiles(filterType, sortType);
    }


    public void setScanState(int scanState) {
        // Repeating the same state is ignored, so a running animation is not restarted.
        if (this.scanState == scanState) {
            return;
        }

        this.scanState = scanState;
        if (scanState == SCAN_STATE_SCANNING) {
            preparingLayout.setVisibility(View.VISIBLE);
            scanLayout.setVisibility(View.GONE);
            View animationView = scanAnimationView;
            // The runnable is queued on the animation view rather than run inline.
            animationView.post(new fx_2(animationView, 16));
        } else if (scanState == SCAN_STATE_SCAN_COMPLETE) {
            ScanAnimationView animationView = scanAnimationView;
            Animator animator = animationView.animator;
            // The animator is cancelled and cleared so it does not keep running under the hidden
            // preparing layout.
            if (animator != null) {
                animator.cancel();
                animationView.animator = null;
            }
            preparingLayout.setVisibility(View.GONE);
            scanLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the button and list in the layout while they are
            // hidden.
            deleteButton.setVisibility(View.INVISIBLE);
            fileRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            // NormalMode
            preparingLayout.setVisibility(View.GONE);
            // Reached only from state 1 or 2, because a call with the current value returns early.
            scanLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            fileRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefreshFiles() {
        presenterDelegate.getPresenter().loadFiles(filterType, sortType);
    }

    @Override
    public void onFilesUpdated() {
    }

    /**
     * Confirms deletion of the selected files. The positive button gets a click listener bound to
     * this fragment, and the negative button gets no listener.
     */
    public static final class DeleteConfirmDialogFragment extends ThinkDialogFragment.HostDialogFragment<ScanElviFenActivity> {

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(com.ironsource.sdk.mediation.R.string.app_name);
            builder.message = Html.fromHtml(getString(
                    photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.text_confirm_delete_files));
            builder.setPositiveButton(R.string.delete, new BigFilesDialogClickListener(this, 1));
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, null);
            return builder.create();
        }

        @Override
        public void onStart() {
            super.onStart();

            // After super.onStart the dialog is showing, so its buttons exist. -1 and -2 are the
            // positive and negative button ids, coloured red and gray. The cast requires
            // builder.create to return an AlertDialog.
            Context context = getContext();
            if (context != null) {
                ((AlertDialog) getDialog()).getButton(-1).
                        setTextColor(ContextCompat.getColor(context, R.color.th_text_red));
                ((AlertDialog) getDialog()).getButton(-2).
                        setTextColor(ContextCompat.getColor(context, R.color.th_text_gray));
            }
        }
    }

    @Override
    public void onFilesDeleted() {
        // Removes every selected file from both the filtered list and the full list, then clears
        // the selection, so the refreshed button goes back to disabled. FileInfo does not override
        // equals, so removal matches by object identity, and the selected set must hold the same
        // instances as the lists.
        FilesAdapter fileAdapter = this.fileAdapter;
        ArrayList<FileInfo> files = fileAdapter.filteredFiles;
        HashSet selectedFiles = fileAdapter.selectedFiles;
        // Empty or null lists are skipped.
        if (files != null && !files.isEmpty()) {
            fileAdapter.filteredFiles.removeAll(selectedFiles);
        }

        List<FileInfo> allFiles = fileAdapter.files;
        if (allFiles != null && !allFiles.isEmpty()) {
            fileAdapter.files.removeAll(selectedFiles);
        }
        selectedFiles.clear();

        fileAdapter.notifyDataSetChanged();
        updateDeleteButton();
    }

    /**
     * Lists the values for one filter kind, chosen by the "filter_type" argument: 0 is type, 1 is
     * size, 2 is time.
     */
    public static class FilterDialogFragment extends ThinkDialogFragment.HostDialogFragment<ScanElviFenActivity> {

        /**
         * The dialog must be built through this method, because onCreateDialog reads the argument
         * without a null check.
         */
        public static FilterDialogFragment newInstance(int filterType) {
            FilterDialogFragment fragment = new FilterDialogFragment();
            Bundle args = new Bundle();
            args.putInt("filter_type", filterType);
            fragment.setArguments(args);
            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The array order is the order the rows appear in the dialog.
            Integer[] typeValues = new Integer[]{0, 6, 3, 1, 2, 4, 5, 7};

            Integer[] sizeValues = new Integer[]{0, 1, 2, 3, 4};


            Integer[] timeValues = new Integer[]{0, 1, 2, 3, 4, 5};

            Context context = getContext();
            int filterType = getArguments().getInt("filter_type");
            FilterAdapter adapter = null;
            String title = null;
            // Any other filterType leaves adapter and title null, which gives a dialog with an
            // empty list and no title.
            if (filterType == 0) {
                adapter = new FilterAdapter(context, filterType, typeValues);
                title = getString(R.string.type);
            } else if (filterType == 1) {
                adapter = new FilterAdapter(context, filterType, sizeValues);
                title = getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.text_larger_than);
            } else if (filterType == 2) {
                adapter = new FilterAdapter(context, filterType, timeValues);
                title = getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.text_older_than);
            }
            ListView listView = new ListView(getContext());
            listView.setDividerHeight(0);
            listView.setAdapter(adapter);
            // All three value arrays are passed so the listener can map a clicked position back to
            // a value for whichever kind is shown.
            listView.setOnItemClickListener(new FilterItemClickListener(
                    this, filterType, typeValues, sizeValues, timeValues));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.title = title;
            builder.customView = listView;
            return builder.create();
        }

        public final class FilterAdapter extends ArrayAdapter<Integer> {
            public final int filterType;

            public FilterAdapter(@NonNull Context context, int filterType, Integer[] values) {
                // Resource -1 is passed because getView inflates its own row layout.
                super(context, -1, values);
                this.filterType = filterType;
            }

            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                ViewHolder holder;
                // A recycled row reuses the ViewHolder stored in its tag; a new row is inflated
                // and tagged once.
                if (convertView != null) {
                    holder = (ViewHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(getContext())
                            .inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.list_item_file_type_dialog,
                                    parent, false);
                    holder = new ViewHolder();
                    TextView textView = convertView.findViewById(R.id.tv_title);
                    holder.titleView = textView;
                    convertView.setTag(holder);
                }

                // The dialog kind picks the label function, and getItem supplies the value at this
                // row.
                if (filterType == 0) {
                    int filterType = getItem(position);
                    holder.titleView.setText(FilterLabels.getTypeLabel(filterType, getContext()));
                } else if (filterType == 1) {
                    int filterType = getItem(position);
                    holder.titleView.setText(FilterLabels.getSizeLabel(filterType, getContext()));

                } else {
                    if (filterType == 2) {
                        long filterType = getItem(position);
                        holder.titleView.setText(FilterLabels.getTimeLabel((int) filterType, getContext()));

                    }
                }
                return convertView;
            }
            public final class ViewHolder {
                public TextView titleView;
            }
        }
    }

    public static final class ToggleDeleteDialogFragment extends ThinkDialogFragment.HostDialogFragment<ScanElviFenActivity> {

        public FileInfo fileInfo;
        public int adapterPosition;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The arguments must include "key_file_info", because getDisplayName is called on
            // fileInfo without a null check.
            Bundle arguments = getArguments();
            if (arguments != null) {
                fileInfo = arguments.getParcelable("key_file_info");
                adapterPosition = arguments.getInt("key_adapter_position");
            }
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.title = fileInfo.getDisplayName();
            builder.message = getString(
                    photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.text_confirm_toggle_delete);
            // The select button's listener is bound to this fragment; only the cancel button is
            // recoloured in onStart.
            builder.setPositiveButton(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.select,
                    new SearchResultJsonParser(this, 1));
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, null);
            return builder.create();
        }

        @Override
        public void onStart() {
            super.onStart();

            Context context = getContext();
            if (context != null) {
                ((AlertDialog) getDialog()).getButton(-2)
                        .setTextColor(ContextCompat.getColor(context, R.color.th_text_gray));
            }
        }
    }

    public static final class FileInfoDialogFragment extends ThinkDialogFragment.HostDialogFragment<ScanElviFenActivity> {
        public FileInfo fileInfo;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // As in the toggle dialog, a missing "key_file_info" leaves fileInfo null and fails at
            // getDisplayName.
            Bundle arguments = getArguments();
            if (arguments != null) {
                fileInfo = getArguments().getParcelable("key_file_info");
            }
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.title = fileInfo.getDisplayName();

            // Human readable time of the last modification
            Context activity = getActivity();
            long lastModified = fileInfo.lastModified;
            long currentTimeMillis = System.currentTimeMillis();
            long diff = Math.abs(currentTimeMillis - lastModified);
            Date date = new Date(lastModified);
            // niceTime starts as the " HH:mm" of the modification time, and most branches below
            // prepend a day or weekday word to it.
            String niceTime = new SimpleDateFormat(" HH:mm", Locale.US).format(date);
            try {
                // A timestamp in the future gets a month/day prefix instead of relative wording.
                if (currentTimeMillis < lastModified) {
                    Date monthDayDate = new Date();
                    monthDayDate.setTime(lastModified);
                    niceTime = new SimpleDateFormat("MM/dd", Locale.getDefault()).format(monthDayDate) + niceTime;
                } else if (diff < 60000L) {
                    niceTime = activity.getString(R.string.just_now);
                } else if (diff < 3600000L) {
                    CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(lastModified, currentTimeMillis,
                            60000L, 262144);
                    if (relativeTime != null) {
                        niceTime = relativeTime.toString();
                    }
                } else {
                    long todayStartTime = DateUtils2.getTodayStartMillis();
                    // Older than an hour but after today's start gives "today" plus the time, and
                    // within the 86,400,000 ms (one day) before that gives "yesterday".
                    if (lastModified > todayStartTime) {
                        niceTime = activity.getString(com.ironsource.sdk.mediation.R.string.today) + niceTime;
                    } else if (lastModified > todayStartTime - 86400000L) {
                        niceTime = activity.getString(com.ironsource.sdk.mediation.R.string.yesterday) + niceTime;
                    } else {
                        long now = System.currentTimeMillis();
                        long weekStartTime = DateUtils2.lastCheckMillis;
                        // The cached week start is recomputed when it is unset, lies in the
                        // future, or is 604,800,000 ms (7 days) or more in the past.
                        if (weekStartTime <= 0L || now <= weekStartTime || now >= weekStartTime + 604800000L) {
                            long currentTodayStartTime = DateUtils2.getTodayStartMillis();
                            Calendar calendar = Calendar.getInstance(LocaleUtils.getLocale());
                            calendar.setTime(new Date(now));
                            // DAY_OF_WEEK counts Sunday as 1, so a value of 4 subtracts three days
                            // from today's start.
                            weekStartTime = currentTodayStartTime
                                    - (calendar.get(Calendar.DAY_OF_WEEK) - 1) * 86400000L;
                            DateUtils2.lastCheckMillis = weekStartTime;
                        }
                        // Within the current week the weekday name is prepended; anything older
                        // gets relative text, or nothing when that is null.
                        if (lastModified > weekStartTime) {
                            niceTime = new SimpleDateFormat("EEEE", LocaleUtils.getLocale()).format(date) + niceTime;
                        } else {
                            CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(lastModified,
                                    currentTimeMillis, 60000L, 262144);
                            niceTime = (relativeTime != null ? relativeTime.toString() : "") + niceTime;
                        }
                    }
                }
            } catch (UnknownFormatConversionException e) {
                // If formatting throws, the month/day prefix is used as the fallback.
                Date monthDayDate = new Date();
                monthDayDate.setTime(lastModified);
                niceTime = new SimpleDateFormat("MM/dd", Locale.getDefault()).format(monthDayDate) + niceTime;
            }

            // The message combines the readable time with the formatted size; the view button's
            // listener is bound to this fragment.
            builder.message = getString(
                    photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.text_big_file_info,
                    niceTime,
                    StringUtils.formatFileSize(fileInfo.size));
            builder.setPositiveButton(R.string.view, new EraseFragment(this, 1));
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, null);
            return builder.create();
        }

        @Override
        public void onStart() {
            super.onStart();

            Context context = getContext();
            if (context != null) {
                ((AlertDialog) getDialog()).getButton(-2)
                        .setTextColor(ContextCompat.getColor(context, R.color.th_text_gray));
            }
        }
    }

}
