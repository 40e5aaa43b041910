/*
 * Shows a web page in a fragment. It reads url, title and type from the host activity's intent
 * extras, attaches a chrome client, the view client and a JavaScript bridge named "app" to the
 * ProgressWebView, and then loads the URL. The chrome client is kept in a field because
 * file-chooser results come back through onActivityResult and must reach its pending callback. The
 * listener callbacks it implements are empty, so page-title and resource events are received and
 * dropped.
 */
package com.mivalor.photoshop.mvvm.web.webact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalmebex.libcore.interfier.CusKeyValueInterface;
import com.jalmebex.libcore.interfier.CusWebClintInterface;
import com.jalmebex.libcore.mvvm.BaseNewMVVMFragment;
import com.jalmebex.libcore.utils.UIUtils;
import com.mivalor.photoshop.R;
import com.mivalor.photoshop.databinding.FragmentWebBinding;
import com.mivalor.photoshop.mvvm.web.BaseWebChromeClient;
import com.mivalor.photoshop.mvvm.web.BaseWebJSInterface;
import com.mivalor.photoshop.mvvm.web.BaseWebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/ROUTER_FRAGMENT_WEB")
public class WebFragment extends BaseNewMVVMFragment<FragmentWebBinding, WebViewModel> implements CusKeyValueInterface, CusWebClintInterface {
    private String url = "";
    private String title = "";
    private String type = "";
    private BaseWebChromeClient chromeClient;

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.fragment_web;
    }

    @Override
    public void initialViewData() {
        // getActivity() must be non-null here. If there are no extras, the fields keep their
        // empty-string defaults. If a bundle exists but lacks a key, getString sets that field to
        // null.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
            type = bundle.getString("type");
        }
        // The extras are read before this point so that BaseWebViewClient gets the intent's type
        // value rather than the empty default.
        chromeClient = new BaseWebChromeClient(getActivity(), dataBinding.activityViewWeb, this);
        dataBinding.activityViewWeb.setWebChromeClient(chromeClient);
        dataBinding.activityViewWeb.setWebViewClient(new BaseWebViewClient(getActivity(), mViewModel, dataBinding.activityViewWeb, this, type));
        // Page scripts reach the bridge object under the JavaScript name "app".
        dataBinding.activityViewWeb.addJavascriptInterface(new BaseWebJSInterface(getActivity(), dataBinding.activityViewWeb, this), "app");
        // A null or empty url skips loading and leaves the view blank. The header map is passed
        // empty.
        if (!UIUtils.isEmpty(url)) {
            Map<String, String> additionalHttpHeaders = new HashMap<String, String>();
            dataBinding.activityViewWeb.loadUrl(url, additionalHttpHeaders);
        }
    }

    @Override
    public void initialViewClick() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // both file-chooser request codes deliver the picked file the same way
        switch (requestCode) {
            case 158:
                sendUriData(data);
                break;
            case 909:
                sendUriData(data);
                break;
        }
    }

    /**
     * A picked file's Uri is delivered as a one-element array. A null intent or null data, for
     * example when the picker is cancelled, goes to disFileValueCallback instead. Both paths need
     * chromeClient, which initialViewData has already set.
     */
    private void sendUriData(Intent data) {
        if (data != null && data.getData() != null) {
            try {
                Uri uri = data.getData();
                if (chromeClient.getFileChooserCallback() != null) {
                    chromeClient.getFileChooserCallback().onReceiveValue(new Uri[]{uri});
                }
            } catch (Exception e) {
            }
        } else {
            chromeClient.disFileValueCallback();
        }
    }

    @Override
    public void onListenClink(String type, String key, String value) {

    }

    @Override
    public void onWebClintListen(String title, String url, String showUrl) {

    }

    @Override
    public void onWebSourceListen(String url, List<String> urls) {

    }
}
