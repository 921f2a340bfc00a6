/*
 * Shows the stored NSC information page in a WebView, taking its HTML from BAL_HTML under the
 * "NSC" key and tinting it with a color passed in the fragment's arguments.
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

public class NSC_Information_Fragment extends BaseFragment {
    Model_HTML htmlModel;



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_information, container, false);

        loadInformation(view);
        return view;
    }

    void loadInformation( View view) {
        WebView wv = (WebView)view.findViewById(R.id.wv_info);
        wv.getSettings().setJavaScriptEnabled(true);
        // Text is shown at 130% of the default size.
        wv.getSettings().setTextZoom(130);
       htmlModel =BAL_HTML.getInstance().getHTMLBAL("NSC");
        String infoString = "<html><body  style=\"text-align:justify;\">";

        infoString += htmlModel.getHTMLValue();
        infoString += "</body></html>";

        // Every "#Color" placeholder in the HTML is replaced with the "color" argument, so the
        // fragment must be created with arguments that contain that key.
        infoString = infoString.replace("#Color", this.getArguments().getString("color"));
        wv.loadDataWithBaseURL(null, infoString, "text/html", "utf-8", null);
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the keyboard when this page becomes visible.
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }
}
