/*
 * Shows this calculator's information page in a WebView, built from the stored HTML record with
 * key "CP".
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

public class CP_Information_Fragment extends BaseFragment {
    Model_HTML htmlModel;

    //Loads the stored HTML into the web view
    void loadHtml(View view) {
        WebView infoWebView = view.findViewById(R.id.wv_info);
        infoWebView.getSettings().setJavaScriptEnabled(true);
        infoWebView.getSettings().setTextZoom(130);
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("CP");
        // The stored HTML is wrapped in a body with justified text, and the closing tags are
        // appended separately.
        String htmlText = "<html><body  style=\"text-align:justify;\">" + htmlModel.getHTMLValue();
        htmlText += "</body></html>";
        // #Color is a placeholder in the stored HTML that takes the "color" fragment argument. The
        // fragment must be created with that argument, since String.replace rejects a null
        // replacement.
        htmlText = htmlText.replace("#Color", getArguments().getString("color"));
        infoWebView.loadData(htmlText, "text/html; charset=UTF-8", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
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
