package com.dorrito.VIEW.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorrito.BAL.BAL_HTML;
import com.dorrito.MODEL.Model_HTML;
import com.dorrito.R;

public class EA_Information_Fragment extends BaseFragment {
    Model_HTML html_model;

    /**
     * Wraps the stored HTML for key "EA" in a body with justified text. The closing tags are
     * appended at load time, so the stored value is expected to be body content only.
     */
    void loadHtmlContent(View view) {
        WebView wv = (WebView) view.findViewById(R.id.wv_info);
        wv.getSettings().setJavaScriptEnabled(true);
        // Text is enlarged to 130% of the default size.
        wv.getSettings().setTextZoom(130);
        html_model = BAL_HTML.getInstance().getHTMLBAL("EA");
        String information = "<html><body  style=\"text-align:justify;\">"+ html_model.getHTMLValue();
        information = information.replace("#Color", getArguments().getString("color"));
        wv.loadData(information + "</body></html>", "text/html; charset=UTF-8", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
}
