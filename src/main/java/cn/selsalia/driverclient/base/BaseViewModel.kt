/*
 * AndroidViewModel base that keeps the Application in a private field; subclasses need an
 * Application constructor.
 */
package cn.selsalia.driverclient.base

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    @SuppressLint("StaticFieldLeak")
    private val mContext: Application = application

}
