/*
 * Holds the list of Channel objects given when it is constructed.
 */
package xyz.dravirix.app.model

class TypeSeven(val channels: List<Channel>)
