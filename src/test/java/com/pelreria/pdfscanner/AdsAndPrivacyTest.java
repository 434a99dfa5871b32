/*
 * Robolectric tests of the privacy screen and of ad behaviour with and without a subscription. The
 * first follows the policy item through the started intent into the privacy activity and its web
 * view. The second starts the app's startup providers and lets the app-open, interstitial and
 * native ads fail to load. It then sends the app to the background, records a purchase and, on
 * return, checks that no new load fails and that interstitial and native requests end at once.
 * Lines logged under the AppOpenManager tag are counted through a shared helper.
 */
package com.pelreria.pdfscanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.pelreria.pdfscanner.activity.MainActivity;
import com.pelreria.pdfscanner.activity.PrivacyPolicyActivity;
import com.pelreria.pdfscanner.activity.SplashActivity;
import com.pelreria.pdfscanner.appSubcription.GoogleBillingFs;
import com.pelreria.pdfscanner.ads.Admob;
import com.pelreria.pdfscanner.ads.GoogleAds;
import com.pelreria.pdfscanner.nativeAd.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPrivacyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Counts the lines logged under the tag whose message matches exactly.
     */
    private static long logs(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void privacyItemOpensItsLinkInTheWebView() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.policy_layout).performClick();
        // Clicking the item only records the start with Robolectric. The intent is read back and
        // used to build the page by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());

        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals("https://app.example/privacy.htm", intent.getStringExtra("link"));
        // The web view must have loaded the very link passed in the intent extra.
        assertEquals(intent.getStringExtra("link"), shadowOf(webView).getLastLoadedUrl());
        // The back button must finish the page.
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Android starts the manifest's providers with the process, and androidx.startup then starts
     * ProcessLifecycleOwner, which tells AppOpenManager when the app comes to the front. Both are
     * one per JVM here, so this is the only test that does it, and the App of every earlier test
     * has its own AppOpenManager observing too: the log is read by counts.
     */
    @Test
    public void everyAdEndsInItsFailureBranchAndNoneRunsForAPurchaser() throws Exception {
        // The authority must match the one the provider is declared under. Draining the main
        // looper afterwards lets the initializers' posted work run.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.pelreria.pdfscanner.androidx-startup");
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        long failures = logs("AppOpenManager", "failed to load");
        // At least one load failure has been logged by now. This count is the baseline checked
        // again after the purchase.
        assertTrue(failures > 0);

        // The interstitial and native ads have no caller in this version; they are driven directly.
        // A second request before the first load answers: each closes its own dialog and tells its own listener.
        int[] finished = {0, 0};
        GoogleAds.getInstance().showCounterInterstitialAd(main, () -> finished[0]++);
        // The latest dialog right after each call is the loading dialog that call opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        GoogleAds.getInstance().showCounterInterstitialAd(main, () -> finished[1]++);
        Dialog second = ShadowDialog.getLatestDialog();
        // Until the looper is idled no load has answered, so the first dialog is still up.
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertFalse(second.isShowing());
        // Each listener ran exactly once, so neither call answered for the other.
        assertArrayEquals(new int[] {1, 1}, finished);
        TextView label = new TextView(main);
        TemplateView nativeView = new TemplateView(main, null);
        // The label starts hidden, so its turning visible shows the native request went through
        // its failure branch.
        label.setVisibility(View.GONE);
        Admob.ShowNative(main, label, nativeView, nativeView, "native-unit");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, label.getVisibility());

        // The app goes to the background; the store now has a purchase, which the next start asks for.
        splash.pause().stop();
        controller.pause().stop();
        // One second of looper time runs the delayed work of going to the background. notShown is
        // the refusal count before the purchase.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long notShown = logs("AppOpenManager", "Can not show ad.");
        // The subscription query will now report this yearly purchase. The finally block empties
        // it again, so later tests in this JVM see no purchase.
        BillingClient.ownedPurchases.put(BillingClient.ProductType.SUBS,
                List.of(new Purchase("{\"productId\":\"quick_yearly\",\"purchaseState\":0}", "")));
        try {
            // Billing is initialised with the purchase known before the app returns to the front.
            GoogleBillingFs.INSTANCE.initialize(app);
            shadowOf(Looper.getMainLooper()).idle();
            controller.start().resume();
            shadowOf(Looper.getMainLooper()).idle();
            // Coming back logs another refusal to show, and the load-failure count is unchanged,
            // so no new load was tried.
            assertTrue(logs("AppOpenManager", "Can not show ad.") > notShown);
            assertEquals(failures, logs("AppOpenManager", "failed to load"));
            // For a purchaser the listener runs at once, with no looper idling, taking finished[0]
            // from 1 to 2. No new dialog opens, so the latest is still the second one from before.
            GoogleAds.getInstance().showCounterInterstitialAd(main, () -> finished[0]++);
            assertEquals(2, finished[0]);
            assertEquals(second, ShadowDialog.getLatestDialog());
            label.setVisibility(View.GONE);
            // No native request is made, so the label stays hidden.
            Admob.ShowNative(main, label, nativeView, nativeView, "native-unit");
            assertEquals(View.GONE, label.getVisibility());
        } finally {
            BillingClient.ownedPurchases.clear();
        }
    }
}
