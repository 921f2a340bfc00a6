/*
 * Shows an HTML information page fetched from the data layer in a WebView. The page is wrapped in
 * a justified body, and its #Color placeholder is replaced with the fragment's color argument. The
 * keyboard is dismissed both on creation and when the page becomes visible.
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

public class CWLA_Information_Fragment extends  BaseFragment {

    Model_HTML htmlModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
    void loadHtml(View view){
        WebView view2 = view.findViewById(R.id.wv_info);
        view2.getSettings().setJavaScriptEnabled(true);
        // Renders text at 130 percent of normal size.
        view2.getSettings().setTextZoom(130);
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("CWLA");
        String newData = "<html><body  style=\"text-align:justify;\">" + htmlModel.getHTMLValue() + "</body></html>";
        // Needs an arguments bundle holding a "color" string; every "#Color" occurrence is
        // replaced.
        newData = newData.replace("#Color", getArguments().getString("color"));
        view2.loadData(newData, "text/html; charset=UTF-8", null);
    }
}
