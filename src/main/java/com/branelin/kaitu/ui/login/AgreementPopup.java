/*
 * Centred agreement popup, inflated from popup_agreement, whose text carries three tappable links
 * to the user agreement, the privacy policy and the third-party sharing list, plus agree and
 * disagree buttons. Each link opens its document in an external viewer through an ACTION_VIEW
 * intent. The buttons forward to a ClickListener, which the caller has to set before either button
 * is pressed, since the handlers call it directly.
 */
package com.branelin.kaitu.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.branelin.kaitu.R;
import com.branelin.kaitu.utils.SpannableString;

public class AgreementPopup extends CenterPopupView {

    /**
     * Receives the button taps; set through setClickListener.
     */
    public ClickListener mClickListener;

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    public AgreementPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvAgreement = findViewById(R.id.tv_agreement);
        // Span indices are character offsets into this string. 5 to 10 covers the opening bracket
        // and the four characters of 用户协议, ending before the closing bracket at 10. 12 to 17 and
        // 19 to 27 do the same for the next two titles. Any change to the text means recomputing
        // all three ranges.
        SpannableString ss = new SpannableString("阅读完整的《用户协议》、《隐私政策》和《第三方共享清单》了解详细内容。");
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The current time in milliseconds is appended as the v query value, so each tap
                // produces a different address.
                Uri uri = Uri.parse("https://docs.example/privacy/document/user_agreement.html?v=" + System.currentTimeMillis());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour applied by the base ClickableSpan but removes its
                // underline.
                ds.setUnderlineText(false);
            }
        }, 5, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("https://docs.example/privacy/document/privacy.html?v=" + System.currentTimeMillis());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 12, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("https://docs.example/privacy/document/3rd_sdk.html?v=" + System.currentTimeMillis());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 19, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAgreement.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btn_disagree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onDisagree();
            }
        });
        findViewById(R.id.btn_agree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onAgree();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_agreement;
    }

    /**
     * Neither button dismisses the popup itself, so the implementer decides what happens after
     * agree or disagree.
     */
    public interface ClickListener {

        void onDisagree();

        void onAgree();
    }


}
