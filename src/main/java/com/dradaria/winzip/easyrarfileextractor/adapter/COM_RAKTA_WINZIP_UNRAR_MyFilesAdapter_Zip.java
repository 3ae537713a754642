/*
 * Uses the same row binding as the plain my-files list, but inflates the zip version of the row
 * layout. It leaves the row background as the layout defines it. Each item shows its name, then
 * either the folder's data or a formatted byte size, followed by its date. Icons come from the
 * shared helper, with a generic image thumbnail used when that lookup throws.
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

public class COM_RAKTA_WINZIP_UNRAR_MyFilesAdapter_Zip extends BaseAdapter {
	private List<COM_RAKTA_WINZIP_UNRAR_Item> fileLst;
	private Context mContext;
	COM_RAKTA_WINZIP_UNRAR_Helper helper;
	public COM_RAKTA_WINZIP_UNRAR_MyFilesAdapter_Zip(Context c, List<COM_RAKTA_WINZIP_UNRAR_Item> list_fl) {
		super();
		this.fileLst = list_fl;
        this.mContext = c;
        helper = new COM_RAKTA_WINZIP_UNRAR_Helper(mContext);
    }

    @Override
	public COM_RAKTA_WINZIP_UNRAR_Item getItem(int position) {
		return fileLst.get(position);
	}

    @Override
	public int getViewTypeCount() {
    	  // With one view type per position, a recycled row only returns to the position that
    	  // created it. The base count covers an empty list.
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
		
		private TextView t1,t2;
		private ImageView icon;
		private LinearLayout mLinear;
		MyViewHolder(View row)
		{
			t1=row.findViewById(R.id.TextView01);
			t2=row.findViewById(R.id.TextView02);
			icon=row.findViewById(R.id.fd_Icon1);
			mLinear=row.findViewById(R.id.ll_main);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 MyViewHolder holder=null;
		 COM_RAKTA_WINZIP_UNRAR_Item item;
		 if (convertView == null){
			 convertView = View.inflate(mContext, R.layout.com_rakta_winzip_unrar_list_my_file_view_zip, null);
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
				// Files store their byte count as text, so "4096" is parsed to 4096. The helper
				// formats it, then a space and the date are appended.
				long size=Long.parseLong(item.getData());
				holder.t2.setText(COM_RAKTA_WINZIP_UNRAR_Helper.convertBytes(size)+ " "+ item.getDate());
				// Any exception from the helper's icon lookup is caught and replaced by the
				// generic image thumbnail. One unreadable file therefore does not stop the rest of
				// the row from being bound.
				try {
					helper.setImage(holder.icon, item.getName(), item.getPath());
				} catch (Exception e) {
					holder.icon.setImageResource(R.drawable.image_thumb);
				}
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
	
	public void setBackground(){
	}
}
