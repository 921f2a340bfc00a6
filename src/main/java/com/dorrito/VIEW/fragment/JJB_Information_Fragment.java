/*
 * Shows the JJB information page. onCreateView inflates the shared fragment_information layout and
 * calls setupWebView, which loads the HTML stored under the "JJB" key into its WebView.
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

public class JJB_Information_Fragment extends BaseFragment {

    Model_HTML htmlModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        setupWebView(view);
        return view;
    }

    /**
     * Shows the JJB help HTML from BAL_HTML in a WebView, with justified text and 130% text zoom.
     * Every "#Color" becomes the "color" argument.
     */
    void setupWebView(View view){
        WebView wv_info = view.findViewById(R.id.wv_info);

        wv_info.getSettings().setJavaScriptEnabled(true);
        wv_info.getSettings().setTextZoom(130);
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("JJB");
        String data = "<html><body " + " style=\"text-align:justify;\">" + htmlModel.getHTMLValue();
        String summary = data + "</body></html>";
        // getArguments() is dereferenced, so this fragment must be created with an arguments
        // bundle that holds a "color" string.
        String modifiedInfo = summary.replace("#Color",getArguments().getString("color"));
        // Passing a null base URL through loadDataWithBaseURL keeps the '#' of the colour as plain
        // markup, not a URL fragment.
        wv_info.loadDataWithBaseURL(null, modifiedInfo, "text/html", "utf-8", null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // onCreateView does not run again when the page is reselected, so the keyboard is
            // dismissed here each time it becomes visible.
            dismissKeyboard();
        }
    }
}
