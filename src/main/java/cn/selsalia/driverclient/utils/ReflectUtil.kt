package cn.selsalia.driverclient.utils

import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ReflectUtil {

    /**
     * The class of the first type argument that the nearest generic superclass of [obj]'s class is
     * given (a screen's or adapter's view binding); ViewBinding itself when there is none.
     */
    fun analysisClassInfo(obj: Any): Class<*> {
        var cls: Class<*>? = obj.javaClass
        while (cls != null && cls != Any::class.java) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                val arg = type.actualTypeArguments.firstOrNull()
                if (arg is Class<*>) return arg
                if (arg is ParameterizedType) return arg.rawType as Class<*>
            }
            cls = cls.superclass
        }
        return ViewBinding::class.java
    }
}
