/*
 * Lists the entries of the helper's output folder, lets the user pick entries into the shared
 * Constant.zip_list, and shares or deletes the picked entries through MainActivity's mShare and
 * mDelete buttons. With nothing picked, tapping a folder or a .zip, .7z or .tar entry opens
 * MyFileActivity with the path in the "dir" extra. Every other such tap first goes through an
 * interstitial ad flow, capped by the time window and counters kept in HelperResizer. LoadFileTask
 * builds the list off the main thread and swaps in a new static adapter, and DeleteTask deletes a
 * copy of the selection and then reloads. onCreateView sets the helper, the root folder and the
 * views that every later reload relies on.
 */
package com.dradaria.winzip.easyrarfileextractor.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dradaria.winzip.easyrarfileextractor.COM_RAKTA_WINZIP_UNRAR_MainActivity;
import com.dradaria.winzip.easyrarfileextractor.COM_RAKTA_WINZIP_UNRAR_Application;
import com.dradaria.winzip.easyrarfileextractor.R;
import com.dradaria.winzip.easyrarfileextractor.activity.COM_RAKTA_WINZIP_UNRAR_MyFileActivity;
import com.dradaria.winzip.easyrarfileextractor.activity.SplashScreenActivity;
import com.dradaria.winzip.easyrarfileextractor.adapter.COM_RAKTA_WINZIP_UNRAR_MyFilesAdapter;
import com.dradaria.winzip.easyrarfileextractor.model.COM_RAKTA_WINZIP_UNRAR_Item;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Helper;
import com.dradaria.winzip.easyrarfileextractor.utils.HelperResizer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class COM_RAKTA_WINZIP_UNRAR_MyFilesFragment extends Fragment {

    private ListView mListView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView mEmpty;
    /**
     * Root folder for every reload (create, resume, swipe, becoming visible, after delete); set
     * once from helper.getOutputPath().
     */
    private File parentDir;
    /**
     * currDir starts as the root; currParentDir is set by LoadFileTask only when the listed
     * folder's name differs from the root's name.
     */
    File currDir, currParentDir;
    COM_RAKTA_WINZIP_UNRAR_Helper helper;
    /**
     * The hosting activity; the ad code casts it to Activity to show interstitials.
     */
    Context mContext;
    /**
     * Replaced on every load; the click handlers look up items by position in whichever adapter is
     * current.
     */
    public static COM_RAKTA_WINZIP_UNRAR_MyFilesAdapter adapter;
    /**
     * Assigned in bindViews and shown or hidden by both tasks.
     */
    public static ProgressBar progressBar;
    /**
     * When this is "0", the counter below is reset before each open, so every open takes the ad
     * path.
     */
    public static String myfile_avoid_flag = "1";

    /**
     * Opens of openable entries; the ad path runs only when this is even, e.g. 0 goes to the ad
     * path, 1 opens directly, 2 goes to the ad path again.
     */
    public static int myfileLoadAd = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.com_rakta_winzip_unrar_fragment_myfiles, container, false);

        mContext = getActivity();
        helper = new COM_RAKTA_WINZIP_UNRAR_Helper(getActivity());

        // Bind the views
        bindViews(view);

        HelperResizer.getHeightAndWidth(getContext());
        HelperResizer.setSize(mEmpty, 748, 1025);

        // Lets focusable views inside a row take focus instead of the row taking it.
        mListView.setItemsCanFocus(true);

        // The first load starts here, and onResume starts another one for the same root.
        parentDir = new File(helper.getOutputPath());
        currDir = parentDir;
        fill(currDir);
        // A new empty selection for each created view; the same static list is read by the share
        // and delete handlers and copied by DeleteTask.
        COM_RAKTA_WINZIP_UNRAR_Constant.zip_list = new ArrayList<Uri>();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While anything is selected, a tap toggles selection the way a long press does,
                // instead of opening the entry.
                if (COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.size() > 0) {
                    Uri myFileUri = Uri.parse("file://" + adapter.getItem(position).getPath());
                    if (COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.contains(myFileUri)) {
                        // Only the tapped row's background changes; rows are highlighted by
                        // swapping the ll_main drawable.
                        view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.unselect_cnvs);
                        COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.remove(myFileUri);
                    } else {
                        COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.add(myFileUri);
                        view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.selected_cnvs);
                    }
                    // The share and delete icons show their active look while the selection is
                    // non-empty and return to normal when it empties.
                    if (COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.size() > 0) {
                        COM_RAKTA_WINZIP_UNRAR_MainActivity.mShare.setImageResource(R.drawable.share_hower);
                        COM_RAKTA_WINZIP_UNRAR_MainActivity.mDelete.setImageResource(R.drawable.delete_hower);
                    } else {
                        COM_RAKTA_WINZIP_UNRAR_MainActivity.mShare.setImageResource(R.drawable.share);
                        COM_RAKTA_WINZIP_UNRAR_MainActivity.mDelete.setImageResource(R.drawable.delete);
                    }
                } else {
                    COM_RAKTA_WINZIP_UNRAR_Item singleItem = adapter.getItem(position);
                    final String dir = singleItem.getPath();

                    File file = new File(dir);
                    // Constant.imagePath holds the last tapped path even when that entry does not
                    // open.
                    COM_RAKTA_WINZIP_UNRAR_Constant.imagePath = singleItem.getPath();
                    // Only folders and names ending in ".zip", ".7z" or ".tar" open; the match is
                    // case-sensitive, so "A.ZIP" does nothing, and such taps leave the counter
                    // unchanged.
                    if (file.isDirectory() || singleItem.getName().endsWith(".zip") || singleItem.getName().endsWith(".7z") || singleItem.getName().endsWith(".tar")) {
                        if (myfile_avoid_flag.equalsIgnoreCase("0")) {
                            myfileLoadAd = 0;
                        }
                        if (myfileLoadAd % 2 == 0) {
                            try {
                                // First path: a preloaded ad is cached in HelperResizer. A
                                // fullscreen_my_file value of "11" turns off this path and the
                                // on-demand one below.
                                if (HelperResizer.interstitialAd != null && !SplashScreenActivity.fullscreen_my_file.equalsIgnoreCase("11")) {

                                    // needToShow stays true while the ad flow runs and is set
                                    // false again in the dismiss and fail callbacks.
                                    COM_RAKTA_WINZIP_UNRAR_Application.needToShow = true;
                                    // Both dismissal and failure to show end by preloading the
                                    // next ad and opening the entry; only dismissal adds to
                                    // ads_CountShown.
                                    HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            COM_RAKTA_WINZIP_UNRAR_Application.needToShow = false;
                                            HelperResizer.ads_CountShown = HelperResizer.ads_CountShown + 1;
                                            HelperResizer.loadInterstitial(mContext);
                                            Intent mIntent = new Intent(mContext, COM_RAKTA_WINZIP_UNRAR_MyFileActivity.class);
                                            mIntent.putExtra("dir", dir);
                                            startActivity(mIntent);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            COM_RAKTA_WINZIP_UNRAR_Application.needToShow = false;
                                            HelperResizer.loadInterstitial(mContext);
                                            Intent mIntent = new Intent(mContext, COM_RAKTA_WINZIP_UNRAR_MyFileActivity.class);
                                            mIntent.putExtra("dir", dir);
                                            startActivity(mIntent);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Clears the cached ad once it is on screen so no
                                            // later tap reuses it; the replacement comes from
                                            // loadInterstitial in the callbacks.
                                            HelperResizer.interstitialAd = null;
                                        }
                                    });

                                    // Rate limit: inside the current window of oneMinAds_TimeGap,
                                    // an ad is shown only while ads_CountShown is below
                                    // ads_CountGap. Otherwise the item opens directly. Once the
                                    // window has run out, a new one starts with count 0 and the ad
                                    // is shown.
                                    if (SystemClock.elapsedRealtime() - HelperResizer.oneMinAds_TimeStart < HelperResizer.oneMinAds_TimeGap) {
                                        if (HelperResizer.ads_CountShown < HelperResizer.ads_CountGap) {
                                            HelperResizer.interstitialAd.show((Activity) mContext);
                                        } else {
                                            // Cap reached: the entry opens without an ad. With
                                            // ads_CountGap of 2, the first open shows an ad and
                                            // its dismissal makes the count 1, the next shows one
                                            // and the count becomes 2, and the third in the same
                                            // window opens directly.
                                            HelperResizer.loadInterstitial(mContext);
                                            Intent mIntent = new Intent(mContext, COM_RAKTA_WINZIP_UNRAR_MyFileActivity.class);
                                            mIntent.putExtra("dir", dir);
                                            startActivity(mIntent);
                                        }
                                    } else {
                                        // This tap starts a new window, so the count from the old
                                        // window no longer applies.
                                        HelperResizer.oneMinAds_TimeStart = SystemClock.elapsedRealtime();
                                        HelperResizer.ads_CountShown = 0;
                                        HelperResizer.interstitialAd.show((Activity) mContext);
                                    }
                                } else if (!SplashScreenActivity.fullscreen_my_file.equalsIgnoreCase("11") && SplashScreenActivity.ads_loading_flg.equalsIgnoreCase("1")) {
                                    // The dialog cannot be cancelled and is shown only when the
                                    // cap would allow the ad; if the cap is reached, the load runs
                                    // without it and the entry then opens directly.
                                    final ProgressDialog progressDialog = new ProgressDialog(mContext);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Please Wait...");
                                    if (SystemClock.elapsedRealtime() - HelperResizer.oneMinAds_TimeStart < HelperResizer.oneMinAds_TimeGap) {
                                        if (HelperResizer.ads_CountShown < HelperResizer.ads_CountGap) {
                                            progressDialog.show();
                                        }
                                    } else {
                                        progressDialog.show();
                                    }

                                    // The ad unit id is fullscreen_my_file itself, and the request
                                    // comes from ConsentSDK.
                                    InterstitialAd.load(mContext, SplashScreenActivity.fullscreen_my_file,
                                            ConsentSDK.getAdRequest(mContext), new InterstitialAdLoadCallback() {
                                                @Override
                                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                                                    // Same dismiss and fail handling as the cached path;
                                                    // onAdShowed has nothing to clear because this ad is
                                                    // never cached.
                                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                        @Override
                                                        public void onAdDismissedFullScreenContent() {
                                                            COM_RAKTA_WINZIP_UNRAR_Application.needToShow = false;
                                                            HelperResizer.ads_CountShown = HelperResizer.ads_CountShown + 1;
                                                            HelperResizer.loadInterstitial(mContext);
                                                            Intent mIntent = new Intent(mContext, COM_RAKTA_WINZIP_UNRAR_MyFileActivity.class);
                                                            mIntent.putExtra("dir", dir);
                                                            startActivity(mIntent);
                                                        }

                                                        @Override
                                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                            COM_RAKTA_WINZIP_UNRAR_Application.needToShow = false;
                                                            HelperResizer.loadInterstitial(mContext);
                                                            Intent mIntent = new Intent(mContext, COM_RAKTA_WINZIP_UNRAR_MyFileActivity.class);
                                                            mIntent.putExtra("dir", dir);
                                                            startActivity(mIntent);
                                                        }

                                                        @Override
                                                        public void onAdShowedFullScreenContent() {
                                                        }
                                                    });


                                                    COM_RAKTA_WINZIP_UNRAR_Application.needToShow = true;
                                                    // The cap is checked again after loading, against
                                                    // the clock at load time, using the same window and
                                                    // count rules as the cached path.
                                                    if (SystemClock.elapsedRealtime() - HelperResizer.oneMinAds_TimeStart < HelperResizer.oneMinAds_TimeGap) {
                                                        if (HelperResizer.ads_CountShown < HelperResizer.ads_CountGap) {
                                                            interstitialAd.show((Activity) mContext);
                                                        } else {
                                                            HelperResizer.loadInterstitial(mContext);
                                                            Intent mIntent = new Intent(mContext, COM_RAKTA_WINZIP_UNRAR_MyFileActivity.class);
                                                            mIntent.putExtra("dir", dir);
                                                            startActivity(mIntent);
                                                        }
                                                    } else {
                                                        HelperResizer.oneMinAds_TimeStart = SystemClock.elapsedRealtime();
                                                        HelperResizer.ads_CountShown = 0;
                                                        interstitialAd.show((Activity) mContext);
                                                    }

                                                    // The dialog is closed after the ad is shown or
                                                    // after the direct open, whichever branch ran.
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    HelperResizer.loadInterstitial(mContext);
                                                    Intent mIntent = new Intent(mContext, COM_RAKTA_WINZIP_UNRAR_MyFileActivity.class);
                                                    mIntent.putExtra("dir", dir);
                                                    startActivity(mIntent);
                                                }
                                            });
                                } else {
                                    // Ads are off or loading is not allowed: preload for later and
                                    // open at once.
                                    HelperResizer.loadInterstitial(mContext);
                                    Intent mIntent = new Intent(mContext, COM_RAKTA_WINZIP_UNRAR_MyFileActivity.class);
                                    mIntent.putExtra("dir", dir);
                                    startActivity(mIntent);
                                }
                            } catch (Exception ignored) {
                                // Any exception thrown in the ad code falls back to preloading and
                                // opening the entry.
                                HelperResizer.loadInterstitial(mContext);
                                Intent mIntent = new Intent(mContext, COM_RAKTA_WINZIP_UNRAR_MyFileActivity.class);
                                mIntent.putExtra("dir", dir);
                                startActivity(mIntent);
                            }
                        } else {
                            // Odd counter: opens directly, with no preload.
                            Intent mIntent = new Intent(mContext, COM_RAKTA_WINZIP_UNRAR_MyFileActivity.class);
                            mIntent.putExtra("dir", dir);
                            startActivity(mIntent);
                        }

                        // Counted after every openable tap, whichever path ran.
                        myfileLoadAd = myfileLoadAd + 1;
                    }

                }
            }
        });
        // A swipe reloads the root folder, not currDir; LoadFileTask stops the refresh spinner
        // when it finishes.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fill(parentDir);
            }
        });
        // A long press toggles selection whether or not anything is already selected.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                Uri myFileUri = Uri.parse("file://" + adapter.getItem(position).getPath());
                if (COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.contains(myFileUri)) {
                    view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.unselect_cnvs);
                    COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.remove(myFileUri);
                } else {
                    COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.add(myFileUri);
                    view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.selected_cnvs);
                }
                if (COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.size() > 0) {
                    COM_RAKTA_WINZIP_UNRAR_MainActivity.mShare.setImageResource(R.drawable.share_hower);
                    COM_RAKTA_WINZIP_UNRAR_MainActivity.mDelete.setImageResource(R.drawable.delete_hower);
                } else {
                    COM_RAKTA_WINZIP_UNRAR_MainActivity.mShare.setImageResource(R.drawable.share);
                    COM_RAKTA_WINZIP_UNRAR_MainActivity.mDelete.setImageResource(R.drawable.delete);
                }

                // Returning true consumes the press, so the item-click listener does not also run
                // for it.
                return true;
            }
        });

        // setOnClickListener replaces any earlier listener, so the buttons act on behalf of the
        // most recently created view of this fragment.
        COM_RAKTA_WINZIP_UNRAR_MainActivity.mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.size() > 0) {
                    // shareMultipleFiles reads the first element, so the size check here is its
                    // precondition.
                    shareMultipleFiles(COM_RAKTA_WINZIP_UNRAR_Constant.zip_list);
                } else {
                    Toast.makeText(mContext, "No zip files are selected to share..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        COM_RAKTA_WINZIP_UNRAR_MainActivity.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.size() > 0) {
                    // The dialog asks for confirmation; YES starts a DeleteTask, which copies the
                    // selection when it is constructed.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("Confirm Delete !");
                    builder.setMessage("Are you sure to Delete??");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            new DeleteTask().execute();
                        }
                    });

                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    Toast.makeText(mContext, "No files are selected to delete..", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Must run before any fill, since both tasks use these views; it also sets the static
     * progressBar.
     */
    private void bindViews(View view) {
        mListView = view.findViewById(R.id.listView);
        mEmpty = view.findViewById(R.id.tv_empty);
        progressBar = view.findViewById(R.id.progressBar);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
    }

    /**
     * Each call starts a new task; execute runs tasks one at a time in call order, so the last
     * call's listing is the one left in the adapter.
     */
    private void fill(File dir) {
        new LoadFileTask(dir).execute();
    }

    /**
     * Lists one folder on a background thread and installs the result as a new adapter on the main
     * thread.
     */
    public class LoadFileTask extends AsyncTask<Void, Void, Void> {
        /**
         * Starts empty, so if getFiles throws, the list shows the empty state.
         */
        List<COM_RAKTA_WINZIP_UNRAR_Item> dir = new ArrayList<>();

        File file;

        public LoadFileTask(File file) {
            this.file = file;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // During a swipe refresh the spinner of the refresh layout is already visible, so the
            // progress bar is not shown as well.
            if (!mSwipeRefreshLayout.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                dir = helper.getFiles(file);

                // Names are compared, not full paths, so a subfolder with the same name as the
                // root is treated as the root.
                if (!file.getName().equalsIgnoreCase(parentDir.getName()))
                    currParentDir = file.getParentFile();
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            try {
                // The empty-state image is shown when the folder has no entries and hidden
                // otherwise.
                if (dir.size() < 1) {
                    mEmpty.setVisibility(View.VISIBLE);
                } else {
                    mEmpty.setVisibility(View.GONE);
                }
                // Positions used by the click handlers refer to this new list from this point on.
                adapter = new COM_RAKTA_WINZIP_UNRAR_MyFilesAdapter(mContext, dir);
                mListView.setAdapter(adapter);

                // Both indicators are cleared, whichever one was showing.
                progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
            } catch (Exception e) {
            }
        }
    }

    public void shareMultipleFiles(ArrayList<Uri> filesToSend) {
        String filePath = filesToSend.get(0).getPath();
        try {
            Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
            File tmpFile = new File(filePath);
            if (tmpFile.exists()) {
                share.setType("*/*");
                share.putExtra(Intent.EXTRA_STREAM,
                        filesToSend);
                startActivity(Intent.createChooser(share, "Share File"));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the root each time the fragment becomes visible. The try catches a failure when
        // this runs before onCreateView, while the views and parentDir are still unset.
        if (isVisibleToUser) {
            try {
                fill(parentDir);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Depth-first: children are deleted before their folder, since File.delete removes only empty
     * folders; e.g. for a/b/c.txt the order is c.txt, b, a. Results of delete are not checked.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so entries added or removed while another screen was open are
        // shown.
        fill(parentDir);
    }


    /**
     * Deletes the confirmed selection in the background, then clears the selection and reloads on
     * the main thread.
     */
    public class DeleteTask extends AsyncTask<Void, Void, Void> {
        // The selection as confirmed; taps while the task runs do not change what it deletes.
        final ArrayList<Uri> selected = new ArrayList<>(COM_RAKTA_WINZIP_UNRAR_Constant.zip_list);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Folders are removed with deleteRecursive, and plain files with helper.deleteFile.
            for (int i = 0; i < selected.size(); i++) {
                String path = selected.get(i).getPath();
                File deletefile = new File(path);
                if (deletefile.isDirectory()) {
                    deleteRecursive(deletefile);
                } else {
                    helper.deleteFile(path);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // Emptying the shared selection and resetting both icons puts taps back into open
            // mode.
            COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.clear();
            COM_RAKTA_WINZIP_UNRAR_MainActivity.mShare.setImageResource(R.drawable.share);
            COM_RAKTA_WINZIP_UNRAR_MainActivity.mDelete.setImageResource(R.drawable.delete);
            fill(parentDir);
            progressBar.setVisibility(View.GONE);
            Toast.makeText(mContext, "Deleted successfully..", Toast.LENGTH_SHORT).show();
        }
    }

}
