/*
 * Declares one private static String field and no methods.
 */
package cn.selsalia.driverclient.utils;

public class CustomizeUtils {

    private static String url;

}
