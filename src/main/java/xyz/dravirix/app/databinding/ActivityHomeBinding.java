/*
 * Holds typed references to the home layout's root and its four required children. inflate builds
 * the layout and passes its root to bind. bind looks each child up once, then either returns a
 * binding with all of them or throws, naming the first one it could not find.
 */
package xyz.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import xyz.dravirix.app.R;

/**
 * Binds the home screen: the tab row, the title group over it, the network icon and the pager.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalGridView horizontalGridView;

  @NonNull
  public final Group idGroup;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private: instances come only from bind, so every field is non-null.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalGridView horizontalGridView, @NonNull Group idGroup,
      @NonNull ImageView ivNetwork, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.horizontalGridView = horizontalGridView;
    this.idGroup = idGroup;
    this.ivNetwork = ivNetwork;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw even after the root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Lookups run in the order grid, group, icon, pager; break leaves the block at the first null,
    // skipping the return.
    missingId: {
      id = R.id.horizontal_grid_view;
      // findChildViewById searches the root's descendants, not the root itself.
      HorizontalGridView horizontalGridView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGridView == null) {
        break missingId;
      }

      id = R.id.id_group;
      Group idGroup = ViewBindings.findChildViewById(rootView, id);
      if (idGroup == null) {
        break missingId;
      }

      id = R.id.iv_network;
      ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, horizontalGridView, idGroup,
          ivNetwork, viewPager);
    }
    // getResourceName gives the full name, e.g. package:id/view_pager, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
