// Stand-in for PDFTron's AdvancedReaderActivity, the PDF viewer screen: a plain Activity that renders nothing.
package com.pdftron.demo.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AdvancedReaderActivity extends Activity {
    private static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, AdvancedReaderActivity.class));
    }
}
