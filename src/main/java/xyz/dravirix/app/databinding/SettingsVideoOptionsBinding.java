/*
 * Binds settings_video_options, a LinearLayout root holding two LinearLayout sections and three
 * TextViews. inflate creates the root and may attach it. bind resolves the five children by ID in
 * a fixed order and builds the binding only when all are found; otherwise it throws with the
 * resource name of the first one missing. The root is exposed both through getRoot and as
 * settingsVideoContentOptions, and both return the same object.
 */
package xyz.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.dravirix.app.R;

public final class SettingsVideoOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout settingsQuality;

  @NonNull
  public final LinearLayout settingsServers;

  @NonNull
  public final LinearLayout settingsVideoContentOptions;

  @NonNull
  public final TextView settingsVideoQualityVar;

  @NonNull
  public final TextView settingsVideoServer;

  @NonNull
  public final TextView settingsVideoServerVar;

  private SettingsVideoOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingsQuality, @NonNull LinearLayout settingsServers,
      @NonNull LinearLayout settingsVideoContentOptions,
      @NonNull TextView settingsVideoQualityVar, @NonNull TextView settingsVideoServer,
      @NonNull TextView settingsVideoServerVar) {
    this.rootView = rootView;
    this.settingsQuality = settingsQuality;
    this.settingsServers = settingsServers;
    this.settingsVideoContentOptions = settingsVideoContentOptions;
    this.settingsVideoQualityVar = settingsVideoQualityVar;
    this.settingsVideoServer = settingsVideoServer;
    this.settingsVideoServerVar = settingsVideoServerVar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsVideoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsVideoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params without attaching it; attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.settings_video_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsVideoOptionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Each failed lookup breaks out with id still set to that view, so the message is "Missing
    // required view with ID: " plus a name of the form package:id/entry. For example, a layout
    // without settings_video_server passes three lookups, fails on the fourth, and the message
    // names settings_video_server.
    missingId: {
      id = R.id.settings_quality;
      LinearLayout settingsQuality = ViewBindings.findChildViewById(rootView, id);
      if (settingsQuality == null) {
        break missingId;
      }

      id = R.id.settings_servers;
      LinearLayout settingsServers = ViewBindings.findChildViewById(rootView, id);
      if (settingsServers == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of the wrong type throws ClassCastException
      // only after settings_quality and settings_servers are found, and before any TextView is
      // checked.
      LinearLayout settingsVideoContentOptions = (LinearLayout) rootView;

      id = R.id.settings_video_quality_var;
      TextView settingsVideoQualityVar = ViewBindings.findChildViewById(rootView, id);
      if (settingsVideoQualityVar == null) {
        break missingId;
      }

      id = R.id.settings_video_server;
      TextView settingsVideoServer = ViewBindings.findChildViewById(rootView, id);
      if (settingsVideoServer == null) {
        break missingId;
      }

      id = R.id.settings_video_server_var;
      TextView settingsVideoServerVar = ViewBindings.findChildViewById(rootView, id);
      if (settingsVideoServerVar == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded, so every public field is non-null as
      // annotated.
      return new SettingsVideoOptionsBinding((LinearLayout) rootView, settingsQuality,
          settingsServers, settingsVideoContentOptions, settingsVideoQualityVar,
          settingsVideoServer, settingsVideoServerVar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
