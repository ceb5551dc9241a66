// Stand-in for PDFTron's PDFNet: it cannot check a licence key, so initialize always refuses.
package com.pdftron.pdf;

import android.content.Context;

import com.pdftron.common.PDFNetException;

public class PDFNet {
    public static void initialize(Context context, int resourceId, String licenseKey) throws PDFNetException {
        throw new PDFNetException("PDFNet stand-in: the licence key cannot be checked here");
    }
}
