/*
 * Shows a paged, searchable list of stores fetched through StoreService.queryPage, from which the
 * user can open an approved store, toggle following or start a photo contribution. Setup runs from
 * onViewCreated through setList, initAdapter and initLoadMore. Every fetch goes through
 * getStoreList, whose callback appends to storeList and hands the page to onDataLoadFinish.
 * Refresh, search and load-more share pageInfo and keyword: refresh and search reset the page and
 * storeList, while load-more reuses them. storeList mirrors the adapter's rows, so click handlers
 * index it by adapter position.
 */
package com.branelin.kaitu.ui.contribute.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.branelin.common.utils.MMKVHelper;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.StoreService;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.CustomLoadMoreView;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.databinding.FragmentContributeStoreBinding;
import com.branelin.kaitu.imagePicker.PhotoPickerActivity;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.Store;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.my.setting.accountSafe.BindingPhoneActivity;
import com.branelin.kaitu.ui.store.StoreActivity;
import com.branelin.kaitu.utils.TipUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContributeStoreFragment extends Fragment {
    private FragmentContributeStoreBinding mBinding;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeLayout;
    private ContributeStoreAdapter mAdapter;

    /**
     * Kept in step with the adapter's data so a clicked position can be looked up here; it is
     * replaced, not cleared, on refresh and search.
     */
    private ArrayList<Store> storeList = new ArrayList<>();
    /**
     * Read in the constructor, and again before contributing so that a phone bound meanwhile
     * counts.
     */
    private User my;

    /**
     * Page counter and page size sent with every query; reset on refresh or search, and advanced
     * only when a full page arrives.
     */
    PageInfo pageInfo = new PageInfo(10, 1);
    /**
     * Trimmed search text sent with every query; starts empty and changes only in handleSearch.
     */
    private String keyword = "";

    public ContributeStoreFragment() {
        // The user is read at construction, so a null user here stops setup in onViewCreated.
        my = UserManager.get().getUser();
    }

    public static ContributeStoreFragment newInstance() {
        return new ContributeStoreFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contribute_store, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a user every query would lack myId, so setup stops here and no adapter or
        // listeners are created.
        if (my == null) {
            TipUtil.showUnknownError();
            return;
        }
        setList();
    }

    private void setList() {
        mSwipeLayout = mBinding.refreshView.swipeLayout;
        mRecyclerView = mBinding.refreshView.recyclerView;
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The spinner is shown up front because initAdapter starts the first fetch at once; the
        // fetch callback turns it off.
        mSwipeLayout.setRefreshing(true);
        mSwipeLayout.setOnRefreshListener(this::refresh);

        initAdapter();
        initLoadMore();
    }


    private void initAdapter() {
        mAdapter = new ContributeStoreAdapter();
        this.mRecyclerView.setAdapter(mAdapter);
        // The first request is sent before initLoadMore runs, but its callback arrives later on
        // the main thread, after the load-more module is configured.
        getStoreList();
        setListener();
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // A first page shorter than the screen does not trigger load-more by itself.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
    }

    private void gotoStore(int position) {
        Store store = storeList.get(position);
        // Only stores in state 1 open; taps on other rows do nothing, in line with the adapter
        // disabling their buttons.
        if (store.state == 1) {
            Intent intent = new Intent(requireContext(), StoreActivity.class);
            intent.putExtra("store", store);
            startActivity(intent);
        }
    }

    private void loadMore() {
        getStoreList();
    }

    private void setListener() {
        mBinding.refreshView.swipeLayout.setOnRefreshListener(this::refresh);
        // Any scroll state change hides the keyboard left open by the search field.
        mBinding.refreshView.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideSoftKeyboard(mBinding.refreshView.recyclerView);
            }
        });
        mBinding.refreshView.recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(mBinding.refreshView.recyclerView);
            }
        });
        // Registers both buttons so their clicks reach the child-click listener instead of the row
        // click.
        mAdapter.addChildClickViewIds(R.id.btn_follow, R.id.btn_ctbt);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int i) {
                gotoStore(i);
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int i) {
                if (view.getId() == R.id.btn_follow) {
                    toggleFollowStoreReq(i);
                }
                if (view.getId() == R.id.btn_ctbt) {
                    // Re-reads the user so a phone number bound after this fragment was built is
                    // seen.
                    my = UserManager.get().getUser();
                    if (my.phoneNum == null || my.phoneNum.trim().isEmpty()) {
                        Intent intent = new Intent(requireContext(), BindingPhoneActivity.class);
                        startActivity(intent);
                    } else {
                        // The chosen store id is saved under "storeId" in MMKV before the picker
                        // opens, since PhotoPickerActivity.intent is given only the activity.
                        MMKVHelper.getInstance().getMMKV().encode("storeId", storeList.get(i).id);
                        PhotoPickerActivity.intent(requireActivity());
                    }
                }
            }
        });

        // 处理键盘的搜索键
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Enter sends a down and an up event, so searching only on up, or when there
                    // is no event as with the IME action, runs one search per press; returning
                    // true consumes both.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        handleSearch();
                    }
                    return true;
                }
                return false;
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field re-runs the search with an empty keyword, so the list returns
                // to the keyword-free query without a button press.
                if (s.length() == 0) handleSearch();
            }
        });
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSearch();
            }
        });
        mBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAddStore();
            }
        });
    }

    private void handleAddStore() {
        Map<String, Object> params = new HashMap<>();
        // Uses the last searched keyword as the new store's name, not the field's current text if
        // it was edited since.
        params.put("name", keyword);
        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).addStore(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Any response, including an error code, triggers a refresh; only transport
                // failures show a toast.
                refresh();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    private void hideSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void handleSearch() {
        keyword = mBinding.etSearch.getText().toString().trim();
        pageInfo.reset();
        storeList = new ArrayList<>();
        // Unlike refresh, this notifies the adapter so old rows are redrawn at once, before the
        // new first page arrives.
        mAdapter.notifyDataSetChanged();
        getStoreList();
    }

    private void toggleFollowStoreReq(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("myId", my.id);
        map.put("storeId", storeList.get(position).id);
        // The position is captured when the request is sent and reused in the callback.
        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).toggleFollowStore(map).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                BaseResponse<Boolean> result = response.body();
                if (result == null) return;
                // The server's Boolean becomes the row's followed value, and only that row is
                // redrawn; a null body leaves the row unchanged.
                storeList.get(position).followed = result.getData();
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    private void refresh() {
        // Starts over from the first page with a new storeList; the adapter's rows are replaced
        // only when the first page arrives through setList.
        pageInfo.reset();
        storeList = new ArrayList<>();
        getStoreList();
    }

    private void getStoreList() {
        Map<String, Object> map = new HashMap<>();
        // The same request serves the first load, refresh, search and load-more, told apart only
        // by pageInfo and keyword.
        map.put("pageNum", pageInfo.page);
        map.put("pageSize", pageInfo.pageSize);
        map.put("myId", my.id);
        map.put("keyword", keyword);
        RetrofitUtil.getInstance().getRetrofit().create(StoreService.class).queryPage(map).enqueue(new Callback<BaseResponse<Page<Store>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<Page<Store>>> call, Response<BaseResponse<Page<Store>>> response) {
                BaseResponse<Page<Store>> result = response.body();
                // The spinner stops before the body is checked, so it also stops when the body is
                // null.
                mBinding.refreshView.swipeLayout.setRefreshing(false);
                if (result == null) return;
                // Non-zero codes are ignored, leaving the current rows and the load-more state as
                // they are.
                if (result.getCode() == 0) {
                    Page<Store> pageData = result.getData();
                    ArrayList<Store> data = pageData.getList();
                    // A total of 0 hides the list and shows emptyLl instead.
                    mSwipeLayout.setVisibility(pageData.getTotal() == 0 ? View.GONE : View.VISIBLE);
                    mBinding.emptyLl.setVisibility(pageData.getTotal() == 0 ? View.VISIBLE : View.GONE);
                    if (pageData.getTotal() == 0) {
                        mAdapter.setEmptyView(getEmptyDataView());
                    }
                    // Appended before onDataLoadFinish so storeList grows in step with the
                    // adapter.
                    storeList.addAll(data);
                    onDataLoadFinish(data);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Page<Store>>> call, Throwable t) {
                mBinding.refreshView.swipeLayout.setRefreshing(false);
                // Lets the load-more footer show its failed state.
                mAdapter.getLoadMoreModule().loadMoreFail();
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    private View getEmptyDataView() {
        // Inflated against the recycler view for its layout params, and tapping it runs a refresh.
        View view = getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        return view;
    }

    private void onDataLoadFinish(ArrayList<Store> data) {
        mSwipeLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // A first-page result replaces the adapter's rows and later pages are appended, so the
        // page counter must still be on the first page when a refresh or search reply arrives.
        if (pageInfo.isFirstPage()) {
            mAdapter.setList(data);
        } else {
            mAdapter.addData(data);
        }
        /* 返回的数据rows是否等于pageSize（这里假设后台的pageSize和本地的已经同步一致）
         * 等于说明还有下一页
         * 否则没有下一页
         * */
        boolean hasMore = (data.size() >= pageInfo.pageSize);
        // With a page size of 10, a 10-row reply marks load-more complete and advances the page,
        // so the next scroll asks for the following page; a 7-row reply ends load-more and leaves
        // the page where it is.
        if (hasMore) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            pageInfo.nextPage();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
