/*
 * Runs the launch screen of a PDF app. It starts the PDF library, plays a splash that hides itself
 * after five seconds, and wires buttons that open the PDF reader, a privacy dialog, a rating
 * dialog and the amazo screen. Ad unit ids and the amazon value come from Firebase Realtime
 * Database nodes through long-lived value listeners, and each callback caches its value in default
 * shared preferences. The reader button goes through a storage permission check and then ShowAd,
 * which puts a loaded interstitial in front of the reader or opens the reader at once. onDestroy
 * detaches every listener added in onCreate and call_native_ad.
 */
package us.ralvalor.pdfreader.createpdf.pdfmakersignPDF;

import android.Manifest;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.ads.nativetemplates2.TemplateView2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.FirebaseApp;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.pdftron.common.PDFNetException;
import com.pdftron.demo.app.AdvancedReaderActivity;
import com.pdftron.pdf.PDFNet;
import com.pdftron.pdf.utils.AppUtils;
import com.pdftron.pdf.utils.PdfViewCtrlSettingsManager;

import java.io.File;

/**
 * Acts as its own click listener for the four buttons, so onClick picks the action by view id.
 */
public class main_activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code checked in onActivityResult; a RESULT_OK result here reads the chosen account
     * name and mails message through send.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Key of the first-start flag in default preferences; onCreate reads it with true as default,
     * and the REQUEST_CODE_INTRO result writes it back.
     */
    public static final String PREF_KEY_FIRST_START = "com.heinrichreimersoftware.materialintro.demo.PREF_KEY_FIRST_START";
    public static final int REQUEST_CODE_INTRO = 2;
    Context context;
    private AlertDialog mDialog;
    String zoom_text;
    LinearLayout ln;
    AdView mAdView;
    boolean doubleBackToExitPressedOnce = false;
    private Animation mShakeAnimation;
    String banner;
    private Button savedrec;
    private Button privacy;
    private Button amazonButton;

    private Button reader;
    private Button voice_changer;
    String message;
    String ratetitle;
    private String exist;
    private String folder;
    private String accountName2;
    private String message2;
    private FloatingActionMenu menuRed;
    private FloatingActionButton fab1;
    private FloatingActionButton fab2;
    private FloatingActionButton fab3;
    private FloatingActionButton fab4;
    private FloatingActionButton fab5;
    private String title;
    private static final String ACTION_USB_PERMISSION = "us.endoscopeappforandroid.endoscopecamera.endoscopeappforandroid.usb.USB_PERMISSION";
    private ProgressBar progressBarSplash;
    private RelativeLayout mainlayout_Splash;
    private Button support;
    public Button otgb;
    /**
     * mRef holds the interstitial unit id, mRef1 the banner id, mRef2 the native id and mRef5 the
     * amazon value.
     */
    private Firebase mRef;
    private Firebase mRef1, mRef2;
    /**
     * All three are built from the same unit id in mRef's listener and stay null until that
     * listener sees a non-null value, which is why ShowAd and ShowAd3 test Admobadunit before
     * touching them.
     */
    InterstitialAd mInterstitialAd,mInterstitialAd2,mInterstitialAd3;
    String adnative;
    RelativeLayout relaexit;
    LinearLayout relativeLayout1;

    Firebase mRef3;
    Firebase mRef4;
    String amazon;
    Firebase mRef5;
    /**
     * Kept in fields so onDestroy can detach each one from its reference; mListener2 is also
     * swapped on every call_native_ad.
     */
    ValueEventListener mListener, mListener1, mListener2, mListener5;
    public Button bcam, bgall;

    public ProgressBar circularProgressBar;
    /**
     * Last interstitial unit id read from mRef; null until the first callback and null again
     * whenever the node holds no value.
     */
    String Admobadunit;
    SharedPreferences prefs;
    SharedPreferences sp,sp2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.first_main);

        // The license key comes from AppUtils; if initialization throws, a dialog explains the
        // missing key and the rest of onCreate still runs.
        try
        {
            // Initialize PDFNet with your key.
            PDFNet.initialize(this, R.raw.pdfnet, AppUtils.getLicenseKey(getApplicationContext()));
        }
        catch (PDFNetException e)
        {
            showLicenseRequestDialog();
        }

        PdfViewCtrlSettingsManager.setFollowSystemDarkMode(this, false);

        // Both values fall back to an empty string when nothing was stored under their keys.
        folder = PreferenceManager.getDefaultSharedPreferences(this).getString("folder", "");
        exist = PreferenceManager.getDefaultSharedPreferences(this).getString("exist", "");
        sp = getSharedPreferences("ad", MODE_PRIVATE);
        mainlayout_Splash = findViewById(R.id.mainlayout_Splash);
        progressBarSplash = findViewById(R.id.progressBar_Splash);
        TextView txtAppName = findViewById(R.id.txtAppName);

        final ImageView imageLogoSplash = findViewById(R.id.imageLogoSplash1);
        // The logo slides in from the left while the app name and progress bar share one bottom-up
        // animation object.
        Animation logoMoveAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_from_left);
        imageLogoSplash.setAnimation(logoMoveAnimation);

        Animation mFrombottomAnimation = AnimationUtils.loadAnimation(this, R.anim.from_bottom);
        txtAppName.setAnimation(mFrombottomAnimation);
        progressBarSplash.setAnimation(mFrombottomAnimation);

        // Both timers count from onCreate on the main thread: the logo is made visible at 2000 ms
        // and the whole splash layout is removed at 5000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over

                imageLogoSplash.setVisibility(View.VISIBLE);

            }
        }, 2000);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over

                mainlayout_Splash.setVisibility(View.GONE);

            }
        }, 5000);


        // ln is the native ad container, made visible only when an ad loads in call_native_ad.
        ln = findViewById(R.id.ln);
        support = findViewById(R.id.support);
        amazonButton = findViewById(R.id.amazon);
        reader = findViewById(R.id.reader);

        privacy = findViewById(R.id.privacy);

        reader.setOnClickListener(this);

        privacy.setOnClickListener(this);
        support.setOnClickListener(this);
        amazonButton.setOnClickListener(this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean firstStart = prefs.getBoolean(PREF_KEY_FIRST_START, true);


        // Both initializations run before any reference is built, since the Firebase client needs
        // its Android context before new Firebase is called.
        FirebaseApp.initializeApp(this);
        Firebase.setAndroidContext(this);
        mRef = new Firebase("https://YOUR-PROJECT-ID-default-rtdb.firebaseio.com/pdfpro-createdigitalsignature-inter");
        mRef1 = new Firebase("https://YOUR-PROJECT-ID-default-rtdb.firebaseio.com/signwithadobe-banner");
        mRef2 = new Firebase("https://YOUR-PROJECT-ID-default-rtdb.firebaseio.com/fillablepdfcreator-native");


        mRef5 = new Firebase("https://YOUR-PROJECT-ID-default-rtdb.firebaseio.com/amazon");


        // A value listener fires once with the current value and again on each change. Every
        // callback caches the id under "inter" and, when it is non-null, builds three fresh
        // interstitials and starts loading them, replacing any earlier ones.
        mListener = mRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Admobadunit = dataSnapshot.getValue(String.class);
                PreferenceManager.getDefaultSharedPreferences(main_activity.this).edit().putString("inter", Admobadunit).apply();
                // No unit id means no interstitial; ShowAd then opens the reader directly.
                if (Admobadunit == null) return;
                mInterstitialAd = new InterstitialAd(main_activity.this);
                mInterstitialAd.setAdUnitId(Admobadunit);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                mInterstitialAd2 = new InterstitialAd(main_activity.this);
                mInterstitialAd2.setAdUnitId(Admobadunit);
                mInterstitialAd2.loadAd(new AdRequest.Builder().build());

                mInterstitialAd3 = new InterstitialAd(main_activity.this);
                mInterstitialAd3.setAdUnitId(Admobadunit);
                mInterstitialAd3.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

        // Caches the banner id under "banner"; a null value removes the key, as putString with
        // null does.
        mListener1 = mRef1.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                banner = dataSnapshot.getValue(String.class);
                PreferenceManager.getDefaultSharedPreferences(main_activity.this).edit().putString("banner", banner).apply();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });






        // Caches the amazon value and toggles the amazon button; INVISIBLE keeps the button's
        // space in the layout, where GONE would not.
        mListener5 = mRef5.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                amazon = dataSnapshot.getValue(String.class);
                PreferenceManager.getDefaultSharedPreferences(main_activity.this).edit().putString("amazon", amazon).apply();
                // The button is only shown when a remote value is configured
                if (amazon == null || amazon.isEmpty()) {
                    amazonButton.setVisibility(View.INVISIBLE);
                }else {
                    amazonButton.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });


        // Starts the first native ad load. onResume follows onCreate, so on a fresh launch the
        // listener added here is replaced right away by the one from onResume.
        call_native_ad();




    }
    /**
     * Opens the advanced reader with multiple tabs enabled. Its debug flag is tied to
     * BuildConfig.DEBUG, which is false in this release build.
     */
    private void openCompleteReaderActivity() {
        PdfViewCtrlSettingsManager.setMultipleTabs(this,true);
        AdvancedReaderActivity.setDebug(BuildConfig.DEBUG);
        AdvancedReaderActivity.open(this);
    }


    /**
     * Asks the media scanner to index one file by broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE with
     * a file Uri built from the path.
     */
    private void scanMedia(String path) {
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        sendBroadcast(scanFileIntent);
    }

    /**
     * Shown when PDFNet initialization fails; the message string is parsed as HTML and the dialog
     * cannot be dismissed by back or outside touches.
     */
    private void showLicenseRequestDialog() {

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.missing_license_key)
                .setMessage(Html.fromHtml(getString(R.string.missing_license_key_msg)))
                .setCancelable(false)
                .create();
        // The message view is looked up only after show(), because an AlertDialog builds its views
        // when first shown.
        alertDialog.show();

        // make links clickable
        //noinspection ConstantConditions
        ((TextView)alertDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Called from onCreate and again from every onResume; each call replaces the listener on mRef2,
     * which starts a native ad load with the current value and again when the value changes.
     */
    public void call_native_ad() {

        // Detaching first keeps a single listener on mRef2. Without it each resume would add one
        // more, and every value change would start several native loads.
        if (mListener2 != null) mRef2.removeEventListener(mListener2);
        mListener2 = mRef2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                adnative = dataSnapshot.getValue(String.class);
                PreferenceManager.getDefaultSharedPreferences(main_activity.this).edit().putString("native", adnative).apply();
                // The id read from the node goes to the loader as is; each callback builds a new
                // loader and makes one request.
                AdLoader.Builder builder = new AdLoader.Builder(main_activity.this, adnative);
                builder.forUnifiedNativeAd(
                        new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                // The container stays hidden until an ad arrives, and the template
                                // view is looked up again on every load.
                                ln.setVisibility(View.VISIBLE);
                                TemplateView2 template = findViewById(R.id.my_templaten);
                                template.setNativeAd(unifiedNativeAd);

                            }
                        });

                builder.build().loadAd(new PublisherAdRequest.Builder().build());
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each case starts the same bounce animation on the tapped button and then runs its action
        // at once, without waiting for the animation to end.
        switch (view.getId()) {

            case R.id.amazon: {

                BounceInterpolator interpolator = new BounceInterpolator();
                Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_dash);
                myAnim.setInterpolator(interpolator);
                amazonButton.startAnimation(myAnim);
                    startActivity(new Intent(this, amazo.class));


            }

            break;


            case R.id.privacy: {

                BounceInterpolator interpolator = new BounceInterpolator();
                Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_dash);
                myAnim.setInterpolator(interpolator);
                privacy.startAnimation(myAnim);
                privacy();


            }

            break;
            case R.id.reader: {

                BounceInterpolator interpolator = new BounceInterpolator();
                Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_dash);
                myAnim.setInterpolator(interpolator);
                reader.startAnimation(myAnim);


                // ShowAd runs only after both storage permissions are granted. The null arguments
                // pass no rationale or options, and with only onGranted overridden a refusal gets
                // the handler's default behavior.
                Permissions.check(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {

                            ShowAd();

                    }
                });

            }

            break;


            case R.id.support: {

                BounceInterpolator interpolator = new BounceInterpolator();
                Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_dash);
                myAnim.setInterpolator(interpolator);
                support.startAnimation(myAnim);
                // rate3 uses session 1, so the library can show the dialog on this tap, while rate
                // uses 3.
                rate3();


            }

            break;

        }


    }

    /**
     * Single entry point to the reader, used by each path of ShowAd.
     */
    public void gotoReader() {

    openCompleteReaderActivity();

    }

    /**
     * Without a unit id the reader opens directly. With one, a loaded ad is shown and the reader
     * opens from onAdClosed; an unloaded ad opens the reader now and starts a load for the next
     * tap. The listener is set after show() on each call and replaces the earlier one, which still
     * works because onAdClosed only arrives after the user dismisses the ad.
     */
    public void ShowAd() {

            if (Admobadunit != null) {

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    gotoReader();
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());

                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                    }

                    @Override
                    public void onAdClosed() {

                        gotoReader();

                        // Reloads so the next tap can show an ad, since an interstitial is shown
                        // once per load.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            } else {

                gotoReader();

            }


    }


    /**
     * Follows the ShowAd pattern on mInterstitialAd3, but after a 500 ms delay and with no
     * follow-up screen: closing the ad only starts the next load.
     */
    public void ShowAd3(){

        if (Admobadunit != null) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (mInterstitialAd3.isLoaded()) {
                        mInterstitialAd3.show();
                    } else {

                        mInterstitialAd3.loadAd(new AdRequest.Builder().build());

                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }

                    mInterstitialAd3.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Code to be executed when an ad finishes loading.
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Code to be executed when an ad request fails.
                        }

                        @Override
                        public void onAdOpened() {
                            // Code to be executed when the ad is displayed.
                        }

                        @Override
                        public void onAdLeftApplication() {
                            // Code to be executed when the user has left the app.
                        }

                        @Override
                        public void onAdClosed() {


                            mInterstitialAd3.loadAd(new AdRequest.Builder().build());
                        }
                    });
                }
            }, 500);
        }

    }

    private void privacy() {
        // custom dialog
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.copyright, null);
        Button ok = dialogView.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        dialog.setView(dialogView);
        // A transparent window background lets the inflated layout's own background show in place
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }



    /**
     * The dialog cannot be dismissed; its retry button finishes this activity and starts the same
     * intent again, which runs onCreate afresh.
     */
    private void showDenied() {

        AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(
                this);

        alertDialog1.setCancelable(false);


        //Setting DialogBox Message
        alertDialog1.setMessage("please allow the permissions, this app need storage access to retrieve and save pictures and videos from your device and record videos with sound");
        //Setting DialogBox Title
        alertDialog1.setTitle("Permissions denied");

        //Setting Positive "re-try" Button
        alertDialog1.setPositiveButton("re-try", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                finish();
                startActivity(getIntent());

            }
        });


        //Showing Alert Message
        alertDialog1.create().show();
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation before leaving: Yes finishes the activity and No only closes the
        // dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);


        //Setting DialogBox Message
        alertDialog.setMessage("Do you want to Exit?");
        //Setting Positive "Yes" Button
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });

        //Setting Negative "NO" Button
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });


        //Showing Alert Message
        alertDialog.create().show();
        // rate() runs right after the exit dialog is shown, so with session 3 the rating dialog
        // can appear over it on some back presses.
        rate();


    }


    public void rate3() {


        // threshold(4) is the rating the library compares against to choose between the store link
        // and its feedback form. Text from that form goes to send.
        final RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .session(1)
                .threshold(4)
                .ratingBarBackgroundColor(R.color.tools_free_text_toggle_button_transparent_bgd)
                .titleTextColor(R.color.black)
                .ratingBarColor(R.color.yellow)
                .positiveButtonTextColor(R.color.gnt_red)
                .negativeButtonTextColor(R.color.black)
                .playstoreUrl("https://play.google.com/store/apps/details?id="+package_name)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {

                        send(feedback);

                    }
                }).build();
        ratingDialog.show();
        ratingDialog.setCanceledOnTouchOutside(false);
        ratingDialog.setCancelable(false);


    }


    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    /**
     * Application id from BuildConfig; it forms the store link and is used as the feedback mail
     * subject.
     */
    String package_name = BuildConfig.APPLICATION_ID;

    String accountName;


    public void rate() {


        final RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .session(3)
                .threshold(4)
                .ratingBarBackgroundColor(R.color.tools_free_text_toggle_button_transparent_bgd)
                .titleTextColor(R.color.black)
                .ratingBarColor(R.color.yellow)
                .playstoreUrl("https://play.google.com/store/apps/details?id="+package_name)
                .positiveButtonTextColor(R.color.gnt_red)
                .negativeButtonTextColor(R.color.black)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {

                        send(feedback);

                    }
                }).build();
        ratingDialog.show();
        ratingDialog.setCanceledOnTouchOutside(false);
        ratingDialog.setCancelable(false);


    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // data is read only on RESULT_OK, where the account picker returns the chosen
                    // name under KEY_ACCOUNT_NAME.
                    accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    send(message);

                }
                break;
            case REQUEST_CODE_INTRO:
                if (resultCode == RESULT_OK) {
                    // Make a note that first start is done.
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                            .putBoolean(PREF_KEY_FIRST_START, false)
                            .apply();
                } else {
                    // Intro was 'back' or 'skipped', so we close as it wasn't completed.
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                            .putBoolean(PREF_KEY_FIRST_START, true)
                            .apply();
                    finish();
                }
                break;

        }
    }

    /**
     * Opens an email chooser addressed to the feedback address, with the package name as subject.
     * For "Great app" the body is that text, then twelve line breaks, then the store link;
     * Uri.encode escapes subject and body so spaces and newlines survive in the mailto query.
     */
    public void send(String mess) {
        String contentSub = mess + "\n" + "\n" + "\n" + "\n" + "\n" + "\n"
                + "\n" + "\n" + "\n" + "\n" + "\n"
                + "\n" + "https://play.google.com/store/apps/details?id="+package_name;
        Uri selectedUri = Uri.parse("mailto:" + "feedback@mail.example" +
                "?subject=" + Uri.encode(package_name) +
                "&body=" + Uri.encode(contentSub));
        Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
        // setData clears any type set before it, and the second setData replaces the first. The
        // intent therefore carries only the mailto Uri with subject and body, and ACTION_SENDTO
        // with that scheme limits the chooser to apps that handle mailto.
        selectorIntent.setType("message/rfc822");
        selectorIntent.setData(Uri.parse("mailto:"+"feedback@mail.example"));
        selectorIntent.setData(selectedUri);
        startActivity(Intent.createChooser(selectorIntent, "Choose an Email client :"));

    }


    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onResume() {

        // Re-registers the native listener, whose first callback loads a new ad each time the
        // screen comes back.
        call_native_ad();
        super.onResume();

    }

    @Override
    public void onDestroy() {

        // Detaches each of the four listeners, so no callback touches this activity's views or
        // preferences after it is destroyed.
        mRef.removeEventListener(mListener);
        mRef1.removeEventListener(mListener1);
        mRef2.removeEventListener(mListener2);
        mRef5.removeEventListener(mListener5);
        super.onDestroy();

    }


}
