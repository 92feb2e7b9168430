// Stand-in for Huawei HMS ScanKit (needs HMS Core): decoding options; the ZXing-based decoder always tries hard, as in photo mode.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    HmsScanAnalyzerOptions() {
    }

    public static class Creator {
        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
