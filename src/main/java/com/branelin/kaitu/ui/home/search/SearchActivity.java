/*
 * Reads the text typed into the search field and, when it is not blank, opens SearchMediaActivity
 * with it as the "keyword" extra. A search starts from the keyboard's send action, the Enter key
 * or the search button, and the back button closes the screen.
 */
package com.branelin.kaitu.ui.home.search;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ActivitySearchBinding;
import com.branelin.kaitu.ui.home.searchMedia.SearchMediaActivity;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    @Override
    protected void setLayout() {
        this.layoutId = R.layout.activity_search;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void setView() {
        super.setView();
        setListener();
    }

    private void goSearchPage() {
        // Input that is empty after trim() is dropped, so a query of only spaces opens no results
        // screen.
        String text = mBinding.ivSearch.getText().toString().trim();
        if (text.length() <= 0) {
            return;
        }
        startActivity(new Intent(this, SearchMediaActivity.class)
                .putExtra("keyword", text));
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());
        mBinding.ivSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches both the soft keyboard's send action and a hardware Enter key press.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // soft keyboard actions come without a key event
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    goSearchPage();
                    return true;
                }
                // Other actions return false so the field's default handling still applies to
                // them.
                return false;
            }
        });
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goSearchPage();
            }
        });
    }
}
