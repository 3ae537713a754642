/*
 * Shows audio and folder items as list rows and highlights the ones already picked for a zip. Each
 * row is filled like the other file lists: the name, then either the folder's data or a formatted
 * byte size, plus the date, with an icon from the shared helper. Selection state lives in the
 * static musicForZip collection, which this adapter only reads. Code that adds or removes paths
 * must refresh the adapter for the highlight to change.
 */
package com.dradaria.winzip.easyrarfileextractor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradaria.winzip.easyrarfileextractor.R;
import com.dradaria.winzip.easyrarfileextractor.model.COM_RAKTA_WINZIP_UNRAR_Item;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Helper;

import java.util.List;

public class COM_RAKTA_WINZIP_UNRAR_MusicAdapter extends BaseAdapter {
	private List<COM_RAKTA_WINZIP_UNRAR_Item> fileLst;
	private Context mContext;
	COM_RAKTA_WINZIP_UNRAR_Helper helper;
	public COM_RAKTA_WINZIP_UNRAR_MusicAdapter(Context c, List<COM_RAKTA_WINZIP_UNRAR_Item> list_fl) {
		super();
		this.fileLst = list_fl;
        this.mContext = c;
        helper=new COM_RAKTA_WINZIP_UNRAR_Helper(mContext);
    }
    
    @Override
	public COM_RAKTA_WINZIP_UNRAR_Item getItem(int position) {
		return fileLst.get(position);
	}

    @Override
	public int getViewTypeCount() {
    	  // Each position is its own view type, so a row is only recycled for the position that
    	  // built it. With zero items, the base count is used instead.
    	  if (getCount() > 0) {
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
		LinearLayout ll_main;
		ImageView icon;
		MyViewHolder(View row)
		{
			t1=row.findViewById(R.id.TextView01);
			t2=row.findViewById(R.id.TextView02);
			ll_main=row.findViewById(R.id.ll_main);
			icon=row.findViewById(R.id.fd_Icon1);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 MyViewHolder holder=null;
		 COM_RAKTA_WINZIP_UNRAR_Item item;
		 if (convertView == null){
			 convertView = View.inflate(mContext, R.layout.com_rakta_winzip_unrar_list_view_music, null);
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
				// Non-directory items carry their size in bytes as text, so "1048576" parses to
				// 1048576 before formatting. Text that is not a number throws.
				long size=Long.parseLong(item.getData());
				holder.t2.setText(COM_RAKTA_WINZIP_UNRAR_Helper.convertBytes(size)+ " "+ item.getDate());
				helper.setImage(holder.icon, item.getName(), item.getPath());
			}
		}
		// Membership is checked by exact path string. The background is set in both branches, so a
		// reused row never keeps an old highlight.
		if (COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.contains(item.getPath())) {
			holder.ll_main.setBackgroundResource(R.drawable.selected_cnvs);
		} else {
			holder.ll_main.setBackgroundResource(R.drawable.unselect_cnvs);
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
