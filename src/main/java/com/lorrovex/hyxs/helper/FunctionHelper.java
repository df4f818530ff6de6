/*
 * Looks up, searches, orders, picks icons for and opens the app's function modules, all keyed on
 * each Function's module flag string. findFunctionByFlag and searchFunctionsByTitle scan the
 * module list held by LocalKvStore.instance. getModuleIconRes, sortPinnedFirst and openFunction
 * each switch on the flag to choose an icon, a pinned slot or a target screen. PINNED_MODULE_FLAGS
 * lists the flags in the same order as the slots sortPinnedFirst fills, and its length sizes that
 * method's slot array. openFunction checks the current student's relation status and then the
 * module's open state before it starts a screen or opens a web page.
 */
package com.lorrovex.hyxs.helper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.major.Function;
import com.lorrovex.hyxs.ui.activity.UniAppActivity;
import com.lorrovex.hyxs.ui.activity.common.AllFunctionActivity;
import com.lorrovex.hyxs.ui.activity.common.HyxFunctionCostActivity;
import com.lorrovex.hyxs.ui.activity.common.WebActivity;
import com.lorrovex.hyxs.ui.activity.function.AnnualStatisticsActivity;
import com.lorrovex.hyxs.ui.activity.function.AttendanceRecordActivity;
import com.lorrovex.hyxs.ui.activity.function.CallHistoryActivity;
import com.lorrovex.hyxs.ui.activity.function.ClassInformationActivity;
import com.lorrovex.hyxs.ui.activity.function.CloudDriveActivity;
import com.lorrovex.hyxs.ui.activity.function.ConsumeRecordActivity;
import com.lorrovex.hyxs.ui.activity.function.ECardManageActivity;
import com.lorrovex.hyxs.ui.activity.function.EmployPermitActivity;
import com.lorrovex.hyxs.ui.activity.function.FormInputActivity;
import com.lorrovex.hyxs.ui.activity.function.FunDaYiMain;
import com.lorrovex.hyxs.ui.activity.function.FunJiaZhangFanKuiMain;
import com.lorrovex.hyxs.ui.activity.function.FunKeShiDianHua;
import com.lorrovex.hyxs.ui.activity.function.FunKeTangWenJuanMain;
import com.lorrovex.hyxs.ui.activity.function.FunMeiRiYiLianMain;
import com.lorrovex.hyxs.ui.activity.function.FunShiPinHuiCuiMain;
import com.lorrovex.hyxs.ui.activity.function.FunShiPuXinXiActivity;
import com.lorrovex.hyxs.ui.activity.function.FunTongBuKeTangMenu;
import com.lorrovex.hyxs.ui.activity.function.FunXinXiZhongXin;
import com.lorrovex.hyxs.ui.activity.function.FunZiZuShenQing;
import com.lorrovex.hyxs.ui.activity.function.FundRecordActivity;
import com.lorrovex.hyxs.ui.activity.function.GrowthArchivesActivity;
import com.lorrovex.hyxs.ui.activity.function.HealthArchivesActivity;
import com.lorrovex.hyxs.ui.activity.function.HomeworkV2ListActivity;
import com.lorrovex.hyxs.ui.activity.function.LeaveSchoolManageActivity;
import com.lorrovex.hyxs.ui.activity.function.NewCollegeEntranceExaminationActivity;
import com.lorrovex.hyxs.ui.activity.function.NoticeActivity;
import com.lorrovex.hyxs.ui.activity.function.OaRequestActivity;
import com.lorrovex.hyxs.ui.activity.function.OnlinePaymentActivity;
import com.lorrovex.hyxs.ui.activity.function.OnlineQuestionActivity;
import com.lorrovex.hyxs.ui.activity.function.OnlineRadioActivity;
import com.lorrovex.hyxs.ui.activity.function.ResultsScoresEntranceActivity;
import com.lorrovex.hyxs.ui.activity.function.SchoolStyleActivity;
import com.lorrovex.hyxs.ui.activity.function.StudentPunishmentActivity;
import com.lorrovex.hyxs.ui.activity.function.TeacherEvalTaskActivity;
import com.lorrovex.hyxs.ui.activity.function.TeacherStyleActivity;
import com.lorrovex.hyxs.ui.activity.function.TimetableActivity;
import com.lorrovex.hyxs.ui.activity.function.TodayTrajectoryActivity;
import com.lorrovex.hyxs.ui.popup.FunctionCostPopup;
import com.lorrovex.hyxs.ui.synthesisevaluate.SynthesiseValuateActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * 功能模块帮助类
 * <p>
 * 提供功能模块的查找、打开、排序和图标获取方法。
 */
public abstract class FunctionHelper {

    /** 置顶模块标识 */
    public static final String[] PINNED_MODULE_FLAGS = new String[]{
            "OFF_XSDA", "OFF_TZXX", "OFF_SPXX",
            "OFF_ZYXX", "OFF_XSKQ", "OFF_XFJL",
            "OFF_ZXJF", "OFF_WDKB", "OFF_JRZJ"
    };

    /**
     * 根据模块标识查找对应的功能模块
     *
     * @param flag 功能模块标识
     * @return 匹配的功能模块，未找到返回 null
     */
    public static Function findFunctionByFlag(String flag) {
        // A null flag returns null at once, before the store is read. The comparison is written as
        // flag.equals(...), so a stored module whose own flag is null simply fails to match
        // instead of throwing.
        if (flag == null) return null;
        // The list is scanned in store order and the first module with a matching flag is
        // returned, so when two stored modules share a flag the later one is never found.
        List<Function> list = LocalKvStore.instance.getFunctions();
        for (Function module : list) {
            if (flag.equals(module.getModuleFlag())) {
                return module;
            }
        }
        // Reached when nothing matches, which includes an empty stored list.
        return null;
    }

    /**
     * 根据模块标题模糊搜索功能模块
     *
     * @param title 模块标题关键字
     * @return 匹配的功能模块列表，参数为 null 时返回 null；未匹配到任何结果时返回空列表
     */
    public static ArrayList searchFunctionsByTitle(String title) {
        // A null title gives null rather than an empty list, so callers must tell the two apart:
        // null means no query was given, and an empty list means no module matched.
        if (title == null) return null;
        ArrayList<Function> result = new ArrayList<>();
        List<Function> list = LocalKvStore.instance.getFunctions();
        for (Function module : list) {
            // Matching is a case-sensitive substring test that keeps store order. An empty title
            // is contained in every title, so it returns every module, and a module with a null
            // title makes this line throw.
            if (module.getModuleTitle().contains(title)) {
                result.add(module);
            }
        }
        // A new list is built on each call, so callers may change it without touching the stored
        // modules.
        return result;
    }

    /**
     * 获取功能模块对应的图标
     *
     * @param function 功能模块
     * @return 图标资源 id，UNI_APP 模块返回其移动端图标；模块或标识为空时返回 0
     */
    public static Object getModuleIconRes(Function function) {
        // The early return of 0 covers a null module and whatever flag StringUtils.isEmpty rejects, so the
        // switch below never sees a flag it cannot switch on.
        if (null == function || com.blankj.utilcode.util.StringUtils.isEmpty(function.getModuleFlag())) return 0;

        // Each listed flag maps to a fixed mipmap resource id. The return type is Object because
        // the UNI_APP case hands back the module's own mobile icon value instead, so callers must
        // handle both that value and an int resource id.
        switch (function.getModuleFlag()) {
            case "OFF_XSCFLC":
                return R.mipmap.fun_icon_xscflc;
            case "OFF_XSPJJS":
                return R.mipmap.fun_icon_xspjjs;
            case "OFF_ZBXKGL":
                return R.mipmap.fun_icon_zbxkgl;
            case "X_MORE_FUNCTION":
                return R.mipmap.fun_icon_more;
            case "LINK":
                return R.mipmap.fun_icon_link;
            case "OFF_DDGL":
                return R.mipmap.fun_icon_ddgl;
            case "OFF_JCHM":
                return R.mipmap.fun_icon_jchm;
            case "OFF_JKDA":
                return R.mipmap.fun_icon_jkda;
            case "OFF_JRZJ":
                return R.mipmap.fun_icon_jrzj;
            case "OFF_JSFC":
                return R.mipmap.fun_icon_jsfc;
            case "OFF_JYDJ":
                return R.mipmap.fun_icon_jydj;
            case "OFF_JZFK":
                return R.mipmap.fun_icon_jzfk;
            case "OFF_KSDH":
                return R.mipmap.fun_icon_ksdh;
            case "OFF_KTWJ":
                return R.mipmap.fun_icon_ktwj;
            case "OFF_MRYN":
                return R.mipmap.fun_icon_mryn;
            case "OFF_NDTJ":
                return R.mipmap.fun_icon_ndtj;
            case "OFF_SPHC":
                return R.mipmap.fun_icon_sphc;
            case "OFF_SPXX":
                return R.mipmap.fun_icon_spxx;
            case "OFF_TBKT":
                return R.mipmap.fun_icon_tbkt;
            case "OFF_THQD":
                return R.mipmap.fun_icon_thqd;
            case "OFF_TZXX":
                return R.mipmap.fun_icon_tzxx;
            case "OFF_WDKB":
                return R.mipmap.fun_icon_wdkb;
            case "OFF_WDSQ":
                return R.mipmap.fun_icon_wdsq;
            case "OFF_WJDC":
                return R.mipmap.fun_icon_wjdc;
            case "OFF_XFJL":
                return R.mipmap.fun_icon_xfjl;
            case "OFF_XPGL":
                return R.mipmap.fun_icon_xpgl;
            case "OFF_XSCJ":
                return R.mipmap.fun_icon_xscj;
            case "OFF_XSDA":
                return R.mipmap.fun_icon_xsda;
            case "OFF_XSKQ":
                return R.mipmap.fun_icon_xskq;
            case "OFF_XXFM":
                return R.mipmap.fun_icon_xxfm;
            case "OFF_XXZX":
                return R.mipmap.fun_icon_xxzx;
            case "OFF_XYDT":
                return R.mipmap.fun_icon_xydt;
            case "OFF_XYYP":
                return R.mipmap.fun_icon_xyyp;
            case "OFF_ZNTB":
                return R.mipmap.fun_icon_zntb;
            case "OFF_ZXDY":
                return R.mipmap.fun_icon_zxdy;
            case "OFF_ZXJF":
                return R.mipmap.fun_icon_zxjf;
            case "OFF_ZXTK":
                return R.mipmap.fun_icon_zxtk;
            case "OFF_ZYXX":
                return R.mipmap.fun_icon_zyxx;
            case "OFF_ZZJL":
                return R.mipmap.fun_icon_zzjl;
            case "OFF_ZZSQ":
                return R.mipmap.fun_icon_zzsq;
            case "UNI_APP":
                return function.getModuleMobileIcon();
            case "OFF_BJTXL":
                return R.mipmap.fun_icon_bjtxl;
            case "OFF_DXSQJ":
                return R.mipmap.fun_icon_dxsqj;
            case "OFF_LLXGL":
                return R.mipmap.fun_icon_llxgl;
            case "OFF_XSZHSZPJ":
                return R.mipmap.fun_icon_xszhszpj;
            // Any flag not listed above falls back to the same icon used for OFF_DDGL, so an
            // unknown module still gets a picture.
            default:
                return R.mipmap.fun_icon_ddgl;
        }
    }

    /**
     * 将置顶模块排列到列表前方
     *
     * @param dataList 功能模块列表
     * @return 重新排列后的功能模块列表（置顶模块在前，其余模块在后）
     */
    public static List<Function> sortPinnedFirst(List<Function> dataList) {
        // The caller's list is changed in place, because each pinned module is removed from it
        // through the iterator. On success that list is left holding only the unpinned modules,
        // and a new list is returned.
        try {
            // There is one slot per pinned flag, and slot i holds the module for
            // PINNED_MODULE_FLAGS[i], so the case indices below must stay in step with that
            // array's order.
            Function[] functionBeans = new Function[PINNED_MODULE_FLAGS.length];
            ListIterator<Function> listIterator = dataList.listIterator();
            // Removal goes through listIterator.remove, not dataList.remove, so the loop can
            // delete entries without a ConcurrentModificationException.
            while (listIterator.hasNext()) {
                Function function = listIterator.next();
                // A module with a null flag makes this string switch throw, which lands in the
                // catch below. If two modules share a pinned flag, both are removed, but the later
                // one overwrites the earlier one's slot.
                switch (function.getModuleFlag()) {
                    case "OFF_XSDA":
                        functionBeans[0] = function;
                        listIterator.remove();
                        break;
                    case "OFF_TZXX":
                        functionBeans[1] = function;
                        listIterator.remove();
                        break;
                    case "OFF_SPXX":
                        functionBeans[2] = function;
                        listIterator.remove();
                        break;
                    case "OFF_ZYXX":
                        functionBeans[3] = function;
                        listIterator.remove();
                        break;
                    case "OFF_XSKQ":
                        functionBeans[4] = function;
                        listIterator.remove();
                        break;
                    case "OFF_XFJL":
                        functionBeans[5] = function;
                        listIterator.remove();
                        break;
                    case "OFF_ZXJF":
                        functionBeans[6] = function;
                        listIterator.remove();
                        break;
                    case "OFF_WDKB":
                        functionBeans[7] = function;
                        listIterator.remove();
                        break;
                    case "OFF_JRZJ":
                        functionBeans[8] = function;
                        listIterator.remove();
                        break;
                }
            }

            // For example, if only OFF_TZXX and OFF_WDKB are present, slots 1 and 7 are filled and
            // the other seven stay null. The result is then the TZXX module, then the WDKB module,
            // then every remaining module in its original order.
            List<Function> pinned = Arrays.asList(functionBeans);
            // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList before
            // removeAll and addAll change its length.
            List<Function> finalList = new ArrayList<>(pinned);
            // Removing the singleton null drops every slot whose pinned flag was absent from the
            // input.
            finalList.removeAll(Collections.singleton(null));
            finalList.addAll(dataList);
            return finalList;
        } catch (Exception e) {
            // On any exception an error toast is shown and the same list object comes back, in
            // whatever state the loop had left it.
            ToastHelper.showError("功能模块排序失败");
            return dataList;
        }
    }

    /**
     * 打开功能模块，根据模块标识跳转到对应页面
     *
     * @param context  上下文
     * @param function 功能模块
     */
    public static void openFunction(Context context, Function function) {
        // A null module only shows an error toast and opens nothing.
        if (null == function) {
            ToastHelper.showError("功能模块异常!");
            return;
        }
        LocalKvStore store = LocalKvStore.instance;
        // A module opens only when the relation status is exactly "1". Any other value, null
        // included, shows the pending-approval message. getNowStudent() must return a student
        // here, or this line throws.
        if (!"1".equals(store.getNowStudent().getRelStatus())) {
            ToastHelper.showInfo("当前学生审批中，请等待教师审批！");
            return;
        }
        // The tip toast does not depend on the open check below, so a closed module that has a tip
        // shows its message both as a toast and in the cost prompt.
        if (function.getTip()) ToastHelper.showInfo(function.getMessage());
        // A module that is not open never reaches the switch below; the cost prompt is shown
        // instead.
        if (!function.getOpen()) {
            // When the context resolves to an Activity, the prompt is a popup over that Activity.
            // Otherwise the cost screen is started as its own Activity.
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity != null) {
                new FunctionCostPopup(activity).showMessage(function.getMessage());
            } else {
                Intent costIntent = new Intent(context, HyxFunctionCostActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because a context that is not an Activity has
                // no task to start the new screen in.
                costIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(costIntent);
            }
            return;
        }
        Intent intent = new Intent();
        // Every target started from this shared intent receives the whole module under the
        // "ec_function" extra.
        intent.putExtra("ec_function", function);
        AppLog.info("Function Flag: " + function.getModuleFlag());
        // The flag must be non-null here, because a string switch on null throws a
        // NullPointerException. Most cases only set the component and leave starting the intent to
        // the end of the method.
        switch (function.getModuleFlag()) {
            case "OFF_XSDA":
                intent.setComponent(new ComponentName(context, GrowthArchivesActivity.class));
                break;
            case "OFF_ZYXX":
                intent.setComponent(new ComponentName(context, HomeworkV2ListActivity.class));
                break;
            case "OFF_SPXX":
                intent.setComponent(new ComponentName(context, FunShiPuXinXiActivity.class));
                break;
            case "OFF_TZXX":
                intent.setComponent(new ComponentName(context, NoticeActivity.class));
                break;
            case "OFF_THQD":
                intent.setComponent(new ComponentName(context, CallHistoryActivity.class));
                break;
            case "OFF_XXZX":
                intent.setComponent(new ComponentName(context, FunXinXiZhongXin.class));
                break;
            case "OFF_SPHC":
                intent.setComponent(new ComponentName(context, FunShiPinHuiCuiMain.class));
                break;
            case "OFF_ZZJL":
                intent.setComponent(new ComponentName(context, FundRecordActivity.class));
                break;
            case "OFF_ZZSQ":
                intent.setComponent(new ComponentName(context, FunZiZuShenQing.class));
                break;
            case "OFF_TBKT":
                intent.setComponent(new ComponentName(context, FunTongBuKeTangMenu.class));
                break;
            // This case shows a coming-soon toast and sets no component.
            case "OFF_DDGL":
                ToastHelper.showInfo("即将上线，敬请期待！");
                break;
            case "OFF_WJDC":
                // OFF_WJDC and OFF_ZNTB both start FormInputActivity; the two differ only in the
                // Function attached as the extra.
                intent.setComponent(new ComponentName(context, FormInputActivity.class));
                break;
            case "OFF_JZFK":
                intent.setComponent(new ComponentName(context, FunJiaZhangFanKuiMain.class));
                break;
            case "OFF_ZNTB":
                intent.setComponent(new ComponentName(context, FormInputActivity.class));
                break;
            case "OFF_ZXTK":
                intent.setComponent(new ComponentName(context, OnlineQuestionActivity.class));
                break;
            case "OFF_ZXDY":
                intent.setComponent(new ComponentName(context, FunDaYiMain.class));
                break;
            case "OFF_ZXJF":
                intent.setComponent(new ComponentName(context, OnlinePaymentActivity.class));
                break;
            case "OFF_XSCJ":
                intent.setComponent(new ComponentName(context, ResultsScoresEntranceActivity.class));
                break;
            case "OFF_XYDT":
                intent.setComponent(new ComponentName(context, OnlineRadioActivity.class));
                break;
            case "OFF_XYYP":
                intent.setComponent(new ComponentName(context, CloudDriveActivity.class));
                break;
            case "OFF_XXFM":
                intent.setComponent(new ComponentName(context, SchoolStyleActivity.class));
                break;
            case "OFF_JSFC":
                intent.setComponent(new ComponentName(context, TeacherStyleActivity.class));
                break;
            case "OFF_JYDJ":
                intent.setComponent(new ComponentName(context, EmployPermitActivity.class));
                break;
            case "OFF_XPGL":
                intent.setComponent(new ComponentName(context, ECardManageActivity.class));
                break;
            case "OFF_KTWJ":
                intent.setComponent(new ComponentName(context, FunKeTangWenJuanMain.class));
                break;
            case "OFF_KSDH":
                intent.setComponent(new ComponentName(context, FunKeShiDianHua.class));
                break;
            case "OFF_NDTJ":
                intent.setComponent(new ComponentName(context, AnnualStatisticsActivity.class));
                break;
            case "OFF_JKDA":
                intent.setComponent(new ComponentName(context, HealthArchivesActivity.class));
                break;
            case "OFF_JRZJ":
                intent.setComponent(new ComponentName(context, TodayTrajectoryActivity.class));
                break;
            case "OFF_WDKB":
                intent.setComponent(new ComponentName(context, TimetableActivity.class));
                break;
            case "OFF_WDSQ":
                intent.setComponent(new ComponentName(context, OaRequestActivity.class));
                break;
            case "OFF_BJTXL":
                intent.setComponent(new ComponentName(context, ClassInformationActivity.class));
                break;
            case "LINK":
                try {
                    // The current student's relKey and teaKey are appended to the module URL, and
                    // the result is opened with WebActivity.open directly instead of through the
                    // shared intent.
                    String moduleUrl = function.getModuleUrl();
                    // relKey and teaKey are each run through EncodeUtils.urlEncode before being sent as the relkey
                    // and teakey query parameters.
                    String params = "relkey=" + com.blankj.utilcode.util.EncodeUtils.urlEncode(store.getNowStudent().getRelKey()) + "&" + "teakey=" + com.blankj.utilcode.util.EncodeUtils.urlEncode(store.getNowStudent().getTeaKey());
                    // The separator depends on whether the URL already has a query. A URL without
                    // "?" gets "?relkey=…&teakey=…" appended, and one that already has "?a=1" gets
                    // "&relkey=…&teakey=…".
                    if (moduleUrl.contains("?")) {
                        params = "&" + params;
                    } else {
                        params = "?" + params;
                    }
                    moduleUrl = moduleUrl + params;
                    WebActivity.open(context, function.getModuleTitle(), moduleUrl, false, false);
                } catch (Exception e) {
                    // If building the URL throws, for example on a null module URL or a missing
                    // student, the page still opens with the module URL unchanged and no keys
                    // added.
                    WebActivity.open(context, function.getModuleTitle(), function.getModuleUrl(), false, false);
                }
                break;
            // This entry opens the full list of functions.
            case "X_MORE_FUNCTION":
                intent.setComponent(new ComponentName(context, AllFunctionActivity.class));
                break;
            case "OFF_MRYN":
                intent.setComponent(new ComponentName(context, FunMeiRiYiLianMain.class));
                break;
            case "OFF_ZBXKGL":
                intent.setComponent(new ComponentName(context, NewCollegeEntranceExaminationActivity.class));
                break;
            case "OFF_XSPJJS":
                intent.setComponent(new ComponentName(context, TeacherEvalTaskActivity.class));
                break;
            case "UNI_APP":
                intent.setComponent(new ComponentName(context, UniAppActivity.class));
                break;
            case "OFF_XSKQ":
                intent.setComponent(new ComponentName(context, AttendanceRecordActivity.class));
                break;
            case "OFF_XFJL":
                intent.setComponent(new ComponentName(context, ConsumeRecordActivity.class));
                break;
            case "OFF_LLXGL":
                intent.setComponent(new ComponentName(context, LeaveSchoolManageActivity.class));
                break;
            case "OFF_XSCFLC":
                intent.setComponent(new ComponentName(context, StudentPunishmentActivity.class));
                break;
            case "OFF_XSZHSZPJ":
                intent.setComponent(new ComponentName(context, SynthesiseValuateActivity.class));
                break;
            default:
                // An unknown flag nulls the intent, so the final block starts nothing and only the
                // update prompt is shown.
                intent = null;
                ToastHelper.showInfo("未找到该模块信息，请尝试更新版本以获取最新功能！");
                break;
        }
        // A start that fails, such as one whose target Activity cannot be resolved, is only
        // logged; the user sees no message.
        if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                AppLog.error("FunctionHelper: " + e.getMessage());
            }
        }
    }
}
