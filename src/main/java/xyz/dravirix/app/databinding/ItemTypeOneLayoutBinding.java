/*
 * Binds item_type_one_layout, whose root is an ImgConstraintLayout containing one required
 * ImageView. inflate creates the tree and hands it to bind, which finds the poster image by ID
 * and, if it is absent, throws with that ID's resource name.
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

public final class ItemTypeOneLayoutBinding implements ViewBinding {
  @NonNull
  private final ImgConstraintLayout rootView;

  @NonNull
  public final ImageView ivTypeTwoPoster;

  private ItemTypeOneLayoutBinding(@NonNull ImgConstraintLayout rootView,
      @NonNull ImageView ivTypeTwoPoster) {
    this.rootView = rootView;
    this.ivTypeTwoPoster = ivTypeTwoPoster;
  }

  @Override
  @NonNull
  public ImgConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_type_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeOneLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // There is a single lookup, so an exception thrown below always names iv_type_two_poster.
    missingId: {
      id = R.id.iv_type_two_poster;
      ImageView ivTypeTwoPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeTwoPoster == null) {
        break missingId;
      }

      // The root is cast to ImgConstraintLayout only after the image is found, so a wrong root
      // type surfaces as ClassCastException, not as the missing-view message.
      return new ItemTypeOneLayoutBinding((ImgConstraintLayout) rootView, ivTypeTwoPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
