/*
 * Robolectric tests that run the TT banner and interstitial adapters against the SDK stubs and
 * compare two ordered lists: the callbacks a recording listener received and the messages logged
 * under AdStatEvents. Each test starts a resumed, visible Activity whose content is an empty
 * FrameLayout. The recorder puts a loaded banner into that layout, which attaches the banner to
 * the window and so makes the stub report a show.
 */
package com.elvatix.adunion.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.adunion.platform.banner.TTBannerAdapter;
import com.elvatix.adunion.platform.interstitial.TTInterstitialAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TTAdaptersTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout layout;

    /**
     * 调用方: 记下收到的回调, 加载成功的 Banner 放进布局
     */
    private final Recorder recorder = new Recorder();

    private class Recorder implements OnAuBannerAdListener, OnAuInterstitialAdListener {
        @Override
        public void onBannerLoaded(View view) {
            events.add("onBannerLoaded");
            // Attaching the banner to the Activity's window is what fires the banner stub's
            // onAdShow, and with it the show stat line.
            layout.addView(view);
        }

        @Override
        public void onBannerFailed(String message) {
            events.add("onBannerFailed " + message);
        }

        @Override
        public void onBannerClicked() {
            events.add("onBannerClicked");
        }

        @Override
        public void onBannerClosed() {
            events.add("onBannerClosed");
        }

        @Override
        public void onInterstitialLoaded() {
            events.add("onInterstitialLoaded");
        }

        @Override
        public void onInterstitialLoadFailed(String message) {
            events.add("onInterstitialLoadFailed " + message);
        }

        @Override
        public void onInterstitialClicked() {
            events.add("onInterstitialClicked");
        }

        @Override
        public void onInterstitialClosed() {
            events.add("onInterstitialClosed");
        }
    }

    @Before
    public void setUp() {
        // setup() drives create, start, resume and visible, so views added later are attached to a
        // window at once.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new FrameLayout(activity);
        activity.setContentView(layout);
    }

    private static PlatformData placement(String positionId) {
        PlatformData data = new PlatformData();
        data.positionId = positionId;
        return data;
    }

    private static List<String> statLogs() {
        return ShadowLog.getLogsForTag("AdStatEvents").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerLoadsIntoLayoutAndReportsShowClickAndDislike() {
        // The layout is read right after this call, so loading and onBannerLoaded must finish
        // synchronously; the stub calls back before returning.
        new TTBannerAdapter().loadBanner(activity, placement("901"), recorder);

        // Child 0 of the layout is the stub's banner. Inside it, child 0 shows the code ID and
        // child 1 is the dislike mark.
        ViewGroup banner = (ViewGroup) layout.getChildAt(0);
        banner.performClick();
        // 不感兴趣标记
        banner.getChildAt(1).performClick();

        assertEquals(List.of("onBannerLoaded", "onBannerClicked", "onBannerClosed"), events);
        // One show and one click, both with tag 1; a banner load is expected to log no request
        // line.
        assertEquals(List.of("show positionId=901 tag=1", "click positionId=901 tag=1"), statLogs());
    }

    @Test
    public void interstitialLoadsShowsInActivityAndReloadsOnDismiss() {
        TTInterstitialAdapter adapter = new TTInterstitialAdapter();
        adapter.loadInterstitial(activity, placement("902"), recorder);
        adapter.show();
        // Dialog show and dismiss listeners are delivered through the main looper, so they run
        // only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must belong to the Activity given to loadInterstitial, since show() takes
        // none.
        assertEquals(activity, dialog.getOwnerActivity());
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // The second onInterstitialLoaded comes from the reload triggered by dismissal, and it
        // arrives before onInterstitialClosed.
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialClicked", "onInterstitialLoaded", "onInterstitialClosed"), events);
        // Each load logs a request line with tag 3; the interstitial click logs no stat line.
        assertEquals(List.of("request positionId=902 tag=3", "show positionId=902 tag=3", "request positionId=902 tag=3"), statLogs());
    }

    @Test
    public void emptyCodeIdFailsBothAdaptersAndShowWithoutAdShowsNothing() {
        new TTBannerAdapter().loadBanner(activity, placement(""), recorder);
        TTInterstitialAdapter adapter = new TTInterstitialAdapter();
        // show() before any load must neither throw nor open a dialog.
        adapter.show();
        adapter.loadInterstitial(activity, placement(""), recorder);
        adapter.show();

        assertNull(ShadowDialog.getLatestDialog());
        // Both adapters forward the stub's error message unchanged, and no success callback
        // follows it.
        assertEquals(List.of("onBannerFailed code id is empty", "onInterstitialLoadFailed code id is empty"), events);
        // The banner failure is also logged under the TTBannerAdapter tag in exactly this text,
        // full-width comma included.
        assertEquals("BannerNoAD，eCode=code id is empty", ShadowLog.getLogsForTag("TTBannerAdapter").get(0).msg);
    }
}
