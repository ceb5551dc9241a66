// Stand-in for PDFTron's AppUtils: reads the licence key from the manifest meta-data.
package com.pdftron.pdf.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppUtils {
    public static String getLicenseKey(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("pdftron_license_key");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
