/*
 * Shows the CII help text from BAL_HTML in a WebView, wrapped in a justified HTML body and tinted
 * with a color taken from the fragment arguments, and hides the keyboard when created or shown.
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

public class CII_Information_Fragment extends BaseFragment {

    Model_HTML htmlModel;

    /**
     * Each #Color in the stored HTML is replaced with the "color" argument, so the fragment must
     * be created with arguments holding that key; text zoom 130 renders text at 130% size and
     * JavaScript is enabled for the loaded page.
     */
    void loadHtmlContent(View view) {
        WebView webView = view.findViewById(R.id.wv_info);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(130);

        htmlModel = BAL_HTML.getInstance().getHTMLBAL("CII");

        String htmlBody = "<html><body  style=\"text-align:justify;\">"
                + htmlModel.getHTMLValue() + "</body></html>";
        htmlBody = htmlBody.replace("#Color", getArguments().getString("color"));
        webView.loadDataWithBaseURL(null, htmlBody, "text/html",
                "utf-8", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_information, container, false);
        loadHtmlContent(view);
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
