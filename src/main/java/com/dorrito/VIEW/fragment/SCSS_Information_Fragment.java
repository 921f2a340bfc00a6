/*
 * Displays the scheme's information page. HTML stored under the key "SCSS" in BAL_HTML is wrapped
 * in a justified body, and its "#Color" placeholder is replaced with the "color" argument. The
 * result is loaded into a WebView with JavaScript enabled and text zoom at 130 percent.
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

public class SCSS_Information_Fragment extends BaseFragment {
    Model_HTML htmlModel;

    void loadHtmlContent(View view) {
        WebView webview = view.findViewById(R.id.wv_info);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setTextZoom(130);
        Bundle bundle = getArguments();
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("SCSS");
        String webData = "<html><body  style=\"text-align:justify;\" >" + htmlModel.getHTMLValue() + "</body></html>";
        // Requires a "color" string argument, because String.replace throws NullPointerException
        // when the replacement is null.
        webData=webData.replace("#Color",getArguments().getString("color"));
        webview.loadDataWithBaseURL(null, webData, "text/html", "utf-8", null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
