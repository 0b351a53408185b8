/*
 * One category's channel list as parsed by Gson from the channel reply.
 */
package xyz.dravirix.app.model

data class ChannelResponse(val category: String?, val channels: List<Channel>)
