/*
 * Shows a definition's HTML in a WebView. The markup arrives as the word_mean intent extra and is
 * loaded as in-memory data. Links tapped inside it open in the same WebView. Back walks the
 * WebView's history before closing the activity, and the toolbar's up button takes the same path.
 */
package vt.diseasedisoders.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import vt.android.medical.disorders.handbook.R;

public class DiseasesDefineActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    public void onBackPressed() {

        if(webView.canGoBack()) webView.goBack();
        else finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender_defination);

        // Assumes the theme provides an action bar; getSupportActionBar returns null otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        webView=(WebView)findViewById(R.id.webContent);
        // Lets the user pinch or tap to zoom long definitions.
        webView.getSettings().setBuiltInZoomControls(true);

        String word = getIntent().getStringExtra("word_mean");


        webView.setWebViewClient(new DefineWebClient());

        // The HTML arrives as the "word_mean" extra from MainActivity; passed with a base URL, it needs
        // no URL encoding, so "%" and "#" show as written.
        webView.loadDataWithBaseURL(null, word, "text/html", "UTF-8", null);
    }

    public class DefineWebClient extends WebViewClient{
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);


        }

        /**
         * Loading the URL here and returning true keeps followed links in this WebView, which
         * gives onBackPressed a history to walk back through.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Up behaves exactly like Back.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
