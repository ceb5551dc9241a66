// Stand-in for PDFTron's AdvancedReaderActivity, the PDF viewer screen: a plain Activity that renders nothing.
package com.pdftron.demo.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AdvancedReaderActivity extends Activity {
    public static void setDebug(boolean enabled) {
        // The stand-in has no debug output to turn on or off.
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, AdvancedReaderActivity.class));
    }
}
