// Stand-in for the native-templates TemplateView2 (served by no registry): shows a native ad's headline.
package com.google.android.ads.nativetemplates2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView2 extends FrameLayout {
    private final TextView headline;

    public TemplateView2(Context context) {
        this(context, null);
    }

    public TemplateView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
    }
}
