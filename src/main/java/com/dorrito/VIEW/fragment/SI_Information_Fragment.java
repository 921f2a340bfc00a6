/*
 * Information tab: loads the HTML text stored under the key "SI" through BAL_HTML, wraps it in a
 * justified body and shows it in a WebView with 130% text zoom. Every "#Color" marker in the text
 * is replaced with the "color" argument, so the fragment must be created with that argument set.
 */
package com.dorrito.VIEW.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorrito.BAL.BAL_HTML;
import com.dorrito.MODEL.Model_HTML;
import com.dorrito.R;

public class SI_Information_Fragment extends BaseFragment {
    Model_HTML htmlModel;
    void initWebView(View rootView) {
        WebView webView = rootView.findViewById(R.id.wv_info);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(130);
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("SI");
        String infoData = "<html><body  style=\"text-align:justify;\">" + htmlModel .getHTMLValue();
        infoData += "</body></html>";
        //change color of webview text
        infoData = infoData.replace("#Color", getArguments().getString("color"));
        // With no base URL the page is loaded as standalone data in UTF-8.
        webView.loadDataWithBaseURL(null, infoData, "text/html", "utf-8", null);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_information, container, false);
        initWebView(rootView);
        dismissKeyboard();
        return rootView;
    }
    /**
     * Closes the keyboard whenever this tab becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }
}
