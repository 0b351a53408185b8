/*
 * Empty class with no fields or members, so instances carry no data.
 */
package xyz.dravirix.app.model

class Footer()
