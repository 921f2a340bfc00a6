/*
 * Shows the plan's information page. onCreateView loads the HTML stored under the key "RCWLA" from
 * BAL_HTML into a WebView, wrapped in a justified body, with "#Color" filled in from the "color"
 * argument. The keyboard is hidden when the view is created and whenever the fragment is marked
 * visible.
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

public class RCWLA_Information_Fragment extends BaseFragment {


    Model_HTML htmlModel;

    /**
     * The "color" argument must be set before the view is created, because getArguments is read
     * here with no fallback.
     */
    void loadInfoHtml(View layout) {
        WebView webView = layout.findViewById(R.id.wv_info);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(130);
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("RCWLA");

        String head = "<html><body  style=\"text-align:justify;\">" + htmlModel.getHTMLValue();
        head = head + "</body></html>";
        // "#Color" is replaced with the screen's colour; a base URL keeps its '#' from being read
        // as a URL fragment. The text is read as UTF-8.
        webView.loadDataWithBaseURL(null, head.replace("#Color", getArguments().getString("color")), "text/html", "utf-8", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        loadInfoHtml(view);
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
