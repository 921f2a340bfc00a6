/*
 * Shows the stored HTML text for the "RWLA" key in a WebView, wrapped in a justified body, with
 * JavaScript enabled and text zoomed to 130%. The placeholder "#Color" in the HTML is replaced
 * with the "color" argument, so the fragment must be created with that argument set.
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

public class RWLA_Information_Fragment extends BaseFragment {
    Model_HTML htmlModel;

    void loadHtml(View view){
        WebView webView = view.findViewById(R.id.wv_info);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(130);
        // The stored value is only a body fragment; the html and body tags are added around it
        // here.
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("RWLA");
        String content = "<html><body  style=\"text-align:justify;\">"+htmlModel.getHTMLValue();
        String summary = content + "</body></html>";
        // "#Color" is replaced with the screen's colour; a base URL keeps its '#' from being read
        // as a URL fragment.
        webView.loadDataWithBaseURL(null, summary.replace("#Color", getArguments().getString("color")), "text/html", "utf-8", null);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        loadHtml(view);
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
