package xyz.dravirix.app.ui.presenter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import xyz.dravirix.app.R
import xyz.dravirix.app.databinding.ItemTypeOneLayoutBinding
import xyz.dravirix.app.model.Channel
import xyz.dravirix.app.ui.WebPlayerActivity

/**
 * A channel's poster in a row of the channel page; choosing it opens the channel.
 */
class TypeOneContentPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemTypeOneLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        bindChannel(viewHolder.view, ItemTypeOneLayoutBinding.bind(viewHolder.view).ivTypeTwoPoster, item as Channel)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}

    companion object {
        /** Loads the channel's poster and makes choosing the view start the web player with it. */
        fun bindChannel(view: View, poster: ImageView, channel: Channel) {
            Glide.with(view).load(channel.image).placeholder(R.drawable.bg_shape_default).into(poster)
            view.contentDescription = channel.name
            view.setOnClickListener {
                it.context.startActivity(
                    Intent(it.context, WebPlayerActivity::class.java)
                        .putExtra("xyz.dravirix.EXTRA_VIDEO", channel)
                )
            }
        }
    }
}
