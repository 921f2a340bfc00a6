/*
 * Shows the stored HTML text for the key "Gratuity" in a WebView, wrapped in a justified body with
 * every "#Color" placeholder replaced by the fragment's "color" argument, and dismisses the
 * keyboard when the page becomes visible.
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

public class Gratuity_Information_Fragment extends BaseFragment {
    Model_HTML htmlModel;

    void loadHtml(View view) {
        WebView webView = (WebView)view.findViewById(R.id.wv_info);
        webView.getSettings().setJavaScriptEnabled(true);
        // Renders text at 130 percent of its normal size.
        webView.getSettings().setTextZoom(130);
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("Gratuity");
        String html = "<html><body  style=\"text-align:justify;\">";
        html = html + htmlModel.getHTMLValue();
        html = html + "</body></html>";
        // Requires a "color" string in the fragment arguments; String.replace substitutes every
        // occurrence.
        html = html.replace("#Color", getArguments().getString("color"));
        webView.loadDataWithBaseURL(null,html,"text/html","utf-8",null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        loadHtml(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            dismissKeyboard();
        }
    }
}
