/*
 * Loads a module's received notices page by page, 20 per request, and shows them in a list with
 * load-more. Each response item carries a nested JSON string of name/value Field pairs, which is
 * folded into one NoticesBean by matching field names. pageIndex is the shared paging cursor:
 * load-more advances it and calls initData again, a failure steps it back, and an empty page ends
 * paging. Parsed notices go into the adapter and also into the notices list, which item clicks
 * index to open NoticeDetailsActivity.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.Field;
import com.lorrovex.hyxs.databean.NoticeData;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class FunXinXiZhongXin extends BaseActivity {
    private RecyclerView recyclerView;
    private NoticeAdapter adapter;

    /**
     * Zero-based page number sent with each request; 0 marks the first load, which replaces
     * adapter data instead of appending.
     */
    private int pageIndex = 0;
    /**
     * Grows with every successful page in the same order as the adapter's data, so a row position
     * maps straight to its notice here.
     */
    private final List notices = new ArrayList();

    private void onNoticeClick(BaseQuickAdapter adapter, View view, int position) {
        NoticeData.NoticesBean notice = (NoticeData.NoticesBean) notices.get(position);

        Intent intent = new Intent(this, NoticeDetailsActivity.class);
        // Passes on the current function, the whole notice and the notice's key under separate
        // extras.
        intent.putExtra("ec_function", getFunction3());
        intent.putExtra("ec_data", notice);
        intent.putExtra("ec_key", notice.getKey());
        startActivity(intent);
    }

    private void loadNextPage() {
        // Advances first so initData requests the next page; onFailure undoes this if the request
        // fails.
        pageIndex += 1;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_xinxizhongxin;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    protected void initData() {
        ApiRequester.getInstance().postRequest(
                "https://api.campus-app.example/GetReciveNotice.ashx",
                ApiRequester.assembleParams(NetworkParams.modelRelKeyPageFields, getFunction3().getModuleKey(), getUserData().getRelKey(), pageIndex, 20),
                new JsonResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(int code, String msg, JSONObject object) {
                        JSONArray array = object.optJSONArray("data");

                        // An empty page means nothing is left, so paging is marked finished and
                        // the list data is left unchanged.
                        if (array.length() == 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                            showInfoToast("已加载全部消息...");
                        } else {
                            Gson gson = new Gson();
                            ArrayList<List<Field>> fieldList = new ArrayList<>();
                            for (int i = 0; i < array.length(); ++i) {
                                JSONObject dataObject = array.optJSONObject(i);
                                List<Field> fieldData =
                                        gson.fromJson(dataObject.optString("data"), new TypeToken<List<Field>>() {
                                        }.getType());
                                fieldList.add(fieldData);
                            }

                            //一条Data数据为一条公告，每条公告为一个字段List数据
                            ArrayList<NoticeData.NoticesBean> noticesBeans = new ArrayList<>();
                            for (int i = 0; i < fieldList.size(); ++i) {
                                NoticeData.NoticesBean notice = new NoticeData.NoticesBean();
                                // Field names not matched below are ignored; if a name repeats,
                                // the later value overwrites the earlier one.
                                for (int j = 0; j < fieldList.get(i).size(); ++j) {
                                    Field data = fieldList.get(i).get(j);
                                    if ("关键字A".equals(data.getFieldName())) {
                                        notice.setKey(data.getFieldValue());
                                    } else if ("创建时间".equals(data.getFieldName())) {
                                        notice.setTime(data.getFieldValue());
                                    } else if ("通知标题".equals(data.getFieldName())) {
                                        notice.setTitle(data.getFieldValue());
                                    } else if ("发布人".equals(data.getFieldName())) {
                                        notice.setName(data.getFieldValue());
                                    } else if ("图片地址".equals(data.getFieldName())) {
                                        // Wraps the single image URL in a one-element mutable
                                        // list, replacing any image set by an earlier field.
                                        notice.setNoticeImages(new ArrayList<>(Collections.singletonList(new NoticeData.NoticesBean.NoticeImagesBean(data.getFieldValue()))));
                                    } else if ("通知内容".equals(data.getFieldName())) {
                                        notice.setContent(data.getFieldValue());
                                    }
                                }
                                noticesBeans.add(notice);
                            }

                            // The first page replaces the list; later pages append to it.
                            if (pageIndex == 0) {
                                adapter.setNewData(noticesBeans);
                            } else {
                                adapter.addData(noticesBeans);
                            }
                            notices.addAll(noticesBeans);
                            // Marks this load-more round as done so the next scroll to the end can
                            // request another page.
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e) {
                        showErrorToast(e.getMessage());
                        // Rolling back keeps the cursor on the last page that loaded, so a retried
                        // load-more asks for the failed page again. For example, if page 3 fails,
                        // pageIndex returns to 2 and the retry requests 3. The cursor is not taken
                        // below 0.
                        if (pageIndex > 0) {
                            pageIndex -= 1;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
        );
    }

    @Override
    protected void initView() {
        setTitle(getFunction3().getModuleTitle());
        recyclerView = findViewById(R.id.recycler_notice);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new NoticeAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_fun_ketangsousuo);
        // Load-more is the only path to further pages; each trigger goes through loadNextPage.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage());
        adapter.setOnItemClickListener((adapter, view, position) ->
                onNoticeClick(adapter, view, position));
    }

    /**
     * Raw-typed adapter that implements LoadMoreModule, which getLoadMoreModule needs for paging;
     * items are cast to NoticesBean.
     */
    private static class NoticeAdapter extends BaseQuickAdapter implements LoadMoreModule {
        public NoticeAdapter(@Nullable List data) {
            super(R.layout.item_notice, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (NoticeData.NoticesBean) item);
        }

        protected void bindItem(BaseViewHolder helper, NoticeData.NoticesBean data) {
            helper.setText(R.id.text_title, data.getTitle())
                    .setText(R.id.text_content, data.getContent())
                    .setText(R.id.text_time, data.getTime());
        }
    }
}
