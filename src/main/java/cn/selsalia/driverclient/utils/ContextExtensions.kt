package cn.selsalia.driverclient.utils

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.LocationManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 取颜色值 (from the app's resources)
 */
fun getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

/**
 * 取图片
 */
fun getCompatDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), id)

/**
 * dp 转 px, at the app's display density
 */
fun dp2px(dp: Float): Int = AutoSizeUtils.dp2px(Utils.getApp(), dp)

/**
 * 系统定位开关(GPS)是否打开
 */
fun checkGpsIsOpen(context: Context): Boolean {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
 * 注册一个打开页面并接收其结果的 launcher. Must be called before [caller] is created (as a field
 * initializer), as every ActivityResult registration.
 */
fun ActivityResultCaller.registerActivityResult(
    caller: ActivityResultCaller = this,
    callback: (ActivityResult) -> Unit
): ActivityResultLauncher<Intent> =
    caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
