/*
 * Carries an app version's content text, url and version string, and is Serializable.
 */
package cn.selsalia.driverclient.index.bean

import java.io.Serializable

data class AppVersionInfo(val content: String, val url: String, val version: String): Serializable
