/*
 * Shows the SIP information page: onCreateView inflates the shared information layout,
 * loadInfoHtml fills its WebView with the HTML stored under the "SIP" key, and the keyboard is
 * dismissed at creation and whenever the tab becomes visible.
 */
package com.dorrito.VIEW.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.dorrito.BAL.BAL_HTML;
import com.dorrito.MODEL.Model_HTML;
import com.dorrito.R;

public class SIP_Information_Fragment extends BaseFragment {
    Model_HTML htmlModel;

    void loadInfoHtml(View view) {
        WebView wv = view.findViewById(R.id.wv_info);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setTextZoom(130);
        // Body HTML is looked up by the "SIP" key and wrapped in a justified body.
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("SIP");
        String str = "<html><body  style=\"text-align:justify;\">";
        str += htmlModel.getHTMLValue();
        str += "</body></html>";
        // Replaces every "#Color" in the page with the screen's "color" argument, so the arguments
        // must carry that string.
        str = str.replace("#Color", getArguments().getString("color"));
        // loadDataWithBaseURL takes the markup as-is, so a '#' in the colour is not treated as the
        // start of a URL fragment.
        wv.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
