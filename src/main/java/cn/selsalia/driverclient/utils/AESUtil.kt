/*
 * Encrypts text with AES, using the UTF-8 bytes of a string key, and returns the ciphertext as
 * single-line Base64; encode is the public entry and hands the cipher work to encrypt.
 */
package cn.selsalia.driverclient.utils

import android.text.TextUtils
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AESUtil {

    private val ALGORITHMSTR = "AES/ECB/PKCS7Padding"

    private val ALGORITHM = "AES"


    fun encode(
        content: String,
        key: String
    ): String = try {
        // Empty content or an empty key is returned unchanged rather than encrypted.
        if (TextUtils.isEmpty(content)) {
            content
        } else {
            if (key.isEmpty()) {
                content
            } else {
                val keyStr = key
                val encryptText = encrypt(keyStr, content)
                val result = String(Base64.encode(encryptText, Base64.DEFAULT), Charsets.UTF_8)
                // Base64.DEFAULT wraps its output with newlines, so they are stripped to keep the
                // result on one line.
                if (result.contains("\n")) {
                    result.replace("\n", "")
                } else {
                    result
                }
            }
        }
    } catch (e: Exception) {
        // Any failure, such as a key whose UTF-8 length is not 16, 24 or 32 bytes, yields an empty
        // string instead of an exception.
        e.printStackTrace()
        ""
    }

    /**
     * 加密方法
     *
     * @param encryptKey  秘钥
     * @param content 原文
     */
    @Throws(Exception::class)
    private fun encrypt(encryptKey: String, content: String): ByteArray {
        val raw = encryptKey.toByteArray(Charsets.UTF_8)
        val sKeySpec = SecretKeySpec(raw, ALGORITHM)//根据秘钥生成一条秘钥
        val cipher = Cipher.getInstance(ALGORITHMSTR)//生成Cipher，固定步骤
        cipher.init(Cipher.ENCRYPT_MODE, sKeySpec)//初始化cipher 对明文的处理方式 加密 ENCRYPT_MODE，第二个参数是使用的key
        val byteContent = content.toByteArray(charset("UTF-8"))//转换明文为字节数组
        return cipher.doFinal(byteContent)
    }

}
