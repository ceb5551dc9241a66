package us.ralvalor.pdfreader.createpdf.pdfmakersignPDF;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Link screen: shows the link that main_activity stored under "amazon" from Firebase.
 */
public class amazo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.amazo);

        WebView web = findViewById(R.id.web);
        web.loadUrl(PreferenceManager.getDefaultSharedPreferences(this).getString("amazon", ""));
    }
}
