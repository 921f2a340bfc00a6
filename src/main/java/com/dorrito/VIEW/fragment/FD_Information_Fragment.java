/*
 * Shows the fixed-deposit information page: fetches the stored HTML for the key "FD", wraps it in
 * a justified body, substitutes the "color" fragment argument for each "#Color" marker, and
 * renders it in a WebView with JavaScript on and 130% text zoom.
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

public class FD_Information_Fragment extends BaseFragment {

    Model_HTML htmlModel;

    void initWebView(View view) {
        WebView wv = view.findViewById(R.id.wv_info);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setTextZoom(130);

        htmlModel = BAL_HTML.getInstance().getHTMLBAL("FD");

        String html = "<html><body  style=\"text-align:justify;\">" + htmlModel.getHTMLValue() +"</body></html>";

        // Needs a "color" entry in the arguments bundle; String.replace swaps every occurrence of
        // the marker.
        html = html.replace("#Color", getArguments().getString("color"));

        wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_information, container, false);

        initWebView(v);

        dismissKeyboard();

        return v;
    }

    /**
     * Hides the keyboard whenever this page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }
}
