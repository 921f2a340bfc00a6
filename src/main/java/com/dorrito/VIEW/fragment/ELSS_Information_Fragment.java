/*
 * Displays the ELSS information page in a WebView. HTML fetched from BAL_HTML under the key "ELSS"
 * is wrapped in a justified body, its "#Color" placeholder is replaced with the "color" fragment
 * argument, and the result is loaded with enlarged text. The soft keyboard is dismissed on view
 * creation and whenever the page becomes visible.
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

/**
 * This fragment shows the information of ELSS.
 */
public class ELSS_Information_Fragment extends BaseFragment{


    Model_HTML htmlModel;

    /**
     * For set the WebView.
     */
    void setupWebView(View rootView) {
        WebView webView = (WebView) rootView.findViewById(R.id.wv_info);
        webView.getSettings().setJavaScriptEnabled(true);
        // Renders text at 130 % of its normal size.
        webView.getSettings().setTextZoom(130);
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("ELSS");
        String text = "<html><body  style=\"text-align:justify;\">";
        text += htmlModel.getHTMLValue();
        text += "</body></html>";
        // Requires a fragment argument named color; every "#Color" occurrence in the HTML is
        // replaced with it.
        text = text.replace("#Color", getArguments().getString("color"));
        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        setupWebView(view);
        dismissKeyboard();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            dismissKeyboard();
        }

    }
}
