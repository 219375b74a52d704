/*
 * Opens one web page full screen: the layout supplies the WebView, and the address comes from the
 * intent's "URL" extra.
 */
package com.soltanex.inout_pda;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the manual whose address comes in the "URL" extra.
 */
public class PDFWebViewClient extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfweb_view_client);
        WebView webView = findViewById(R.id.webview);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
