/*
 * Shows one of three legal documents in a WebView, picked by the integer extra type, with a title
 * and a progress bar that hides once loading reaches 100.
 */
package com.branelin.kaitu.ui.my.setting;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ActivityPrivacySettingsBinding;

public class PrivacySettingsActivity extends BaseActivity<ActivityPrivacySettingsBinding> {

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_privacy_settings;
    }

    @Override
    protected void setView() {
        super.setView();
        String title = "";
        String url = "";
        // A missing extra gives -1, which matches no branch and leaves both title and address
        // empty.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            title = getString(R.string.terms_conditions);
            url = "https://docs.example/privacy/document/user_agreement.html?v=";
        } else if (type == 1) {
            title = getString(R.string.privacy_policy);
            url = "https://docs.example/privacy/document/privacy.html?v=";
        } else if (type == 2) {
            // 3-rd 第三方共享清单
            title = "第三方共享清单";
            url="https://docs.example/privacy/document/3rd_sdk.html?v=";
        }

        mBinding.tvTitle.setText(title);
        // Appending the current milliseconds as the v parameter makes every load a distinct
        // address, so a copy cached under an earlier address is not reused.
        mBinding.webView.loadUrl(url + System.currentTimeMillis());
        setListener();

    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar shows for progress 0 to 99 and hides at 100.
                mBinding.pbLoading.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
