/*
 * Encrypts a string with an RSA public key that is given as Base64-encoded X.509 bytes, and
 * returns the ciphertext as Base64. Every JCA failure propagates to the caller as one of the
 * declared checked exceptions.
 */
package cn.selsalia.driverclient.utils

import android.util.Base64
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object RSAUtil {
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encryptWithPublicKey(publicKey: String, data: String): String {
        val keyBytes = Base64.decode(publicKey, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val key = keyFactory.generatePublic(keySpec)
        // Plain "RSA" leaves the mode and padding to the security provider's default, which the
        // decrypting side must match.
        val cipher = Cipher.getInstance("RSA")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // toByteArray uses UTF-8, and with a single doFinal the data must fit one RSA block, whose
        // size is bounded by the key size minus padding.
        val encryptedBytes = cipher.doFinal(data.toByteArray())
        // Base64.DEFAULT wraps lines every 76 characters and appends a trailing newline.
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }
}
