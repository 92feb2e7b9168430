/*
 * Reads a public static constant from the app's BuildConfig class by reflection, returning null
 * when the class or field cannot be reached.
 */
package cn.selsalia.driverclient.utils;

import android.content.Context;

import java.lang.reflect.Field;

public class BuildConfigUtil {

    /**
     * 获取BuildConfig里的常量
     *
     * @param context    上下文
     * @param fieldName  参数名称
     * @return 直接返回obj实例，获取失败时返回null
     */
    public static Object getBuildConfigValue(Context context, String fieldName) {
        try {
            // The class name comes from the Context's package name, so BuildConfig must exist in
            // that package.
            Class<?> clazz = Class.forName(context.getPackageName() + ".BuildConfig");
            Field field = clazz.getField(fieldName);
            return field.get(null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
