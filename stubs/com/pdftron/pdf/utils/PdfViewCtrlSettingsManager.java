// Stand-in for PDFTron's PdfViewCtrlSettingsManager: the viewer's settings in the default SharedPreferences.
package com.pdftron.pdf.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class PdfViewCtrlSettingsManager {
    public static final String KEY_FOLLOW_SYSTEM_DARK_MODE = "follow_system_dark_mode";
    public static final String KEY_MULTIPLE_TABS = "multiple_tabs";

    public static void setFollowSystemDarkMode(Context context, boolean follow) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_FOLLOW_SYSTEM_DARK_MODE, follow).apply();
    }

    public static void setMultipleTabs(Context context, boolean multipleTabs) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_MULTIPLE_TABS, multipleTabs).apply();
    }
}
