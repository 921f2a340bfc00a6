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
 * Information tab that shows the stored description for this calculator.
 */
public class WLA_Information_Fragment extends BaseFragment {

    Model_HTML html_model;
    /**
     * Wraps the HTML stored under "WLA" in a justified body, with text zoomed to 130% and loaded
     * as UTF-8.
     */
    void loadInfoHtml(View view) {
        WebView wvInfo = (WebView) view.findViewById( R.id.wv_info );
        wvInfo.getSettings().setJavaScriptEnabled(true);
        wvInfo.getSettings().setTextZoom(130);

        // get value of html file from Database
        html_model = BAL_HTML.getInstance().getHTMLBAL("WLA");
        // set text in webview of information page
        String htmldata ="<html><body  style=\"text-align:justify;\">";
        htmldata += html_model.getHTMLValue();
        htmldata +="</body></html>";
        htmldata = htmldata.replace("#Color", getArguments().getString("color"));
        wvInfo.loadData( htmldata, "text/html; charset=UTF-8", null );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The last two arguments ensure LayoutParams are inflated
        // properly.
        View rootView = inflater.inflate(
                R.layout.fragment_information, container, false);
        // call to load html file
        loadInfoHtml(rootView);

        // call to dismiss keyboard
        dismissKeyboard();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            dismissKeyboard();
        }
    }
}
