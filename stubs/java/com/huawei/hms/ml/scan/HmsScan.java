// Stand-in for Huawei HMS ScanKit (needs HMS Core): one decoded barcode.
package com.huawei.hms.ml.scan;

/** scanTypeForm is PURE_TEXT_FORM for plain text content, another value for structured content (URL, contact, Wi-Fi, ...). */
public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int PURE_TEXT_FORM = 1;

    private final String originalValue;
    private final int scanTypeForm;

    public HmsScan(String originalValue, int scanTypeForm) {
        this.originalValue = originalValue;
        this.scanTypeForm = scanTypeForm;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanTypeForm() {
        return scanTypeForm;
    }
}
