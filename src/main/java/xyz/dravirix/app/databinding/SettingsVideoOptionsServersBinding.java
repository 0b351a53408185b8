/*
 * Binds settings_video_options_servers, a LinearLayout root with two RelativeLayout server rows
 * and two ImageView icons. inflate builds the root and may attach it. bind finds the four children
 * in a fixed order and casts the root into settingsVideoContentServers along the way. It either
 * returns a binding whose fields are all non-null or throws naming the first ID not found.
 */
package xyz.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.dravirix.app.R;

public final class SettingsVideoOptionsServersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout playlistServer1;

  @NonNull
  public final RelativeLayout playlistServer2;

  @NonNull
  public final LinearLayout settingsVideoContentServers;

  @NonNull
  public final ImageView settingsVideoServerIcon1;

  @NonNull
  public final ImageView settingsVideoServerIcon2;

  private SettingsVideoOptionsServersBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout playlistServer1, @NonNull RelativeLayout playlistServer2,
      @NonNull LinearLayout settingsVideoContentServers,
      @NonNull ImageView settingsVideoServerIcon1,
      @NonNull ImageView settingsVideoServerIcon2) {
    this.rootView = rootView;
    this.playlistServer1 = playlistServer1;
    this.playlistServer2 = playlistServer2;
    this.settingsVideoContentServers = settingsVideoContentServers;
    this.settingsVideoServerIcon1 = settingsVideoServerIcon1;
    this.settingsVideoServerIcon2 = settingsVideoServerIcon2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsVideoOptionsServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsVideoOptionsServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching happens only through addView below, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_video_options_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsVideoOptionsServersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // The lookup order is playlist_server_1, playlist_server_2, then the two icons. For example,
    // with playlist_server_2 and settings_video_server_icon_1 both absent, the exception names
    // playlist_server_2, because the block is left at the first null and id is not changed after
    // that.
    missingId: {
      id = R.id.playlist_server_1;
      RelativeLayout playlistServer1 = ViewBindings.findChildViewById(rootView, id);
      if (playlistServer1 == null) {
        break missingId;
      }

      id = R.id.playlist_server_2;
      RelativeLayout playlistServer2 = ViewBindings.findChildViewById(rootView, id);
      if (playlistServer2 == null) {
        break missingId;
      }

      // The root doubles as settingsVideoContentServers; because this cast sits between lookups, a
      // root that is not a LinearLayout throws ClassCastException after both rows are found but
      // before the icons are checked.
      LinearLayout settingsVideoContentServers = (LinearLayout) rootView;

      id = R.id.settings_video_server_icon_1;
      ImageView settingsVideoServerIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (settingsVideoServerIcon1 == null) {
        break missingId;
      }

      id = R.id.settings_video_server_icon_2;
      ImageView settingsVideoServerIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (settingsVideoServerIcon2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as settingsVideoContentServers, so
      // those two fields refer to the same view.
      return new SettingsVideoOptionsServersBinding((LinearLayout) rootView, playlistServer1,
          playlistServer2, settingsVideoContentServers, settingsVideoServerIcon1,
          settingsVideoServerIcon2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
