/*
 * Builds its only view in code, a WebView set as the whole content, and loads the address held in
 * the web_url string resource into it on creation.
 */
package com.miraro.scin.free;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page whose address is the string resource web_url. SuccessfulActivity opens it on
 * top of a new StartActivity, so Back returns there.
 */
public class WebViewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getString(R.string.web_url));
	}
}
