/*
 * Binds file and folder items to rows of a file-choosing list, building each row once per
 * position. getView fills a row from its item: the name on top, and below it either the folder's
 * raw data text or the file's formatted byte size, each followed by the date. The shared helper
 * sets the fonts and picks the icon. There is one view type per position, so a row is only reused
 * for the position that built it.
 */
package com.dradaria.winzip.easyrarfileextractor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradaria.winzip.easyrarfileextractor.R;
import com.dradaria.winzip.easyrarfileextractor.model.COM_RAKTA_WINZIP_UNRAR_Item;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Helper;

import java.util.List;

public class COM_RAKTA_WINZIP_UNRAR_FileChooseAdapter extends BaseAdapter {
	private List<COM_RAKTA_WINZIP_UNRAR_Item> fileLst;
	private Context mContext;
	COM_RAKTA_WINZIP_UNRAR_Helper helper;
	public COM_RAKTA_WINZIP_UNRAR_FileChooseAdapter(Context c, List<COM_RAKTA_WINZIP_UNRAR_Item> list_fl) {
		super();
		this.fileLst = list_fl;
        this.mContext = c;
        helper	= new COM_RAKTA_WINZIP_UNRAR_Helper(mContext);
    }

    @Override
	public COM_RAKTA_WINZIP_UNRAR_Item getItem(int position) {
		return fileLst.get(position);
	}

    @Override
	public int getViewTypeCount() {
    	  // Because getItemViewType returns the position, every row becomes its own view type. An
    	  // empty list falls back to the base count, because the list needs at least one view
    	  // type.
    	  if(getCount() > 0) {
    	    return getCount();
    	  } else {
		    return super.getViewTypeCount();
    	  }
    }

    @Override
	public int getCount() {
		return fileLst.size();
	}
    public class MyViewHolder
	{
		
		public TextView t1,t2;
		ImageView icon;
		MyViewHolder(View row)
		{
			t1=row.findViewById(R.id.TextView01);
			t2=row.findViewById(R.id.TextView02);
			icon=row.findViewById(R.id.fd_Icon1);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 MyViewHolder holder=null;
		 COM_RAKTA_WINZIP_UNRAR_Item item;
		 // The holder is stored as the row's tag, so a reused row skips the findViewById lookups.
		 if (convertView == null){
			 convertView = View.inflate(mContext, R.layout.com_rakta_winzip_unrar_list_file_view, null);
		      holder = new MyViewHolder(convertView);
		      convertView.setTag(holder);
		 }
		 else{
			 holder = (MyViewHolder) convertView.getTag();
		 }

		helper.setTypeface(holder.t1,COM_RAKTA_WINZIP_UNRAR_Constant.font_regular);
		helper.setTypeface(holder.t2,COM_RAKTA_WINZIP_UNRAR_Constant.font_regular);
		item=fileLst.get(position);
		if(item!=null){
			holder.t1.setText(item.getName());
			if(item.isDirectory()){
				holder.icon.setImageResource(R.drawable.folder_thumb);
				holder.t2.setText(item.getData()+ " "+ item.getDate());
			}else{
				// For files, the data string must be a decimal byte count: "2048" becomes 2048
				// before the helper formats it. A string that is not a number throws
				// NumberFormatException here.
				long size=Long.parseLong(item.getData());
				holder.t2.setText(COM_RAKTA_WINZIP_UNRAR_Helper.convertBytes(size)+ " "+ item.getDate());
				helper.setImage(holder.icon, item.getName(), item.getPath());
			}
		}
		 return convertView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}
}
