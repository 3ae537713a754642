/*
 * Shows image and album items as a grid of fixed-size thumbnails. Each cell has a check mark that
 * toggles the image's path in the shared static imagesForZip set. Cell size is computed once in
 * the constructor from the display metrics of the context, which must be an Activity. Tapping the
 * mark updates the set, switches the main screen's zip button between its selected and unselected
 * look by the set's size, and calls notifyDataSetChanged so every visible mark is redrawn from the
 * set.
 */
package com.dradaria.winzip.easyrarfileextractor.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradaria.winzip.easyrarfileextractor.COM_RAKTA_WINZIP_UNRAR_MainActivity;
import com.dradaria.winzip.easyrarfileextractor.R;
import com.dradaria.winzip.easyrarfileextractor.model.COM_RAKTA_WINZIP_UNRAR_Item;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Helper;

import java.util.List;

@SuppressWarnings("deprecation")
public class COM_RAKTA_WINZIP_UNRAR_PhotoAdapter extends BaseAdapter {
	private List<COM_RAKTA_WINZIP_UNRAR_Item> fileLst;
	private Context mContext;
	COM_RAKTA_WINZIP_UNRAR_Helper helper;
	int width,height;

	public COM_RAKTA_WINZIP_UNRAR_PhotoAdapter(Context c, List<COM_RAKTA_WINZIP_UNRAR_Item> list_fl) {
		super();
		this.fileLst = list_fl;
        this.mContext = c;
        helper=new COM_RAKTA_WINZIP_UNRAR_Helper(mContext);
		// Each cell is a third of the screen width and a sixth of its height. For example, 1080 by
		// 1920 pixels gives cells 360 wide and 320 high, and integer division drops any remainder.
		height=COM_RAKTA_WINZIP_UNRAR_PhotoAdapter.getDisplayHeight(mContext)/6;
		width=COM_RAKTA_WINZIP_UNRAR_PhotoAdapter.getDisplayWidth(mContext)/3;
    }

	/**
	 * Casts the context to Activity to reach its window manager, so a context that is not an
	 * Activity throws ClassCastException. The same holds for getDisplayWidth.
	 */
	public static int getDisplayHeight(Context context) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		return displaymetrics.heightPixels;
	}

	public static int getDisplayWidth(Context context) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		return displaymetrics.widthPixels;
	}
	@Override
	public COM_RAKTA_WINZIP_UNRAR_Item getItem(int position) {
		return fileLst.get(position);
	}

    @Override
	public int getViewTypeCount() {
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
		CheckBox c1;
		public TextView t1,t2;
		ImageView icon;
		ImageView iv_check;
		MyViewHolder(View row)
		{
			icon=row.findViewById(R.id.fd_Icon1);
			iv_check=row.findViewById(R.id.iv_check);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 MyViewHolder holder=null;
		 final COM_RAKTA_WINZIP_UNRAR_Item item;
		 if (convertView == null){
			 convertView = View.inflate(mContext, R.layout.com_rakta_winzip_unrar_list_photo_view, null);
		      holder = new MyViewHolder(convertView);
		      convertView.setTag(holder);
		 }
		 else{
			 holder = (MyViewHolder) convertView.getTag();
		 }

		item=fileLst.get(position);
		if(item!=null){
			// Albums get the large album drawable, fit-centered with a small padding taken from
			// dimens. Files are center-cropped so the photo fills the cell.
			if(item.isDirectory()){
				holder.icon.setImageResource(R.drawable.thumb_image_album_large);
				holder.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
				int padding = (int) mContext.getResources().getDimension(R.dimen.album_padding_small);
				holder.icon.setPadding(padding, padding, padding,padding);
			}else{
				helper.setImage(holder.icon, item.getName(), item.getPath());
				holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
		}
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,height);
		holder.icon.setLayoutParams(layoutParams);
		final String path=item.getPath();
		// The mark only reflects whether this exact path string is in the shared set, and it is
		// recomputed on every bind.
		if (COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.contains(path)) {
			holder.iv_check.setImageResource(R.drawable.mark);
		} else {
			holder.iv_check.setImageResource(R.drawable.unmark);
		}
		holder.iv_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String path = item.getPath();
				if (COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.contains(path)) {
					COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.remove(path);
				} else {
					COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.add(path);
				}
				try {
					// The zip button shows as selected whenever at least one image path is in the
					// set. Any exception while updating it is ignored, so the toggle still takes
					// effect and the list is still refreshed.
					if (COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.size()>0){
						COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_selected);
					}else {
						COM_RAKTA_WINZIP_UNRAR_MainActivity.mZip.setImageResource(R.drawable.zip_unselect);
					}
				}catch (Exception e){}
				notifyDataSetChanged();
			}
		});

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
