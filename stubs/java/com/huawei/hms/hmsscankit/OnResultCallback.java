// Stand-in for Huawei HMS ScanKit (needs HMS Core): the callback for codes seen by the camera view.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
