/*
 * Starts the definition screen with HTML in the "word_mean" extra and checks the WebView was given
 * that HTML via loadDataWithBaseURL, that its WebViewClient keeps links inside the same view, that
 * back walks the WebView history while there is a page to return to, and that the Up item closes
 * the screen.
 */
package vt.diseasedisoders.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import vt.android.medical.disorders.handbook.R;

@RunWith(RobolectricTestRunner.class)
public class DiseasesDefineActivityTest {

    @Test
    public void showsTheHtmlFollowsLinksInsideAndBackAndUpWalkTheHistory() {
        String html = "<h2>Asthma #1</h2><p>5% of adults</p><a href=\"https://example.org/asthma\">more</a>";
        Intent intent = new Intent().putExtra("word_mean", html);
        DiseasesDefineActivity activity = Robolectric.buildActivity(DiseasesDefineActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webContent);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(html, shadow.getLastLoadDataWithBaseURL().data);

        // A true result means the client took the link itself, and the last loaded URL shows it
        // was loaded into this WebView rather than handed to another app.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/asthma"));
        assertEquals("https://example.org/asthma", shadow.getLastLoadedUrl());
        // The shadow records no history of its own: the two pages a WebView would hold.
        shadow.pushEntryToHistory("about:blank");
        shadow.pushEntryToHistory("https://example.org/asthma");

        // With a page behind the current one, back becomes one goBack call on the WebView and the
        // activity stays open.
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // android.R.id.home is the action bar's Up button, which finishes the activity even though
        // the WebView could still go back.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
