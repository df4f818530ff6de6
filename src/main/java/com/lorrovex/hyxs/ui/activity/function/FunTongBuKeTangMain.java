/*
 * Lists course videos from one of two feeds, chosen by the boolean "ec_data" extra (default true).
 * The public feed needs no user key; the school feed is keyed by the user's relKey. On start the
 * screen fetches a filter index, prepends an "all" entry to the version, grade and subject lists,
 * adds a fixed three-item term list, builds four grid panels inside the DropDownMenu, and then
 * requests page 0 of videos. Picking a filter resets paging through resetResults and reloads the
 * list, while load-more increments pageIndex and appends the next page. Both video loaders read
 * the selected* strings and pageIndex as shared state, and the title-bar search button opens
 * FunTongBuKeTangSousuo with the same flag.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.TitleBar;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.Contents;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.databean.KeTangBean;
import com.lorrovex.hyxs.databean.KeTangData;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.activity.common.WebActivity;
import com.lorrovex.hyxs.ui.bases.BaseActivity;
import com.lorrovex.hyxs.widget.DropDownMenu;
import adapters.FilterAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FunTongBuKeTangMain extends BaseActivity implements OnLoadMoreListener, OnItemClickListener {

    private TextView hintView;
    private DropDownMenu dropDownMenu;
    /**
     * These four fields hold the current filters, and an empty string means no filter, which is
     * what position 0 ("all") sets. Version, grade and subject hold the chosen item's text, while
     * term holds its position as a string.
     */
    private String selectedVersion = "";
    private String selectedGrade = "";
    private String selectedSubject = "";
    private String selectedTerm = "";
    /**
     * Tab titles in the order version, grade, subject, term. When "all" is picked, each selection
     * handler restores its own title from this array by index.
     */
    private final String[] filterTitles = {"教材版本","年级","科目","学期"};

    private View versionPanel;

    private GridView versionGrid;

    private FilterAdapter versionAdapter;

    private View gradePanel;

    private GridView gradeGrid;

    private FilterAdapter gradeAdapter;

    private View subjectPanel;

    private GridView subjectGrid;

    private FilterAdapter subjectAdapter;

    private View termPanel;

    private GridView termGrid;

    private FilterAdapter termAdapter;

    private View listPanel;

    // 内容视图
    private RecyclerView recyclerView;
    // 内容适配器
    private VideoAdapter adapter;
    // 空数据视图
    private View emptyView;

    /**
     * Zero-based page number sent to both list endpoints. Every filter change resets it to 0 and
     * onLoadMore increments it. A response for page 0 replaces the list and later pages append to
     * it.
     */
    private int pageIndex = 0;
    /**
     * True for the public feed and false for the school feed. It is set in shouldInit, so initView
     * and initData, which both read it, rely on shouldInit running first.
     */
    private Boolean publicCourse;

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected boolean shouldInit() {
        Intent intent = getIntent();
        // A missing extra falls back to true, meaning the public feed.
        publicCourse = intent.getBooleanExtra("ec_data",true);
        return super.shouldInit();
    }

    @Override
    protected void initData() {
        // The index request's callback dismisses this popup in onStart.
        showLoadingPopup();
        if (publicCourse) {
            loadVideoIndex();
        } else {
            loadEnterpriseIndex();
        }
    }

    @Override
    protected void initView() {
        setTitle(publicCourse ? "公开课堂" : "校内课堂");
        getTitleBar().setRightIcon(R.mipmap.baseline_search_24);
        dropDownMenu = (DropDownMenu)findViewById(R.id.dropdown);
        // The empty view is inflated once and shared by every path that creates the list adapter.
        // resetResults writes the "no results" text into hintView inside it.
        emptyView = getLayoutInflater().inflate(R.layout.textview, null);
        hintView = emptyView.findViewById(R.id.textview_hint);
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        // Passes the same flag so the search screen searches the same feed.
        Intent intent = new Intent(getActivity(), FunTongBuKeTangSousuo.class);
        intent.putExtra("ec_data",publicCourse);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_tongbu_ketang_main;
    }

    private void loadEnterpriseIndex() {
        // The school index request carries only the user's relKey.
        HashMap<String, Object> params = ApiRequester.assembleParams(NetworkParams.relKeyIdFields, getUserInfo().getRelKey());
        ApiRequester.getInstance().postRequest("https://api.school.example/NewGetEnpVideoIndex.ashx", params, new JsonResponseCallback(KeTangBean.class) {
            @Override
            public void onFailure(int code, Throwable error) {
                showErrorToast(error.getMessage());
            }

            @Override
            public void onStart() {
                // Dismisses the loading popup in onStart rather than on success or failure.
                dismissLoadingPopup();
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {
                handleIndex(code,msg,(KeTangBean) data);
            }

            // Position 0 of each list becomes the "all" entry, which the selection handlers map to
            // an empty filter, so these inserts must come before buildFilterViews. The term list
            // is built here rather than taken from the server, and its positions 1 and 2 are the
            // values onTermSelected sends.
            public void handleIndex(int code, String msg, KeTangBean data) {
                data.getVersion().add(0,new Contents("全部版本"));
                data.getOrganization().add(0,new Contents("全部年级"));
                data.getSubject().add(0,new Contents("全部科目"));
                List<Contents> trims = new ArrayList<>();
                trims.add(new Contents("全部学期"));
                trims.add(new Contents("上学期"));
                trims.add(new Contents("下学期"));
                data.setTrim(trims);
                buildFilterViews(data);
                // Runs after buildFilterViews because the video response sets its adapter on
                // recyclerView, which buildFilterViews creates.
                loadEnterpriseVideos();
            }
        });
    }

    private void loadVideoIndex() {
        // The public index request has no parameters.
        HashMap<String, Object> params = new HashMap<>(0);
        ApiRequester.getInstance().postRequest("https://api.school.example/NewGetVideoIndex.ashx", params, new JsonResponseCallback(KeTangBean.class) {
            @Override
            public void onFailure(int code, Throwable error) {
                showErrorToast(error.getMessage());
            }

            @Override
            public void onStart() {
                dismissLoadingPopup();
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {
                handleIndex(code,msg,(KeTangBean) data);
            }

            // Handles the index the same way as the school version but continues with loadVideos.
            // loadVideos uses recyclerView immediately, so buildFilterViews has to run first.
            public void handleIndex(int code, String msg, KeTangBean data) {
                data.getVersion().add(0,new Contents("全部版本"));
                data.getOrganization().add(0,new Contents("全部年级"));
                data.getSubject().add(0,new Contents("全部科目"));
                List<Contents> trims = new ArrayList<>();
                trims.add(new Contents("全部学期"));
                trims.add(new Contents("上学期"));
                trims.add(new Contents("下学期"));
                data.setTrim(trims);
                buildFilterViews(data);
                loadVideos();
            }
        });
    }

    /**
     * Position 0 clears the version filter and restores the tab title. Any other position stores
     * the item's text and shows it on the tab. The list reloads from page 0 before the menu
     * closes.
     */
    private void onVersionSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedVersion = (position==0) ? "" : ((Contents) parent.getItemAtPosition(position)).getContents();
        resetResults();
        versionAdapter.setSelectedPosition(position);
        dropDownMenu.setTabText((position == 0)?filterTitles[0]:selectedVersion);
        dropDownMenu.closeMenu();
    }

    /**
     * Same pattern as onVersionSelected, applied to the grade filter and tab title index 1.
     */
    private void onGradeSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedGrade = (position==0) ? "" : ((Contents) parent.getItemAtPosition(position)).getContents();
        resetResults();
        gradeAdapter.setSelectedPosition(position);
        dropDownMenu.setTabText((position == 0)?filterTitles[1]:selectedGrade);
        dropDownMenu.closeMenu();
    }

    /**
     * Same pattern as onVersionSelected, applied to the subject filter and tab title index 2.
     */
    private void onSubjectSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedSubject = (position==0) ? "" : ((Contents) parent.getItemAtPosition(position)).getContents();
        resetResults();
        subjectAdapter.setSelectedPosition(position);
        dropDownMenu.setTabText((position == 0)?filterTitles[2]:selectedSubject);
        dropDownMenu.closeMenu();
    }

    /**
     * Unlike the other filters, the term value sent is the position itself. Choosing "下学期" at
     * position 2 sends "2" while the tab shows "下学期", and position 0 sends an empty string.
     */
    private void onTermSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedTerm = (position!=0) ? ""+position : "";
        resetResults();
        termAdapter.setSelectedPosition(position);
        dropDownMenu.setTabText((position == 0)?filterTitles[3]:((Contents) parent.getItemAtPosition(position)).getContents());
        dropDownMenu.closeMenu();
    }

    /**
     * Called by every filter handler. It sets pageIndex back to 0 so the next response replaces
     * the list instead of appending, rewrites the empty-view hint and reloads the active feed. For
     * example, with only grade "七年级" set, the hint becomes "在  七年级  筛选条件下无符合选项", with doubled
     * spaces where the empty filters are.
     */
    private void resetResults() {
        pageIndex = 0;
        if (hintView != null) {
            hintView.setText("在 " + selectedVersion + " " + selectedGrade + " " + selectedSubject +" 筛选条件下无符合选项");
        }
        if (publicCourse) {
            loadVideos();
        } else {
            loadEnterpriseVideos();
        }
    }

    /**
     * Wraps each prepared list in a FilterAdapter and gives each list its own inflated grid panel
     * and click handler. It then hands DropDownMenu the titles, the panels and the list panel as
     * its content. The recycler view exists only after this has run.
     */
    private void buildFilterViews(KeTangBean data) {
        versionAdapter = new FilterAdapter(this, data.getVersion());
        gradeAdapter = new FilterAdapter(this, data.getOrganization());
        subjectAdapter = new FilterAdapter(this, data.getSubject());
        termAdapter = new FilterAdapter(this, data.getTrim());

        //init popView
        versionPanel = getLayoutInflater().inflate(R.layout.gridview, null);
        versionGrid = versionPanel.findViewById(R.id.gridview);
        versionGrid.setOnItemClickListener((parent, view, position, id) -> onVersionSelected(parent, view, position, id));
        versionGrid.setAdapter(versionAdapter);

        gradePanel = getLayoutInflater().inflate(R.layout.gridview, null);
        gradeGrid = gradePanel.findViewById(R.id.gridview);
        gradeGrid.setOnItemClickListener((parent, view, position, id) -> onGradeSelected(parent, view, position, id));
        gradeGrid.setAdapter(gradeAdapter);

        subjectPanel = getLayoutInflater().inflate(R.layout.gridview, null);
        subjectGrid = subjectPanel.findViewById(R.id.gridview);
        subjectGrid.setOnItemClickListener((parent, view, position, id) -> onSubjectSelected(parent, view, position, id));
        subjectGrid.setAdapter(subjectAdapter);

        termPanel = getLayoutInflater().inflate(R.layout.gridview, null);
        termGrid = termPanel.findViewById(R.id.gridview);
        termGrid.setOnItemClickListener((parent, view, position, id) -> onTermSelected(parent, view, position, id));
        termGrid.setAdapter(termAdapter);

        // Panels are added in the same order as filterTitles.
        List<View> popupViews = new ArrayList<>();
        popupViews.add(versionPanel);
        popupViews.add(gradePanel);
        popupViews.add(subjectPanel);
        popupViews.add(termPanel);

        listPanel = getLayoutInflater().inflate(R.layout.recyclerview, null);
        recyclerView = listPanel.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        dropDownMenu.setDropDownMenu(Arrays.asList(filterTitles),popupViews,listPanel);
    }

    /**
     * Requests one page of 20 school-feed items, sending the relKey, the current filters and
     * pageIndex in the order relKeyGradeFields expects. Unlike loadVideos, it creates the adapter
     * lazily inside the response handler.
     */
    protected void loadEnterpriseVideos() {
        HashMap<String, Object> params = ApiRequester.assembleParams(NetworkParams.relKeyGradeFields,
                getUserInfo().getRelKey(),
                selectedGrade,
                selectedVersion,
                selectedTerm,
                selectedSubject,
                ""+pageIndex,
                "20");
        ApiRequester.getInstance().postRequest("https://api.school.example/GetEnpVideo.ashx",params, new JsonResponseCallback(JsonData.class) {
            @Override
            public void onFailure(int code, Throwable error) {
                // Failure code 2 is treated as the end of the list: the load-more footer is marked
                // finished instead of showing an error toast.
                if (code == 2) {
                    if (adapter != null) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    showErrorToast(error.getMessage());
                }
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {
                handleVideos(code, msg, (JsonData) data);
            }

            public void handleVideos(int code, String msg, JsonData data) {
                if (code == 0) {
                    // The payload is converted back to JSON text and parsed as a list of
                    // KeTangData.
                    List<KeTangData> res = new Gson().fromJson(data.getData().toString(), new TypeToken<List<KeTangData>>() {}.getType());
                    // The first successful response creates the adapter and wires up load-more,
                    // item clicks and the shared empty view.
                    if (adapter == null) {
                        // 设置适配器
                        adapter = new VideoAdapter(R.layout.item_meun_video, res);
                        // 设置适配器
                        recyclerView.setAdapter(adapter);
                        adapter.getLoadMoreModule().setOnLoadMoreListener(FunTongBuKeTangMain.this);
                        adapter.setOnItemClickListener(FunTongBuKeTangMain.this);
                        adapter.setEmptyView(emptyView);
                    }
                    // Page 0 (first load or new filter) replaces the whole list. Later pages
                    // append and then release the load-more footer so it can fire again.
                    if (pageIndex == 0) {
                        adapter.setNewData(res);
                    } else {
                        adapter.addData(res);
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    //页面初始化空数据
                    if (adapter == null) {
                        // 设置适配器
                        adapter = new VideoAdapter(R.layout.item_meun_video, null);
                        recyclerView.setAdapter(adapter);
                        adapter.getLoadMoreModule().setOnLoadMoreListener(FunTongBuKeTangMain.this);
                        adapter.setOnItemClickListener(FunTongBuKeTangMain.this);
                        adapter.setEmptyView(emptyView);
                    } else {
                        // Any nonzero success code clears the list, so the empty view with its
                        // hint is shown.
                        adapter.setNewData(null);
                    }
                }
            }
        });
    }

    /**
     * Requests one page of 10 public-feed items, sending no relKey. The adapter is created before
     * the request so the response handler can always use it.
     */
    protected void loadVideos() {
        if (adapter == null) {
            // 设置适配器
            adapter = new VideoAdapter(R.layout.item_meun_video,null);
            // 设置适配器
            recyclerView.setAdapter(adapter);
            adapter.getLoadMoreModule().setOnLoadMoreListener(this);
            adapter.setOnItemClickListener(this);
            adapter.setEmptyView(emptyView);
        }

        HashMap<String, Object> params = ApiRequester.assembleParams(NetworkParams.gradeVersionFields,
                selectedGrade,
                selectedVersion,
                selectedTerm,
                selectedSubject,
                ""+pageIndex,
                "10");
        ApiRequester.getInstance().postRequest("https://api.school.example/GetVideo.ashx",params,new JsonResponseCallback(JsonData.class){
            @Override
            public void onFailure(int code, Throwable error) {
                if (code == 2) {
                    if (adapter != null) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    showErrorToast(error.getMessage());
                }
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {
                handleVideos(code, msg,(JsonData) data);
            }

            public void handleVideos(int code, String msg, JsonData data) {
                if (code == 0) {
                    List<KeTangData> res = new Gson().fromJson(data.getData().toString(), new TypeToken<List<KeTangData>>() {}.getType());
                    // A null parse result leaves the current list unchanged.
                    if (res != null) {
                        if (pageIndex == 0) {
                            adapter.setNewData(res);
                        } else {
                            adapter.addData(res);
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                } else {
                    //显示默认页面
                    adapter.setNewData(null);
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the clicked adapter's own data list. A null item shows a toast
        // instead of opening the page.
        KeTangData data = (KeTangData) adapter.getData().get(position);
        if (data != null) {
            WebActivity.open(getActivity(), data.getTitle(), data.getVideoURL(), false, true);
        } else {
            showErrorToast(getString(R.string.common_try_again) + "Data is Null");
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more always increments pageIndex and requests the next page from the current feed.
        pageIndex++;
        // Reuses the current filters, so the appended page continues the same result list.
        if (publicCourse) {
            loadVideos();
        } else {
            loadEnterpriseVideos();
        }
    }

    /**
     * Row adapter for video items. Implementing LoadMoreModule is what gives it the
     * getLoadMoreModule() used for paging in this library.
     */
    private static class VideoAdapter extends BaseQuickAdapter<KeTangData, BaseViewHolder> implements LoadMoreModule {

        public VideoAdapter(int resId, List<KeTangData> data) {
            super(resId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, KeTangData video) {
            bindItem(baseViewHolder,video);
        }

        /**
         * The subtitle joins grade, subject and version; for example "七年级", "数学" and "人教版" give
         * "七年级数学(人教版)". The cover image is loaded with rounded corners.
         */
        protected void bindItem(BaseViewHolder holder, KeTangData video) {
            holder.setText(R.id.tv_item_meun_video_title,video.getTitle())
                    .setText(R.id.tv_item_meun_video_subtitle,video.getGrade()+video.getSubject()+"("+video.getVersion()+")")
                    .setText(R.id.tv_item_meun_video_info,video.getInfo())
                    .setText(R.id.tv_item_meun_video_pvnum,video.getViews())
            ;
            GlideHelper.loadImage(video.getImage(),holder.getView(R.id.iv_item_meun_video),GlideHelper.TransformType.ROUNDED,-1);
        }
    }

}
