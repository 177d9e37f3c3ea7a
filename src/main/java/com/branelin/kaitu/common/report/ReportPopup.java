/*
 * Bottom sheet for reporting content. It lists six fixed reasons and asks the user to confirm one,
 * or to type a description for "其他". It then posts the reason type, the text and the current user
 * id to the server. mType decides which key carries objectId. onCreate binds the layout before
 * building the adapter and the click listener, since both rely on mBinding.
 */
package com.branelin.kaitu.common.report;

import android.content.Context;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.databinding.ReportPopupBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.utils.PixUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 举报
 */
public class ReportPopup extends BottomPopupView {
    /**
     * Filled in initAdapter. Its positions match the adapter's, and confirmPop and addReport use
     * them as indexes.
     */
    List<Report> reportList = new ArrayList<>();
    private ReportAdapter mAdapter;
    private ReportPopupBinding mBinding;
    private String objectId;
    /**
     * Chooses the key for objectId: 0 feedId, 1 commentId, 2 commentReplyId, 3 chatId, 4
     * mediaShowId, 5 storeId. Any other value sends no object id.
     */
    private int mType;

    public ReportPopup(Context context, int mType, String id) {
        super(context);
        this.mType = mType;
        this.objectId = id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setView();
    }

    private void setView() {
        // Binds to the content that XPopup inflated from getImplLayoutId. This must happen before
        // initAdapter, which reads mBinding.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        initAdapter();
        setListener();
    }

    private void initAdapter() {
        List<String> list = new ArrayList<>();
        list.add("色情低俗");
        list.add("违法犯罪");
        list.add("辱骂攻击");
        list.add("政治相关");
        list.add("有害未成年");
        list.add("其他");
        for (int i = 0; i < list.size(); i++) {
            // Each Report gets its list index as the second constructor argument, so the order of
            // the titles above is tied to that value: 色情低俗 gets 0 and 其他 gets 5.
            reportList.add(new Report(list.get(i), i));
        }

        mAdapter = new ReportAdapter();
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setList(reportList);
        mBinding.recyclerView.setAdapter(mAdapter);

    }

    private void setListener() {
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // i is the adapter position. It indexes reportList directly because the adapter was
            // given the same entries in the same order.
            confirmPop(i);
        });
    }

    private void confirmPop(int position) {
        Report report = reportList.get(position);
        // Only the free-text reason opens an input dialog, and the typed text becomes the report
        // content. Every other reason asks for confirmation and sends its own title.
        if (report.getTitle().equals("其他")) {
            new XPopup.Builder(getContext())
                    .hasStatusBarShadow(false)
                    .isDestroyOnDismiss(true)
                    .autoOpenSoftInput(true)
                    .asInputConfirm("", null, null, "请输入问题描述", text -> addReport(position, mType, text)).show();
        } else {
            new XPopup.Builder(getContext())
                    .asConfirm("", "举报" + report.getTitle(), getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), () -> addReport(position, mType, report.getTitle()), null, false).show();
        }
    }

    /**
     * The mType parameter shadows the field, but both callers pass the field itself, so the two
     * always agree.
     */
    private void addReport(int position, int mType, String content) {
        Report report = reportList.get(position);
        String userId = UserManager.get().getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", report.getType());
        // These ifs test one value, so at most one id key is added to the map.
        if (mType == 0) {
            map.put("feedId", objectId);
        }
        if (mType == 1) {
            map.put("commentId", objectId);
        }
        if (mType == 2) {
            map.put("commentReplyId", objectId);
        }
        if (mType == 3) {
            map.put("chatId", objectId);
        }
        if (mType == 4) {
            map.put("mediaShowId", objectId);
        }
        if (mType == 5) {
            map.put("storeId", objectId);
        }
        // content is the reason title, or the text typed for "其他".
        map.put("content", content);

        // The popup closes only once the server accepts the report. Otherwise it stays open and
        // shows the error message.
        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).addReport(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Retrofit gives a null body for non-2xx responses, and then the HTTP status
                // message is shown. A body with a non-zero code shows the server's msg instead.
                BaseResponse body = response.body();
                if (body == null || body.getCode() != 0) {
                    ToastUtil.showCenterOnlyText(body == null ? response.message() : body.getMsg(), Toast.LENGTH_SHORT);
                    return;
                }
                ToastUtil.showCenterOnlyText("举报成功，平台处理中！", Toast.LENGTH_SHORT);
                dismiss();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network or conversion failures show the throwable's message and leave the popup
                // open.
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 65% of the screen height. On a 2000-pixel screen that is 1300 pixels.
        return (int) (PixUtil.getScreenHeight() * .65f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.report_popup;
    }

}
