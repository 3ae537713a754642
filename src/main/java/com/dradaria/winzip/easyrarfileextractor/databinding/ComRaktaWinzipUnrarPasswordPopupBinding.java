/*
 * Binds the popup layout com_rakta_winzip_unrar_password_popup: four ImageViews, one EditText, one
 * TextView and a LinearLayout under a RelativeLayout root. inflate creates the tree, optionally
 * appends it to a parent, and passes it to bind. bind checks each id in turn and either builds the
 * binding or throws, naming the first id it could not find. Afterwards the fields give direct,
 * non-null access to the popup's views without further lookups.
 */
package com.dradaria.winzip.easyrarfileextractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradaria.winzip.easyrarfileextractor.R;

public final class ComRaktaWinzipUnrarPasswordPopupBinding implements ViewBinding {
  /**
   * Root view, accepted only if it is a RelativeLayout; getRoot returns it for use as a dialog's
   * content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView done;

  /**
   * The only editable field in this layout; reading its text is up to the caller.
   */
  @NonNull
  public final EditText editPass;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final ImageView passImg;

  @NonNull
  public final TextView title;

  private ComRaktaWinzipUnrarPasswordPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull ImageView done, @NonNull EditText editPass,
      @NonNull ImageView icon, @NonNull LinearLayout mainLay, @NonNull ImageView passImg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.editPass = editPass;
    this.icon = icon;
    this.mainLay = mainLay;
    this.passImg = passImg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComRaktaWinzipUnrarPasswordPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the three-argument form with no parent, so nothing is added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComRaktaWinzipUnrarPasswordPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is kept detached here even when attachToParent is true. The addView below appends
    // the root as the parent's last child, after any views the parent already has.
    View root = inflater.inflate(R.layout.com_rakta_winzip_unrar_password_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRaktaWinzipUnrarPasswordPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in the alphabetical order of their names. When several are missing, cancel
      // is reported before done, done before edit_pass, and so on.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edit_pass;
      EditText editPass = ViewBindings.findChildViewById(rootView, id);
      if (editPass == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainLay;
      LinearLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.pass_img;
      ImageView passImg = ViewBindings.findChildViewById(rootView, id);
      if (passImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every local passed here has been checked for null. The root cast throws ClassCastException
      // for any root that is not a RelativeLayout.
      return new ComRaktaWinzipUnrarPasswordPopupBinding((RelativeLayout) rootView, cancel, done,
          editPass, icon, mainLay, passImg, title);
    }
    // id still holds the value from the failed step, so the error names exactly one resource even
    // if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
