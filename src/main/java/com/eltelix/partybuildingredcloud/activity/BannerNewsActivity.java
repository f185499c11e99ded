/*
 * Displays a web page whose address arrives in the "piclink" intent extra, inside a WebView with
 * JavaScript and zoom turned on. A progress bar follows page loading and hides at 100. The
 * on-screen back button and the device back key both step back through the WebView history first
 * and close the activity only when there is nothing left to go back to.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;

public class BannerNewsActivity extends Activity {
	private RelativeLayout about_back;
	private TextView top;
	private ProgressBar web_progress;
	private WebView web;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bannernews);
		web=(WebView) findViewById(R.id.studyresstore_web);
		// These three named JavaScript interfaces are removed from the WebView before any page
		// loads.
		web.removeJavascriptInterface("searchBoxJavaBridge_");
		web.removeJavascriptInterface("accessibility");
		web.removeJavascriptInterface("accessibilityTraversal");
		top=(TextView) findViewById(R.id.meet_title_top);
		
		web_progress=(ProgressBar) findViewById(R.id.web_progress);
		WebSettings setting = web.getSettings();  
		setting.setJavaScriptEnabled(true);  
		setting.setSupportZoom(true);  
		setting.setBuiltInZoomControls(true);  
		setting.setUseWideViewPort(true);  
		setting.setUseWideViewPort(true);  
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  
		setting.setLoadWithOverviewMode(true);  
		setting.setSavePassword(false);
		// The address comes only from the "piclink" intent extra.
		String url=getIntent().getStringExtra("piclink");
		loadurl(url);
		web.setWebViewClient(new WebViewClient() {  
            @Override  
            public void onReceivedSslError(WebView view,  
                    SslErrorHandler handler, SslError error) {  
                // The load is cancelled on any SSL error, so a page with a certificate problem is
                // not shown.
                super.onReceivedSslError(view, handler, error);  
                handler.cancel(); 
            }    
      
            // Returning false lets the WebView open tapped links itself instead of handing them to
            // another app.
            public boolean shouldOverrideUrlLoading(WebView view,    
                    String url) {  
                return false;  
            }  
      
        });  
		web.setWebChromeClient(new WebChromeClient());  
		about_back = (RelativeLayout) findViewById(R.id.about_back);
		about_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (web.canGoBack()) {
					web.goBack();
                } else {
                    finish();
                }		
			}
		});
	}
	private void loadurl(String url) {
		web.loadUrl(url);
	}
	public class WebChromeClient extends android.webkit.WebChromeClient{
	        @Override
	        public void onProgressChanged(WebView view, int newProgress) {
	        	// The bar is shown again for any progress below 100, so a second page load brings
	        	// it back after the first one hid it.
	        	if(newProgress==100){  
		            web_progress.setVisibility(View.GONE);
		        }else{
		            if(web_progress.getVisibility()==View.GONE)  
		            	web_progress.setVisibility(View.VISIBLE);  
		            KLog.e("newProgress", "newProgress:"+newProgress);
		            web_progress.setProgress(newProgress);  
		        }
		        super.onProgressChanged(view, newProgress);
	        }
	}
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		 KLog.e("canGoBack", "canGoBack:"+web.canGoBack());
	        // The back key is consumed only while there is history to go back to; otherwise the
	        // default handling closes the activity.
	        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
	        	web.goBack();   
	            return true;
	        }
	        return super.onKeyDown(keyCode, event);
	    }
}
