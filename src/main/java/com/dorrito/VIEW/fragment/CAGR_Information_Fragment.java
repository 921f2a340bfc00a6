/*
 * Shows the stored CAGR explanation as HTML in a WebView. The content is wrapped in a justified
 * body, and the caller's color argument replaces the #Color placeholder.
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

public class CAGR_Information_Fragment extends BaseFragment{

    Model_HTML htmlModel;


    void loadHtmlContent(View view){
        WebView webView = (WebView) view.findViewById(R.id.wv_info);
        webView.getSettings().setJavaScriptEnabled(true);

        // Text is drawn at 130% of its normal size.
        webView.getSettings().setTextZoom(130);
        // The content is stored under the key "CAGR". The fragment needs a "color" argument,
        // because a null replacement makes String.replace throw.
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("CAGR");
        String content = "<html><body  style=\"text-align:justify;\">" + htmlModel.getHTMLValue() + "</body></html>";
        content=content.replace("#Color",getArguments().getString("color"));

        // Loads the string directly as UTF-8 HTML with no base URL.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_information, container, false);

        loadHtmlContent(view);
        dismissKeyboard();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hides the keyboard whenever this page becomes visible.
        if(isVisibleToUser){
            dismissKeyboard();
        }
    }
}
