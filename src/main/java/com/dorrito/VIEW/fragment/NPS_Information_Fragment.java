/*
 * Shows NPS information as HTML in a WebView. The stored HTML under the key "NPS" is wrapped in a
 * justified body and its "#Color" markers are replaced with the "color" argument. The page loads
 * with JavaScript enabled and text zoom at 130 percent. The keyboard is dismissed when the view is
 * created and whenever the page becomes visible.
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

public class NPS_Information_Fragment extends BaseFragment {

    Model_HTML htmlModel;


    public NPS_Information_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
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

    void loadHtmlContent(View view) {
        WebView webView= view.findViewById(R.id.wv_info);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(130);
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("NPS");
        String htmlStr = "<html><body  style=\"text-align:justify;\">" + htmlModel.getHTMLValue() + "</body></html>";
        // Needs fragment arguments carrying a "color" string for the placeholder replacement.
        webView.loadDataWithBaseURL(null, htmlStr.replace("#Color", getArguments().getString("color")), "text/html", "utf-8", null);
    }

}
