package xyz.dravirix.app.model

/**
 * What every check answers: the code tells the outcome, success carries "1" where it passed.
 */
data class CustomError(val code: Int, val message: String?, val success: String? = null)
