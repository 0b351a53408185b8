package xyz.dravirix.app.manager

import android.content.Context

/** Handed to ApiInterceptor; the app reads and writes no preference through it yet. */
class PreferencesManager(context: Context)
