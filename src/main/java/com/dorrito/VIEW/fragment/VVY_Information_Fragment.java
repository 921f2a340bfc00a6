/*
 * Shows the VVY information page in a WebView. HTML stored through BAL_HTML under the key "VVY" is
 * wrapped in a justified html/body shell, and each "#Color" marker is replaced with the "color"
 * argument. The page loads with JavaScript enabled and 130% text zoom, and the keyboard is
 * dismissed on creation and whenever the page becomes visible.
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

public class VVY_Information_Fragment extends BaseFragment
{
    Model_HTML htmlModel;

    void loadHtmlContent(View root)
    {
        WebView wvInfo = root.findViewById(R.id.wv_info);
        wvInfo.getSettings().setJavaScriptEnabled(true);
        wvInfo.getSettings().setTextZoom(130);
        htmlModel = BAL_HTML.getInstance().getHTMLBAL("VVY");
        String str = "<html><body  style=\"text-align:justify;\">" + htmlModel.getHTMLValue();
        str += "</body></html>";
        // Needs a non-null "color" string argument, because String.replace throws on a null
        // replacement.
        str = str.replace("#Color", getArguments().getString("color"));
        wvInfo.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.fragment_information, container, false);
        loadHtmlContent(layout);
        dismissKeyboard();
        return layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            dismissKeyboard();
        }
    }
}
