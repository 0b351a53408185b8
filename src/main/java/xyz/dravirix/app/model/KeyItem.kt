/*
 * Gson-mapped, Serializable pair of nullable strings read from the JSON fields "k" and "kid".
 */
package xyz.dravirix.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KeyItem(
    @SerializedName("k") var key: String? = null,
    @SerializedName("kid") var kid: String? = null
) : Serializable
