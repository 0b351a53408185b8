/*
 * Binds layout_img_constra, whose views are inflated straight into an existing parent rather than
 * under a root of their own. The parent therefore becomes the binding's root, and only the light
 * ImageView is looked up.
 */
package xyz.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.dravirix.app.R;

public final class LayoutImgConstraBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView light;

  private LayoutImgConstraBinding(@NonNull View rootView, @NonNull ImageView light) {
    this.rootView = rootView;
    this.light = light;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgConstraBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are added into it; null is rejected with a
    // NullPointerException naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_img_constra, parent);
    // bind receives the parent, so light is searched beneath the parent, and getRoot returns the
    // parent rather than a newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static LayoutImgConstraBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.light;
      ImageView light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      return new LayoutImgConstraBinding(rootView, light);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
