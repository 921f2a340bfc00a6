/*
 * Shows the PPF information page in a WebView using HTML stored under the key "PPF", wrapped in a
 * justified body, with the "#Color" placeholder replaced by the "color" fragment argument.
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

public class PPF_Information_Fragment extends BaseFragment {


    Model_HTML htmlModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        loadHtml(view);
        return view;
    }

    void loadHtml(View view) {
        WebView wv = view.findViewById(R.id.wv_info);
        // JavaScript is enabled and text zoomed to 130% for the stored page.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setTextZoom(130);

        htmlModel = BAL_HTML.getInstance().getHTMLBAL("PPF");
        String first_part = "<html><body"
                + "  style=\"text-align:justify;\">";

        String thirdpart = "</body></html>";


        String content = first_part
                + (this.htmlModel.getHTMLValue())
                + thirdpart;
        // Replaces every "#Color" occurrence; the fragment must be created with a "color"
        // argument, as getArguments() is read directly.
        String finalcontent=content.replace("#Color",getArguments().getString("color"));

        // A null base URL with text/html and utf-8 renders the assembled string as the page.
        wv.loadDataWithBaseURL(null, finalcontent, "text/html", "utf-8", null);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the keyboard each time this page becomes visible.
        if (isVisibleToUser)
            dismissKeyboard();
    }
}
