/*
 * Shows the compound-interest information page. loadHtml wraps the stored HTML in a justified
 * body, replaces every "#Color" with the "color" argument, and shows the result in a WebView with
 * JavaScript on and 130% text zoom.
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

public class CI_Information_Fragment extends BaseFragment {
    Model_HTML htmlModel;

    void loadHtml(View view) {
        WebView webContent = view.findViewById(R.id.wv_info);
        webContent.getSettings().setJavaScriptEnabled(true);
        webContent.getSettings().setTextZoom(130);
        // Loads the HTML entry stored under the "CI" key.
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("CI");
        String html = "<html><body  style=\"text-align:justify;\">" + htmlModel.getHTMLValue();
        html += "</body></html>";
        // Requires the fragment's arguments to carry a "color" string. String.replace swaps every
        // occurrence, not just the first.
        html = html.replace("#Color", getArguments().getString("color"));
        webContent.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        loadHtml(view);
        // Dismisses the keyboard when the view is created as well as when the page becomes
        // visible.
        dismissKeyboard();
        return view;
    }

    /**
     * this is to hide the keyboard from page swipe
     * to prevent keyboard from showing up again
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }
}
