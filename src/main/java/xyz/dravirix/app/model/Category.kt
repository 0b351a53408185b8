package xyz.dravirix.app.model

/**
 * A tab of the home screen; the one marked selected opens first.
 */
data class Category(val name: String?, val slug: String?, val selected: Boolean)
