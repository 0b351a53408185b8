/*
 * Binds the fragment_content layout: inflate builds the view tree from the layout resource, may
 * add it to a parent, and passes the root to bind. bind looks up each required child by ID and
 * stops at the first one absent. The result holds the root ConstraintLayout, the grid and the
 * progress bar, so callers read them as fields instead of repeating lookups.
 */
package xyz.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.dravirix.app.R;
import xyz.dravirix.app.widgets.TabVerticalGridView;

public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabVerticalGridView hgContent;

  @NonNull
  public final ProgressBar pbLoading;

  private FragmentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabVerticalGridView hgContent, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.hgContent = hgContent;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to that container; attaching
    // is done separately below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Lookups run in declared order and the first null leaves the labeled block, so only that ID
    // reaches the exception below; for example, a layout lacking pb_loading yields "Missing
    // required view with ID: " followed by its full resource name.
    missingId: {
      id = R.id.hg_content;
      TabVerticalGridView hgContent = ViewBindings.findChildViewById(rootView, id);
      if (hgContent == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view message.
      return new FragmentContentBinding((ConstraintLayout) rootView, hgContent, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
