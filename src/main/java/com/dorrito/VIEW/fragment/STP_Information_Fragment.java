/*
 * Shows the information page stored in BAL_HTML under the key "STP" in a WebView. loadInformation
 * wraps the HTML in a body with justified text and substitutes the colour from the fragment
 * arguments. The keyboard is dismissed both when the view is created and each time the fragment is
 * reported visible.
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

public class STP_Information_Fragment extends BaseFragment {

    Model_HTML htmlModel;

    public STP_Information_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_information, container, false);
        loadInformation(layout);
        dismissKeyboard();
        return layout;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }
    void loadInformation(View layout) {

        WebView wv_info = layout.findViewById(R.id.wv_info);
        wv_info.getSettings().setJavaScriptEnabled(true);
        // Text is drawn at 130 percent of the WebView's default size.
        wv_info.getSettings().setTextZoom(130);

        htmlModel = BAL_HTML.getInstance().getHTMLBAL("STP");

        String html = "<html><body  style=\"text-align:justify;\">" + htmlModel.getHTMLValue();
        html = html + "</body></html>";
        // Requires a "color" entry in the arguments; it replaces every "#Color" placeholder in the
        // stored HTML.
        html = html.replace("#Color", getArguments().getString("color"));
        // A null base URL loads the string directly as text/html in UTF-8.
        wv_info.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

    }

}
