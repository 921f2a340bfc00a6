package com.dorrito.VIEW.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorrito.BAL.BAL_HTML;
import com.dorrito.MODEL.Model_HTML;
import com.dorrito.R;

/**
 * Displays informational content about the AEA topic through an HTML page.
 */
public class AEA_Information_Fragment extends BaseFragment {

    Model_HTML htmlModel;

    /**
     * Method:- setupWebView
     * Purpose:- Configures and loads HTML content into the WebView.
     * Parameters:- view (root view)
     */
    void setupWebView(View view) {
        // The layout must contain a WebView with id wv_info, because this fragment shares
        // fragment_information with the other information fragments.
        WebView webView = view.findViewById(R.id.wv_info);

        webView.getSettings().setJavaScriptEnabled(true);
        // Text is rendered at 130% of the default size.
        webView.getSettings().setTextZoom(130);

        // Fetch HTML content from BAL
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("AEA");
        // The HTML fetched for the "AEA" key is placed as-is inside a justified body. It must
        // therefore be a body fragment, not a full document.
        String htmldata = "<html><body  style=\"text-align:justify;\">" +
                htmlModel.getHTMLValue() +
                "</body></html>";

        htmldata = htmldata.replace("#Color", getArguments().getString("color"));
        // The charset is declared in the MIME type, so the encoding argument is left null.
        webView.loadData(htmldata, "text/html; charset=UTF-8", null);
    }

    /**
     * Method:- onCreateView
     * Purpose:- Inflates the Information fragment layout and loads WebView content.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);

        setupWebView(view);
        dismissKeyboard();

        return view;
    }

    /**
     * Method:- setUserVisibleHint
     * Purpose:- Dismiss keyboard when the fragment becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // onCreateView runs only when the view is built, so this also dismisses the keyboard
            // whenever the page becomes visible again.
            dismissKeyboard();
        }
    }
}
