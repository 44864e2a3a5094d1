/*
 * Lets http and https links load inside the WebView and hands every other scheme to the system as
 * a view intent, started from the stored activity.
 */
package com.example.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyCustomWebViewClient extends WebViewClient {
	private Activity activity;
	public MyCustomWebViewClient(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("http:") || url.startsWith("https:")) {
			// Returning false lets the WebView load the page itself.
			return false;
		}

		// Otherwise allow the OS to handle it
		   Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
		   try {
		   	activity.startActivity(intent);
		   } catch (ActivityNotFoundException e) {
		   	// No installed app handles this link
		   }
		// The method returns true even when no app accepted the link, so the WebView never tries
		// to load non-web schemes itself.
		return true;
	}


}
