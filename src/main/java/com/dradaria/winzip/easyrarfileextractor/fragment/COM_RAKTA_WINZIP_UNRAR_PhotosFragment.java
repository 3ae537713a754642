/*
 * Lists photo files in two grids, lets the user browse folders, and packs the selected paths into
 * archives. All of it runs through static fields: onCreateView binds the views, helper and
 * context, and the static methods then use them. fill starts a LoadFileTask, which reads items
 * through helper.getPhotoFiles in the background and binds a new adapter to the main or the sub
 * grid. The selected paths live in the shared list COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip,
 * and they reach an archive in one of two ways. The save dialog goes through CopyFiles, then
 * MyCompress or call7Zip; the options menu goes through getInputName to CompressFiles. Every
 * finished compression clears the selection and resets the zip icon.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.hzy.libp7zip.P7ZipApi;
import com.dradaria.winzip.easyrarfileextractor.COM_RAKTA_WINZIP_UNRAR_MainActivity;
import com.dradaria.winzip.easyrarfileextractor.R;
import com.dradaria.winzip.easyrarfileextractor.adapter.COM_RAKTA_WINZIP_UNRAR_PhotoAdapter;
import com.dradaria.winzip.easyrarfileextractor.adapter.COM_RAKTA_WINZIP_UNRAR_PhotoAdapterMain;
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

/**
 * Every field is static, so the static methods act on the views and helper bound by the most
 * recent onCreateView; calling them before the first onCreateView finds these fields still null.
 */
public class COM_RAKTA_WINZIP_UNRAR_PhotosFragment extends Fragment {

    /**
     * mListView holds the top-level grid with the main adapter, and mListView1 holds the folder
     * grid with photoAdapter. onBackPressed and setSubList switch which of the two is visible.
     */
    public static GridView mListView, mListView1;

    /**
     * currDir is the folder shown now and parentDir is the root of the current browse.
     * onBackPressed compares them to choose between going up one level and closing.
     */
    public static File currDir, parentDir;
    /**
     * Set by LoadFileTask to the parent of the last folder it loaded, except when that folder is
     * the root; onBackPressed moves here.
     */
    public static File currParentDir;
    /**
     * Both adapters are replaced on each load and stay null until the first load of their kind,
     * which is why every notifyDataSetChanged call is wrapped in try/catch.
     */
    public static COM_RAKTA_WINZIP_UNRAR_PhotoAdapterMain adapter;
    public static COM_RAKTA_WINZIP_UNRAR_PhotoAdapter photoAdapter;
    public static COM_RAKTA_WINZIP_UNRAR_Helper helper;
    /**
     * Holds the host activity; getInputName and onBackPressed cast it to Activity.
     */
    public static Context mContext;
    public static ImageView tv_empty;
    public static ProgressBar progressBar;
    /**
     * Progress dialog created by call7Zip and shown and dismissed by runCommand. MyCompress and
     * CopyFiles declare their own field with this name and hide it.
     */
    static ProgressDialog dialog;


    /**
     * Opens the save dialog only when at least one path is selected; with an empty selection it
     * only shows a toast.
     */
    public static void zipIt(Context context) {
        if (COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.size() > 0) {
            save_dialog(context);
        } else {
            Toast.makeText(context, "No files are selected to compress..", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is not invoked and the zip menu
        // item never appears.
        setHasOptionsMenu(true);    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.com_rakta_winzip_unrar_fragment_photos, container, false);
        // mContext must be set before the helper is built and before fill, because the helper, the
        // task and later static calls all use it.
        mContext = getActivity();
        Log.d("ListFile", "onCreateView: ");
        helper = new COM_RAKTA_WINZIP_UNRAR_Helper(mContext);
        bindViews(v);

        // The browse starts at the public Pictures directory. Setting parentDir and currDir to the
        // same folder marks it as the root for onBackPressed, and main=true binds the result to
        // the top-level grid.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
        parentDir = dir;
        currDir = dir;
        fill(dir, true);

        HelperResizer.getHeightAndWidth(getContext());
        // Sizes the empty-state image through HelperResizer from the width and height that
        // getHeightAndWidth measured just before.
        HelperResizer.setSize(tv_empty, 796, 921, true);
        return v;
    }

    private void bindViews(View v) {
        mListView = v.findViewById(R.id.listView);
        mListView1 = v.findViewById(R.id.listView1);
        tv_empty = v.findViewById(R.id.tv_empty);
        progressBar = v.findViewById(R.id.progressBar);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.zip, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // This menu path asks only for a name and zips with CompressFiles; it skips the save
            // dialog, so there is no format choice and no password.
            case R.id.add_item:
                if (COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.size() > 0) {
                    getInputName();
                } else {
                    Toast.makeText(getActivity(), "please select at least single file", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Returns at once; the list is filled later, when LoadFileTask.onPostExecute runs on the main
     * thread.
     */
    public static void fill(File f, boolean main) {
        Log.d("PathCheck", "fill: " + f.getPath());
        new LoadFileTask(f, main).execute();
    }

    public static void getInputName() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The activity's add_list_dialog view is passed only as the parent for layout parameters;
        // attachToRoot is false, so the dialog view is not added to it.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.com_rakta_winzip_unrar_dialog_add_list, ((Activity) mContext).findViewById(R.id.add_list_dialog), false);
        final EditText list_name = layout.findViewById(R.id.add_list);
        list_name.requestFocus();
        final TextView cancel_txt = layout.findViewById(R.id.click_cancel);
        final TextView create_txt = layout.findViewById(R.id.click_create);
        helper.setTypeface(cancel_txt, COM_RAKTA_WINZIP_UNRAR_Constant.font_medium);
        helper.setTypeface(create_txt, COM_RAKTA_WINZIP_UNRAR_Constant.font_medium);
        helper.setTypeface(list_name, COM_RAKTA_WINZIP_UNRAR_Constant.font_regular);
        builder.setView(layout);
        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets only the inflated layout's own drawing show around
        // the content.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        cancel_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        create_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a toast. In both cases the dialog then closes, so the user
                // has to open it again to retry.
                String name = list_name.getText().toString();
                if (name.isEmpty()) {
                    Toast.makeText(mContext, "please write something", Toast.LENGTH_SHORT).show();
                } else {
                    // The name goes in as the first parameter, and CompressFiles appends ".zip" to
                    // it.
                    new CompressFiles().execute(name);
                }
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Inside a subfolder, this moves to currParentDir and reloads the sub grid. At the root it
     * restores the main grid, the zip button and the tab title, then finishes the activity. The
     * selection is cleared in both cases.
     */
    public static void onBackPressed(COM_RAKTA_WINZIP_UNRAR_MainActivity mainActivity) {
        if (!currDir.equals(parentDir)) {
            // Example: the root is /Pictures/Trip and the current folder is /Pictures/Trip/Day1.
            // LoadFileTask set currParentDir to /Pictures/Trip, so this press loads Trip, which
            // equals parentDir, and the next press takes the else branch.
            currDir = currParentDir;
            fill(currDir, false);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mListView1.setVisibility(View.GONE);
            COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setVisibility(View.VISIBLE);
            // The title comes back from mTitles at the index CURRENT_SELECTED.
            COM_RAKTA_WINZIP_UNRAR_MainActivity.mTitle.setText(COM_RAKTA_WINZIP_UNRAR_MainActivity.mTitles[COM_RAKTA_WINZIP_UNRAR_MainActivity.CURRENT_SELECTED]);
            ((Activity) mContext).finish();
        }
        COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.clear();

        // Sets the zip icon from the selection size; any exception from the icon update is
        // ignored.
        try {
            if (COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.size() > 0) {
                COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_selected);
            } else {
                COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Switches to the sub grid and makes COM_RAKTA_WINZIP_UNRAR_Constant.imagePath the new root,
     * so pressing back at that folder finishes the activity through onBackPressed.
     */
    public static void setSubList() {
        COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setVisibility(View.VISIBLE);
        COM_RAKTA_WINZIP_UNRAR_MainActivity.mBack.setVisibility(View.VISIBLE);

        mListView.setVisibility(View.GONE);
        mListView1.setVisibility(View.VISIBLE);

        File dir = new File(COM_RAKTA_WINZIP_UNRAR_Constant.imagePath);
        parentDir = dir;
        currDir = dir;
        fill(dir, false);

        // A new listener replaces the old one on each call. Only folder entries navigate; taps on
        // other items are not handled by this listener.
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                COM_RAKTA_WINZIP_UNRAR_Item item = photoAdapter.getItem(i);

                // Folder and up entries are told apart from photos only by their image tag. The
                // entry's path becomes currDir, and the selection is cleared on every folder
                // change.
                if (item.getImage().equalsIgnoreCase("directory_icon") || item.getImage().equalsIgnoreCase("directory_up")) {
                    currDir = new File(item.getPath());
                    fill(currDir, false);
                    COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.clear();
                }
            }
        });
    }

    /**
     * The save dialog and the tasks it starts share these fields. CopyFiles, MyCompress and
     * call7Zip read them after the dialog closes, so they must hold the chosen values before
     * CopyFiles runs.
     */
    static String save_name, extension, password;
    static boolean setpass, pass_show;

    /**
     * Builds the archive options dialog. Only the done button starts work: it checks the name and
     * password, then runs CopyFiles with the typed name.
     */
    static void save_dialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.com_rakta_winzip_unrar_zip_save_popup);
        dialog.setCancelable(true);
        LinearLayout mainLayout = dialog.findViewById(R.id.mainLay);
        LinearLayout lay_zip = dialog.findViewById(R.id.lay_zip);
        LinearLayout lay_z7 = dialog.findViewById(R.id.lay_z7);
        LinearLayout lay_tar = dialog.findViewById(R.id.lay_tar);
        final RelativeLayout pass_lay = dialog.findViewById(R.id.pass_lay);
        // Each size here is a design value passed through Help.w before being used as layout width
        // or height.
        RelativeLayout.LayoutParams params_main = new RelativeLayout.LayoutParams(Help.w(800), Help.w(1080));
        mainLayout.setLayoutParams(params_main);

        // Asks for the soft keyboard to be shown as soon as the dialog window appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        ImageView cancel = dialog.findViewById(R.id.cancel);
        final ImageView done = dialog.findViewById(R.id.done);
        ImageView icon = dialog.findViewById(R.id.icon);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Help.w(171), Help.w(70));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        cancel.setLayoutParams(params);
        done.setLayoutParams(params);

        final EditText edit_pass = dialog.findViewById(R.id.edit_pass);
        final EditText zip_name = dialog.findViewById(R.id.zip_name);
        final ImageView pass_toggle = dialog.findViewById(R.id.pass_toggle);
        zip_name.requestFocus();
        RelativeLayout.LayoutParams params_et = new RelativeLayout.LayoutParams(Help.w(738), Help.w(124));
        params_et.addRule(RelativeLayout.CENTER_IN_PARENT);
        zip_name.setLayoutParams(params_et);
        RelativeLayout.LayoutParams params_toggle = new RelativeLayout.LayoutParams(Help.w(100), Help.w(65));
        params_toggle.addRule(RelativeLayout.CENTER_IN_PARENT);
        pass_toggle.setLayoutParams(params_toggle);
        RelativeLayout.LayoutParams params_zip = new RelativeLayout.LayoutParams(Help.w(70), Help.w(70));
        params_zip.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon.setLayoutParams(params_zip);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // The output folder is listed once, when the dialog opens. The duplicate-name check below
        // sees only the files present at that moment, and a null listing leaves the list empty.
        final File[] files = new File(helper.getOutputPath()).listFiles();
        final ArrayList<String> names = new ArrayList<>();
        if (files != null) {
            for (File f : files) {
                names.add(f.getName());
            }
        }

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pass = edit_pass.getText().toString();
                String z_name = zip_name.getText().toString();
                // Example: name "trip" with tar chosen gives save_name "trip.tar". If the output
                // folder held trip.tar when the dialog opened, the name field shows "Name Exist"
                // and the dialog stays open. save_name keeps the rejected value until the next
                // attempt.
                if (Help.hasChar(z_name)) {
                    save_name = z_name + extension;
                    if (names.contains(save_name)) {
                        zip_name.requestFocus();
                        zip_name.setError("Name Exist");
                    } else if (setpass) {
                        if (Help.hasChar(pass)) {
                            password = pass;
                            // CopyFiles gets the name without the extension and uses it as the
                            // temp folder name.
                            new CopyFiles(z_name).execute();
                            dialog.dismiss();
                        } else {
                            edit_pass.requestFocus();
                            edit_pass.setError("Invalid Password");
                        }
                    } else {
                        new CopyFiles(z_name).execute();
                        dialog.dismiss();
                    }
                } else {
                    zip_name.setError("Invalid Name");
                    zip_name.requestFocus();
                }
            }
        });

        final ImageView pass_img = dialog.findViewById(R.id.pass_img);
        // These defaults are reset on each open, so a choice made in an earlier dialog does not
        // carry over: zip, no password, password hidden.
        pass_show = false;
        setpass = false;
        extension = ".zip";
        pass_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pass_show records whether the password is visible. Hiding it restores the
                // password input type and masking; showing it switches to plain text input. The
                // cursor then moves to the end of the text.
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
                // setpass is the only flag that decides the password route in CopyFiles. INVISIBLE
                // hides the password row but keeps its space in the layout.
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

        TextView zip_txt = dialog.findViewById(R.id.zip_txt);
        TextView z7_txt = dialog.findViewById(R.id.z7_txt);
        TextView tar_txt = dialog.findViewById(R.id.tar_txt);
        final ImageView zip_radio = dialog.findViewById(R.id.zip_radio);
        final ImageView z7_radio = dialog.findViewById(R.id.z7_radio);
        final ImageView tar_radio = dialog.findViewById(R.id.tar_radio);
        lay_zip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zip_radio.setImageResource(R.drawable.radio_on);
                z7_radio.setImageResource(R.drawable.radio_off);
                tar_radio.setImageResource(R.drawable.radio_off);
                // Choosing zip enables the password switch again and turns it off with setpass.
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
                // 7z and tar turn the password switch off, disable it and clear the password text.
                // This way only zip can carry a password, which matches CopyFiles sending password
                // jobs to MyCompress.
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
                pass_toggle.setEnabled(false);
                setpass = false;
                pass_toggle.setImageResource(R.drawable.toggle_off);
                pass_lay.setVisibility(View.INVISIBLE);
                // Same reset as 7z, with the ".tar" extension that call7Zip maps to the tar
                // format.
                extension = ".tar";
                edit_pass.setText("");
                zip_name.requestFocus();
            }
        });


        dialog.show();
    }

    /**
     * The target is <output>/<save_name>, e.g. <output>/trip.tar. The format follows extension,
     * and anything other than .7z or .tar is treated as zip.
     */
    static void call7Zip(String rootPath) {
        // The static dialog must be assigned here before runCommand, which shows it and dismisses
        // it when the result arrives.
        dialog = helper.progressDialog("Compressing...");
        String outPath = helper.getOutputPath();
        String cmd;
        if (extension.equals(".7z")) {
            cmd = Command.getCompressCmd(rootPath, outPath + "/" + save_name, "7z");
        } else if (extension.equals(".tar")) {
            cmd = Command.getCompressCmd(rootPath, outPath + "/" + save_name, "tar");
        } else {
            cmd = Command.getCompressCmd(rootPath, outPath + "/" + save_name, "zip");
        }
        runCommand(cmd);
    }

    /**
     * P7ZipApi.executeCommand runs on the io scheduler, and its return code is delivered on the
     * main thread. The progress dialog appears before the work starts.
     */
    static void runCommand(final String cmd) {
        dialog.show();
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Emits the exit code once; that single value ends the visible work by dismissing
                // the dialog and showing the result.
                emitter.onNext(P7ZipApi.executeCommand(cmd));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer ret) throws Exception {
                        dialog.dismiss();
                        showResult(ret);
                    }
                });
    }

    // Maps the p7zip exit code to a user message.
    static void showResult(int ret) {
        // Codes not listed keep the success message set here. For example, code 3 falls to default
        // and shows msg_ret_success.
        int msg = R.string.msg_ret_success;
        switch (ret) {
            case 0:
                msg = R.string.msg_ret_success;
                break;
            case 1:
                msg = R.string.msg_ret_warning;
                break;
            case 2:
                msg = R.string.msg_ret_fault;
                break;
            case 7:
                msg = R.string.msg_ret_command;
                break;
            case 8:
                msg = R.string.msg_ret_memmory;
                break;
            case 255:
                msg = R.string.msg_ret_user_stop;
                break;
            default:
                break;
        }
        Help.toast(mContext, Help.getStr(mContext, msg));
        // After any exit code the selection is cleared and both grids are refreshed, so check
        // marks disappear. Either adapter may still be null, hence the try/catch.
        COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.clear();
        try {
            photoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
        COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
    }


    /**
     * Builds a password-protected zip with ZipArchive.zip, reading from the temp folder and
     * writing to <output>/save_name. It returns false without zipping when setpass is false.
     */
    static class MyCompress extends AsyncTask<String, String, Boolean> {
        ProgressDialog dialog;
        String rootPath;
        int ret;

        public MyCompress(String rootPath) {
            this.rootPath = rootPath;
            // The progress dialog is created in the constructor, so construction must happen on
            // the main thread, as CopyFiles.onPostExecute does.
            this.dialog = helper.progressDialog("Compressing...");
        }

        @Override
        protected void onPreExecute() {
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.clear();
            try {
                photoAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
            COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
            // CopyFiles starts this task only when setpass is true at that moment, so this is
            // where the outcome toast is shown; the progress dialog is dismissed either way.
            if (setpass) {
                if (b) {
                    Help.toast(mContext, "Compress Done");
                } else {
                    Help.toast(mContext, "Compress Fail");
                }
            }
            dialog.dismiss();

        }

        @Override
        protected Boolean doInBackground(String... strings) {
            String outPath = helper.getOutputPath();
            boolean ret = false;
            if (setpass) {
                ret = ZipArchive.zip(rootPath, outPath + "/" + save_name, password);
            }
            return ret;
        }
    }


    /**
     * Copies every selected path into <output>/.temp/<name> and hands that folder to a compressor.
     * Example: name "trip" stages into <output>/.temp/trip.
     */
    static class CopyFiles extends AsyncTask<String, String, Boolean> {
        ProgressDialog dialog;
        String rootPath, name;

        public CopyFiles(String name) {
            this.dialog = helper.progressDialog("Compressing...");
            this.name = name;
        }

        @Override
        protected void onPreExecute() {
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            dialog.dismiss();
            // Success picks the route by setpass: a password zip through MyCompress, otherwise
            // p7zip through call7Zip. A copy failure shows "Failed" and stops there.
            if (b) {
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
            // rootPath is set on the background thread and read in onPostExecute; AsyncTask runs
            // doInBackground before onPostExecute.
            rootPath = helper.getOutputPath() + "/.temp/" + name;
            File path = new File(rootPath);
            Log.d("FolderPathsss", "doInBackground: " + path.getPath());
            // Leftovers of an earlier staging with the same name are deleted first, so they are
            // not packed with the new selection.
            Help.deleteRecursive(path);
            path.mkdirs();
            // The first copy that throws returns false, and any files already copied stay in the
            // temp folder.
            for (int i = 0; i < COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.size(); i++) {
                String selected = COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.get(i);
                File source = new File(selected);
                Log.d("FolderPathsss", "doInBackground: for " + source.getPath());
                try {
                    Help.copyEverything(source, path, true, false);
                } catch (Exception e) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Zips the selected paths straight into <name>.zip without a temp folder. The Boolean result
     * has three states: true for done, false for a name already in use, and null for a failure.
     */
    public static class CompressFiles extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... names) {
            File file = null;
            FileOutputStream fOutputStream = null;
            ZipOutputStream zOutputStream = null;
            try {
                // Writes <name>.zip into the output folder and never overwrites. An existing file
                // returns false, which is shown as "Name Already Exist"; a failed write returns
                // null.
                file = helper.getOutputFolderFile(names[0] + ".zip");
                // An existing file is never overwritten; the task returns false before any stream
                // is opened.
                if (file.exists()) {
                    return false;
                }
                fOutputStream = new FileOutputStream(file);
                zOutputStream = new ZipOutputStream(fOutputStream);

                for (int i = 0; i < COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.size(); i++) {
                    String selected = COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.get(i);
                    helper.log("AAAAA", selected);
                    helper.addDirToZipArchive(zOutputStream, new File(selected), null);
                }
                // Closing the ZipOutputStream finishes the archive by writing its trailing
                // entries; without the close the zip would be incomplete.
                zOutputStream.flush();
                fOutputStream.flush();
                zOutputStream.close();
                fOutputStream.close();
            } catch (IOException ioe) {
                System.out.println("Error creating zip file: " + ioe);
                // The open streams and the partial file are passed to helper.discardZip before the
                // task returns null.
                helper.discardZip(zOutputStream, fOutputStream, file);
                return null;
            } catch (Exception e) {
                System.out.println("Error creating zip file: " + e);
                helper.discardZip(zOutputStream, fOutputStream, file);
                return null;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean done) {
            progressBar.setVisibility(View.GONE);
            COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.clear();
            try {
                photoAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
            COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
            if (done == null) {
                Toast.makeText(mContext, "Zipping Failed", Toast.LENGTH_SHORT).show();
            } else if (done) {
                Toast.makeText(mContext, "Zipping Completed", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "Name Already Exist", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Reads a folder's photo items in the background and binds them to the main grid or the sub
     * grid, as isMain says.
     */
    public static class LoadFileTask extends AsyncTask<Void, Void, Void> {
        File f;
        List<COM_RAKTA_WINZIP_UNRAR_Item> dir = new ArrayList<>();
        boolean isMain = false;

        public LoadFileTask(File f, boolean isMain) {
            this.f = f;
            this.isMain = isMain;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // dir stays the empty list created with the field until this assignment, so the
            // empty-state check always has a list to read.
            dir = helper.getPhotoFiles(f);
            Log.d("ndahouahdp", "doInBackground: " + f.getName() + " :: " + dir.size());
            // Root detection compares full paths, so currParentDir is left unchanged while the root
            // is loaded. onBackPressed uses it to go up one level.
            if (!f.equals(parentDir)) {
                currParentDir = f.getParentFile();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.d("ndahouahdp", "onPostExecute: " + dir.size());
            // The empty-state image shows when the folder yields no items.
            if (dir.size() < 1) {
                tv_empty.setVisibility(View.VISIBLE);
            } else {
                tv_empty.setVisibility(View.GONE);
            }
            // The main grid keeps the current title, while a sub grid load sets the title to the
            // folder name; each load builds a new adapter over the new list.
            if (isMain) {
                adapter = new COM_RAKTA_WINZIP_UNRAR_PhotoAdapterMain(mContext, dir);
                mListView.setAdapter(adapter);
            } else {
                COM_RAKTA_WINZIP_UNRAR_MainActivity.mTitle.setText(f.getName());
                photoAdapter = new COM_RAKTA_WINZIP_UNRAR_PhotoAdapter(mContext, dir);
                mListView1.setAdapter(photoAdapter);
            }
            progressBar.setVisibility(View.GONE);
            // Selection can outlive a reload, so the zip icon is updated from its size; any
            // exception here is ignored.
            try {
                if (COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.size() > 0) {
                    COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_selected);
                } else {
                    COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
                }
            } catch (Exception e) {
            }
        }
    }




}
