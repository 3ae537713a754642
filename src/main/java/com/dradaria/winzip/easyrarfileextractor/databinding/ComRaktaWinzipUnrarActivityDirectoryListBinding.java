/*
 * Binds the directory list screen: a LinearLayout root with a check box, a zip icon, a list view,
 * a toolbar and a toolbar title. bind looks up the five children in a fixed order. It builds an
 * instance only if all five exist; otherwise it throws, naming the first missing id.
 */
package com.dradaria.winzip.easyrarfileextractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradaria.winzip.easyrarfileextractor.R;

public final class ComRaktaWinzipUnrarActivityDirectoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox iconChk;

  @NonNull
  public final ImageView iconZip;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; only bind calls it, after every child has been found, so all public fields are
   * non-null.
   */
  private ComRaktaWinzipUnrarActivityDirectoryListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox iconChk, @NonNull ImageView iconZip, @NonNull ListView listView1,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.iconChk = iconChk;
    this.iconZip = iconZip;
    this.listView1 = listView1;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComRaktaWinzipUnrarActivityDirectoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is inflated detached and then
   * added with addView.
   */
  @NonNull
  public static ComRaktaWinzipUnrarActivityDirectoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_rakta_winzip_unrar_activity_directory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRaktaWinzipUnrarActivityDirectoryListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Order matters: if several children are missing, only the first in the order icon_chk,
    // icon_zip, listView1, toolbar, toolbar_title is reported.
    missingId: {
      id = R.id.icon_chk;
      CheckBox iconChk = ViewBindings.findChildViewById(rootView, id);
      if (iconChk == null) {
        break missingId;
      }

      id = R.id.icon_zip;
      ImageView iconZip = ViewBindings.findChildViewById(rootView, id);
      if (iconZip == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view at this id must be the AppCompat Toolbar or a subclass; another class throws
      // ClassCastException at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ComRaktaWinzipUnrarActivityDirectoryListBinding((LinearLayout) rootView, iconChk,
          iconZip, listView1, toolbar, toolbarTitle);
    }
    // Only reached by a break; the message uses the resource name of the failed id rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
