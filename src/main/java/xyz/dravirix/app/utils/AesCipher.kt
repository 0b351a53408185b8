package xyz.dravirix.app.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts a channel's address: Base64 of a 16-byte IV followed by AES/CBC/PKCS5Padding
 * ciphertext, under the key's UTF-8 bytes.
 */
class AesCipher {

    /** Null when the data is null or does not decrypt under the key. */
    fun decrypt(key: String, data: String?): String? {
        if (data == null) return null
        return try {
            val bytes = Base64.decode(data, Base64.DEFAULT)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
                IvParameterSpec(bytes, 0, 16)
            )
            String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }
}
