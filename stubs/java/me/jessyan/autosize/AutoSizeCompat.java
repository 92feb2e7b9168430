// Stand-in for the AndroidAutoSize library (not available to this Maven build): leaves the density the system gives unchanged.
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
