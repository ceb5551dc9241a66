/*
 * Robolectric tests that launch main_activity as the app does and check one job per test: the
 * licence dialog and splash timing, remote settings reaching their listeners, permission-gated
 * opening of the reader, the privacy and rating dialogs, back handling, activity results and
 * listener cleanup on destroy. Remote values go through the Firebase client, and the activity's
 * listeners store them in the default SharedPreferences. remote writes a value, then awaitStored
 * polls those preferences while idling the main looper until the listener has stored it.
 * nextStarted pops one intent from the application's queue of started activities, so tests call it
 * once after start to drop anything queued during launch.
 */
package us.ralvalor.pdfreader.createpdf.pdfmakersignPDF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.firebase.client.Firebase;
import com.pdftron.demo.app.AdvancedReaderActivity;
import com.pdftron.pdf.utils.PdfViewCtrlSettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Objects;

/** One test a job of main_activity, started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Root of the Firebase database the tests write to; each remote path is appended to it.
     */
    private static final String DB = "https://YOUR-PROJECT-ID-default-rtdb.firebaseio.com/";
    /**
     * Interstitial ad unit id written as the remote inter value; all three interstitials are
     * compared against it.
     */
    private static final String AD_UNIT = "ca-app-pub-3940256099942544/1033173712";

    /**
     * setup runs create, start, resume and visible, so each test sees the screen as it is right
     * after launch.
     */
    private main_activity start() {
        return Robolectric.buildActivity(main_activity.class).setup().get();
    }

    /**
     * Same preferences that main_activity and amazo read, so tests see exactly what the listeners
     * stored.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Advances the main looper's clock by the given time and runs the posts that fall due; idle(0)
     * runs only what is already due.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Writes a value through the Firebase client and waits until its listener stored it. */
    private void remote(String path, String value, String storedUnder) throws InterruptedException {
        // The Firebase write completes asynchronously, so nothing is checked here; awaitStored
        // does the waiting.
        new Firebase(DB + path).setValue(value);
        awaitStored(storedUnder, value);
    }

    /** Idles the main looper, where the Firebase client delivers its events, until the value is stored. */
    private void awaitStored(String storedUnder, String value) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about five seconds in all, so the listener
        // can run on the main looper. Objects.equals lets a null value match a key that was
        // removed.
        for (int i = 0; i < 500 && !Objects.equals(value, prefs().getString(storedUnder, null)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the listener never stored the value within the polling budget.
        assertEquals(value, prefs().getString(storedUnder, null));
    }

    /**
     * ShadowDialog lists dialogs in the order they were shown, so the last entry is the newest;
     * this throws if none was shown.
     */
    private Dialog latestDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.get(shown.size() - 1);
    }

    /**
     * Each call removes one intent from the started queue and returns null once the queue is
     * empty.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Grants both storage permissions on the shadow application, so later permission checks see
     * them as granted.
     */
    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void startShowsLicenceDialogAndPlaysSplash() {
        main_activity activity = start();

        Dialog licence = latestDialog();
        assertTrue(licence.isShowing());
        // Neither back nor a touch outside may dismiss the licence dialog.
        assertFalse(shadowOf(licence).isCancelable());
        TextView message = licence.findViewById(android.R.id.message);
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        // The default of true makes a missing key fail, so start-up must have written false
        // explicitly.
        assertFalse(prefs().getBoolean(PdfViewCtrlSettingsManager.KEY_FOLLOW_SYSTEM_DARK_MODE, true));

        View logo = activity.findViewById(R.id.imageLogoSplash1);
        View splash = activity.findViewById(R.id.mainlayout_Splash);
        // Splash timeline: the logo is hidden at first and visible by 2 s, and the whole splash
        // layout is gone by 5 s (2000 + 3000 ms).
        assertEquals(View.INVISIBLE, logo.getVisibility());
        idle(2000);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertEquals(View.VISIBLE, splash.getVisibility());
        idle(3000);
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void remoteSettingsReachTheirListeners() throws InterruptedException {
        main_activity activity = start();

        // Each remote path maps to one preference key: the inter path to inter, the banner path to
        // banner, the native path to native, and amazon to amazon.
        remote("pdfpro-createdigitalsignature-inter", AD_UNIT, "inter");
        remote("signwithadobe-banner", "banner-id", "banner");
        remote("fillablepdfcreator-native", "native-id", "native");
        remote("amazon", "https://example.com/deal", "amazon");

        // One interstitial id reaches all three interstitial objects.
        assertEquals(AD_UNIT, activity.mInterstitialAd.getAdUnitId());
        assertEquals(AD_UNIT, activity.mInterstitialAd2.getAdUnitId());
        assertEquals(AD_UNIT, activity.mInterstitialAd3.getAdUnitId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.amazon).getVisibility());

        // An empty link hides the amazon button again.
        remote("amazon", "", "amazon");
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.amazon).getVisibility());

        // A deleted node arrives as null: its stored value is cleared and nothing crashes.
        remote("amazon", "https://example.com/deal", "amazon");
        remote("amazon", null, "amazon");
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.amazon).getVisibility());
        remote("pdfpro-createdigitalsignature-inter", null, "inter");
    }

    @Test
    public void readerOpensOnceStoragePermissionIsGranted() throws InterruptedException {
        main_activity activity = start();
        // Drops any intent queued during launch, so the checks below see only the click's result.
        nextStarted();

        activity.findViewById(R.id.reader).performClick();
        // Without the permission, the click yields only the permission-request intent; the
        // assertNull shows that the reader was not started as well.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertNull(nextStarted());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        grantStorage();
        activity.findViewById(R.id.reader).performClick();
        assertEquals(AdvancedReaderActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Opening the reader also turns on multiple tabs; the false default makes a missing key
        // fail.
        assertTrue(prefs().getBoolean(PdfViewCtrlSettingsManager.KEY_MULTIPLE_TABS, false));

        // With an interstitial id but no ad loaded, the reader still opens at once.
        remote("pdfpro-createdigitalsignature-inter", AD_UNIT, "inter");
        activity.findViewById(R.id.reader).performClick();
        assertEquals(AdvancedReaderActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The click left a listener on the first interstitial, even though it opened the reader
        // directly.
        assertNotNull(activity.mInterstitialAd.getAdListener());
    }

    @Test
    public void privacyDialogClosesWithOk() {
        main_activity activity = start();

        activity.findViewById(R.id.privacy).performClick();
        Dialog privacy = latestDialog();
        assertTrue(privacy.isShowing());
        // R.id.ok is the button in the app's own privacy layout, not a dialog button.
        privacy.findViewById(R.id.ok).performClick();
        assertFalse(privacy.isShowing());
    }

    @Test
    public void supportRatingLeadsToFeedbackMailOrStore() {
        main_activity activity = start();
        nextStarted();

        activity.findViewById(R.id.support).performClick();
        RatingDialog low = (RatingDialog) latestDialog();
        assertTrue(low.isShowing());
        // A low rating leads to the feedback form, whose submit button the test then presses.
        low.getRatingBarView().setRating(2);
        ((EditText) low.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)).setText("Pages & tabs");
        low.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_button_feedback_submit).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String mail = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
        // The subject is the encoded application id, and the body is the feedback text plus a
        // newline, encoded. For example, "Pages & tabs\n" becomes Pages%20%26%20tabs%0A, so the &
        // cannot end the body early.
        assertTrue(mail.startsWith("mailto:feedback@mail.example?subject=" + Uri.encode(BuildConfig.APPLICATION_ID)
                + "&body=" + Uri.encode("Pages & tabs\n")));
        // The mail body ends with this app's encoded store path.
        assertTrue(mail.endsWith(Uri.encode("details?id=" + BuildConfig.APPLICATION_ID)));

        activity.findViewById(R.id.support).performClick();
        RatingDialog high = (RatingDialog) latestDialog();
        // A rating of 5 opens the Play Store page with no submit click.
        high.getRatingBarView().setRating(5);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID, store.getDataString());
    }

    @Test
    public void amazonButtonOpensTheStoredLink() throws InterruptedException {
        main_activity activity = start();
        remote("amazon", "https://example.com/link", "amazon");
        // The link is stored before the click; the launch intent is dropped only afterwards.
        nextStarted();

        activity.findViewById(R.id.amazon).performClick();
        Intent intent = nextStarted();
        assertEquals(amazo.class.getName(), intent.getComponent().getClassName());
        // Launches amazo with the same intent, so its WebView loads the link it reads from
        // preferences.
        amazo screen = Robolectric.buildActivity(amazo.class, intent).setup().get();
        assertEquals("https://example.com/link", shadowOf((WebView) screen.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void backAsksToExitAndRatesEveryThirdTime() {
        main_activity activity = start();

        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) latestDialog();
        assertTrue(exit.isShowing());
        // idle(0) runs the queued dismissal before the dialog's state is checked.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        exit = (AlertDialog) latestDialog();
        // On the third press the newest dialog is a RatingDialog, not another exit dialog.
        activity.onBackPressed();
        assertTrue(latestDialog() instanceof RatingDialog);

        // The exit dialog from the second press still works, and its positive button finishes the
        // activity.
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultsSendMailOrRecordTheIntro() {
        main_activity activity = start();
        nextStarted();

        // Request code 1 with an account extra leads to a mail chooser.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("authAccount", "me@example.com"));
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());

        // A finished intro clears the first-start flag and leaves the activity running.
        activity.onActivityResult(main_activity.REQUEST_CODE_INTRO, Activity.RESULT_OK, null);
        assertFalse(prefs().getBoolean(main_activity.PREF_KEY_FIRST_START, true));
        assertFalse(activity.isFinishing());

        // A cancelled intro sets the flag back to true and finishes the activity.
        activity.onActivityResult(main_activity.REQUEST_CODE_INTRO, Activity.RESULT_CANCELED, null);
        assertTrue(prefs().getBoolean(main_activity.PREF_KEY_FIRST_START, false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showAd3LoadsTheThirdInterstitialAfterHalfASecond() throws InterruptedException {
        main_activity activity = start();
        remote("pdfpro-createdigitalsignature-inter", AD_UNIT, "inter");

        // Loading is deferred by 500 ms: at 400 ms there is no listener yet, and at 500 ms there
        // is one.
        activity.ShowAd3();
        idle(400);
        assertNull(activity.mInterstitialAd3.getAdListener());
        idle(100);
        assertNotNull(activity.mInterstitialAd3.getAdListener());
    }

    @Test
    public void resumeAsksForTheNativeAdAgain() throws InterruptedException {
        ActivityController<main_activity> controller = Robolectric.buildActivity(main_activity.class).setup();
        remote("fillablepdfcreator-native", "native-id", "native");
        // Removing the stored value means the wait below proves that resume fetched the native id
        // again.
        prefs().edit().remove("native").commit();

        controller.pause().resume();
        awaitStored("native", "native-id");

        // Resuming replaced the native listener, and destroy removes every listener: a destroyed
        // screen hears no later change.
        main_activity destroyed = controller.pause().stop().destroy().get();
        // The destroyed screen's fields are read before a new instance starts and new values
        // arrive.
        String link = destroyed.amazon;
        // A live instance stores the new values, so the waits in remote can finish while the
        // destroyed one must stay unchanged.
        start();
        remote("fillablepdfcreator-native", "next-id", "native");
        remote("amazon", "https://example.com/next", "amazon");
        assertEquals("native-id", destroyed.adnative);
        assertEquals(link, destroyed.amazon);
    }
}
