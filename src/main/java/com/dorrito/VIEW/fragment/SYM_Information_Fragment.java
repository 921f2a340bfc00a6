/*
 * Shows information text in a WebView. The HTML stored under the key SYM is fetched through
 * BAL_HTML, wrapped in a justified body and given a color taken from the fragment arguments. It is
 * then loaded with JavaScript enabled and 130 percent text zoom.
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

public class SYM_Information_Fragment extends BaseFragment {
    Model_HTML htmlModel;

    void LoadHTMLContent(View view) {
        WebView htmlWebView = (WebView) view.findViewById(R.id.wv_info);
        htmlWebView.getSettings().setJavaScriptEnabled(true);
        htmlWebView.getSettings().setTextZoom(130);

        htmlModel = BAL_HTML.getInstance().getHTMLBAL("SYM");

        String data = "<html><body  style=\"text-align:justify;\">";
        data = data + htmlModel.getHTMLValue();
        data = data + "</body></html>";

        // Every #Color placeholder is replaced with the color argument, so the fragment must be
        // created with a color string in its arguments.
        data = data.replace("#Color", (getArguments().getString("color")));

        // No base URL or history URL is given, so the page is built purely from this string.
        htmlWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);

        LoadHTMLContent(view);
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
