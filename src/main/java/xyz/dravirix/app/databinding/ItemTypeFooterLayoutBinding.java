/*
 * Binds item_type_footer_layout, a ConstraintLayout holding two ScaleConstraintLayout containers
 * and two TextViews. inflate produces the root and may attach it; bind then resolves the four
 * children by ID in a fixed order and builds the binding, or throws naming the first ID it could
 * not find. Callers use the public fields directly; the root is reachable only through getRoot.
 */
package xyz.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.dravirix.app.R;
import xyz.dravirix.app.widgets.ScaleConstraintLayout;

public final class ItemTypeFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaleConstraintLayout clBackToTop;

  @NonNull
  public final ScaleConstraintLayout clLookAround;

  @NonNull
  public final TextView tvBackToTop;

  @NonNull
  public final TextView tvLookAround;

  private ItemTypeFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleConstraintLayout clBackToTop, @NonNull ScaleConstraintLayout clLookAround,
      @NonNull TextView tvBackToTop, @NonNull TextView tvLookAround) {
    this.rootView = rootView;
    this.clBackToTop = clBackToTop;
    this.clLookAround = clLookAround;
    this.tvBackToTop = tvBackToTop;
    this.tvLookAround = tvLookAround;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params for that parent; it
    // is added by addView below only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_type_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeFooterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // The order of the four lookups decides which ID is reported: if both tv_back_to_top and
    // tv_look_around are missing, only tv_back_to_top is named, because the block is left at the
    // first null.
    missingId: {
      id = R.id.cl_back_to_top;
      ScaleConstraintLayout clBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (clBackToTop == null) {
        break missingId;
      }

      id = R.id.cl_look_around;
      ScaleConstraintLayout clLookAround = ViewBindings.findChildViewById(rootView, id);
      if (clLookAround == null) {
        break missingId;
      }

      id = R.id.tv_back_to_top;
      TextView tvBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToTop == null) {
        break missingId;
      }

      id = R.id.tv_look_around;
      TextView tvLookAround = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAround == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ItemTypeFooterLayoutBinding((ConstraintLayout) rootView, clBackToTop, clLookAround,
          tvBackToTop, tvLookAround);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
