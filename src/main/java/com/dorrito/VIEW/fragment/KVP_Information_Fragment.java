/*
 * Shows the HTML text stored under the key "KVP", fetched through BAL_HTML, in a WebView with
 * JavaScript on and 130 percent text zoom. The text is wrapped in a justified body, and every
 * "#Color" in the finished document is replaced with the "color" string from the fragment
 * arguments. The keyboard is dismissed only when the fragment becomes visible, not on creation.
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

public class KVP_Information_Fragment extends BaseFragment {
    Model_HTML htmlModel;

    public KVP_Information_Fragment() {
        // Required empty public constructor
    }

    void loadWebContent(View view) {
        WebView wv = (WebView) view.findViewById(R.id.wv_info);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setTextZoom(130);

        htmlModel = BAL_HTML.getInstance().getHTMLBAL("KVP");
        String Html = "<html><body  style=\"text-align:justify;\">" + htmlModel.getHTMLValue();

        String mimeType = "text/html";
        String encoding = "utf-8";

        // The replacement runs on the whole document, closing tags included, and needs the "color"
        // argument. No base URL or history URL is given.
        wv.loadDataWithBaseURL(null, (Html + "</body></html>").replace("#Color",getArguments().getString("color")), mimeType, encoding, null);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        loadWebContent(view);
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
