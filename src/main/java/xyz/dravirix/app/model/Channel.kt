package xyz.dravirix.app.model

import java.io.Serializable

/**
 * A channel's poster and its page; url is encrypted (see AesCipher), agent is the user agent the
 * page wants.
 */
data class Channel(
    var id: String?,
    val name: String?,
    val image: String?,
    val url: String?,
    val agent: String?
) : Serializable
