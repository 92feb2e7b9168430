/*
 * Obtains pictures for callers through a headless fragment, using an in-app camera screen, the
 * system image picker or the PictureSelector library, and hands results back through callbacks.
 * The two getPicture overloads record what the caller wants, then route by type or by the user's
 * pick in a SelectDialog to a camera or gallery flow, first checking camera or storage permission
 * with XXPermissions. Three activity-result launchers are registered as field initializers, and
 * each answers only the newest entry of its queue before clearing it. Images are shrunk with
 * Luban, either after a camera capture or through PictureSelector's compress-engine hook.
 */
package cn.selsalia.driverclient.help.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.selsalia.driverclient.common.permission.PermissionInterceptor;
import cn.selsalia.driverclient.mine.CameraActivity;
import cn.selsalia.driverclient.utils.FileUtil;
import cn.selsalia.driverclient.utils.GlideEngine;
import cn.selsalia.driverclient.view.dialog.JsCommonDialog;
import cn.selsalia.driverclient.view.dialog.SelectDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class RouterFragment extends Fragment {
    /**
     * These are pending picture callbacks. Each delivered result goes to a single entry and then
     * empties the list, so the other queued callbacks are never called.
     */
    private final List<PictureHelper.PictureCallBack> mCallBacks = new ArrayList<>();
    /**
     * Listeners waiting on a PictureSelector camera capture. Only checkCameraPermission adds to
     * this list and only launcherResult reads it; gallery selection passes its listener straight
     * to forResult instead.
     */
    private final List<OnResultCallbackListener<LocalMedia>> mLocalMediaCallBacks = new ArrayList<>();

    /**
     * Sent to CameraActivity as the "key_ocr_rect_image_id" extra. It is -1 until the
     * four-argument getPicture runs and then keeps the last value given for later camera launches.
     */
    private int mOcrRectImageId = -1;

    /**
     * Receives what the PictureSelector camera returns through forResultActivity. Launchers are
     * created as field initializers because registerForActivityResult must be called before the
     * fragment is created.
     */
    private final ActivityResultLauncher<Intent> launcherResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (Activity.RESULT_OK == result.getResultCode() && result.getData() != null && !mLocalMediaCallBacks.isEmpty()) {
                // 从Intent中取出选择结果
                ArrayList<LocalMedia> list = PictureSelector.obtainSelectorList(result.getData());
                // Only the latest queued listener receives the list, and then all listeners are
                // dropped. A cancelled result, or one without data, leaves the queue untouched.
                mLocalMediaCallBacks.get(mLocalMediaCallBacks.size() - 1).onResult(list);
                mLocalMediaCallBacks.clear();
            }
        }
    });


    /**
     * Serves the uncompressed CameraActivity flow and both system-gallery paths. The result
     * Intent's data Uri goes unchanged to the newest PictureCallBack.
     */
    private final ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled result, or one without an Intent, skips delivery and leaves mCallBacks
            // as it is, so a stale callback can still be the newest entry at the next delivery.
            if (Activity.RESULT_OK == result.getResultCode() && result.getData() != null) {
                Uri picUri = result.getData().getData();
                if (!mCallBacks.isEmpty()) {
                    mCallBacks.get(mCallBacks.size() - 1).callBack(picUri);
                    mCallBacks.clear();
                }
            }
        }
    });

    /**
     * Used only when startCameraActivity is called with isCompress true; the captured image is run
     * through Luban before the callback sees it.
     */
    private final ActivityResultLauncher<Intent> mLauncherCompress = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (Activity.RESULT_OK == result.getResultCode() && result.getData() != null) {
                Uri picUri = result.getData().getData();
                if (!mCallBacks.isEmpty()) {
                    // The callback is taken now because compression finishes later on Luban's
                    // listener, and the listener must answer the entry that was newest when the
                    // result came in.
                    PictureHelper.PictureCallBack callBack = mCallBacks.get(mCallBacks.size() - 1);

                    // Logs the size before compression. The ignoreBy(1024) below tells Luban to
                    // leave images of about 1024 KB or less uncompressed.
                    Log.i("hanmeimei", "图片压缩前大小：" + FileUtil.getFileSizeFromUri(OkDownloadProvider.context, picUri));

                    //压缩
                    Luban.with(requireContext())
                            .load(picUri)
                            .ignoreBy(1024)
                            .setCompressListener(new OnNewCompressListener() {
                                @Override
                                public void onStart() {
                                    Log.i("hanmeimei", "压缩开始onStart");
                                }

                                @Override
                                public void onSuccess(String source, File compressFile) {
                                    // The compressed file is wrapped as a file Uri so the callback
                                    // gets the same type it would get without compression.
                                    Log.i("hanmeimei", "压缩成功,保存路径：" + compressFile.getAbsolutePath() + "压缩后大小：" + compressFile.length());
                                    callBack.callBack(Uri.fromFile(compressFile));
                                    mCallBacks.clear();
                                }

                                @Override
                                public void onError(String e, Throwable throwable) {
                                    Log.i("hanmeimei", "压缩失败onSuccess" + e);
                                    // When compression fails, the original camera Uri is delivered
                                    // instead, so the caller still receives a picture.
                                    callBack.callBack(picUri);
                                    mCallBacks.clear();
                                }
                            }).launch();

                }
            }
        }
    });

    /**
     * Creates a new instance on each call; nothing is shared between instances.
     */
    public static RouterFragment getInstance() {
        return new RouterFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the queued callbacks and
        // mOcrRectImageId survive a rotation while the camera or picker screen is open.
        setRetainInstance(true);
    }

    /**
     * 打开相机，或者本地相册选择图片
     *
     * @param pictureCallBack 回调
     * @param type            传1，只能拍照，传2，只能从相册中选择，传其他，可以拍照，也可以从相册中选择
     */
    @SuppressLint("CheckResult")
    public void getPicture(int ocrRectImageId, PictureHelper.PictureCallBack pictureCallBack, int type, boolean isCompress) {
        mOcrRectImageId = ocrRectImageId;
        // The callback is queued before any screen or dialog opens. If the user backs out of the
        // dialog or the permission prompt, it stays queued.
        mCallBacks.add(pictureCallBack);
        if (type == 1) {
            startCameraActivity(isCompress);
        } else if (type == 2) {
            jumpToSystemGallery();
        } else {
            showDialog(isCompress);
        }
    }

    /**
     * Picks images through PictureSelector. num is the selection limit: 1 gives single mode, and
     * for example 3 gives multiple mode with at most three images.
     */
    public void getPicture(int num, OnResultCallbackListener<LocalMedia> listener) {
        List<String> benList = new ArrayList<>();
        benList.add("拍照");
        benList.add("相册");
        SelectDialog dialog = new SelectDialog(benList, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                if ("拍照".equals(s)) {
                    checkCameraPermission(listener);
                } else if ("相册".equals(s)) {
                    checkAlbumPermission(num, listener);
                }
                // Function1 needs a Unit result; null is returned from this Java implementation.
                return null;
            }
        });
        dialog.setContext(requireContext());
        dialog.show();
    }

    @SuppressLint("CheckResult")
    private void checkAlbumPermission(int num, OnResultCallbackListener<LocalMedia> listener) {
        //选择图片
        PictureSelector.create(requireContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(num)
                .isDisplayCamera(false)
                .setSelectionMode(num > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setCompressEngine((CompressFileEngine) (context, source, call) -> {
                    // Routes PictureSelector's compression step through compressImage, so selected
                    // images are shrunk with the same Luban settings as captures.
                    compressImage(context, source, call);
                })
                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                    @Override
                    public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                        // Asks for MANAGE_EXTERNAL_STORAGE through XXPermissions with an
                        // explanatory interceptor. Only onGranted is overridden, so call is
                        // notified only when access is granted.
                        XXPermissions.with(fragment.requireContext())
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .interceptor(new PermissionInterceptor("需要打开系统存储权限，用于头像上传、资料上传与货物照片上传"))
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        call.onCall(permissionArray, true);
                                    }
                                });
                    }

                    @Override
                    public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                        // Checks MANAGE_EXTERNAL_STORAGE whatever permissionArray holds, using
                        // this fragment's own context rather than the one passed in.
                        return XXPermissions.isGranted(requireContext(), Permission.MANAGE_EXTERNAL_STORAGE);
                    }

                })
                .setPermissionDeniedListener(new OnPermissionDeniedListener() {
                    @Override
                    public void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call) {

                    }
                })
                .forResult(listener);
    }

    @SuppressLint("CheckResult")
    public void checkCameraPermission(OnResultCallbackListener<LocalMedia> listener) {
        // With camera access already granted, the listener is queued and the PictureSelector
        // camera starts at once. Otherwise a notice dialog comes first.
        if (XXPermissions.isGranted(requireContext(), Permission.CAMERA)) {
            //拍照
            mLocalMediaCallBacks.add(listener);
            PictureSelector.create(requireContext())
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine((CompressFileEngine) (context, source, call) -> {
                        compressImage(context, source, call);
                    }).forResultActivity(launcherResult);
        } else {
            // Only the positive button requests camera permission. Declining closes the dialog
            // with nothing queued, so this listener never hears back.
            new JsCommonDialog.Builder().setTitle("温馨提示")
                    .setContent("需要打开系统相机权限，用于头像上传、资料上传、扫码与货物照片上传，是否允许?")
                    .showNegativeButton(true)
                    .setNegativeButtonText("不允许")
                    .setPositiveButtonText("允许")
                    .setPositiveCallback(() -> {
                        XXPermissions.with(requireContext())
                                .permission(Permission.CAMERA)
                                .interceptor(new PermissionInterceptor())
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // Here the listener is queued only after the grant, so a
                                        // refused permission adds nothing to mLocalMediaCallBacks.
                                        mLocalMediaCallBacks.add(listener);
                                        PictureSelector.create(requireContext())
                                                .openCamera(SelectMimeType.ofImage())
                                                .setCompressEngine((CompressFileEngine) (context, source, call) -> {
                                                    compressImage(context, source, call);
                                                }).forResultActivity(launcherResult);
                                    }
                                });
                    }).showOnActivity(requireActivity());
        }
    }

    /**
     * Logs each input size, then has Luban compress every Uri in source. Luban reports each file
     * through its own listener call, and each report is passed to PictureSelector as a key with a
     * compressed path. For example, three sources can give three onCallback calls.
     */
    private void compressImage(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (int i = 0; i < source.size(); i++) {
            Log.i("hanmeimei", "第" + i + "张图片压缩前大小：" + FileUtil.getFileSizeFromUri(context, source.get(i)));
        }
        //压缩
        Luban.with(context)
                .load(source)
                .ignoreBy(1024)
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // call is checked before use because the compress engine may pass it as
                        // null.
                        if (null != call) {
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String e, Throwable throwable) {
                        if (null != call) {
                            // On failure the listener's string argument is forwarded with a null
                            // path, which leaves PictureSelector without a compressed file for
                            // that entry.
                            call.onCallback(e, null);
                        }
                    }
                }).launch();
    }

    /**
     * Offers the same two choices as the PictureSelector overload, but routes them to
     * CameraActivity or the system picker so the result lands on a PictureCallBack.
     */
    private void showDialog(boolean isCompress) {
        List<String> benList = new ArrayList<>();
        benList.add("拍照");
        benList.add("相册");
        SelectDialog dialog = new SelectDialog(benList, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                if ("拍照".equals(s)) {
                    startCameraActivity(isCompress);
                } else if ("相册".equals(s)) {
                    jumpToSystemGallery();
                }
                return null;
            }
        });
        dialog.setContext(requireContext());
        dialog.show();
    }

    @SuppressLint("CheckResult")
    private void startCameraActivity(boolean isCompress) {
        // Without camera permission, the CameraActivity launch waits for the positive button of a
        // notice dialog. With permission, it starts at once with the same extra and launcher
        // choice.
        if (!XXPermissions.isGranted(requireContext(), Permission.CAMERA)) {
            new JsCommonDialog.Builder().setTitle("温馨提示")
                    .setContent("需要打开系统相机权限，用于头像上传、资料上传、扫码与货物拍照，是否允许?")
                    .setNegativeButtonText("不允许")
                    .setPositiveButtonText("允许")
                    .showNegativeButton(true)
                    .setPositiveCallback(() -> {
                        Intent intent = new Intent(requireContext(), CameraActivity.class);
                        // The same extra key is read on both paths, so CameraActivity gets the id
                        // that getPicture stored last.
                        intent.putExtra("key_ocr_rect_image_id", mOcrRectImageId);
                        if (isCompress) {
                            mLauncherCompress.launch(intent);
                        } else {
                            mLauncher.launch(intent);
                        }
                    }).showOnActivity(requireActivity());
        } else {
            Intent intent = new Intent(requireContext(), CameraActivity.class);
            intent.putExtra("key_ocr_rect_image_id", mOcrRectImageId);
            // isCompress only chooses the launcher; both launchers answer from mCallBacks.
            if (isCompress) {
                mLauncherCompress.launch(intent);
            } else {
                mLauncher.launch(intent);
            }
        }
    }

    /**
     * 跳转相册
     */
    @SuppressLint("CheckResult")
    private void jumpToSystemGallery() {
        // Gallery access is gated on MANAGE_EXTERNAL_STORAGE. Without it, a notice dialog must be
        // accepted and the XXPermissions request granted before the picker opens.
        if (!XXPermissions.isGranted(requireContext(), Permission.MANAGE_EXTERNAL_STORAGE)) {
            new JsCommonDialog.Builder().setTitle("温馨提示")
                    .setContent("需要打开系统存储权限，用于头像上传、资料上传与货物照片上传，是否允许?")
                    .showNegativeButton(true)
                    .setNegativeButtonText("不允许")
                    .setPositiveButtonText("允许")
                    .setPositiveCallback(() -> {
                        XXPermissions.with(requireContext())
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .interceptor(new PermissionInterceptor())
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // ACTION_PICK with an image type returns the chosen image
                                        // as the result Intent's data Uri. It goes through
                                        // mLauncher, so gallery picks are never compressed, even
                                        // when isCompress was true.
                                        Intent intent = new Intent(Intent.ACTION_PICK);
                                        intent.setType("image/*");
                                        mLauncher.launch(intent);
                                    }
                                });
                    }).showOnActivity(requireActivity());
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            mLauncher.launch(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Only delegates to Fragment. The callback queues are not cleared here, and because the
        // instance is retained, this runs when the host is finished for good rather than on a
        // rotation.
        super.onDestroy();
    }
}
