/*
 * Binds the main screen: a RelativeLayout root holding back, delete, share and zip icons, four tab
 * icons, a toolbar title and a ViewPager. inflate builds the tree and hands it to bind. bind finds
 * all ten children by id and either returns a fully populated instance or throws, naming the first
 * absent id. Every public field is therefore non-null on any instance.
 */
package com.dradaria.winzip.easyrarfileextractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dradaria.winzip.easyrarfileextractor.R;

public final class ComRaktaWinzipUnrarActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTabFile;

  @NonNull
  public final ImageView ivTabMusic;

  @NonNull
  public final ImageView ivTabPhotos;

  @NonNull
  public final ImageView ivTabStorage;

  @NonNull
  public final ImageView ivZip;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private and called only from bind. The arguments follow the order of the public fields.
   */
  private ComRaktaWinzipUnrarActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivShare,
      @NonNull ImageView ivTabFile, @NonNull ImageView ivTabMusic, @NonNull ImageView ivTabPhotos,
      @NonNull ImageView ivTabStorage, @NonNull ImageView ivZip, @NonNull TextView tvToolbarTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.ivTabFile = ivTabFile;
    this.ivTabMusic = ivTabMusic;
    this.ivTabPhotos = ivTabPhotos;
    this.ivTabStorage = ivTabStorage;
    this.ivZip = ivZip;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComRaktaWinzipUnrarActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; inflation itself never attaches, and the
   * root is added afterwards with addView.
   */
  @NonNull
  public static ComRaktaWinzipUnrarActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_rakta_winzip_unrar_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRaktaWinzipUnrarActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The ten lookups run in a fixed order, and id is overwritten before each one, so after a
    // break it holds exactly the id that failed. Example: if iv_share and viewpager are both
    // absent, the search stops at iv_share and only that name is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_tab_file;
      ImageView ivTabFile = ViewBindings.findChildViewById(rootView, id);
      if (ivTabFile == null) {
        break missingId;
      }

      id = R.id.iv_tab_music;
      ImageView ivTabMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMusic == null) {
        break missingId;
      }

      id = R.id.iv_tab_photos;
      ImageView ivTabPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivTabPhotos == null) {
        break missingId;
      }

      id = R.id.iv_tab_storage;
      ImageView ivTabStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivTabStorage == null) {
        break missingId;
      }

      id = R.id.iv_zip;
      ImageView ivZip = ViewBindings.findChildViewById(rootView, id);
      if (ivZip == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The view at this id must be the AndroidX ViewPager or a subclass; another class throws
      // ClassCastException at this assignment.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ComRaktaWinzipUnrarActivityMainBinding((RelativeLayout) rootView, ivBack, ivDelete,
          ivShare, ivTabFile, ivTabMusic, ivTabPhotos, ivTabStorage, ivZip, tvToolbarTitle,
          viewpager);
    }
    // Reached only through a break. getResourceName gives the readable name of the id that failed,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
