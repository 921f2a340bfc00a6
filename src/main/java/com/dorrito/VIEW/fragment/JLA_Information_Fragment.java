/*
 * Shows the HTML text stored under the key "JLA", fetched through BAL_HTML, in a WebView with
 * JavaScript on and text zoomed to 130 percent. The text is wrapped in a justified body, and every
 * "#Color" in it is replaced with the "color" string from the fragment arguments. The keyboard is
 * dismissed on creation and whenever the fragment becomes visible.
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

public class JLA_Information_Fragment extends BaseFragment {

    Model_HTML htmlModel;

    public JLA_Information_Fragment() {
        // Required empty public constructor
    }

    void loadWebContent(View view) {
        WebView wv = view.findViewById(R.id.wv_info);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setTextZoom(130);

        htmlModel = BAL_HTML.getInstance().getHTMLBAL("JLA");
        String Html = "<html><body  style=\"text-align:justify;\">" + htmlModel.getHTMLValue();

        String mimeType = "text/html; charset=UTF-8";
        // The charset is carried in the MIME type string instead of this argument.
        String encoding = null;

        // Needs the "color" argument to be set. String.replace swaps every occurrence, and it runs
        // before the closing tags are appended.
        Html = Html.replace("#Color", getArguments().getString("color"));
        wv.loadData(Html + "</body></html>", mimeType, encoding);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        loadWebContent(view);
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
