/*
 * Process-wide entry point for taking or picking pictures. It keeps a weak reference to the
 * current FragmentActivity and routes each request through a UI-less RouterFragment, added to that
 * activity under a fixed tag. Callers call init with the activity, then one of the picture
 * methods, which looks up or adds the fragment and passes the callback on. If no activity is held,
 * requests return without calling back. release detaches the fragment and drops the singleton, so
 * the next getInstance creates a new helper that needs init again.
 */
package cn.selsalia.driverclient.help.camera;

import android.net.Uri;

import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 拍摄及获取图片的帮助类
 */
public class PictureHelper {

    // 用来标识请求照相功能的fragment的tag
    private static final String REQUEST_CAPTURE = "request_capture";

    private static PictureHelper instance = null;

    /**
     * 获取实例
     */
    public static PictureHelper getInstance() {
        if (instance == null) {
            synchronized (PictureHelper.class) {
                if (instance == null) {
                    instance = new PictureHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The activity is held weakly so the helper does not keep it alive; each request checks that
     * it is still present.
     */
    private WeakReference<FragmentActivity> mWeakActivityRef;

    public PictureHelper init(FragmentActivity activity) {
        mWeakActivityRef = new WeakReference<>(activity);
        // Returns the static instance, which allows getInstance().init(activity) chaining.
        return instance;
    }


    /**
     * 获取或添加RouterFragment
     */
    private RouterFragment getFragment() {
        if (mWeakActivityRef == null || mWeakActivityRef.get() == null) return null;
        FragmentManager fragmentManager = mWeakActivityRef.get().getSupportFragmentManager();
        RouterFragment mRouterFragment = (RouterFragment) fragmentManager.findFragmentByTag(REQUEST_CAPTURE);
        if (mRouterFragment == null) {
            mRouterFragment = RouterFragment.getInstance();
            // The add is committed and then executed at once, so the fragment is attached before
            // the caller uses it in the same call. Allowing state loss lets this run after the
            // activity has saved its state.
            fragmentManager.beginTransaction().add(mRouterFragment, REQUEST_CAPTURE).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        return mRouterFragment;
    }

    /**
     * 释放
     */
    @UiThread
    public void release() {
        if (mWeakActivityRef == null || mWeakActivityRef.get() == null) return;
        FragmentManager fragmentManager = mWeakActivityRef.get().getSupportFragmentManager();
        RouterFragment mRouterFragment = (RouterFragment) fragmentManager.findFragmentByTag(REQUEST_CAPTURE);
        if (mRouterFragment != null) {
            fragmentManager.beginTransaction().remove(mRouterFragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        // Clearing instance makes later getInstance calls build a fresh helper. A caller still
        // holding this helper finds its reference cleared, and its requests return without effect.
        instance = null;
        mWeakActivityRef.clear();
    }


    /**
     * 通过回调的形式获取获取到的图片的地址
     */
    @UiThread
    public void getPicture(int orcRectImageId, PictureCallBack cb) {
        RouterFragment mRouterFragment = getFragment();
        if (mRouterFragment == null) return;
        // Passes 0 and false; getPictureFromCamera2 passes 1 and true to the same RouterFragment
        // method.
        mRouterFragment.getPicture(orcRectImageId, cb, 0,false);
    }

    /**
     * 图片选择框 （用于单独的图片）
     *
     * @param maxSelectNum 图片张数
     */
    @UiThread
    public void getPicture2(int maxSelectNum, final PictureOnResultCallback cb) {
        RouterFragment mRouterFragment = getFragment();
        if (mRouterFragment == null) return;
        // Only onResult is forwarded; on cancel the callback is never called.
        mRouterFragment.getPicture(maxSelectNum, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                cb.callBack(result);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * 调用拍照模式
     *
     * @param cb 获得照片之后的回调
     */
    @UiThread
    public void getPictureFromCamera(final PictureOnResultCallback cb) {
        RouterFragment mRouterFragment = getFragment();
        if (mRouterFragment == null) return;
        // Goes through the fragment's checkCameraPermission; results are forwarded and cancels
        // ignored, as in getPicture2.
        mRouterFragment.checkCameraPermission(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                cb.callBack(result);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 通过回调的形式获取获取到的图片的地址
     */
    @UiThread
    public void getPictureFromCamera2(int orcRectImageId, PictureCallBack cb) {
        RouterFragment mRouterFragment = getFragment();
        if (mRouterFragment == null) return;
        mRouterFragment.getPicture(orcRectImageId, cb, 1,true);
    }


    //+----------------------------------------------------------------------------------------+
    //|                                 处理 图片的回调                                            |
    //+----------------------------------------------------------------------------------------+

    /**
     * 选择图片的回调
     */
    public interface PictureOnResultCallback {
        void callBack(ArrayList<LocalMedia> result);
    }

    /**
     * 回调接口，返回图片的Uri
     */
    public interface PictureCallBack {
        void callBack(Uri uri);
    }
}
