/*
 * Lists the public Music folder and its subfolders, lets the user pick files and folders into the
 * shared selection list COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip, and compresses that selection
 * into the helper's output folder. Navigation state sits in static fields that onBackPressed,
 * zipIt and the main activity's views share, so onCreateView must run before any static method
 * here is called. LoadFileTask loads a folder off the main thread and shows it in mListView (root,
 * isMain true) or mListView1 (subfolders). The options menu leads through getInputName to
 * CompressFiles, a direct java.util.zip write. zipIt leads through save_dialog to CopyFiles, which
 * stages the selection and then hands off to MyCompress (password zip) or call7Zip and runCommand
 * (p7zip).
 */
package com.dradaria.winzip.easyrarfileextractor.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.hzy.libp7zip.P7ZipApi;
import com.dradaria.winzip.easyrarfileextractor.COM_RAKTA_WINZIP_UNRAR_MainActivity;
import com.dradaria.winzip.easyrarfileextractor.R;
import com.dradaria.winzip.easyrarfileextractor.adapter.COM_RAKTA_WINZIP_UNRAR_MusicAdapter;
import com.dradaria.winzip.easyrarfileextractor.model.COM_RAKTA_WINZIP_UNRAR_Item;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Helper;
import com.dradaria.winzip.easyrarfileextractor.utils.Command;
import com.dradaria.winzip.easyrarfileextractor.utils.Help;
import com.dradaria.winzip.easyrarfileextractor.utils.HelperResizer;
import com.dradaria.winzip.easyrarfileextractor.utils.ZipArchive;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipOutputStream;

public class COM_RAKTA_WINZIP_UNRAR_MusicFragment extends Fragment {

    /**
     * Folder whose listing is shown now; onBackPressed compares it with parentDir by path to
     * decide between stepping up and finishing.
     */
    public static File currDir;
    /**
     * Parent of the last non-root folder that LoadFileTask loaded; it is where the next back step
     * goes.
     */
    public static File currParentDir;
    /**
     * Navigation root: the public Music folder after onCreateView, then replaced by the tapped
     * folder in setSubList.
     */
    public static File parentDir;
    /**
     * Activity captured in onCreateView; static dialogs and toasts use it, and onBackPressed and
     * getInputName cast it to Activity.
     */
    public static Context mContext;
    public static COM_RAKTA_WINZIP_UNRAR_Helper helper;
    /**
     * Each LoadFileTask builds a new adapter: isMain true replaces adapter (mListView), false
     * replaces musicAdapter (mListView1).
     */
    public static COM_RAKTA_WINZIP_UNRAR_MusicAdapter adapter, musicAdapter;
    public static ListView mListView;
    public static ListView mListView1;
    /**
     * Shown while LoadFileTask or CompressFiles runs and hidden in their onPostExecute.
     */
    public static ProgressBar progressBar;
    public static ImageView tv_empty;
    /**
     * Progress dialog for the p7zip path; call7Zip assigns it and runCommand shows it, so
     * runCommand relies on call7Zip running first.
     */
    static ProgressDialog dialog;
    /**
     * save_name is the typed name plus extension, which is always ".zip", ".7z" or ".tar".
     */
    static String save_name, password, extension;
    /**
     * setpass records whether the password switch in save_dialog is on; pass_show records whether
     * the password text is visible. save_dialog resets both to false each time it opens.
     */
    static boolean setpass = false, pass_show = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the zip menu appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // we check that the fragment is becoming visible
        if (isVisibleToUser) {
            try {
                adapter.notifyDataSetChanged();
                musicAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                // adapters may not be created yet
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.com_rakta_winzip_unrar_fragment_music, container, false);
        // Set before fill is called, because LoadFileTask builds its adapters with mContext.
        mContext = getActivity();

        helper = new COM_RAKTA_WINZIP_UNRAR_Helper(getActivity());

        // Views must be bound before fill, since LoadFileTask touches progressBar, both lists and
        // tv_empty.
        bindViews(rootView);

        HelperResizer.getHeightAndWidth(getContext());
        HelperResizer.setSize(tv_empty, 796, 921);
        mListView.setItemsCanFocus(true);
        // Root and current folder start equal, so a back press before any navigation finishes the
        // activity.
        parentDir = new File(Environment.
                getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath());

        currDir = parentDir;
        // Loads the root listing into mListView.
        fill(parentDir, true);


        // Root list taps depend on the selection. A non-empty selection means selection mode and
        // the tap toggles the item; an empty selection means the tap opens a directory.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.size() > 0) {

                    String path = adapter.getItem(position).getPath();

                    // The toggle removes a path that is present and adds one that is absent, so
                    // this path never stores duplicates. The ll_main background mirrors the state.
                    if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.contains(path)) {
                        view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.unselect_cnvs);
                        COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.remove(path);
                    } else {
                        COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.add(path);
                        view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.selected_cnvs);
                    }
                    try {
                        // The zip icon in the activity shows whether anything is selected; any
                        // failure while setting it is swallowed.
                        if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.size() < 1) {
                            COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
                        } else {
                            COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_selected);
                        }
                    } catch (Exception e) {

                    }

                } else {

                    COM_RAKTA_WINZIP_UNRAR_Item fileOnClick = adapter.getItem(position);
                    // musicPath is stored for files as well, but only a directory opens.
                    COM_RAKTA_WINZIP_UNRAR_Constant.musicPath = fileOnClick.getPath();
                    Log.d("TAG", "onItemClickPath: " + fileOnClick.getPath());
                    File file = new File(COM_RAKTA_WINZIP_UNRAR_Constant.musicPath);
                    // A tapped directory becomes the new navigation root through setSubList, and
                    // the selection is emptied.
                    if (file.isDirectory()) {
                        setSubList();
                        COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.clear();
                        adapter.notifyDataSetChanged();
                    }
                    try {
                        if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.size() < 1) {
                            COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
                        } else {
                            COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_selected);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
        // A long press toggles the item whatever the selection holds, which is how selection mode
        // starts. Returning true consumes the press so the click listener does not also run.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                String path = adapter.getItem(position).getPath();

                if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.contains(path)) {
                    view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.unselect_cnvs);
                    COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.remove(path);
                } else {
                    COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.add(path);
                    view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.selected_cnvs);
                }
                try {
                    if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.size() < 1) {
                        COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
                    } else {
                        COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_selected);
                    }
                } catch (Exception e) {

                }
                return true;
            }
        });
        // Subfolder list: the same toggle applies in selection mode. Otherwise only items whose
        // image tag is directory_icon or directory_up open, and any other tap does nothing.
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.size() > 0) {

                    String path = musicAdapter.getItem(position).getPath();

                    if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.contains(path)) {
                        view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.unselect_cnvs);
                        COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.remove(path);
                    } else {
                        COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.add(path);
                        view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.selected_cnvs);
                    }
                    try {
                        if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.size() < 1) {
                            COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
                        } else {
                            COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_selected);
                        }
                    } catch (Exception e) {

                    }
                } else {

                    COM_RAKTA_WINZIP_UNRAR_Item item = musicAdapter.getItem(position);

                    if (item.getImage().equalsIgnoreCase("directory_icon") || item.getImage().equalsIgnoreCase("directory_up")) {

                        // Only currDir moves here and parentDir stays the same, so back presses
                        // walk up until they reach the root picked in setSubList.
                        currDir = new File(item.getPath());
                        fill(currDir, false);
                        COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.clear();
                    }
                }
            }
        });
        mListView1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                String path = musicAdapter.getItem(position).getPath();

                if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.contains(path)) {
                    view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.unselect_cnvs);
                    COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.remove(path);
                } else {
                    COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.add(path);
                    view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.selected_cnvs);
                }
                try {
                    if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.size() < 1) {
                        COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
                    } else {
                        COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_selected);
                    }
                } catch (Exception e) {

                }
                return true;
            }
        });
        return rootView;
    }

    private void bindViews(View v) {
        mListView = v.findViewById(R.id.listView);
        progressBar = v.findViewById(R.id.progressBar);
        mListView1 = v.findViewById(R.id.listView1);
        tv_empty = v.findViewById(R.id.tv_empty);
    }

    /**
     * Makes the tapped folder both root and current folder and loads it into mListView1. Back from
     * that folder therefore finishes the activity instead of returning to the Music listing. It
     * also shows the activity's zip and back buttons.
     */
    private void setSubList() {

        COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setVisibility(View.VISIBLE);

        COM_RAKTA_WINZIP_UNRAR_MainActivity.mBack.setVisibility(View.VISIBLE);

        parentDir = new File(COM_RAKTA_WINZIP_UNRAR_Constant.musicPath);
        currDir = parentDir;
        fill(parentDir, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.zip, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Compressing needs at least one selected path; the name dialog then starts
            // CompressFiles.
            case R.id.add_item:

                if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.size() > 0) {
                    getInputName();
                } else {
                    Toast.makeText(getActivity(), "please select at least single file", Toast.LENGTH_SHORT).show();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns at once and loads in the background; each call starts a separate task that ends by
     * swapping the shown adapter.
     */
    public static void fill(File f, boolean ismain) {
        new LoadFileTask(f, ismain).execute();
    }

    /**
     * Back navigation compares directories by full path. While currDir differs from parentDir, it
     * goes up to currParentDir; once back at parentDir, the hosting activity is
     * finished. The selection is dropped in both cases.
     */
    public static void onBackPressed(COM_RAKTA_WINZIP_UNRAR_MainActivity mainActivity) {
        // Example: root /Music, user in /Music/A/B, so currParentDir is /Music/A. Back loads A,
        // which sets currParentDir to /Music. The next back loads /Music, which leaves
        // currParentDir unchanged because it equals the root. The back after that finishes the
        // activity.
        if (!currDir.equals(parentDir)) {
            currDir = currParentDir;
            fill(currDir, false);
        } else {

            // Before finishing, the root list is made visible again and the activity title is
            // reset from its titles array at CURRENT_SELECTED.
            mListView.setVisibility(View.VISIBLE);
            mListView1.setVisibility(View.GONE);
            COM_RAKTA_WINZIP_UNRAR_MainActivity.mTitle.setText(COM_RAKTA_WINZIP_UNRAR_MainActivity.mTitles[COM_RAKTA_WINZIP_UNRAR_MainActivity.CURRENT_SELECTED]);
            ((Activity) mContext).finish();
        }
        COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.clear();
        // The selection was just cleared, so this check sets the unselected zip image.
        try {
            if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.size() > 0) {
                COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_selected);
            } else {
                COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Asks for an archive name and passes it to CompressFiles, which adds ".zip". The dialog
     * closes on create even when the name is empty, so an empty name means reopening it from the
     * menu.
     */
    public static void getInputName() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The activity's add_list_dialog view is passed only as the layout parent, with
        // attachToRoot false, so the inflated layout is not added to it.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.com_rakta_winzip_unrar_dialog_add_list, ((Activity) mContext).findViewById(R.id.add_list_dialog), false);
        EditText list_name = layout.findViewById(R.id.add_list);

        list_name.requestFocus();

        TextView click_cancel = layout.findViewById(R.id.click_cancel);
        TextView click_create = layout.findViewById(R.id.click_create);

        helper.setTypeface(click_cancel, COM_RAKTA_WINZIP_UNRAR_Constant.font_medium);
        helper.setTypeface(click_create, COM_RAKTA_WINZIP_UNRAR_Constant.font_medium);
        helper.setTypeface(list_name, COM_RAKTA_WINZIP_UNRAR_Constant.font_regular);

        builder.setView(layout);
        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        click_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        click_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = list_name.getText().toString();
                if (name.isEmpty()) {
                    Toast.makeText(mContext, "please write something", Toast.LENGTH_SHORT).show();
                } else {
                    // The typed name goes through as is; the existing-file check happens in
                    // CompressFiles.
                    new CompressFiles().execute(name);
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Entry point for the format-choice save flow; without a selection it only shows a toast.
     */
    public static void zipIt(Context context) {
        if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.size() > 0) {
            save_dialog(context);

        } else {
            Toast.makeText(context, "No files are selected to compress..", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Loads one folder's listing on a background thread and then, on the main thread, swaps it
     * into the list chosen by isMain.
     */
    public static class LoadFileTask extends AsyncTask<Void, Void, Void> {
        File f;
        List<COM_RAKTA_WINZIP_UNRAR_Item> dir = new ArrayList<>();
        boolean isMain;

        public LoadFileTask(File f, boolean isMain) {
            this.f = f;
            this.isMain = isMain;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the spinner shows before the
            // listing is read.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The listing comes from helper.getMusicFiles, which runs off the main thread here.
            dir = helper.getMusicFiles(f);
            // currParentDir only moves when a folder other than the root (by path) is loaded, so
            // at the root it keeps its last value; onBackPressed does not read it there.
            if (!f.equals(parentDir)) {
                currParentDir = f.getParentFile();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A root load resets adapter and shows mListView. A subfolder load resets
            // musicAdapter, shows mListView1 and puts the folder name in the activity title.
            if (isMain) {
                adapter = new COM_RAKTA_WINZIP_UNRAR_MusicAdapter(mContext, dir);
                mListView1.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                mListView.setAdapter(adapter);
            } else {
                musicAdapter = new COM_RAKTA_WINZIP_UNRAR_MusicAdapter(mContext, dir);
                COM_RAKTA_WINZIP_UNRAR_MainActivity.mTitle.setText(f.getName());
                mListView1.setAdapter(musicAdapter);
                mListView1.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }
            // An empty listing hides both lists whichever was just chosen, and the empty image
            // shows in their place.
            if (dir.size() < 1) {
                tv_empty.setVisibility(View.VISIBLE);

                mListView1.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.GONE);
            try {
                // Brings the zip icon in line with the selection after each load.
                if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.size() < 1) {
                    COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
                } else {
                    COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_selected);
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Maps the p7zip return code to a message resource; id starts as the success message, so any
     * code not listed also shows success. Example: ret 2 picks msg_ret_fault. The selection is
     * cleared and the icon reset whatever the code.
     */
    static void showResult(int ret) {
        int id = R.string.msg_ret_success;
        switch (ret) {
            case 2:
                id = R.string.msg_ret_fault;
                break;
            case 1:
                id = R.string.msg_ret_warning;
                break;
            case 0:
                id = R.string.msg_ret_success;
                break;
            case 7:
                id = R.string.msg_ret_command;
                break;
            case 8:
                id = R.string.msg_ret_memmory;
                break;
            case 255:
                id = R.string.msg_ret_user_stop;
                break;
        }
        Help.toast(mContext, Help.getStr(mContext, id));
        COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.clear();
        COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
        try {
            adapter.notifyDataSetChanged();
            musicAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Builds the save dialog: a name, a format choice (zip, 7z or tar) and an optional password
     * that only zip allows. Done checks the name against files that were in the output folder when
     * the dialog opened, then starts CopyFiles.
     */
    static void save_dialog(final Context con) {
        final Dialog saveDialog = new Dialog(con);
        saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires requestWindowFeature before setContentView, so the title is removed
        // before the layout is set.
        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saveDialog.setContentView(R.layout.com_rakta_winzip_unrar_zip_save_popup);
        saveDialog.setCancelable(true);

        LinearLayout mainLay = saveDialog.findViewById(R.id.mainLay);
        final LinearLayout lay_zip = saveDialog.findViewById(R.id.lay_zip);
        final LinearLayout lay_z7 = saveDialog.findViewById(R.id.lay_z7);
        final LinearLayout lay_tar = saveDialog.findViewById(R.id.lay_tar);
        final RelativeLayout pass_lay = saveDialog.findViewById(R.id.pass_lay);

        mainLay.setLayoutParams(new RelativeLayout.LayoutParams(Help.w(800), Help.w(1080)));

        // Keeps the soft keyboard shown while the dialog is up.
        saveDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        ImageView cancel = saveDialog.findViewById(R.id.cancel);
        ImageView done = saveDialog.findViewById(R.id.done);
        ImageView icon = saveDialog.findViewById(R.id.icon);
        RelativeLayout.LayoutParams params_cancel = new RelativeLayout.LayoutParams(Help.w(171), Help.w(70));
        params_cancel.addRule(RelativeLayout.CENTER_IN_PARENT);
        cancel.setLayoutParams(params_cancel);
        done.setLayoutParams(params_cancel);

        final EditText edit_pass = saveDialog.findViewById(R.id.edit_pass);
        final EditText zip_name = saveDialog.findViewById(R.id.zip_name);
        final ImageView pass_toggle = saveDialog.findViewById(R.id.pass_toggle);


        zip_name.requestFocus();

        RelativeLayout.LayoutParams params_name = new RelativeLayout.LayoutParams(Help.w(738), Help.w(124));
        params_name.addRule(RelativeLayout.CENTER_IN_PARENT);
        zip_name.setLayoutParams(params_name);

        RelativeLayout.LayoutParams params_toggle = new RelativeLayout.LayoutParams(Help.w(100), Help.w(65));
        params_toggle.addRule(RelativeLayout.CENTER_IN_PARENT);
        pass_toggle.setLayoutParams(params_toggle);

        RelativeLayout.LayoutParams params_icon = new RelativeLayout.LayoutParams(Help.w(70), Help.w(70));
        params_icon.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon.setLayoutParams(params_icon);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDialog.cancel();
            }
        });

        // Output folder names are read once, when the dialog opens. listFiles returns null when
        // the folder is missing or unreadable; the list then stays empty and no name clash is
        // found.
        File directory = new File(helper.getOutputPath());
        File[] files = directory.listFiles();
        final ArrayList<String> files_name = new ArrayList<String>();

        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                files_name.add(files[i].getName());
            }
        }

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pass = edit_pass.getText().toString();
                String name = zip_name.getText().toString();
                if (Help.hasChar(name)) {
                    // Example: "songs" with 7z chosen gives "songs.7z". The match against
                    // files_name is exact and case-sensitive, so "Songs.7z" would not clash.
                    save_name = name + extension;
                    if (files_name.contains(save_name)) {

                        zip_name.requestFocus();
                        zip_name.setError("Name Exist");

                    } else {

                        // A password is required only while the switch is on. CopyFiles gets the
                        // bare name, which names the staging folder and not the archive.
                        if (setpass) {
                            if (Help.hasChar(pass)) {
                                password = pass;
                                new CopyFiles(name).execute();
                                saveDialog.dismiss();
                            } else {

                                edit_pass.requestFocus();
                                edit_pass.setError("Invalid Password");
                            }
                        } else {
                            new CopyFiles(name).execute();
                            saveDialog.dismiss();
                        }
                    }
                } else {

                    // Names that fail Help.hasChar keep the dialog open with an error on the
                    // field.
                    zip_name.setError("Invalid Name");
                    zip_name.requestFocus();
                }
            }
        });


        final ImageView pass_img = saveDialog.findViewById(R.id.pass_img);
        // These statics keep values from any earlier dialog, so they are reset to the defaults
        // before the dialog is shown.
        pass_show = false;
        setpass = false;
        extension = ".zip";


        pass_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden mode sets the password input type and transformation; visible mode
                // switches to plain text. The cursor is then moved to the end because changing the
                // input type can move it.
                if (pass_show) {

                    pass_show = false;
                    pass_img.setImageResource(R.drawable.look_pass);
                    edit_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edit_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {

                    pass_show = true;
                    pass_img.setImageResource(R.drawable.hide_pass);
                    edit_pass.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                edit_pass.setSelection(edit_pass.getText().length());
            }
        });
        pass_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The switch flips setpass and the password row. INVISIBLE keeps the row's space
                // so the dialog layout does not jump.
                if (setpass) {

                    setpass = false;
                    pass_toggle.setImageResource(R.drawable.toggle_off);
                    pass_lay.setVisibility(View.INVISIBLE);
                    zip_name.requestFocus();
                } else {

                    edit_pass.requestFocus();
                    setpass = true;
                    pass_toggle.setImageResource(R.drawable.toggle_on);
                    pass_lay.setVisibility(View.VISIBLE);
                }
            }
        });

        TextView zip_txt = saveDialog.findViewById(R.id.zip_txt);
        TextView z7_txt = saveDialog.findViewById(R.id.z7_txt);
        TextView tar_txt = saveDialog.findViewById(R.id.tar_txt);

        final ImageView zip_radio = saveDialog.findViewById(R.id.zip_radio);
        final ImageView z7_radio = saveDialog.findViewById(R.id.z7_radio);
        final ImageView tar_radio = saveDialog.findViewById(R.id.tar_radio);

        // Zip is the only format that enables the password switch, and choosing it still turns the
        // switch off.
        lay_zip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                zip_radio.setImageResource(R.drawable.radio_on);
                z7_radio.setImageResource(R.drawable.radio_off);
                tar_radio.setImageResource(R.drawable.radio_off);

                pass_toggle.setEnabled(true);
                setpass = false;
                pass_toggle.setImageResource(R.drawable.toggle_off);
                pass_lay.setVisibility(View.INVISIBLE);
                extension = ".zip";
                zip_name.requestFocus();

            }
        });
        lay_z7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                z7_radio.setImageResource(R.drawable.radio_on);
                zip_radio.setImageResource(R.drawable.radio_off);
                tar_radio.setImageResource(R.drawable.radio_off);

                // 7z disables the switch and clears any typed password, so a password never
                // reaches the 7z path.
                pass_toggle.setEnabled(false);
                setpass = false;
                pass_toggle.setImageResource(R.drawable.toggle_off);
                pass_lay.setVisibility(View.INVISIBLE);
                extension = ".7z";
                edit_pass.setText("");
                zip_name.requestFocus();

            }
        });
        lay_tar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tar_radio.setImageResource(R.drawable.radio_on);
                z7_radio.setImageResource(R.drawable.radio_off);
                zip_radio.setImageResource(R.drawable.radio_off);

                // Tar is handled like 7z: no password, and the field is cleared.
                pass_toggle.setEnabled(false);
                setpass = false;
                pass_toggle.setImageResource(R.drawable.toggle_off);
                pass_lay.setVisibility(View.INVISIBLE);
                extension = ".tar";
                edit_pass.setText("");
                zip_name.requestFocus();

            }
        });

        saveDialog.show();
    }

    /**
     * Copies every selected path into a fresh staging folder under the output folder. When the
     * copy succeeds, it picks the compressor.
     */
    static class CopyFiles extends AsyncTask<String, String, Boolean> {
        /**
         * The field initializer runs inside the constructor, so the progress dialog is built on
         * the thread that creates the task, here the main thread from the Done listener.
         */
        ProgressDialog dialog = helper.progressDialog("Compressing...");
        String name, rootPath;

        public CopyFiles(String name) {
            this.name = name;
        }

        @Override
        protected void onPreExecute() {
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            dialog.dismiss();
            // A set password sends the staged folder to ZipArchive through MyCompress; otherwise
            // the p7zip command for the chosen extension runs. setpass is read here, after
            // copying, so it must still hold the dialog's value.
            if (aBoolean) {
                if (setpass) {

                    new MyCompress(rootPath).execute();
                } else {

                    call7Zip(rootPath);
                }
            } else {
                Help.toast(mContext, "Failed");
            }
        }

        @Override
        protected Boolean doInBackground(String... strings) {

            // Example: name "mix" gives <output>/.temp/mix; the archive name itself comes from
            // save_name.
            rootPath = helper.getOutputPath() + "/.temp/" + name;
            File targetFolderFile = new File(rootPath);
            // Any earlier staging folder with the same name is removed first, so leftovers from a
            // previous run are not packed.
            Help.deleteRecursive(targetFolderFile);
            targetFolderFile.mkdirs();

            // The first copy that throws ends the loop with false and skips the remaining paths;
            // onPostExecute then shows "Failed".
            for (int i = 0; i < COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.size(); i++) {
                String sourceFolder = COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.get(i);


                File sourceFolderFile = new File(sourceFolder);

                try {

                    Help.copyEverything(sourceFolderFile, targetFolderFile, false, true);
                } catch (Exception e) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Picks the p7zip format from extension: ".7z" and ".tar" map to their own format, and
     * anything else maps to zip. Example: staging .temp/mix with save_name mix.7z writes
     * <output>/mix.7z.
     */
    static void call7Zip(String rootPath) {
        // The shared dialog is created here because runCommand shows and dismisses it.
        dialog = helper.progressDialog("Compressing...");
        String outputpath = helper.getOutputPath();
        String cmd;

        if (extension.equals(".7z")) {

            cmd = Command.getCompressCmd(rootPath, outputpath + "/" + save_name, "7z");
            runCommand(cmd);
        } else if (extension.equals(".tar")) {

            cmd = Command.getCompressCmd(rootPath, outputpath + "/" + save_name, "tar");
            runCommand(cmd);
        } else {

            cmd = Command.getCompressCmd(rootPath, outputpath + "/" + save_name, "zip");
            runCommand(cmd);
        }
    }

    /**
     * Runs the p7zip command on an RxJava io thread and delivers its single return code on the
     * Android main thread. There the dialog is dismissed and showResult reports the code and
     * clears the selection.
     */
    static void runCommand(String s) {
        dialog.show();
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                int ret = P7ZipApi.executeCommand(s);
                emitter.onNext(ret);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {

                dialog.dismiss();
                COM_RAKTA_WINZIP_UNRAR_MusicFragment.showResult(integer);
            }
        });
    }

    /**
     * Password path: zips the staging folder with ZipArchive and the chosen password.
     * doInBackground returns false without zipping when setpass is off.
     */
    static class MyCompress extends AsyncTask<String, String, Boolean> {
        ProgressDialog dialog = helper.progressDialog("Compressing...");
        String rootPath;
        int ret;

        public MyCompress(String rootPath) {

            this.rootPath = rootPath;
        }

        @Override
        protected void onPreExecute() {
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            // The selection is cleared and the list redrawn whatever the outcome.
            COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.clear();
            COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
            try {
                adapter.notifyDataSetChanged();
                musicAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
            COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
            // A result toast appears only while setpass is on; with it off, nothing is reported.
            if (setpass) {

                if (aBoolean) {
                    Help.toast(mContext, "Compress Done");
                } else {


                    Help.toast(mContext, "Compress Fail");
                }
            }

            dialog.dismiss();
        }

        @Override
        protected Boolean doInBackground(String... strings) {

            String outputpath = helper.getOutputPath();

            if (setpass) {

                // Writes <output>/save_name; the password switch is enabled only for zip, so
                // save_name ends in ".zip" here.
                return ZipArchive.zip(rootPath, outputpath + "/" + save_name, password);
            }

            return false;
        }
    }

    /**
     * Plain zip of the selection written directly with java.util.zip, with no staging copy. An
     * existing output file makes it return false, shown as "Name Already Exist"; a failed write
     * returns null, shown as "Zipping Failed".
     */
    static class CompressFiles extends AsyncTask<String, Integer, Boolean> {

        protected void onPreExecute() {
            // Only the shared spinner is shown; nothing blocks further taps while the archive is
            // written.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            File zipFile = null;
            FileOutputStream fos = null;
            ZipOutputStream zos = null;
            try {
                // Example: name "mix" resolves to mix.zip through helper.getOutputFolderFile.
                zipFile = helper.getOutputFolderFile(strings[0] + ".zip");
                // An existing file is left untouched and the task reports false.
                if (zipFile.exists()) {
                    return false;
                }
                fos = new FileOutputStream(zipFile);
                zos = new ZipOutputStream(fos);
                for (int i = 0; i < COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.size(); i++) {
                    String srcFile = COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.get(i);
                    helper.log("AAAAA", srcFile);
                    File srcFileF = new File(srcFile);
                    // Each selected path, file or folder, is added through
                    // helper.addDirToZipArchive with a null third argument.
                    helper.addDirToZipArchive(zos, srcFileF, null);
                }
                zos.flush();
                fos.flush();
                // The ZipOutputStream is closed before the FileOutputStream, because closing it
                // writes the zip's end records into the still-open file stream.
                zos.close();
                fos.close();
            } catch (IOException e) {
                System.out.println("Error creating zip file: " + e);

                // zos and fos may still be null here if the failure came before they were opened;
                // discardZip receives them as they are. The null result means "Zipping Failed".
                helper.discardZip(zos, fos, zipFile);
                return null;
            } catch (Exception e) {
                System.out.println("Error creating zip file: " + e);

                helper.discardZip(zos, fos, zipFile);
                return null;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            progressBar.setVisibility(View.GONE);
            // Selection and icon are reset on every outcome, including a name clash, so the user
            // must select again before retrying.
            COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.clear();
            COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
            try {
                adapter.notifyDataSetChanged();
                musicAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
            // The null check comes first because unboxing a null Boolean in the next test would
            // throw.
            if (aBoolean == null) {
                Toast.makeText(mContext, "Zipping Failed", Toast.LENGTH_SHORT).show();
            } else if (aBoolean) {
                Toast.makeText(mContext, "Zipping Completed", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "Name Already Exist", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
