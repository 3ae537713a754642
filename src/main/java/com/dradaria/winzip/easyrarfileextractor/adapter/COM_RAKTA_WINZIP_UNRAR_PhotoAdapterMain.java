/*
 * Feeds photo items to an Android AdapterView, drawing each one as a fixed-size thumbnail tile
 * with a check mark. Tile size comes from the display size, read once in the constructor.
 * Selection state is not kept here but in the shared static set
 * COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip, keyed by item path. Tapping a check toggles the
 * path's membership, updates the main activity's zip icon and redraws. Tapping a directory tile
 * stores its path in the shared imagePath field, asks the photos fragment to rebuild its sub list,
 * empties the selection and redraws.
 */
package com.dradaria.winzip.easyrarfileextractor.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradaria.winzip.easyrarfileextractor.COM_RAKTA_WINZIP_UNRAR_MainActivity;
import com.dradaria.winzip.easyrarfileextractor.R;
import com.dradaria.winzip.easyrarfileextractor.fragment.COM_RAKTA_WINZIP_UNRAR_PhotosFragment;
import com.dradaria.winzip.easyrarfileextractor.model.COM_RAKTA_WINZIP_UNRAR_Item;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Helper;

import java.io.File;
import java.util.List;

@SuppressWarnings("deprecation")
public class COM_RAKTA_WINZIP_UNRAR_PhotoAdapterMain extends BaseAdapter {

    /**
     * Held by reference, not copied, so changes made to the list elsewhere appear after
     * notifyDataSetChanged.
     */
    private List<COM_RAKTA_WINZIP_UNRAR_Item> fileLst;
    private Context mContext;
    COM_RAKTA_WINZIP_UNRAR_Helper helper;
    /**
     * Tile size in pixels, fixed at construction: a quarter of the display height and half the
     * display width.
     */
    int height, width;

    public COM_RAKTA_WINZIP_UNRAR_PhotoAdapterMain(Context c, List<COM_RAKTA_WINZIP_UNRAR_Item> FileLst) {
        fileLst = FileLst;
        mContext = c;
        helper = new COM_RAKTA_WINZIP_UNRAR_Helper(mContext);
        // Example: on a 1080 by 1920 display, tiles are 540 wide and 480 tall. A later rotation
        // doesn't change them.
        height = getDisplayHeight(mContext) / 4;
        width = getDisplayWidth(mContext) / 2;
    }

    /**
     * ctx must be an Activity; any other Context fails the cast with ClassCastException. Reads the
     * metrics of the window's default display.
     */
    public static int getDisplayHeight(Context ctx) {
        DisplayMetrics metrics = new DisplayMetrics();
        Activity a = (Activity) ctx;
        a.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;

    }

    public static int getDisplayWidth(Context ctx) {
        DisplayMetrics metrics = new DisplayMetrics();
        Activity a = (Activity) ctx;
        a.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;

    }

    /**
     * Gives one view type per item. Because getItemViewType returns the position, a recycled view
     * is only handed back for the same position. An empty list falls back to the base count.
     */
    @Override
    public int getViewTypeCount() {

        if (getCount() > 0) {
            return getCount();
        }
        return super.getViewTypeCount();
    }

    public COM_RAKTA_WINZIP_UNRAR_Item getItem(int arg0) {
        return fileLst.get(arg0);
    }

    public long getItemId(int position) { return position; }

    /**
     * Caches the child lookups for one tile; it is stored as the view's tag so that a recycled
     * view skips findViewById.
     */
    public class MyViewHolder {

        CardView card;
        public TextView t1, t2;
        ImageView icon, iv_check;

        MyViewHolder(View mView) {
            t1 = mView.findViewById(R.id.TextView01);
            card = mView.findViewById(R.id.card);
            icon = mView.findViewById(R.id.fd_Icon1);
            iv_check = mView.findViewById(R.id.iv_check);
        }
    }

    public int getCount() {
        return fileLst.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder mViewHolder;
        // The tile is inflated without a parent, and the new holder is attached as a tag for later
        // reuse.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.com_rakta_winzip_unrar_list_photo_view_main, null);
            mViewHolder = new MyViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }

        helper.setTypeface(mViewHolder.t1, COM_RAKTA_WINZIP_UNRAR_Constant.font_regular);

        final COM_RAKTA_WINZIP_UNRAR_Item item = fileLst.get(position);

        if (item != null) {

            mViewHolder.t1.setText(item.getName());

            // Directories show the album placeholder, padded by album_padding on all sides. Files
            // hand their name and path to helper.setImage.
            if (item.isDirectory()) {
                mViewHolder.icon.setImageResource(R.drawable.thumb_image_album_large);
                mViewHolder.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                int padding = (int) (mContext.getResources().getDimension(R.dimen.album_padding));
                mViewHolder.icon.setPadding(padding, padding, padding, padding);
            } else {
                helper.setImage(mViewHolder.icon, item.getName(), item.getPath());
            }

            // Each non-null item's icon is set to the fixed tile size, replacing whatever params
            // the layout gave it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            mViewHolder.icon.setLayoutParams(params);
        }

        // The mark reflects whether this item's path is currently in the shared selection set.
        if (COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.contains(item.getPath())) {
            mViewHolder.iv_check.setImageResource(R.drawable.mark);
        } else {
            mViewHolder.iv_check.setImageResource(R.drawable.unmark);
        }

        // The listener captures this position's item, so it is rebound on every getView call,
        // including for recycled views.
        mViewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                COM_RAKTA_WINZIP_UNRAR_Constant.imagePath = item.getPath();

                File file = new File(COM_RAKTA_WINZIP_UNRAR_Constant.imagePath);
                // Only directories react; a tap on a file just updates imagePath. setSubList runs
                // before the selection is cleared and the adapter redraws.
                if (file.isDirectory()) {
                    COM_RAKTA_WINZIP_UNRAR_PhotosFragment.setSubList();
                    COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.clear();
                    COM_RAKTA_WINZIP_UNRAR_PhotoAdapterMain.this.notifyDataSetChanged();
                }
            }
        });
        mViewHolder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String path = item.getPath();
                if (COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.contains(path)) {
                    COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.remove(path);
                } else {
                    COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.add(path);
                }
                // mZip is a static view on the main activity. Any exception while setting its
                // image is caught and ignored, so the selection change above still stands.
                try {
                    if (COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.size() > 0) {
                        COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_selected);
                    } else {
                        COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
                    }
                } catch (Exception e) {
                }
                // Redraws every tile so each check mark matches the set.
                COM_RAKTA_WINZIP_UNRAR_PhotoAdapterMain.this.notifyDataSetChanged();
            }
        });

        return convertView;
    }

}
