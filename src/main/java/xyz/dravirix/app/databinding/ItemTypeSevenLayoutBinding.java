/*
 * Binds item_type_seven_layout, an ImgConstraintLayout root with one poster ImageView. The root is
 * exposed twice, through getRoot and as clTypeSeven, and both return the same object. bind casts
 * the root first and then looks up the poster by ID, throwing with its resource name if it is
 * missing.
 */
package xyz.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.dravirix.app.R;
import xyz.dravirix.app.widgets.ImgConstraintLayout;

public final class ItemTypeSevenLayoutBinding implements ViewBinding {
  @NonNull
  private final ImgConstraintLayout rootView;

  @NonNull
  public final ImgConstraintLayout clTypeSeven;

  @NonNull
  public final ImageView ivTypeSevenPoster;

  private ItemTypeSevenLayoutBinding(@NonNull ImgConstraintLayout rootView,
      @NonNull ImgConstraintLayout clTypeSeven, @NonNull ImageView ivTypeSevenPoster) {
    this.rootView = rootView;
    this.clTypeSeven = clTypeSeven;
    this.ivTypeSevenPoster = ivTypeSevenPoster;
  }

  @Override
  @NonNull
  public ImgConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeSevenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeSevenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params without attaching it; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_type_seven_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeSevenLayoutBinding bind(@NonNull View rootView) {
    // The root doubles as clTypeSeven, so it is cast before any lookup; a root of another type
    // fails with ClassCastException before the poster is checked.
    ImgConstraintLayout clTypeSeven = (ImgConstraintLayout) rootView;

    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // If iv_type_seven_poster is missing, the block is left with id still set to it, and that
    // resource name is reported below.
    missingId: {
      id = R.id.iv_type_seven_poster;
      ImageView ivTypeSevenPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeSevenPoster == null) {
        break missingId;
      }

      return new ItemTypeSevenLayoutBinding((ImgConstraintLayout) rootView, clTypeSeven,
          ivTypeSevenPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
