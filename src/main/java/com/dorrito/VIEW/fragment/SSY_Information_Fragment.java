/*
 * Shows an information page in a WebView, built from HTML text fetched from BAL_HTML under the key
 * "SSA". onCreateView inflates the layout and hands it to loadInformation, which wraps the stored
 * HTML in a body with justified text and fills in the colour passed through the fragment
 * arguments.
 */
package com.dorrito.VIEW.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.dorrito.BAL.BAL_HTML;
import com.dorrito.MODEL.Model_HTML;
import com.dorrito.R;

public class SSY_Information_Fragment extends Fragment {

    Model_HTML htmlModel;

    public SSY_Information_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_ssy_information_, container, false);
        loadInformation(layout);
        return layout;
    }

    void loadInformation(View layout) {

        WebView wv_SSY_info = layout.findViewById(R.id.wv_SSY_info);
        wv_SSY_info.getSettings().setJavaScriptEnabled(true);
        // Text is drawn at 130 percent of the WebView's default size.
        wv_SSY_info.getSettings().setTextZoom(130);

        htmlModel = BAL_HTML.getInstance().getHTMLBAL("SSA");

        String html = "<html><body  style=\"text-align:justify;\">" + htmlModel.getHTMLValue();
        html = html + "</body></html>";
        // Every "#Color" placeholder in the stored HTML is replaced with the "color" argument, so
        // the fragment must be created with arguments holding that key.
        html = html.replace("#Color", getArguments().getString("color"));
        wv_SSY_info.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

    }

}
