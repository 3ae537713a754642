/*
 * Lists storage volumes, one row per StorageInfo. Each row shows the volume name, an internal or
 * external icon, free and total sizes as text, and a bar filled to the used space. The list passed
 * to the constructor is kept by reference and read on every getCount and getView call. Rows use a
 * cached inflater and view holders stored as tags.
 */
package com.dradaria.winzip.easyrarfileextractor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradaria.winzip.easyrarfileextractor.R;
import com.dradaria.winzip.easyrarfileextractor.roundcornerprogressbar.COM_RAKTA_WINZIP_UNRAR_RoundCornerProgressBar;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Helper;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_StorageUtils;

import java.util.ArrayList;

public class COM_RAKTA_WINZIP_UNRAR_StorageAdapter extends BaseAdapter {

    /**
     * The empty list created here is replaced by the constructor's argument.
     */
    ArrayList<COM_RAKTA_WINZIP_UNRAR_StorageUtils.StorageInfo> dataList = new ArrayList<>();
    LayoutInflater inflater;
    COM_RAKTA_WINZIP_UNRAR_Helper helper;
    Context mContext;

    public COM_RAKTA_WINZIP_UNRAR_StorageAdapter(Context context, ArrayList<COM_RAKTA_WINZIP_UNRAR_StorageUtils.StorageInfo> dataList) {
        this.mContext = context;
        this.helper = new COM_RAKTA_WINZIP_UNRAR_Helper(context);
        this.dataList = dataList;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * One view type per row; together with getItemViewType returning the position, a recycled row
     * only returns to its own position. An empty list uses the base count.
     */
    @Override
    public int getViewTypeCount() {

        if (getCount() > 0) {
            return getCount();
        }
        return super.getViewTypeCount();
    }

    public COM_RAKTA_WINZIP_UNRAR_StorageUtils.StorageInfo getItem(int arg0) {
        return dataList.get(arg0);
    }

    public int getCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class MyViewHolder {

        TextView title, size;
        ImageView storage;
        COM_RAKTA_WINZIP_UNRAR_RoundCornerProgressBar rp_progress;

        MyViewHolder(View mView) {
            title = mView.findViewById(R.id.st_title);
            size = mView.findViewById(R.id.st_size);
            storage = mView.findViewById(R.id.iv_storage);
            rp_progress = mView.findViewById(R.id.rp_progress);
        }
    }

    @Override
    public long getItemId(int position) { return position; }

    public View getView(int position, View convertView, ViewGroup parent) {
        COM_RAKTA_WINZIP_UNRAR_StorageUtils.StorageInfo data = dataList.get(position);

        MyViewHolder holder;

        if (convertView == null) {
            // Inflated against the parent with attachToParent false, so the row gets the parent's
            // layout params but is not added to it here; the ListView adds it itself.
            convertView = inflater.inflate(R.layout.com_rakta_winzip_unrar_list_storage_row, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        holder.title.setText(data.getDisplayName());
        helper.setTypeface(holder.title, COM_RAKTA_WINZIP_UNRAR_Constant.font_regular);
        helper.setTypeface(holder.size, COM_RAKTA_WINZIP_UNRAR_Constant.font_regular);
        // A case-insensitive match on the display name picks the internal icon; every other name
        // gets the external icon.
        if (data.getDisplayName().equalsIgnoreCase("Internal Storage")) {
            holder.storage.setImageResource(R.drawable.internal_storage);
        } else {
            holder.storage.setImageResource(R.drawable.external_storage);
        }

        // convertBytes turns the raw free and total counts into readable size strings for the
        // caption.
        String free = COM_RAKTA_WINZIP_UNRAR_Helper.convertBytes(data.free);
        String total = COM_RAKTA_WINZIP_UNRAR_Helper.convertBytes(data.total);
        holder.size.setText(free + " available / " + total + " total");

        // The bar's max is the total and its progress is the used space. Example: total 64 and
        // free 16 give progress 48, a bar three quarters full.
        holder.rp_progress.setMax(data.total);
        holder.rp_progress.setProgress(data.total - data.free);

        return convertView;
    }
}
