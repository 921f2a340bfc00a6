/*
 * Shows the MIS information page in a WebView, built from HTML that BAL_HTML returns for the key
 * "MIS". The HTML is wrapped in a justified body, and every "#Color" placeholder is replaced with
 * the "color" argument, so the fragment needs arguments holding that key.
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

public class MIS_Information_Fragment extends BaseFragment {
    Model_HTML htmlModel;

    void loadInfoPage(View view) {
        WebView webView = (WebView) view.findViewById(R.id.wv_info);
        webView.getSettings().setJavaScriptEnabled(true);
        // Text is drawn at 130% of its normal size.
        webView.getSettings().setTextZoom(130);
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("MIS");
        String pish = "<html><body  style=\"text-align:justify;\">";
        String pas = "</body></html>";
        String myHtmlString = pish + htmlModel.getHTMLValue() + pas;
        myHtmlString = myHtmlString.replace("#Color", getArguments().getString("color"));

        // With a null base URL, the assembled string is loaded directly as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, myHtmlString, "text/html", "utf-8", null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_information, container, false);
        loadInfoPage(view);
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
