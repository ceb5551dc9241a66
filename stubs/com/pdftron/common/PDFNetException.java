// Stand-in for PDFTron's PDFNetException (PDFTron is served by no registry reached here).
package com.pdftron.common;

public class PDFNetException extends Exception {
    public PDFNetException(String message) {
        super(message);
    }
}
