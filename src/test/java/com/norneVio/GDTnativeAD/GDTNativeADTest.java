/*
 * Tests the native banner view, the dialog interstitial loader and the self-shrinking text view
 * against NativeAD's static in-memory ad inventory. Each test puts NativeADDataRef entries into
 * that inventory, starts a load, and pumps the main looper because pictures load on a background
 * thread. The listener records every callback as a word, so whole event sequences can be compared.
 * Exposure and click counts on the ad object show whether showing and clicking reached it, and a
 * missing picture or an empty inventory comes back as an error code.
 */
package com.norneVio.GDTnativeAD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norneVio.ADParam;
import com.norneVio.GDTUtils.AutoAdjustSizeTextView;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GDTNativeADTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> events = new ArrayList<String>();
    private Activity activity;
    private String pictureUrl;

    private final NativeBannerView.BannerADListener bannerListener = new NativeBannerView.BannerADListener() {
        public void onADLoaded(NativeBannerView banner) { events.add("loaded"); }
        public void onADError(NativeBannerView banner, int errorCode, String msg) { events.add("error " + errorCode); }
        public void onADPresent(NativeBannerView banner) { events.add("present"); }
        public void onADClicked(NativeBannerView banner) { events.add("clicked"); }
        public void onADClosed(NativeBannerView banner) { events.add("closed"); }
    };

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        File picture = new File(folder.getRoot(), "ad.png");
        // A real PNG from the assets is copied to a temporary file and addressed by file URI, so
        // picture loading decodes actual image bytes.
        Files.copy(new File("src/main/assets/gdt_bnclose.png").toPath(), picture.toPath());
        pictureUrl = picture.toURI().toString();
        // The inventory is static, so it is emptied before and after each test to keep ads from
        // leaking between tests.
        NativeAD.inventory.clear();
    }

    @After
    public void tearDown() {
        NativeAD.inventory.clear();
    }

    // the pictures come on a background thread: idle the main looper until an answer is in
    private void awaitEvent() throws InterruptedException {
        // At most 100 rounds of idling plus a 20 ms sleep, about 2 s of real time, stopping at the
        // first event.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private NativeBannerView banner(RelativeLayout container, String width, String height) {
        // The container gets explicit zero-size layout params, and the banner's shape comes from
        // the width and height values in the ADParam.
        container.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        Map<String, String> values = new HashMap<String, String>();
        values.put("width", width);
        values.put("height", height);
        NativeBannerView view = new NativeBannerView(activity, "app", "pos", new ADParam(values), container);
        container.addView(view);
        return view;
    }

    @Test
    public void bannerLoadsShowsAndCloses() throws Exception {
        // The same picture URL is passed for both picture arguments.
        NativeADDataRef ad = new NativeADDataRef("Title", "Desc", pictureUrl, pictureUrl);
        NativeAD.inventory.add(ad);
        RelativeLayout container = new RelativeLayout(activity);
        NativeBannerView view = banner(container, "600", "100");
        view.loadInProcess(bannerListener);
        awaitEvent();
        assertEquals("[loaded]", events.toString());

        view.showAD();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Title", view.holder.title.getText().toString());
        assertEquals("查看", view.holder.stateText.getText().toString());
        // Showing counts one exposure on the ad, and a click on the banner's first child counts
        // one click.
        assertEquals(1, ad.getExposures());
        view.getChildAt(0).performClick();
        assertEquals(1, ad.getClicks());

        view.holder.close.performClick();
        assertEquals(0, container.getChildCount());
        assertEquals("[loaded, present, clicked, closed]", events.toString());
    }

    @Test
    public void interstitialLoadsShowsAndCloses() throws Exception {
        NativeAD.inventory.add(new NativeADDataRef("Plaque title", "Desc", pictureUrl, pictureUrl));
        NativePlaqueLoader loader = new NativePlaqueLoader(activity, "app", "pos");
        NativePlaqueLoader.DialogADListener listener = new NativePlaqueLoader.DialogADListener() {
            public void onADLoaded(NativePlaqueLoader p) { events.add("loaded"); }
            public void onADError(NativePlaqueLoader p, int error, String msg) { events.add("error " + error); }
            public void onADPresent(NativePlaqueLoader p) { events.add("present"); }
            public void onADClicked(NativePlaqueLoader p) { events.add("clicked"); }
            public void onADClosed(NativePlaqueLoader p) { events.add("closed"); }
        };
        loader.loadInProcess(listener);
        // The loader is not ready until the pictures have arrived and the loaded event has fired.
        assertFalse(loader.isReady());
        awaitEvent();
        assertTrue(loader.isReady());

        loader.showAD();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View title = findText(dialog.getWindow().getDecorView(), "Plaque title");
        assertTrue(title != null);
        // the description, below the title, gets a real width beside the icon, not one derived from MATCH_PARENT
        assertTrue(((ViewGroup) title.getParent()).getChildAt(1).getLayoutParams().width > 0);

        loader.cancleAD();
        assertFalse(dialog.isShowing());
        // Cancelling dismisses the dialog and reports closed; there was no click, so there is no
        // clicked event.
        assertEquals("[loaded, present, closed]", events.toString());

        // loaded again and shown again, the dialog holds the one ad and its close button
        events.clear();
        loader.loadInProcess(listener);
        awaitEvent();
        loader.showAD();
        // The title's grandparent is the ad's head view, and the head's grandparent is the group
        // whose children are counted below.
        View head = (View) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Plaque title")
                .getParent().getParent();
        assertEquals(2, ((ViewGroup) head.getParent().getParent()).getChildCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals the
     * given string, or null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void longTextShrinksToFit() {
        AutoAdjustSizeTextView view = new AutoAdjustSizeTextView(activity);
        // A fixed 200 by 60 layout gives the text a box to fit into; the 64-character sentence
        // repeated five times is 320 characters and must end up at a smaller size than the short
        // text had.
        view.layout(0, 0, 200, 60);
        view.setText("short");
        float shortSize = view.getTextSize();
        view.setText("a much longer description that cannot fit in two hundred pixels ".repeat(5));
        assertTrue(view.getTextSize() < shortSize);
    }

    @Test
    public void bannerErrorsAndLayouts() throws Exception {
        RelativeLayout container = new RelativeLayout(activity);
        banner(container, "600", "100").loadInProcess(bannerListener);
        awaitEvent();
        // With an empty inventory, the load reports NativeAD.NO_AD.
        assertEquals("[error " + NativeAD.NO_AD + "]", events.toString());

        events.clear();
        // Appending .missing to the first picture URL points it at an absent file, which comes
        // back as error 404.
        NativeAD.inventory.add(new NativeADDataRef("Title", "Desc", pictureUrl + ".missing", pictureUrl));
        banner(new RelativeLayout(activity), "600", "100").loadInProcess(bannerListener);
        awaitEvent();
        assertEquals("[error 404]", events.toString());

        // The layout is chosen from the width and height and tagged on the banner's first child:
        // 600 by 100 gives tradition, 300 by 300 gives square, and 100 by 300 gives vertical.
        assertEquals("tradition", banner(new RelativeLayout(activity), "600", "100").getChildAt(0).getTag());
        assertEquals("square", banner(new RelativeLayout(activity), "300", "300").getChildAt(0).getTag());
        assertEquals("vertical", banner(new RelativeLayout(activity), "100", "300").getChildAt(0).getTag());
    }
}
