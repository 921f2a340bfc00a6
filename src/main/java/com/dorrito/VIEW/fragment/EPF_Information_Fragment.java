/*
 * Shows the EPF information page. HTML stored under the key "EPF" is fetched from BAL_HTML,
 * wrapped in a justified body and displayed in a WebView with JavaScript on and text zoomed to
 * 130%. The keyboard is dismissed on creation and whenever the page becomes visible.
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

public class EPF_Information_Fragment extends BaseFragment {
    Model_HTML htmlModel;

    void setupWebView(View view) {
        WebView webView = (WebView) view.findViewById(R.id.wv_info);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(130);
        BAL_HTML bal = BAL_HTML.getInstance();
        htmlModel = bal.getHTMLBAL("EPF");
        String header = "<html><body  style=\"text-align:justify;\">";
        String footer = "</body></html>";
        String html = header + htmlModel.getHTMLValue() + footer;
        // Every "#Color" placeholder is replaced with the "color" argument, so the fragment must
        // be created with that argument set.
        html=html.replace("#Color",getArguments().getString("color"));
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        setupWebView(view);
        dismissKeyboard();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }
}
