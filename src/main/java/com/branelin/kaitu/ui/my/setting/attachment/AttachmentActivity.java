/*
 * Lists the current user's attachment slots and lets each one be opened for upload. Setup first
 * fetches the slot catalogue (state 1) and builds one Attachment per catalogue item, then fetches
 * the user's own attachments and merges them into the slots by type. The second request starts
 * only after the first succeeds, because the merge needs the slot list to exist. Pull-to-refresh
 * reruns the same chain. An "update_attachment" event, posted by UploadAttachmentActivity after a
 * successful upload, patches the url of the matching slot in place.
 */
package com.branelin.kaitu.ui.my.setting.attachment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.AttachmentService;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.databinding.ActivityAttachmentBinding;
import com.branelin.kaitu.model.Attachment;
import com.branelin.kaitu.model.AttachmentItem;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.my.setting.attachmentUpload.AttachmentUploadActivity;
import com.branelin.kaitu.ui.my.setting.contact.ContactUsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttachmentActivity extends BaseActivity<ActivityAttachmentBinding> {
    /**
     * Launches this screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AttachmentActivity.class);
        context.startActivity(intent);
    }

    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecyclerView;
    private AttachmentAdapter mAdapter;
    /**
     * Holds the slots shown by the adapter. Row clicks and event updates index into this list, so
     * it must stay in the adapter's order.
     */
    private ArrayList<Attachment> attachmentList = new ArrayList<>();
    PageInfo pageInfo = new PageInfo(10, 1);

    private LoadingPopupView loadingPopup;
    /**
     * Read once when the activity is constructed; queryAttachmentsReq sends its id.
     */
    private User my = UserManager.get().getUser();

    @Override
    protected void setLayout() {
        this.layoutId = R.layout.activity_attachment;
    }

    @Override
    protected void setView() {
        super.setView();

        setList();
        setListener();
    }

    private void setList() {
        mSwipeLayout = mBinding.refreshView.swipeLayout;
        mRecyclerView = mBinding.refreshView.recyclerView;

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The indicator is cleared only in queryAttachmentsReq's response. If the catalogue
        // request fails or returns a non-zero code, nothing turns it off here.
        mSwipeLayout.setRefreshing(true);

        queryAttachmentItemReq();

        mSwipeLayout.setOnRefreshListener(this::refresh);

        initAdapter();
        initLoadMore();
    }


    private void queryAttachmentItemReq() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("state", 1);

        AttachmentService attachmentService = RetrofitUtil.getInstance().getRetrofit().create(AttachmentService.class);
        Call<BaseResponse<Page<AttachmentItem>>> call = attachmentService.queryAttachmentItem(map);

        call.enqueue(new Callback<BaseResponse<Page<AttachmentItem>>>() {
            @Override
            public void onResponse(Call<BaseResponse<Page<AttachmentItem>>> call, Response<BaseResponse<Page<AttachmentItem>>> response) {
                // Retrofit gives a null body for non-2xx replies, so these are routed to this
                // callback's own onFailure, which toasts the HTTP message.
                BaseResponse<Page<AttachmentItem>> res = response.body();
                if (res == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                Page<AttachmentItem> page = res.getData();
                // With a non-zero code the list and adapter are left unchanged and no second
                // request is made.
                if (res.getCode() == 0) {
                    // A fresh list drops any data merged on an earlier load. Every slot starts
                    // with no url until the user data below fills it.
                    attachmentList = new ArrayList<>();
                    for (AttachmentItem item : page.getList()) {
                        Attachment attachment = new Attachment();
                        attachment.type = item.type;
                        attachment.name = item.name;
                        attachment.application = item.application;
                        attachment.tip = item.tip;
                        attachmentList.add(attachment);
                    }
                    mAdapter.setList(attachmentList);
                    // Runs only after the slots exist, so the merge has targets.
                    queryAttachmentsReq();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Page<AttachmentItem>>> call, Throwable t) {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }


    private void queryAttachmentsReq() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", my.id);

        AttachmentService attachmentService = RetrofitUtil.getInstance().getRetrofit().create(AttachmentService.class);
        Call<BaseResponse<Page<Attachment>>> call = attachmentService.queryAttachmentsByUser(map);

        call.enqueue(new Callback<BaseResponse<Page<Attachment>>>() {
            @Override
            public void onResponse(Call<BaseResponse<Page<Attachment>>> call, Response<BaseResponse<Page<Attachment>>> response) {
                mSwipeLayout.setRefreshing(false);
                BaseResponse<Page<Attachment>> res = response.body();
                if (res == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                Page<Attachment> page = res.getData();
                if (res.getCode() == 0) {
                    // Each user attachment is copied onto every slot with the same type. Example:
                    // catalogue types [0,1,2,3] and user data [{type 1, url u}] give only slot 1 a
                    // url. If two user attachments share a type, the later one in the page wins.
                    for (Attachment attachment : page.getList()) {
                        for (Attachment attachment1 : attachmentList) {
                            if (attachment1.type == attachment.type) {
                                attachment1.id = attachment.id;
                                attachment1.url = attachment.url;
                                attachment1.state = attachment.state;
                                attachment1.applyState = attachment.applyState;
                            }
                        }
                    }

                    // The list now holds the merged fields, so the rows are rebound to show upload
                    // state.
                    mAdapter.setList(attachmentList);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Page<Attachment>>> call, Throwable t) {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new AttachmentAdapter();
        mRecyclerView.setAdapter(mAdapter);

        setListener();
    }

    private void initLoadMore() {
    }


    /**
     * Resets paging and restarts from the catalogue request, which also rebuilds the list.
     */
    private void refresh() {
        mSwipeLayout.setRefreshing(false);

        pageInfo.reset();

        queryAttachmentItemReq();
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(v -> {
            finish();
        });

        // Clicks are taken from each row's root view, so the whole row acts as the tap target.
        mAdapter.addChildClickViewIds(R.id.root);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes attachmentList directly, which relies on the
                // adapter holding that same order.
                Attachment attachment = attachmentList.get(position);
                Intent it = new Intent(AttachmentActivity.this, AttachmentUploadActivity.class);
                it.putExtra("type", attachment.type);
                it.putExtra("attachment", attachment);
                startActivity(it);
            }
        });

        mBinding.tvContact.setOnClickListener(v -> ContactUsActivity.start(this));

        // Bound to this activity's lifecycle, so updates are delivered only while it is active.
        // Only url is copied; state is not.
        LiveEventBus.get("update_attachment", Attachment.class).observe(this, new Observer<Attachment>() {
            @Override
            public void onChanged(Attachment attachment) {
                for (Attachment a : attachmentList) {
                    if (a.type == attachment.type) {
                        a.url = attachment.url;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
