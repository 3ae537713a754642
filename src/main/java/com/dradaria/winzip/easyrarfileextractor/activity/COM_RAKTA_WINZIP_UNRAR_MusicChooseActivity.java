/*
 * Lets the user browse folders under the music root and pack the chosen items into a zip in the
 * app's output folder. fill lists one folder through the helper and installs a fresh adapter.
 * currDir and currParentDir track the position, so back can go up one level at a time, and at the
 * root back closes the screen. The chosen paths live in the shared static list
 * COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip, which this activity only reads and clears. The zip
 * button asks for a name in a dialog, then CompressFiles writes every listed path into the archive
 * off the UI thread and reports the outcome in a toast.
 */
package com.dradaria.winzip.easyrarfileextractor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dradaria.winzip.easyrarfileextractor.R;
import com.dradaria.winzip.easyrarfileextractor.adapter.COM_RAKTA_WINZIP_UNRAR_MusicAdapter;
import com.dradaria.winzip.easyrarfileextractor.model.COM_RAKTA_WINZIP_UNRAR_Item;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Helper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipOutputStream;

public class COM_RAKTA_WINZIP_UNRAR_MusicChooseActivity extends AppCompatActivity {

    private ListView mListView;
    private TextView title;
    private File parentDir;
    /**
     * currDir is the folder now on screen. currParentDir is where back goes next, and fill sets it
     * whenever it shows a folder other than the root.
     */
    File currDir, currParentDir;
    private Toolbar toolbar;
    /**
     * The zip button, looked up again each time bindViews runs.
     */
    public ImageView zipIt;
    Context mContext;
    COM_RAKTA_WINZIP_UNRAR_Helper helper;
    private CheckBox checkAll;
    /**
     * A new adapter is built on every fill, so the click handler always reads the list that is on
     * screen.
     */
    private COM_RAKTA_WINZIP_UNRAR_MusicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.com_rakta_winzip_unrar_activity_directory_list);
        mContext = this;

        helper = new COM_RAKTA_WINZIP_UNRAR_Helper(this);
        // Must run before setSupportActionBar and fill, because toolbar, title and mListView stay
        // null until they are bound.
        bindViews();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mListView.setItemsCanFocus(true);
        // Root of browsing. onBackPressed closes the screen only once the current folder is this
        // folder.
        parentDir = new File(COM_RAKTA_WINZIP_UNRAR_Constant.musicPath);
        currDir = parentDir;
        fill(currDir);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Only directory entries react to a row click here; other rows change nothing in
                // this handler.
                COM_RAKTA_WINZIP_UNRAR_Item o = adapter.getItem(position);

                // Entering another folder drops the current selection
                if (o.getImage().equalsIgnoreCase("directory_icon")
                        || o.getImage().equalsIgnoreCase("directory_up")) {
                    currDir = new File(o.getPath());
                    fill(currDir);
                    COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.clear();
                }
            }
        });


        zipIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getInputName();
            }
        });
    }

    private void bindViews() {
        mListView = findViewById(R.id.listView1);
        zipIt = findViewById(R.id.icon_zip);
        checkAll = findViewById(R.id.icon_chk);
        // The select-all checkbox is hidden on this screen, so items can only be chosen row by
        // row.
        checkAll.setVisibility(View.GONE);
        title = findViewById(R.id.toolbar_title);
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    public void onBackPressed() {
        // Folders are matched by full path, so a subfolder named like the root is not the root.
        if (!currDir.equals(parentDir)) {
            // Steps up exactly one level. For example, from root/a/b, back shows root/a, and fill
            // then points currParentDir at root for the next press.
            currDir = currParentDir;
            fill(currDir);
        } else
            super.onBackPressed();
    }

    private void fill(File f) {
        // Shows only the last path segment, e.g. "Rock" for a folder ending in /Rock.
        title.setText(f.getName());

        List<COM_RAKTA_WINZIP_UNRAR_Item> fls = helper.getMusicFiles(f);

        // At the root currParentDir keeps its old value, but it is never read there, because back
        // then closes the screen instead.
        if (!f.equals(parentDir))
            currParentDir = f.getParentFile();

        adapter = new COM_RAKTA_WINZIP_UNRAR_MusicAdapter(mContext, fls);

        mListView.setAdapter(adapter);
    }

    public void getInputName() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Inflated with attach set to false, so the view gets its window only through
        // builder.setView below.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.com_rakta_winzip_unrar_dialog_add_list, ((Activity) mContext).findViewById(R.id.add_list_dialog), false);
        final EditText list_name = layout.findViewById(R.id.add_list);
        list_name.requestFocus();
        TextView click_cancel = layout.findViewById(R.id.click_cancel);
        TextView click_create = layout.findViewById(R.id.click_create);
        helper.setTypeface(click_cancel, COM_RAKTA_WINZIP_UNRAR_Constant.font_medium);
        helper.setTypeface(click_create, COM_RAKTA_WINZIP_UNRAR_Constant.font_medium);
        helper.setTypeface(list_name, COM_RAKTA_WINZIP_UNRAR_Constant.font_regular);
        builder.setView(layout);
        final AlertDialog alertDialog = builder.create();
        // Only the layout's own background is drawn.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        click_cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                alertDialog.dismiss();

            }

        });
        click_create.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String name = list_name.getText().toString();
                // An empty name only shows a toast and starts no task. The dialog is dismissed in
                // both cases, so the user must press the zip button again to retry.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the zip off the UI thread. False means a file with that name already exists in the
     * output folder; null means the zip could not be written.
     */
    class CompressFiles extends AsyncTask<String, Integer, Boolean> {
        /**
         * Created when the task object is constructed in the click handler, so it is built on the
         * UI thread before execute calls onPreExecute.
         */
        ProgressDialog dialog = helper.progressDialog("please wait");

        @Override
        protected void onPreExecute() {
            dialog.show();
        }


        @Override
        protected Boolean doInBackground(String... names) {

            File zipFile = null;
            FileOutputStream fOut = null;
            ZipOutputStream zipOut = null;
            try {
                // ".zip" is added to the typed name, so "songs" becomes songs.zip in the output
                // folder. An existing file with that name is left untouched.
                zipFile = helper.getOutputFolderFile(names[0] + ".zip");
                if (zipFile.exists()) {
                    return false;
                }
                fOut = new FileOutputStream(zipFile);
                zipOut = new ZipOutputStream(fOut);

                // Paths are added in list order, and the helper gets null as its third argument
                // for each one.
                for (int i = 0; i < COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.size(); i++) {
                    String path = COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.get(i);
                    helper.log("AAAAA", path);
                    helper.addDirToZipArchive(zipOut, new File(path), null);
                }

                // Closing zipOut finishes the archive by writing its central directory. Without
                // the close the zip file would be incomplete.
                zipOut.flush();
                fOut.flush();
                zipOut.close();
                fOut.close();

            } catch (IOException ioe) {
                System.out.println("Error creating zip file: " + ioe);
                // On a failure, whichever of the streams and file exist are handed to discardZip.
                // Any of them can still be null if the error came before it was created.
                helper.discardZip(zipOut, fOut, zipFile);
                return null;
            } catch (Exception ioe) {
                System.out.println("Error creating zip file: " + ioe);
                helper.discardZip(zipOut, fOut, zipFile);
                return null;
            }


            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            dialog.dismiss();
            // The result type is Boolean rather than boolean, so the null failure value arrives
            // here and can be told apart from false.
            if (result == null)
                Toast.makeText(getApplicationContext(), "Zipping Failed", Toast.LENGTH_SHORT).show();
            else if (result)
                Toast.makeText(getApplicationContext(), "Zipping Completed", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(getApplicationContext(), "Name Already Exist", Toast.LENGTH_SHORT).show();
        }
    }

}
