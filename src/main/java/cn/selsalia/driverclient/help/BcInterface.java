/*
 * Object given to page scripts under the name bc; it holds only a log tag.
 */
package cn.selsalia.driverclient.help;

/**
 * 对外暴露给JS的接口
 */
public class BcInterface {

    private final String TAG = "BcInterface";

}
