/*
 * Device kinds; Utils.deviceType returns ANDROID_TV for a television UI mode, otherwise MOBILE.
 */
package xyz.dravirix.app.utils

enum class Device {
    ANDROID_TV,
    MOBILE
}
