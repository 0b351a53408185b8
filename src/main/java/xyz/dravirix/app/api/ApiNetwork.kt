/*
 * Turns each backend request into one blocking HTTP GET and a CustomResult. The three public calls
 * choose only the process id and at most one extra query parameter. The shared call builds the
 * URL, runs the request on the caller's thread and parses the body with the one Gson instance.
 */
package xyz.dravirix.app.api

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import xyz.dravirix.app.model.Category
import xyz.dravirix.app.model.ChannelResponse
import xyz.dravirix.app.model.CustomError
import xyz.dravirix.app.model.CustomResult

/**
 * The backend: GET {baseUrl}api?process=P. A 2xx answer's JSON body is the result; any other
 * status gives its CustomError body, or its status when the body has none. I/O errors are thrown
 * to the caller.
 */
class ApiNetwork(private val client: OkHttpClient, private val baseUrl: String) {

    private val gson = Gson()

    fun checkDevice(processId: String, version: String? = null): CustomResult<CustomError> =
        call(processId, "version", version)

    fun getCategories(): CustomResult<List<Category>> = call("fetch_categories")

    fun getChannels(processId: String, slug: String): CustomResult<ChannelResponse> =
        call(processId, "slug", slug)

    /**
     * Reified so the TypeToken keeps the full generic type, such as List<Category>, which Gson
     * needs to build the right elements.
     */
    private inline fun <reified T> call(
        processId: String,
        name: String? = null,
        value: String? = null
    ): CustomResult<T> {
        val url = "${baseUrl}api".toHttpUrl().newBuilder().addQueryParameter("process", processId)
        // Both must be set: checkDevice with a null version sends only the process parameter.
        if (name != null && value != null) url.addQueryParameter(name, value)
        client.newCall(Request.Builder().url(url.build()).build()).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (response.isSuccessful) {
                // A 2xx body that is not valid JSON throws here and reaches the caller.
                return CustomResult.OnSuccess(gson.fromJson(body, object : TypeToken<T>() {}.type))
            }
            val error = try {
                gson.fromJson(body, CustomError::class.java)
            } catch (e: JsonParseException) {
                null
            }
            return CustomResult.OnCustomError(error ?: CustomError(response.code, response.message))
        }
    }
}
