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
 * This Class used for creating a Fragment of FDIP Info
 * Shows information related to FDIP Calculation
 */
public class FDIP_Information_Fragment extends BaseFragment {

    Model_HTML htmlModel;

    //loading HTML Text and show it in Fragment
    void loadHtml(View view) {
        WebView webView = view.findViewById(R.id.wv_info);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(130);
        // The HTML content is looked up by the key "FDIP".
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("FDIP");
        // The stored fragment is wrapped in a page with justified text.
        String htmltext = "<html><body  style=\"text-align:justify;\">";
        htmltext += htmlModel.getHTMLValue();
        htmltext += "</body></html>";
        // Every "#Color" placeholder is replaced by the "color" string argument. The fragment must
        // be created with that argument, because a missing one makes replace throw.
        htmltext = htmltext.replace("#Color", getArguments().getString("color"));
        webView.loadDataWithBaseURL(null, htmltext, "text/html", "utf-8", null);
    }

    /**
     * OverRide method required for setting Up Java and Design Layout
     *
     * @param inflater           Fragment Inflater Object
     * @param container          Parent View Of this Fragment
     * @param savedInstanceState Data Of Previous Instance
     * @return View which need to render on Screen
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);

        loadHtml(view);
        dismissKeyboard();

        return view;
    }

    /**
     * Helper method of Fragment Class for knowing that Current Fragment is visible or not
     *
     * @param isVisibleToUser True = visible False = Not Visible
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The keyboard is dismissed whenever this tab becomes visible.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            dismissKeyboard();

    }
}
