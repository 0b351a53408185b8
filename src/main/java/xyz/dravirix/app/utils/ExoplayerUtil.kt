package xyz.dravirix.app.utils

/** Registered in AppModules; the app calls none of its members. */
class ExoplayerUtil
