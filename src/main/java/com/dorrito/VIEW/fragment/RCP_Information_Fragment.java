package com.dorrito.VIEW.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorrito.BAL.BAL_HTML;
import com.dorrito.MODEL.Model_HTML;
import com.dorrito.R;

/**
 * Displays informational HTML content related to the RCP module.
 */
public class RCP_Information_Fragment extends BaseFragment {

    Model_HTML htmlModel;

    /**
     * Configures and loads HTML content from BAL into the WebView.
     *
     * @param view root fragment view
     * @see WebSettings
     */
    void setupWebView(View view) {
        // The layout is fragment_information, shared with the other information fragments, so it
        // must contain wv_info.
        WebView webView = view.findViewById(R.id.wv_info);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Text is shown at 130% of the default size.
        webSettings.setTextZoom(130);
        // The content is looked up under the "RCP" key.
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("RCP");
        // The fetched HTML is placed as-is inside a justified body, so it must be a body fragment.
        String htmldata = "<html><body  style=\"text-align:justify;\">" + htmlModel.getHTMLValue() + "</body></html>";
        // "#Color" is replaced with the screen's colour; a base URL keeps its '#' from being read
        // as a URL fragment.
        webView.loadDataWithBaseURL(null, htmldata.replace("#Color", getArguments().getString("color")), "text/html", "utf-8", null);
    }

    /**
     * Inflates fragment layout and initializes WebView.
     *
     * @param inflater           layout inflater
     * @param container          parent view
     * @param savedInstanceState saved state bundle
     * @see LayoutInflater
     * @see ViewGroup
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        setupWebView(view);
        dismissKeyboard();
        return view;
    }

    /**
     * Hides keyboard when fragment becomes visible.
     *
     * @param isVisibleToUser fragment visibility state
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // onCreateView runs only when the view is built. This also clears the keyboard each
            // time the page becomes visible.
            dismissKeyboard();
        }
    }
}
