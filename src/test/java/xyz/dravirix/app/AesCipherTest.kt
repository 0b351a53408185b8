/*
 * Checks that AesCipher.decrypt answers null for each bad input it is given: null data, text that
 * is not Base64, eight zero bytes, a key of the wrong length, and a well-formed block that this
 * key did not seal.
 */
package xyz.dravirix.app

import java.util.Base64
import org.junit.Assert.assertNull
import org.junit.Test
import xyz.dravirix.app.utils.AesCipher

class AesCipherTest {

    @Test
    fun dataThatDoesNotDecryptGivesNull() {
        val cipher = AesCipher()
        val key = "0123456789abcdef0123456789abcdef"
        // Sixteen bytes of IV and one block that no key here sealed.
        val sealed = Base64.getEncoder().encodeToString(ByteArray(32) { it.toByte() })

        assertNull(cipher.decrypt(key, null))
        assertNull(cipher.decrypt(key, "not base64 at all!"))
        assertNull(cipher.decrypt(key, Base64.getEncoder().encodeToString(ByteArray(8))))
        assertNull(cipher.decrypt("short key", sealed))
        assertNull(cipher.decrypt(key, sealed))
    }
}
