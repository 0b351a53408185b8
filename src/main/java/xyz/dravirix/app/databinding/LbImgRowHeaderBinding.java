/*
 * Binds lb_img_row_header, a LinearLayout root holding a Leanback RowHeaderView and an ImageView.
 * inflate creates the root and may attach it. bind casts the root, which is also exposed as
 * llRowImgHeader, then finds the header and the image by ID and fails on the first one missing.
 */
package xyz.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.RowHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.dravirix.app.R;

public final class LbImgRowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRowImgHeader;

  @NonNull
  public final RowHeaderView rowHeader;

  @NonNull
  public final ImageView rowImgHeader;

  private LbImgRowHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRowImgHeader, @NonNull RowHeaderView rowHeader,
      @NonNull ImageView rowImgHeader) {
    this.rootView = rootView;
    this.llRowImgHeader = llRowImgHeader;
    this.rowHeader = rowHeader;
    this.rowImgHeader = rowImgHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbImgRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbImgRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.lb_img_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbImgRowHeaderBinding bind(@NonNull View rootView) {
    // This cast runs before the lookups, so a root that is not a LinearLayout throws
    // ClassCastException before any missing-view check; llRowImgHeader and getRoot return the same
    // object.
    LinearLayout llRowImgHeader = (LinearLayout) rootView;

    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // row_header is checked before row_img_header, so when both are absent only row_header is
    // named in the exception.
    missingId: {
      id = R.id.row_header;
      RowHeaderView rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.row_img_header;
      ImageView rowImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowImgHeader == null) {
        break missingId;
      }

      return new LbImgRowHeaderBinding((LinearLayout) rootView, llRowImgHeader, rowHeader,
          rowImgHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
