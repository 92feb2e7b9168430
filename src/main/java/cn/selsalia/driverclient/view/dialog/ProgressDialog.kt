package cn.selsalia.driverclient.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import cn.selsalia.driverclient.databinding.DialogLoadingBinding

/**
 * 加载圈: a progress circle over the screen while a request runs.
 */
class ProgressDialog(context: Context) : Dialog(context) {

    init {
        setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(context)).root)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
