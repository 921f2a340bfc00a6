/*
 * Shows information about systematic withdrawal plans in a WebView. It uses the HTML stored under
 * the "SWP" key, wraps it in a justified body and replaces the "#Color" placeholder with the
 * "color" string from the fragment arguments. It also dismisses the keyboard on creation and
 * whenever the fragment becomes visible.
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

public class SWP_Information_Fragment extends BaseFragment {

    //region Members
    Model_HTML htmlModel;
    //endregion

    //region Helper Methods
    void loadWebContent(View v) {
        WebView webView = v.findViewById(R.id.wv_info);
        // JavaScript is turned on and text is scaled to 130% for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(130);

        htmlModel = BAL_HTML.getInstance().getHTMLBAL("SWP");

        String strHTMLContent = "<html><body  style=\"text-align:justify;\">" + htmlModel.getHTMLValue();
        strHTMLContent = strHTMLContent + "</body></html>";

        // The fragment's arguments must include a "color" string, because it replaces every
        // "#Color" in the HTML.
        strHTMLContent = strHTMLContent.replace("#Color", getArguments().getString("color"));

        webView.loadDataWithBaseURL(null, strHTMLContent, "text/html", "utf-8", null);
    }
    //endregion

    //region Override Methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_information, container, false);

        loadWebContent(rootView);

        dismissKeyboard();

        return rootView;

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }
    //endregion

}
