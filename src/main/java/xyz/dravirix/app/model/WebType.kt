/*
 * Two constants, EXO and WEB, each holding its own name as its value.
 */
package xyz.dravirix.app.model

enum class WebType(val value: String) {
    EXO("EXO"),
    WEB("WEB")
}
