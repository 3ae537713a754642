/*
 * Binds the popup com_rakta_winzip_unrar_zip_save_popup, the largest layout here, with nineteen
 * required child views under a RelativeLayout root. It shares the seven ids of the password popup
 * binding, with the same view types, and adds twelve more: three LinearLayout rows, each with an
 * ImageView and TextView named after it, a second EditText, and a RelativeLayout holding a toggle
 * ImageView. inflate builds the tree and bind checks every id before building the binding. One
 * missing id makes bind throw, so no partly filled binding is ever returned.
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

public final class ComRaktaWinzipUnrarZipSavePopupBinding implements ViewBinding {
  /**
   * The popup's root, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView done;

  /**
   * One of two EditTexts in this layout; the other is zipName.
   */
  @NonNull
  public final EditText editPass;

  @NonNull
  public final ImageView icon;

  /**
   * layTar, layZ7 and layZip are the three row LinearLayouts. Each is looked up separately, so
   * each row's id must exist even if a caller uses only some rows.
   */
  @NonNull
  public final LinearLayout layTar;

  @NonNull
  public final LinearLayout layZ7;

  @NonNull
  public final LinearLayout layZip;

  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final ImageView passImg;

  /**
   * A RelativeLayout nested inside the root; it is the only child of that type in this binding.
   */
  @NonNull
  public final RelativeLayout passLay;

  /**
   * passToggle sits beside passImg; both are plain ImageViews, and any click handling is up to the
   * caller.
   */
  @NonNull
  public final ImageView passToggle;

  /**
   * tarRadio, z7Radio and zipRadio are ImageViews, not RadioButtons, so this binding keeps no
   * selection state; a caller must track and draw the chosen row.
   */
  @NonNull
  public final ImageView tarRadio;

  @NonNull
  public final TextView tarTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView z7Radio;

  @NonNull
  public final TextView z7Txt;

  /**
   * Second EditText, bound from the id zip_name, kept apart from editPass.
   */
  @NonNull
  public final EditText zipName;

  @NonNull
  public final ImageView zipRadio;

  @NonNull
  public final TextView zipTxt;

  /**
   * The private constructor takes all nineteen children in the same order bind finds them, so they
   * can only be supplied through bind.
   */
  private ComRaktaWinzipUnrarZipSavePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull ImageView done, @NonNull EditText editPass,
      @NonNull ImageView icon, @NonNull LinearLayout layTar, @NonNull LinearLayout layZ7,
      @NonNull LinearLayout layZip, @NonNull LinearLayout mainLay, @NonNull ImageView passImg,
      @NonNull RelativeLayout passLay, @NonNull ImageView passToggle, @NonNull ImageView tarRadio,
      @NonNull TextView tarTxt, @NonNull TextView title, @NonNull ImageView z7Radio,
      @NonNull TextView z7Txt, @NonNull EditText zipName, @NonNull ImageView zipRadio,
      @NonNull TextView zipTxt) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.editPass = editPass;
    this.icon = icon;
    this.layTar = layTar;
    this.layZ7 = layZ7;
    this.layZip = layZip;
    this.mainLay = mainLay;
    this.passImg = passImg;
    this.passLay = passLay;
    this.passToggle = passToggle;
    this.tarRadio = tarRadio;
    this.tarTxt = tarTxt;
    this.title = title;
    this.z7Radio = z7Radio;
    this.z7Txt = z7Txt;
    this.zipName = zipName;
    this.zipRadio = zipRadio;
    this.zipTxt = zipTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComRaktaWinzipUnrarZipSavePopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the popup is never attached here and its XML root layout attributes are not
    // applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComRaktaWinzipUnrarZipSavePopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; attaching is left to the branch
    // below.
    View root = inflater.inflate(R.layout.com_rakta_winzip_unrar_zip_save_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRaktaWinzipUnrarZipSavePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // All nineteen lookups run in the alphabetical order of the id names, from cancel to
      // zip_txt. The first absent one ends the block.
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

      id = R.id.lay_tar;
      LinearLayout layTar = ViewBindings.findChildViewById(rootView, id);
      if (layTar == null) {
        break missingId;
      }

      id = R.id.lay_z7;
      LinearLayout layZ7 = ViewBindings.findChildViewById(rootView, id);
      if (layZ7 == null) {
        break missingId;
      }

      id = R.id.lay_zip;
      LinearLayout layZip = ViewBindings.findChildViewById(rootView, id);
      if (layZip == null) {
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

      // pass_lay is fetched as a RelativeLayout, so the layout must declare that id with a
      // matching type.
      id = R.id.pass_lay;
      RelativeLayout passLay = ViewBindings.findChildViewById(rootView, id);
      if (passLay == null) {
        break missingId;
      }

      id = R.id.pass_toggle;
      ImageView passToggle = ViewBindings.findChildViewById(rootView, id);
      if (passToggle == null) {
        break missingId;
      }

      id = R.id.tar_radio;
      ImageView tarRadio = ViewBindings.findChildViewById(rootView, id);
      if (tarRadio == null) {
        break missingId;
      }

      id = R.id.tar_txt;
      TextView tarTxt = ViewBindings.findChildViewById(rootView, id);
      if (tarTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.z7_radio;
      ImageView z7Radio = ViewBindings.findChildViewById(rootView, id);
      if (z7Radio == null) {
        break missingId;
      }

      id = R.id.z7_txt;
      TextView z7Txt = ViewBindings.findChildViewById(rootView, id);
      if (z7Txt == null) {
        break missingId;
      }

      // zip_name is the second EditText to be found, after edit_pass earlier in the sequence.
      id = R.id.zip_name;
      EditText zipName = ViewBindings.findChildViewById(rootView, id);
      if (zipName == null) {
        break missingId;
      }

      id = R.id.zip_radio;
      ImageView zipRadio = ViewBindings.findChildViewById(rootView, id);
      if (zipRadio == null) {
        break missingId;
      }

      id = R.id.zip_txt;
      TextView zipTxt = ViewBindings.findChildViewById(rootView, id);
      if (zipTxt == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups have returned non-null. The root cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ComRaktaWinzipUnrarZipSavePopupBinding((RelativeLayout) rootView, cancel, done,
          editPass, icon, layTar, layZ7, layZip, mainLay, passImg, passLay, passToggle, tarRadio,
          tarTxt, title, z7Radio, z7Txt, zipName, zipRadio, zipTxt);
    }
    // Only the failing step's id is reported. If zip_txt alone is missing, all eighteen earlier
    // lookups pass and the message names zip_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
