/*
 * Lists the contents of the folder or archive whose path is held in a shared static constant, and
 * offers to extract it. fill() lists a folder directly; for any other path it runs a 7-Zip command
 * into a hidden ".temp" folder under the output path, and runCommand and showResult then list that
 * result and ask whether to extract for real. When 7-Zip returns code 2, LoadZip or MyUnZip unzip
 * with java.util.zip instead. Errors that look like encryption route to password_dialog and
 * PassZipUnlock, which call ZipArchive.unzip with the stored password. Navigation state is kept in
 * parentDir, currDir and currParentDir, and curr_dir holds the list that the adapter shows.
 */
package com.dradaria.winzip.easyrarfileextractor.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.hzy.libp7zip.P7ZipApi;
import com.dradaria.winzip.easyrarfileextractor.R;
import com.dradaria.winzip.easyrarfileextractor.adapter.COM_RAKTA_WINZIP_UNRAR_MyFilesAdapter_Zip;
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

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class COM_RAKTA_WINZIP_UNRAR_MyFileActivity extends AppCompatActivity {

    private ListView mListView;
    private TextView title;
    private ImageView tv_empty;
    Context mContext;
    COM_RAKTA_WINZIP_UNRAR_Helper helper;
    private COM_RAKTA_WINZIP_UNRAR_MyFilesAdapter_Zip adapter;
    /**
     * Progress dialog that call7Zip creates and runCommand shows and dismisses; each inner task
     * declares its own field of the same name, which hides this one.
     */
    ProgressDialog dialog;
    /**
     * The list bound to the adapter; item clicks index into it by position, so it is replaced
     * every time a new adapter is set.
     */
    List<COM_RAKTA_WINZIP_UNRAR_Item> curr_dir;
    /**
     * Whether the password field shows plain text; password_dialog resets it to false each time
     * the dialog opens.
     */
    boolean pass_show;
    /**
     * Last password accepted by the dialog; PassZipUnlock reads it on its worker thread, including
     * when MyUnZip starts PassZipUnlock without asking again.
     */
    String password;
    /**
     * Root entry built from the shared path; back presses compare names against it to decide
     * whether to leave the activity.
     */
    private File parentDir;
    /**
     * currDir is the entry shown now; currParentDir is the parent that fill records whenever the
     * shown entry's name differs from the root's name.
     */
    File currDir, currParentDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.com_rakta_winzip_unrar_activity_myfiles);
        Log.d("ClickJJJJJ", "onCreate: here");
        mContext = COM_RAKTA_WINZIP_UNRAR_MyFileActivity.this;
        helper = new COM_RAKTA_WINZIP_UNRAR_Helper(COM_RAKTA_WINZIP_UNRAR_MyFileActivity.this);


        // bindViews uses helper to set the title typeface, so helper must be built before this
        // call.
        bindViews();
        mListView.setItemsCanFocus(true);

        // The shared path may point at an archive file rather than a folder; in that case fill
        // starts a 7-Zip preview instead of listing a folder.
        File entry = new File(COM_RAKTA_WINZIP_UNRAR_Constant.imagePath);

        parentDir = entry;
        currDir = entry;
        fill(entry);


        // A folder click descends into it and clears the shared imagesForZip list; a file click
        // opens curr_dir at the same position, which is only right while curr_dir is the list the
        // adapter shows.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                COM_RAKTA_WINZIP_UNRAR_Item file = adapter.getItem(position);
                if (file.isDirectory()) {
                    currDir = new File(file.getPath());
                    fill(currDir);
                    COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.clear();
                } else {
                    Help.openFile(mContext, curr_dir.get(position).getPath());
                }
            }
        });

        HelperResizer.getHeightAndWidth(this);
        HelperResizer.fullScreen(this);
        HelperResizer.setSize(tv_empty, 906, 959, true);


    }

    private void bindViews() {
        mListView = findViewById(R.id.listView1);
        title = findViewById(R.id.toolbar_title);
        tv_empty = findViewById(R.id.tv_empty);
        helper.setTypeface(title, "MRegular.otf");
    }


    @Override
    public void onBackPressed() {
        // Removes ".zip", ".7z" and ".tar" everywhere in both names, so an archive and its
        // extracted folder compare equal: "docs.zip" and a folder "docs" both become "docs", and
        // back then leaves the activity.
        String currDir_f = currDir.getName();
        currDir_f = currDir_f.replace(".zip", "");
        currDir_f = currDir_f.replace(".7z", "");
        currDir_f = currDir_f.replace(".tar", "");

        String prntDir_f = parentDir.getName();
        prntDir_f = prntDir_f.replace(".zip", "");
        prntDir_f = prntDir_f.replace(".7z", "");
        prntDir_f = prntDir_f.replace(".tar", "");

        try {
            // When the names differ, the view steps up to currParentDir; if that is still null,
            // fill throws on f.getName() and the catch below leaves the activity.
            if (!currDir_f.equalsIgnoreCase(prntDir_f)) {
                currDir = currParentDir;
                fill(currDir);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }


    /**
     * Folders are listed at once through helper.getFiles; for any other entry call7Zip runs
     * asynchronously, so curr_dir stays empty here, the empty image shows, and showResult replaces
     * the list later.
     */
    private void fill(File f) {
        title.setText(f.getName());
        curr_dir = new ArrayList<>();

        Log.d("ndahouahdp", "fill: " + f.isDirectory());
        if (f.isDirectory()) {
            curr_dir = helper.getFiles(f);
            Log.d("ndahouahdp", "fill: " + curr_dir.size());
        } else {
            call7Zip("Please wait...", false);
        }
        // currParentDir changes only when f's name differs from the root's name, so stepping back
        // from one level down returns to the root.
        if (!(f.getName().equalsIgnoreCase(parentDir.getName()))) {
            currParentDir = f.getParentFile();
        }
        adapter = new COM_RAKTA_WINZIP_UNRAR_MyFilesAdapter_Zip(mContext, curr_dir);
        mListView.setAdapter(adapter);

        // Reaching the ".temp" preview folder shows the archive's name as the title and resets
        // currDir to parentDir, so the next back press compares equal and leaves the activity.
        if (f.getName().equals(".temp")) {
            title.setText(parentDir.getName());
            currDir = parentDir;
        }
        if (curr_dir.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);

        }
        // A banner is loaded only when the list has six or more entries, and each such fill builds
        // a new AdView.
        if (curr_dir.size() >= 6) {
            loadBanner();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Extracts every entry, then unpacks any entries ending in ".zip" in a second pass after the
     * outer archive is closed; returns false as soon as one entry would land outside
     * destinationFolder or cannot be written.
     */
    public boolean unzipWithInnerZips(String inputFile, String destinationFolder) {
        try {
            // Absolute paths of entries whose names end in ".zip" are collected for the second
            // pass.
            List<String> zip_files = new ArrayList<>();
            File compressedFile = new File(inputFile);
            File outDir = new File(destinationFolder);
            //noinspection ResultOfMethodCallIgnored
            outDir.mkdir();


            ZipFile zipFile = new ZipFile(compressedFile, ZipFile.OPEN_READ);
            Enumeration<? extends ZipEntry> e = zipFile.entries();

            while (e.hasMoreElements()) {
                ZipEntry entry = e.nextElement();

                String fileName = entry.getName();
                File destinationFile = new File(outDir, fileName);
                try {
                    // The path check runs before anything is written for the entry; if it fails,
                    // the archive is closed and the method returns false.
                    ensureZipPathSafety(destinationFile, outDir.getPath());
                } catch (Exception ex) {
                    zipFile.close();
                    return false;
                }

                // A nested archive later unpacks beside itself into a folder named after it
                // without ".zip"; for example, "a/b.zip" goes to ".../a/b".
                if (fileName.endsWith(".zip")) {
                    zip_files.add(destinationFile.getAbsolutePath());
                }
                // create intermediary directories - sometimes zip don't add them
                File dirs = new File(destinationFile.getParent());
                //noinspection ResultOfMethodCallIgnored
                dirs.mkdirs();

                // An I/O error on one entry ends the extraction with false.
                try {
                    if (!entry.isDirectory()) {

                        // Copies the entry in 2048-byte chunks: read returns the number of bytes
                        // filled, or -1 at the end of the entry.
                        BufferedInputStream is = new BufferedInputStream(zipFile.getInputStream(entry));
                        int currentByte;
                        // establish buffer for writing file
                        byte[] data = new byte[2048];

                        // write the current file to disk
                        FileOutputStream fos = new FileOutputStream(destinationFile);
                        BufferedOutputStream dest = new BufferedOutputStream(fos, 2048);

                        // read and write until last byte is encountered
                        while ((currentByte = is.read(data, 0, 2048)) != -1) {
                            dest.write(data, 0, currentByte);
                        }
                        dest.flush();
                        dest.close();
                        is.close();

                    }
                } catch (IOException ignore) {
                    ignore.printStackTrace();
                    zipFile.close();
                    return false;
                }
            }
            // The outer archive is closed before the nested archives are read.
            zipFile.close();
            for (String zipName : zip_files) {
                // doUnzip reports no result, so the method returns true even when a nested archive
                // fails part way.
                doUnzip(zipName, zipName.substring(0, zipName.lastIndexOf(".zip")));
            }
            return true;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return false;
        }
    }

    /**
     * Resolves both paths to canonical form, which removes ".." segments and follows symbolic
     * links. The output must then equal the destination folder or start with it plus a separator.
     * The separator stops "/out2/x" from matching "/out". Example: destination "/data/out" with
     * entry "../x" resolves to "/data/x", so the method throws.
     */
    private void ensureZipPathSafety(final File outputFile, final String destDirectory) throws Exception {
        File destDir = new File(destDirectory);
        String destDirPath = destDir.getCanonicalPath();
        String destFilePath = outputFile.getCanonicalPath();
        String destDirPrefix = destDirPath.endsWith(File.separator) ? destDirPath : destDirPath + File.separator;
        if (!destFilePath.equals(destDirPath) && !destFilePath.startsWith(destDirPrefix)) {
            throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", destDirPath));
        }
    }

    /**
     * Reads the archive as a stream, so entries are processed in stored order and no central
     * directory is needed.
     */
    public void doUnzip(String inputZip, String destinationDirectory) {
        dirChecker(destinationDirectory);
        // Any exception, including a failed path check, ends the extraction quietly, and entries
        // already written stay on disk.
        try {
            FileInputStream fis = new FileInputStream(inputZip);
            ZipInputStream zis = new ZipInputStream(fis);
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {
                final File outputFile = new File(destinationDirectory, ze.getName());
                try {
                    ensureZipPathSafety(outputFile, destinationDirectory);
                } catch (Exception e) {
                    return;
                }
                if (ze.isDirectory()) {
                    dirChecker(outputFile.getPath());
                } else {
                    FileOutputStream fout = new FileOutputStream(outputFile);

                    // Copies one byte per read and write call.
                    for (int c = zis.read(); c != -1; c = zis.read()) {
                        fout.write(c);
                    }

                    zis.closeEntry();

                    fout.close();

                }

            }
            zis.close();
        } catch (Exception e) {
        }
    }

    private void dirChecker(String dir) {
        File f = new File(dir);

        // Creates the folder and any missing parents only when it is not already a folder; the
        // result of mkdirs is not checked.
        if (!f.isDirectory()) {
            f.mkdirs();
        }
    }


    /**
     * Deletes depth first: files are removed, subfolders are handled by a recursive call, and the
     * entry itself is removed last.
     */
    void deleteRecursive(File fileOrDirectory) {
        Log.d("DeleteRecursive", "DELETEPREVIOUS TOP" + fileOrDirectory.getPath());
        if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                File f = new File(fileOrDirectory, children[i]);

                if (f.isDirectory()) {
                    Log.d("DeleteRecursive", "Recursive Call" + f.getPath());
                    deleteRecursive(f);
                } else {
                    Log.d("DeleteRecursive", "Delete File" + f.getPath());
                    boolean deleted = f.delete();
                    if (!deleted) {
                        Log.d("DeleteRecursive", "DELETE FAIL");
                    }
                }
            }
        }
        // Also runs for a plain file and for a folder once it has been emptied; a failure here is
        // not logged.
        fileOrDirectory.delete();
    }

    /**
     * Sends a view click through the same back logic as the hardware key.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Asks whether to extract after a preview listing; "yes" runs call7Zip with action true, which
     * extracts into an output folder named after the archive.
     */
    void extract_ask() {
        final Dialog dialog = new Dialog(COM_RAKTA_WINZIP_UNRAR_MyFileActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.com_rakta_winzip_unrar_extract_here);
        dialog.setCancelable(true);

        LinearLayout lay = dialog.findViewById(R.id.mainLay);
        lay.setLayoutParams(new RelativeLayout.LayoutParams(Help.w(800), Help.w(420)));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        ImageView no = dialog.findViewById(R.id.cancel);
        ImageView yes = dialog.findViewById(R.id.done);

        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(Help.w(171), Help.w(70));
        par.addRule(RelativeLayout.CENTER_IN_PARENT);
        no.setLayoutParams(par);
        yes.setLayoutParams(par);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extraction starts before this dialog is dismissed; call7Zip shows its own
                // progress dialog.
                call7Zip("Extracting...", true);

                dialog.dismiss();

            }
        });

        dialog.show();
    }


    /**
     * Java fallback used by LoadZip and MyUnZip. It streams entries through an 8 KB buffer,
     * creates each parent folder, and throws FileNotFoundException if that folder cannot be made.
     */
    public void unzip(File zipFile, File targetDirectory) throws IOException {
        ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            while ((ze = zis.getNextEntry()) != null) {
                final File file = new File(targetDirectory, ze.getName());
                try {
                    // If an entry fails the path check, the method returns normally, so callers
                    // cannot tell this apart from a full extraction.
                    ensureZipPathSafety(file, targetDirectory.getAbsolutePath());
                } catch (Exception e) {
                    return;
                }
                // A directory entry needs the folder itself; a file entry needs its parent folder.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                FileOutputStream fout = new FileOutputStream(file);
                // The finally block closes each output file even when a read fails; the exception
                // still reaches the calling task, which inspects its message.
                try {
                    while ((count = zis.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } finally {
                    fout.close();
                }
            }
        } finally {
            zis.close();
        }
    }

    /**
     * action is passed to PassZipUnlock: false previews into ".temp", true extracts into the named
     * output folder.
     */
    void password_dialog(final boolean action) {
        final Dialog dialog = new Dialog(COM_RAKTA_WINZIP_UNRAR_MyFileActivity.this);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.com_rakta_winzip_unrar_password_popup);
        dialog.setCancelable(true);

        LinearLayout lay = dialog.findViewById(R.id.mainLay);
        lay.setLayoutParams(new RelativeLayout.LayoutParams(Help.w(800), Help.w(690)));
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        ImageView no = dialog.findViewById(R.id.cancel);
        ImageView yes = dialog.findViewById(R.id.done);
        ImageView icon = dialog.findViewById(R.id.icon);

        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(Help.w(171), Help.w(70));
        par.addRule(RelativeLayout.CENTER_IN_PARENT);
        no.setLayoutParams(par);
        yes.setLayoutParams(par);

        RelativeLayout.LayoutParams par1 = new RelativeLayout.LayoutParams(Help.w(70), Help.w(70));
        par1.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon.setLayoutParams(par1);

        final EditText edit_pass = dialog.findViewById(R.id.edit_pass);
        // Focus goes to the field, and the window's soft-input mode keeps the keyboard visible.
        edit_pass.requestFocus();
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pass = edit_pass.getText().toString();
                // The password is stored in the field only when Help.hasChar accepts it, and
                // PassZipUnlock reads that field on its worker thread.
                if (Help.hasChar(pass)) {
                    password = pass;
                    new PassZipUnlock(action).execute();
                    dialog.dismiss();
                } else {
                    edit_pass.setError("Invalid Password");
                }
            }
        });
        final ImageView pass_img = dialog.findViewById(R.id.pass_img);
        // The toggle starts in hidden mode each time the dialog opens.
        pass_show = false;
        pass_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between masked and plain input and swaps the icon to match.
                if (pass_show) {
                    pass_show = false;
                    pass_img.setImageResource(R.drawable.look_pass);
                    edit_pass.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edit_pass
                            .setTransformationMethod(PasswordTransformationMethod
                                    .getInstance());
                } else {
                    pass_show = true;
                    pass_img.setImageResource(R.drawable.hide_pass);
                    edit_pass.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                edit_pass.setSelection(edit_pass.getText().length());
            }
        });
        dialog.show();
    }


    /**
     * Unzips with the password on a worker thread. A false result shows a toast and opens
     * password_dialog again with the same action, so the prompt repeats until the user cancels or
     * the password succeeds.
     */
    class PassZipUnlock extends AsyncTask<String, String, Boolean> {
        ProgressDialog dialog;
        boolean action;
        List<COM_RAKTA_WINZIP_UNRAR_Item> dir = new ArrayList<>();

        public PassZipUnlock(boolean action) {
            // The label depends on action: "Extracting..." for true, "Please wait..." for false.
            dialog = helper.progressDialog("Extracting...");
            this.action = action;
            if (!action)
                dialog = helper.progressDialog("Please wait...");
        }

        @Override
        protected void onPreExecute() {
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            dialog.dismiss();
            // A successful preview lists the entries and offers extraction when there are any; a
            // successful extraction only shows a toast.
            if (result) {
                if (!action) {
                    curr_dir = dir;
                    adapter = new COM_RAKTA_WINZIP_UNRAR_MyFilesAdapter_Zip(mContext, dir);
                    mListView.setAdapter(adapter);
                    if (dir.size() < 1) {
                        tv_empty.setVisibility(View.VISIBLE);
                    } else {
                        tv_empty.setVisibility(View.GONE);
                        extract_ask();
                    }
                } else {
                    Toast.makeText(mContext, "File Extracted", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "Password might Invalid", Toast.LENGTH_SHORT).show();
                password_dialog(action);
            }
            super.onPostExecute(result);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            if (action) {
                // The output folder is the last path segment with ".zip" removed; for example,
                // ".../docs.zip" becomes output/docs. Unlike call7Zip, ".7z" and ".tar" are not
                // removed here.
                String[] segments = COM_RAKTA_WINZIP_UNRAR_Constant.imagePath.split("/");
                String outputPath = helper.getOutputPath() + "/" + segments[segments.length - 1].replace(".zip", "");
                File outputDir = new File(outputPath);

                // An existing folder is deleted first so that files from an earlier run do not mix
                // with the new ones.
                if (outputDir.isDirectory()) {
                    deleteRecursive(outputDir);
                }

                return ZipArchive.unzip(
                        COM_RAKTA_WINZIP_UNRAR_Constant.imagePath,
                        outputPath, password);
            } else {
                String outputPath = helper.getOutputPath() + "/.temp";

                File outputDir = new File(outputPath);

                if (outputDir.isDirectory()) {
                    deleteRecursive(outputDir);
                }

                boolean res = ZipArchive.unzip(
                        COM_RAKTA_WINZIP_UNRAR_Constant.imagePath,
                        outputPath, password);
                // The preview folder is listed even when unzip fails, but onPostExecute uses the
                // list only when the result is true.
                dir = helper.getFiles(outputDir);
                return res;
            }
        }
    }


    /**
     * action true extracts into a folder named after the archive with ".zip", ".7z" and ".tar"
     * removed, so "backup.tar" goes to output/backup; action false previews into ".temp".
     */
    void call7Zip(String text, boolean action) {
        dialog = helper.progressDialog(text);
        String extractTo;
        if (action) {
            String[] segments = COM_RAKTA_WINZIP_UNRAR_Constant.imagePath.split("/");
            extractTo = helper.getOutputPath() + "/" + segments[segments.length - 1].replace(".zip", "");
            extractTo = extractTo.replace(".7z", "");
            extractTo = extractTo.replace(".tar", "");
            File temp = new File(extractTo);
            extractTo = temp.getAbsolutePath();
        } else {
            extractTo = helper.getOutputPath() + "/.temp";
        }
        File output = new File(extractTo);
        // Any existing target folder is deleted before 7-Zip writes into it.
        if (output.isDirectory()) {
            deleteRecursive(output);
        }
        // Command.getExtractCmd builds the command, and runCommand executes it with the same
        // target folder and action.
        String cmd = Command.getExtractCmd(COM_RAKTA_WINZIP_UNRAR_Constant.imagePath, extractTo);
        runCommand(cmd, output, action);
    }

    /**
     * P7ZipApi.executeCommand blocks on the io scheduler, and its return code is handed to the
     * main thread, which dismisses the dialog and calls showResult. The Observable emits exactly
     * one value.
     */
    void runCommand(final String cmd, final File resultDir, final boolean action) {
        dialog.show();
        Observable<Integer> o = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                int ret = P7ZipApi.executeCommand(cmd);
                emitter.onNext(ret);
            }
        });

        o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer ret) throws Exception {
                        dialog.dismiss();
                        showResult(ret, resultDir, action);
                    }
                });

    }

    /**
     * Maps the 7-Zip return code to a message. Code 2 hands off to a Java fallback and returns
     * before anything is listed; every other code lists the target folder.
     */
    void showResult(int res, File dir, boolean action) {
        int msg = R.string.msg_ret_success;
        List<COM_RAKTA_WINZIP_UNRAR_Item> items;
        switch (res) {
            case 0:
                msg = R.string.msg_ret_success;
                break;
            case 1:
                msg = R.string.msg_ret_warning;
                // warning
                break;
            case 2:
                // 7-Zip cannot handle it: fall back to the Java unzip
                if (action) {
                    new MyUnZip().execute();
                } else {
                    new LoadZip().execute();
                }
                return;
            case 7:
                msg = R.string.msg_ret_command;
                // command line error
                break;
            case 8:
                msg = R.string.msg_ret_memmory;
                // not enough memory
                break;
            case 255:
                msg = R.string.msg_ret_user_stop;
                // user stop
                break;
            default:
                break;

        }
        items = helper.getFiles(dir);
        curr_dir = items;
        adapter = new COM_RAKTA_WINZIP_UNRAR_MyFilesAdapter_Zip(mContext, items);
        mListView.setAdapter(adapter);
        // An empty folder counts as a failure whatever the return code was.
        if (items.size() < 1) {
            tv_empty.setVisibility(View.VISIBLE);
            Toast.makeText(mContext, "File might be corrupted", Toast.LENGTH_SHORT).show();
        } else {
            tv_empty.setVisibility(View.GONE);
            // A preview with entries offers real extraction; a real extraction shows the mapped
            // message below.
            if (!action) {
                extract_ask();
            }
        }

        // The message appears only for real extraction; a preview with a nonzero code gives no
        // message.
        if (action) {
            Help.toast(mContext, Help.getStr(mContext, msg));
        }
    }

    /**
     * Java fallback for the preview: it unzips into ".temp" and lists the result.
     */
    public class LoadZip extends AsyncTask<Void, Void, String> {
        ProgressDialog dialog;
        List<COM_RAKTA_WINZIP_UNRAR_Item> dir = new ArrayList<>();

        public LoadZip() {
            dialog = helper.progressDialog("please wait..");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {

            String unZipLocation = helper.getOutputPath() + "/.temp";

            File outputDir = new File(unZipLocation);

            if (outputDir.isDirectory()) {
                deleteRecursive(outputDir);
            }

            try {
                unzip(new File(
                        COM_RAKTA_WINZIP_UNRAR_Constant.imagePath), outputDir);

            } catch (Exception e) {
                // String.valueOf turns a null message into "null", so the comparisons below cannot
                // throw.
                String errMsg = String.valueOf(e.getLocalizedMessage());
                // These three messages are treated as signs of a password-protected archive.
                if (errMsg.equals("encrypted ZIP entry not supported")
                        || errMsg.equals("only DEFLATED entries can have EXT descriptor")
                        || errMsg.equals("Invalid General Purpose Bit Flag: 9")) {
                    return "password";
                }

            }
            // The folder is listed even after other failures, so entries written before the error
            // still appear.
            dir = helper.getFiles(outputDir);
            // curr_dir is set here on the worker thread; the adapter that matches it is only set
            // in onPostExecute.
            curr_dir = dir;

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            adapter = new COM_RAKTA_WINZIP_UNRAR_MyFilesAdapter_Zip(mContext, dir);
            mListView.setAdapter(adapter);
            // An empty listing shows a toast: "File is protected" for the password result, "File
            // might be corrupted" otherwise.
            if (dir.size() < 1) {
                tv_empty.setVisibility(View.VISIBLE);
                if ("password".equals(result)) {
                    Toast.makeText(mContext, "File is protected", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "File might be corrupted", Toast.LENGTH_SHORT).show();
                }

            } else {
                tv_empty.setVisibility(View.GONE);
                extract_ask();
            }
            // The password result also opens the dialog in preview mode.
            if (result != null) {
                if (result.equals("password")) {
                    password_dialog(false);
                }
            }
        }
    }

    /**
     * Java fallback for real extraction into the folder named after the archive; it returns
     * "done", "fail" or "password" for onPostExecute.
     */
    public class MyUnZip extends AsyncTask<Void, Void, String> {
        ProgressDialog dialog;

        public MyUnZip() {
            dialog = helper.progressDialog("Extracting...");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            String[] segments = COM_RAKTA_WINZIP_UNRAR_Constant.imagePath.split("/");
            String unZipLocation = helper.getOutputPath() + "/" + segments[segments.length - 1].replace(".zip", "");

            File outputDir = new File(unZipLocation);

            if (outputDir.isDirectory()) {
                deleteRecursive(outputDir);
            }

            try {
                unzip(new File(
                        COM_RAKTA_WINZIP_UNRAR_Constant.imagePath), outputDir);

            } catch (Exception e) {
                String errMsg = String.valueOf(e.getLocalizedMessage());
                if (errMsg.equals("encrypted ZIP entry not supported")
                        || errMsg.equals("only DEFLATED entries can have EXT descriptor")
                        || errMsg.equals("Invalid General Purpose Bit Flag: 9")) {
                    // An encrypted archive goes straight to PassZipUnlock with the password last
                    // entered, without opening the dialog.
                    return "password";
                }
                // Any other exception counts as a corrupted file.
                return "fail";
            }

            // "done" is also returned when unzip stopped early after a failed path check.
            return "done";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            if (result.equals("fail")) {
                Toast.makeText(mContext, "File might be corrupted", Toast.LENGTH_SHORT).show();
            } else if (result.equals("password")) {
                new PassZipUnlock(true).execute();
            } else {
                Toast.makeText(mContext, "File Extracted", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private FrameLayout adContainerView;
    AdView adView;

    /**
     * Builds an adaptive banner, puts it in the ad container, and sets the height of the layADs
     * container to the banner's height converted from dp to pixels.
     */
    private void loadBanner() {

        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        // The ad unit id is read from a static field on SplashScreenActivity.
        adView.setAdUnitId(SplashScreenActivity.banner_my_file);
        // Clearing the container first keeps a single banner when fill calls this more than once.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        ViewGroup.LayoutParams params = findViewById(R.id.layADs).getLayoutParams();
        params.height = (int) HelperResizer.convertDpToPixel(adSize.getHeight(), this);

        // Create an ad request.
        AdRequest adRequest= ConsentSDK.getAdRequest(this);
        adView.loadAd(adRequest);

    }

    private AdSize getAdSize(){
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The ad width in dp is the pixel width divided by density; for example, 1080 px at
        // density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
