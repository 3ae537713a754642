/*
 * Lets the user pick a storage volume, browse its folders, mark files and folders, and pack the
 * marked paths into an archive in the helper's output folder. A tap on a volume switches to the
 * folder list, and each folder is loaded in the background by LoadFileTask through fill. A long
 * press starts a selection in the shared listForZip; while it is non-empty, taps toggle entries
 * instead of opening folders. zipIt opens the save dialog, and CopyFiles then stages the selection
 * in a temp folder. That folder is passed either to MyCompress for a password zip or to call7Zip
 * and runCommand for a zip, 7z or tar made by a P7Zip command. All state is static and shared with
 * the main activity's title, back and zip views, so onCreateView must have run before the static
 * methods are used.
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
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.dradaria.winzip.easyrarfileextractor.adapter.COM_RAKTA_WINZIP_UNRAR_FileChooseAdapter;
import com.dradaria.winzip.easyrarfileextractor.adapter.COM_RAKTA_WINZIP_UNRAR_StorageAdapter;
import com.dradaria.winzip.easyrarfileextractor.model.COM_RAKTA_WINZIP_UNRAR_Item;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Helper;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_StorageUtils;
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

import static com.dradaria.winzip.easyrarfileextractor.COM_RAKTA_WINZIP_UNRAR_MainActivity.CURRENT_SELECTED;
import static com.dradaria.winzip.easyrarfileextractor.COM_RAKTA_WINZIP_UNRAR_MainActivity.mBack;
import static com.dradaria.winzip.easyrarfileextractor.COM_RAKTA_WINZIP_UNRAR_MainActivity.mTitle;
import static com.dradaria.winzip.easyrarfileextractor.COM_RAKTA_WINZIP_UNRAR_MainActivity.mTitles;
import static com.dradaria.winzip.easyrarfileextractor.COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip;
import static com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant.listForZip;
import static com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant.path;

/**
 * Every field and most methods are static, so the activity's back and zip buttons can call
 * onBackPressed and zipIt without holding a fragment instance.
 */
public class COM_RAKTA_WINZIP_UNRAR_StorageFragment extends Fragment {
    /**
     * The hosting activity, set in onCreateView; it is cast to Activity to finish it or to look up
     * views.
     */
    public static Context mContext;
    /**
     * Root folder of the volume picked in the first list; back navigation climbs until currDir
     * equals it.
     */
    public static File parentDir;
    /**
     * Replaced on every folder load, so a lookup by row position always refers to the listing
     * currently shown.
     */
    public static COM_RAKTA_WINZIP_UNRAR_FileChooseAdapter chooseAdapter;
    public static COM_RAKTA_WINZIP_UNRAR_Helper helper;
    /**
     * Parent of the last non-root folder loaded, set in LoadFileTask's background step;
     * onBackPressed moves here.
     */
    public static File currParentDir;
    public static ProgressBar progressBar;

    /**
     * Image shown instead of the list when a loaded folder has no entries.
     */
    public static ImageView tv_empty;
    /**
     * Folder-contents list; listView holds the storage volumes, and only one of the two is visible
     * at a time.
     */
    public static ListView mListView;

    /**
     * Folder now shown; every compression path reloads it, so a new archive written into it
     * appears in the list.
     */
    public static File currDir;
    public static COM_RAKTA_WINZIP_UNRAR_StorageAdapter adapter;
    /**
     * Volumes from COM_RAKTA_WINZIP_UNRAR_StorageUtils, indexed by row position in listView.
     */
    public static ArrayList<COM_RAKTA_WINZIP_UNRAR_StorageUtils.StorageInfo> storageList = new ArrayList<>();
    public static ListView listView;
    /**
     * Progress dialog shared by call7Zip and runCommand; call7Zip creates it before runCommand
     * shows it.
     */
    static ProgressDialog dialog;

    /**
     * save_name is the typed name plus extension; password is read by MyCompress only when setpass
     * is on.
     */
    static String save_name, password, extension;
    /**
     * setpass decides the compressor: true sends the staged folder to MyCompress, false sends it
     * to the P7Zip command.
     */
    static boolean pass_show, setpass;
    /**
     * Set when a back press at the root returns to the volume list; the next back press while
     * still at the root finishes the activity.
     */
    public static boolean isSuperBackpress = false;
    /**
     * Display name of the chosen volume, used as the title for a folder named "0".
     */
    public static String header;


    /**
     * Loading is asynchronous, so the list and title change only when the task's onPostExecute
     * runs.
     */
    public static void fill(File f) {
        new LoadFileTask(f).execute();
    }

    /**
     * Three cases follow. Inside a subfolder it moves up one level. At the root it first switches
     * back to the volume list and arms isSuperBackpress. At the root with the flag armed it
     * finishes the activity. Any exception, such as a null currDir before a volume was opened, is
     * caught and ignored.
     */
    public static void onBackPressed(COM_RAKTA_WINZIP_UNRAR_MainActivity activity) {

        try {
            // Full paths are compared, so a subfolder named like the root is not taken for it.
            if (!currDir.equals(parentDir)) {
                // One level per press: currParentDir is the parent of whatever folder was last
                // loaded, so repeated presses climb until the root.
                currDir = currParentDir;
                fill(currDir);
                isSuperBackpress = false;
            } else {
                if (isSuperBackpress) {
                    ((Activity) mContext).finish();
                    isSuperBackpress = false;
                    return;
                } else {
                    // currDir is left equal to parentDir here, which is why the next press takes
                    // the finish branch.
                    listView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    mZip.setVisibility(View.GONE);
                    mTitle.setText(mTitles[CURRENT_SELECTED]);
                    isSuperBackpress = true;
                }

            }
            // Every back press drops the selection, so marks never carry into another folder or
            // into the volume list.
            listForZip.clear();
            if (listForZip.size()<1){

                mZip.setImageResource(R.drawable.zip_unselect);
            }else {

                mZip.setImageResource(R.drawable.zip_selected);
            }
            Log.i("TAG1234", "onBackPressed2: " + currDir.getName() + " " + parentDir.getName() + " " + isSuperBackpress);
        } catch (Exception e) {
        }



    }



    /**
     * With nothing marked, the save dialog is not opened and a toast is shown instead.
     */
    public static void zipIt(Context context) {

        if (listForZip.size()>0){
            save_dialog(context);

        }else {
            Toast.makeText(context, "No files are selected to compress..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A second naming route that writes a plain zip straight from listForZip through
     * CompressFiles, with no staging copy. The dialog closes after either button.
     */
    public static void getInputName() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.com_rakta_winzip_unrar_dialog_add_list,
                ((Activity) mContext).findViewById(R.id.add_list_dialog),false);
        final EditText list_name = layout.findViewById(R.id.add_list);
        list_name.requestFocus();
        TextView click_cancel = layout.findViewById(R.id.click_cancel);
        TextView click_create = layout.findViewById(R.id.click_create);

        builder.setView(layout);

        helper.setTypeface(click_cancel, COM_RAKTA_WINZIP_UNRAR_Constant.font_medium);
        helper.setTypeface(click_create, COM_RAKTA_WINZIP_UNRAR_Constant.font_medium);
        helper.setTypeface(list_name, COM_RAKTA_WINZIP_UNRAR_Constant.font_regular);

        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        click_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        click_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = list_name.getText().toString();
                // An empty name only shows the toast; the dialog still closes below, so the user
                // must reopen it.
                if (name.isEmpty()) {
                    Toast.makeText(mContext, "please write something", Toast.LENGTH_SHORT).show();
                } else {
                    new CompressFiles().execute(name);
                }
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets mContext and helper before ui and the adapters, because every static method and
        // task reads them.
        View v = inflater.inflate(R.layout.com_rakta_winzip_unrar_fragment_storage, container, false);
        mContext = getActivity();
        helper = new COM_RAKTA_WINZIP_UNRAR_Helper(getActivity());
        ui(v);
        // The storage list replaces the static list on each view creation, and the log line reads
        // its first entry.
        storageList = (ArrayList<COM_RAKTA_WINZIP_UNRAR_StorageUtils.StorageInfo>) COM_RAKTA_WINZIP_UNRAR_StorageUtils.getStorageList();
        Log.d("Sizezrrzee", "onCreateView: " + storageList.get(0).getDisplayName());
        adapter = new COM_RAKTA_WINZIP_UNRAR_StorageAdapter(mContext, storageList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The volume path goes into the shared constant, which setSubList reads to build
                // parentDir.
                COM_RAKTA_WINZIP_UNRAR_Constant.path = storageList.get(position).path;
                header = storageList.get(position).getDisplayName();
                setSubList();
            }
        });
        HelperResizer.getHeightAndWidth(getContext());

        HelperResizer.setSize(tv_empty, 609, 959, true);

        // While listForZip is non-empty, a tap toggles the row's path; otherwise a tap opens the
        // row if it is a directory, and files do nothing.
        mListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        if (listForZip.size()>0){
                            COM_RAKTA_WINZIP_UNRAR_Item obj = chooseAdapter.getItem(position);
                            Log.i("TAG1234", "onItemClick1: "+obj);
                            String itemPath = obj.getPath();

                            // Toggling by path string: with [a, b] marked, tapping a leaves [b];
                            // unmarking the last path ends selection mode, so the next tap
                            // navigates again.
                            if (listForZip.contains(itemPath)) {
                                view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.unselect_cnvs);
                                listForZip.remove(itemPath);
                            } else {
                                view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.selected_cnvs);
                                listForZip.add(itemPath);
                            }
                            // Both adapters are notified so their rows redraw against the changed
                            // selection.
                            chooseAdapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                            try {
                                if (listForZip.size()<1){

                                    mZip.setImageResource(R.drawable.zip_unselect);
                                }else {

                                    mZip.setImageResource(R.drawable.zip_selected);
                                }
                            } catch (Exception e1) {
                            }


                        }else {
                            COM_RAKTA_WINZIP_UNRAR_Item item = chooseAdapter.getItem(position);
                            Log.i("TAG1234", "onItemClick2: "+item);
                            // Folders are recognised by the item's image name; the directory_up
                            // row lets a tap move to the parent.
                            if (item.getImage().equalsIgnoreCase("directory_icon") || item.getImage().equalsIgnoreCase("directory_up")) {
                                currDir = new File(item.getPath());
                                fill(currDir);
                                listForZip.clear();
                            }

                        }

                    }

                });

        // A long press toggles whether or not a selection exists, which is how selection mode
        // begins. Returning true consumes the press, so the tap listener does not toggle the same
        // row a second time.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                COM_RAKTA_WINZIP_UNRAR_Item obj = chooseAdapter.getItem(position);
                String itemPath = obj.getPath();


                    if (listForZip.contains(itemPath)) {
                        view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.unselect_cnvs);
                        listForZip.remove(itemPath);
                    } else {
                        view.findViewById(R.id.ll_main).setBackgroundResource(R.drawable.selected_cnvs);
                        listForZip.add(itemPath);
                    }
                try {
                    if (listForZip.size() < 1) {

                        mZip.setImageResource(R.drawable.zip_unselect);
                    } else {

                        mZip.setImageResource(R.drawable.zip_selected);
                    }
                } catch (Exception e1) {
                }

                return true;
            }
        });


        return v;
    }

    /**
     * Switches from the volume list to the folder list and opens the chosen volume's root.
     */
    private void setSubList() {

        mZip.setVisibility(View.VISIBLE);
        mBack.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mListView.setItemsCanFocus(true);

        // Reads the path stored by the volume click listener.
        parentDir = new File(path);
        currDir = parentDir;
        // Cleared so the first back press at this root returns to the volume list instead of
        // exiting.
        isSuperBackpress = false;
        fill(parentDir);

    }

    /**
     * Binds the views that the static tasks and listeners use; it must run before any folder load.
     */
    private void ui(View v) {
        tv_empty = v.findViewById(R.id.tv_empty);
        listView = v.findViewById(R.id.listView);
        mListView = v.findViewById(R.id.listView1);
        progressBar = v.findViewById(R.id.progressBar);
    }

    /**
     * Each opening resets pass_show and setpass and sets extension back to ".zip", so a new
     * dialog always starts as an unprotected zip.
     */
    static void save_dialog(Context c) {
        // The window background is set before the content, and the radio handlers below rely on
        // the dialog's layout containing all three format rows.
        Dialog d = new Dialog(c);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.com_rakta_winzip_unrar_zip_save_popup);
        d.setCancelable(true);

        LinearLayout mainLay = d.findViewById(R.id.mainLay);
        LinearLayout lay_zip = d.findViewById(R.id.lay_zip);
        LinearLayout lay_z7 = d.findViewById(R.id.lay_z7);
        LinearLayout lay_tar = d.findViewById(R.id.lay_tar);
        RelativeLayout pass_lay = d.findViewById(R.id.pass_lay);

        mainLay.setLayoutParams(new RelativeLayout.LayoutParams(Help.w(800), Help.w(1080)));

        // Keeps the soft keyboard open so the name field can be typed into at once.
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        ImageView cancel = d.findViewById(R.id.cancel);
        ImageView done = d.findViewById(R.id.done);
        ImageView icon = d.findViewById(R.id.icon);

        RelativeLayout.LayoutParams cd = new RelativeLayout.LayoutParams(Help.w(171), Help.w(70));
        cd.addRule(RelativeLayout.CENTER_IN_PARENT);
        cancel.setLayoutParams(cd);
        done.setLayoutParams(cd);

        EditText edit_pass = d.findViewById(R.id.edit_pass);
        EditText zip_name = d.findViewById(R.id.zip_name);
        ImageView pass_toggle = d.findViewById(R.id.pass_toggle);

        zip_name.requestFocus();
        RelativeLayout.LayoutParams dt = new RelativeLayout.LayoutParams(Help.w(738), Help.w(124));
        dt.addRule(RelativeLayout.CENTER_IN_PARENT);
        zip_name.setLayoutParams(dt);

        dt = new RelativeLayout.LayoutParams(Help.w(100), Help.w(65));
        dt.addRule(RelativeLayout.CENTER_IN_PARENT);
        pass_toggle.setLayoutParams(dt);

        dt = new RelativeLayout.LayoutParams(Help.w(70), Help.w(70));
        dt.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon.setLayoutParams(dt);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.cancel();
            }
        });

        // Names in the output folder are captured once, when the dialog opens, and used to reject
        // duplicates. For example, with docs.zip present, typing docs with zip chosen gives
        // docs.zip and shows "Name Exist", while choosing 7z gives docs.7z and passes. A missing
        // folder gives a null array, which leaves the list empty.
        File[] files = new File(helper.getOutputPath()).listFiles();

        List<String> names = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                names.add(file.getName());
            }
        }


        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String pass = edit_pass.getText().toString();
                String zipn = zip_name.getText().toString();

                if (Help.hasChar(zipn)) {
                    // save_name is assigned before the duplicate check, so a rejected name stays
                    // in the field until the next try.
                    save_name = zipn + extension;
                    if (names.contains(save_name)) {
                        zip_name.requestFocus();
                        zip_name.setError("Name Exist");
                    } else {
                        // A password is demanded only when protection is on; it is stored
                        // statically for MyCompress to read later.
                        if (setpass) {

                            if (Help.hasChar(pass)) {
                                password = pass;
                                // CopyFiles receives the bare name without extension, and uses it
                                // for the staging folder.
                                new CopyFiles(zipn).execute();
                                d.dismiss();
                            } else {
                                edit_pass.requestFocus();
                                edit_pass.setError("Invalid Password");
                            }
                        } else {
                            new CopyFiles(zipn).execute();
                            d.dismiss();
                        }
                    }
                } else {
                    zip_name.setError("Invalid Name");
                    zip_name.requestFocus();
                }

            }
        });

        ImageView pass_img = d.findViewById(R.id.pass_img);
        pass_show = false;
        setpass = false;
        extension = ".zip";
        pass_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switches between masked and plain password text; setSelection keeps the cursor
                // at the end after the input type changes.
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
            public void onClick(View v) {

                // Turning protection off hides the password row and returns focus to the name
                // field; turning it on does the opposite.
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

        TextView zip_txt = d.findViewById(R.id.zip_txt);
        TextView z7_txt = d.findViewById(R.id.z7_txt);
        TextView tar_txt = d.findViewById(R.id.tar_txt);

        ImageView zip_radio = d.findViewById(R.id.zip_radio);
        ImageView z7_radio = d.findViewById(R.id.z7_radio);
        ImageView tar_radio = d.findViewById(R.id.tar_radio);

        // Only zip re-enables the password toggle, and it still resets protection to off, so
        // choosing a format never leaves a password armed.
        lay_zip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

        // 7z disables protection and clears any typed password, so this format always goes through
        // the P7Zip command path.
        lay_z7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                z7_radio.setImageResource(R.drawable.radio_on);
                zip_radio.setImageResource(R.drawable.radio_off);
                tar_radio.setImageResource(R.drawable.radio_off);
                pass_toggle.setEnabled(false);
                setpass = false;
                pass_toggle.setImageResource(R.drawable.toggle_off);
                pass_lay.setVisibility(View.INVISIBLE);
                extension = ".7z";

                edit_pass.setText("");
                zip_name.requestFocus();
            }
        });

        // Tar is handled like 7z: no password, and the command path.
        lay_tar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tar_radio.setImageResource(R.drawable.radio_on);
                z7_radio.setImageResource(R.drawable.radio_off);
                zip_radio.setImageResource(R.drawable.radio_off);
                pass_toggle.setEnabled(false);
                setpass = false;
                pass_toggle.setImageResource(R.drawable.toggle_off);
                pass_lay.setVisibility(View.INVISIBLE);
                extension = ".tar";

                edit_pass.setText("");
                zip_name.requestFocus();
            }
        });

        d.show();
    }

    /**
     * Builds the P7Zip command for the staged folder. The target is output path plus save_name,
     * and any extension other than .7z or .tar gives zip. The progress dialog is stored statically
     * before runCommand shows it.
     */
    static void call7Zip(String root_path) {
        dialog = helper.progressDialog("Compressing...");
        String outpath = helper.getOutputPath();

        String cmd;


        if (extension.equals(".7z")) {
            cmd = Command.getCompressCmd(root_path, outpath + "/" + save_name, "7z");
        } else if (extension.equals(".tar")) {
            cmd = Command.getCompressCmd(root_path, outpath + "/" + save_name, "tar");
        } else {
            cmd = Command.getCompressCmd(root_path, outpath + "/" + save_name, "zip");
        }
        runCommand(cmd);
    }

    /**
     * Makes a password zip of the staged folder with ZipArchive.zip; when setpass is off it
     * returns false without compressing.
     */
    static class MyCompress extends AsyncTask<String, String, Boolean> {

        /**
         * This instance's own dialog, separate from the static one used by the command path.
         */
        ProgressDialog dialog;
        int ret;
        String rootPath;

        public MyCompress(String rootPath) {
            dialog = helper.progressDialog("Compressing...");
            this.rootPath = rootPath;
        }

        @Override
        protected void onPreExecute() {

            dialog.show();
            super.onPreExecute();
        }


        @Override
        protected Boolean doInBackground(String... strings) {
            String dest_path = helper.getOutputPath();

            if (setpass) {
                return ZipArchive.zip(rootPath, dest_path + "/" + save_name, password);
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);

            // Reloads the current folder and clears the selection, then shows a toast only when
            // protection was on.
            fill(currDir);

            listForZip.clear();

            chooseAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            mZip.setImageResource(R.drawable.zip_unselect);
            if (setpass) {
                if (bool) {
                    Help.toast(mContext, "Compress Done");
                } else {
                    Help.toast(mContext, "Compress Fail");
                }
            }
            dialog.dismiss();
        }
    }

    /**
     * Runs the command on an IO thread and emits its single integer exit code. On the main thread
     * that code dismisses the dialog and is passed to showResult.
     */
    static void runCommand(String cmd) {

        dialog.show();
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                int ret = P7ZipApi.executeCommand(cmd);
                emitter.onNext(ret);
            }
        })
                .subscribeOn(Schedulers.io()) // 操作执行在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 上传结果在UI线程
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer ret) throws Exception {
                        dialog.dismiss();
                        showResult(ret);
                    }
                });
    }

    /**
     * Maps the P7Zip exit code to a message string. For example, 2 picks msg_ret_fault and 255
     * picks msg_ret_user_stop, while an unlisted code such as 3 keeps the success default. It then
     * reloads the folder and resets the selection and zip icon.
     */
    static void showResult(int ret) {
        int resId = R.string.msg_ret_success;
        switch (ret) {
            case 0:
                resId = R.string.msg_ret_success;
                break;
            case 1:
                resId = R.string.msg_ret_warning;
                break;
            case 2:
                resId = R.string.msg_ret_fault;
                break;
            case 7:
                resId = R.string.msg_ret_command;
                break;
            case 8:
                resId = R.string.msg_ret_memmory;
                break;
            case 255:
                resId = R.string.msg_ret_user_stop;
                break;
            default:
                break;
        }

        Help.toast(mContext, Help.getStr(mContext, resId));

        fill(currDir);
        listForZip.clear();

        chooseAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        mZip.setImageResource(R.drawable.zip_unselect);

    }


    /**
     * Stages every marked path into <output>/.temp/<name> and then starts the compressor chosen by
     * setpass. The first copy that throws stops the loop and leads to a "Failed" toast with
     * nothing compressed.
     */
    static class CopyFiles extends AsyncTask<String, String, Boolean> {

        ProgressDialog dialog;
        String name, rootPath;

        public CopyFiles(String n) {
            dialog = helper.progressDialog("Compressing...");
            this.name = n;
        }

        @Override
        protected void onPreExecute() {

            dialog.show();
            super.onPreExecute();
        }


        @Override
        protected Boolean doInBackground(String... strings) {

            // rootPath is set in the background step and read in onPostExecute, which AsyncTask
            // runs after it.
            rootPath = helper.getOutputPath() + "/.temp/" + name;
            File toPath = new File(rootPath);
            // Any leftover staging folder of the same name is deleted first, so only the current
            // selection is archived.
            Help.deleteRecursive(toPath);
            toPath.mkdirs();
            for (int i = 0; i < listForZip.size(); i++) {
                File f = new File(listForZip.get(i));
                try {
                    Help.copyEverything(f, toPath, false, false);
                } catch (Exception e) {
                    return false;
                }
            }


            return true;
        }

        @Override
        protected void onPostExecute(Boolean bool) {

            super.onPostExecute(bool);

            // Dismissed before the next step, which shows its own progress dialog.
            dialog.dismiss();

            if (bool) {
                if (setpass) {
                    new MyCompress(rootPath).execute();
                } else {
                    call7Zip(rootPath);
                }
            } else {
                Help.toast(mContext, "Failed");
            }


        }
    }

    /**
     * Lists a folder with helper.getFiles off the main thread, then builds a new adapter for it on
     * the main thread.
     */
    public static class LoadFileTask extends AsyncTask<Void, Void, Void> {

        File f;
        /**
         * Starts empty, so a listing that is never replaced still shows as an empty folder.
         */
        List<COM_RAKTA_WINZIP_UNRAR_Item> dir = new ArrayList<>();

        public LoadFileTask(File f) {
            this.f = f;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }


        @Override
        protected Void doInBackground(Void... voids) {
            dir = helper.getFiles(f);

            // The root gets no parent recorded, since back presses there never move up.
            if (!f.equals(parentDir)) {
                currParentDir = f.getParentFile();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            chooseAdapter = new COM_RAKTA_WINZIP_UNRAR_FileChooseAdapter(mContext, dir);
            mListView.setAdapter(chooseAdapter);
            mTitle.setText(f.getName());
            // A folder named "0", such as a volume root whose last path part is 0, shows the
            // volume's display name instead.
            if (f.getName().equalsIgnoreCase("0")) {
                mTitle.setText(header);
            }

            if (dir.size() < 1) {
                tv_empty.setVisibility(View.VISIBLE);
            } else {
                tv_empty.setVisibility(View.GONE);
            }

            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Writes listForZip straight into a zip in the output folder. true means written, false means
     * the name already existed and nothing was written, and null means an exception occurred and
     * helper.discardZip was called.
     */
    public static class CompressFiles extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            File zipFile = null;
            FileOutputStream fileWriter = null;
            ZipOutputStream zip = null;
            try {
                // Reference zip file
                zipFile = helper.getOutputFolderFile(params[0] + ".zip");
                Log.d("ListFile", "getOutputFolderFile: " + zipFile.getPath());
                // Checked before the stream is opened, so an existing archive of that name is left
                // untouched.
                if (zipFile.exists()) {
                    return false;
                }
                fileWriter = new FileOutputStream(zipFile);
                zip = new ZipOutputStream(fileWriter);
                // Each marked path, file or folder, is added through helper.addDirToZipArchive
                // into the same stream.
                for (int i = 0; i < listForZip.size(); i++) {
                    String s = listForZip.get(i);
                    helper.log("AAAAA", s);
                    helper.addDirToZipArchive(zip, new File(s), null);
                }

                zip.flush();
                fileWriter.flush();
                zip.close();
                fileWriter.close();

            } catch (IOException ioe) {
                System.out.println("Error creating zip file: " + ioe);
                helper.discardZip(zip, fileWriter, zipFile);
                return null;
            } catch (Exception ioe) {
                System.out.println("Error creating zip file: " + ioe);
                helper.discardZip(zip, fileWriter, zipFile);
                return null;
            }
            // A failed write returned null above, with its partial file removed.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            progressBar.setVisibility(View.GONE);
            // null is tested first because unboxing a null Boolean in the next condition would
            // throw NullPointerException.
            if (result == null) {
                Toast.makeText(mContext, "Zipping Failed", Toast.LENGTH_SHORT).show();
            } else if (result) {
                Toast.makeText(mContext, "Zipping Completed", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "Name Already Exist", Toast.LENGTH_SHORT).show();
            }
            // Whatever the outcome, the selection is cleared and the folder is reloaded so a new
            // archive shows up.
            listForZip.clear();

            chooseAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            mZip.setImageResource(R.drawable.zip_unselect);

            fill(currDir);

        }
    }
}
