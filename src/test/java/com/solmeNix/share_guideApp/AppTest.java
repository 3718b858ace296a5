/*
 * Robolectric tests that run the app end to end against a local FeedServer. SplashActivity is
 * pointed at a base URL through the base_url preference and starts MainActivity with a feed extra.
 * The tests replay that extra into MainActivity and AppContent. They check what happens when ads
 * fail to load or a video ends without completing: rows collapse, dialogs close, and links open.
 * Networking runs on real background threads, so the helpers sleep and idle the main looper until
 * a condition holds, instead of idling once.
 */
package com.solmeNix.share_guideApp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.*;
import com.solmeNix.share_guideApp.Activitys.*;
import com.unity3d.ads.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import feedserver.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Static so that setUp reuses one server instead of binding a new port for every test.
     */
    private static String server;

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // Cleared in every test so that base_url and rate_feedback from an earlier test cannot
        // leak in.
        SPUtils.getInstance().clear();
        server = server == null ? FeedServer.start() : server;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Waits at most 250 × 20 ms = 5 s. Sleeping lets the network threads progress, and idling
        // runs what they posted to the main looper. On timeout it returns without error, so
        // callers must assert the outcome themselves.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    private static SplashActivity splash(String baseUrl) throws InterruptedException {
        // Written before the activity is created, so the value is in place from SplashActivity's
        // first lifecycle call.
        SPUtils.getInstance().put("base_url", baseUrl);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Splash finishes once it has handed off, so isFinishing signals success. When splash
        // fails, this waits the full 5 s.
        idleUntil(splash::isFinishing);
        return splash;
    }

    private static MainActivity main(Intent intent) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // For a feed that fails to load, the install box never shows, and this waits the full
        // timeout.
        idleUntil(() -> main.findViewById(R.id.boxInstaller).isShown());
        return main;
    }

    private static MainActivity main(String network) throws InterruptedException {
        Intent intent = shadowOf(splash(server)).getNextStartedActivity();
        // String.replace is case-sensitive, so only a lowercase admob followed by a quote changes.
        // For example, the value admob becomes facebook, while keys such as nativeAdmob keep their
        // capital A.
        return main(intent.putExtra("feed", intent.getStringExtra("feed").replace("admob\"", network + "\"")));
    }

    private static void click(int button) {
        // Idling afterwards runs whatever the click posted before the test checks the result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String opened(Activity activity) {
        // If no activity was started, getNextStartedActivity gives null and this throws, which
        // fails the test.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    private static View row(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.feedRecyclerView);
        // RecyclerView creates holders only during layout, and findViewHolderForAdapterPosition
        // returns null for rows that are not laid out. A height of 2000 px leaves room for the
        // rows used here.
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View view) {
        return ((TextView) view.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void startFetchesFeedAndAdsThenListsThem() throws Exception {
        SplashActivity splash = splash(server);
        TextView loading = splash.findViewById(R.id.loading);
        // Robolectric records the asset path a font was loaded from as its family name.
        assertEquals("fonts/GAMERIA.ttf", shadowOf(loading.getTypeface()).getFontDescription().getFamilyName());
        assertNotNull(((ImageView) splash.findViewById(R.id.bg)).getDrawable());
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // matches needs the whole string to match, and . does not cross line breaks. So this also
        // checks that the extra is one line containing the four words in this order.
        assertTrue(intent.getStringExtra("feed").matches(".*Send.*Receive.*folder.*rewardedVideo.*"));
        MainActivity main = main(intent);
        // Row 2 is the ad row, so row 3 maps to wrapped(3) = 3 - 3/3 = 2, which is the third feed
        // item.
        assertEquals("Share a whole folder", title(row(main, 3)));
        // The failed native ad has collapsed its row to height 0.
        assertEquals(0, row(main, 2).getLayoutParams().height);
    }

    @Test
    public void splashStaysOnNetworkFailureOrHttpError() throws Exception {
        // Port 1 refuses the connection, so the request fails before any HTTP status arrives.
        assertFalse(splash("http://127.0.0.1:1/").isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertTrue(toast.getText().toString().startsWith("ERROR : "));
        ShadowToast.reset();
        // FeedServer answers 404 for this path, and the HTTP error path must also show exactly one
        // toast.
        assertFalse(splash(server + "missing/").isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void badFeedLeavesListAndBoxHidden() throws Exception {
        // One input that is not JSON at all, and one that parses but contains no items.
        for (String feed : new String[]{"not json", "{\"data\": []}"}) {
            ShadowLog.reset();
            MainActivity main = main(new Intent().putExtra("feed", feed));
            // Both cases must write to the log under the tag TAG.
            assertFalse(ShadowLog.getLogsForTag("TAG").isEmpty());
            assertFalse(main.findViewById(R.id.feedRecyclerView).isShown() || main.findViewById(R.id.boxInstaller).isShown());
        }
    }

    @Test
    public void tapOpensItemBehindInterstitial() throws Exception {
        for (String network : new String[]{"admob", "facebook"}) {
            MainActivity main = main(network);
            row(main, 3).performClick();
            // A dialog is up right after the tap, before the interstitial's result is delivered.
            // Idling then delivers the failure, which must close the dialog and open AppContent.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            shadowOf(getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            Intent intent = shadowOf(main).getNextStartedActivity();
            // Building AppContent from the intent MainActivity sent and reading its title proves
            // that the right position was passed.
            assertEquals("Share a whole folder", title(Robolectric.buildActivity(AppContent.class, intent).setup().get().getWindow().getDecorView()));
        }
        MainActivity other = main("other");
        // With a network value that is neither admob nor facebook, the interstitial call must
        // start nothing, even after idling.
        other.showInterstitialAd(0);
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void videoOpensTheLinkOrBringsTheOfferBack() throws Exception {
        MainActivity main = main("admob");
        main.findViewById(R.id.installNow).performClick();
        // The first tap asks for confirmation before any video plays.
        assertEquals("Unlock the download", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        main.findViewById(R.id.installNow).performClick();
        click(AlertDialog.BUTTON_POSITIVE);
        // After accepting, the latest dialog must be a plain dialog that has already closed.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog || ShadowDialog.getLatestDialog().isShowing());
        // The video run finishes in the ERROR state, after which the download link must have been
        // opened.
        assertEquals("http://www.google.com", opened(main));
        // The listener is an inner class of MainActivity that this package cannot access, so it is
        // built by reflection. Its constructor takes the enclosing MainActivity.
        Constructor<?> listener = Class.forName(MainActivity.class.getName() + "$UnityAdsListener").getDeclaredConstructor(MainActivity.class);
        listener.setAccessible(true);
        ((IUnityAdsListener) listener.newInstance(main)).onUnityAdsFinish("", UnityAds.FinishState.SKIPPED);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void privacyOpensPolicyAndBackClosesList() throws Exception {
        MainActivity main = main("admob");
        main.findViewById(R.id.pp).performClick();
        assertEquals("http://privacy-policy.example/policy", opened(main));
        main.findViewById(R.id.back).performClick();
        // Back must finish the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratePromptAfterAMinuteUntilRated() throws Exception {
        // This activity is created and destroyed at once. The single dialog counted after 60 s
        // shows that its pending prompt did not fire after destruction.
        Robolectric.buildActivity(MainActivity.class, shadowOf(splash(server)).getNextStartedActivity()).setup().destroy();
        MainActivity main = main("admob");
        // Advancing the main looper's clock by 60 s must show exactly one prompt.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.solmeNix.share_guideApp", opened(main));
        // rate_feedback stays stored, because setUp does not run again within this test. So the
        // next MainActivity must show no prompt even after 61 s.
        ShadowAlertDialog.reset();
        main("admob");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
