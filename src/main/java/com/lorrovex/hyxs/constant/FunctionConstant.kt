/*
 * String codes that name the school functions. Every value is distinct. All but two start with
 * "OFF_" and are followed by capital letters.
 */
package com.lorrovex.hyxs.constant

/**
 * 校园功能约束变量
 */
object FunctionConstant {

    /**
     * Each value is matched as an exact string, so a code may have no letter-for-letter link to
     * its constant's name, as with MeiRiYiLian and "OFF_MRYN".
     */
    const val JinRiZuJi = "OFF_JRZJ"
    const val MeiRiYiLian = "OFF_MRYN"
    const val JiaZhangFanKui = "OFF_JZFK"
    const val NianDuTongJi = "OFF_NDTJ"
    const val JiuYeDengJi = "OFF_JYDJ"
    const val XiaoPaiGuanLi = "OFF_XPGL"
    const val XueXiaoFengMao = "OFF_XXFM"
    const val ZhiNengTianBiao = "OFF_ZNTB"
    const val XiaoFeiJiLu = "OFF_XFJL"
    const val JingCaiHuiMeng = "OFF_JCHM"
    const val ZiZuJiLu = "OFF_ZZJL"
    const val WoDeKeBiao = "OFF_WDKB"
    const val XueShengKaoQin = "OFF_XSKQ"
    const val XueShengChengJi = "OFF_XSCJ"
    const val LiuLiXiaoJiLu = "OFF_LLXGL"
    const val ZaiXianTiKu = "OFF_ZXTK"
    const val JianKangDangAn = "OFF_JKDA"
    const val WoDeShengQing = "OFF_WDSQ"
    const val XueShengPingJiaJiaoShi = "OFF_XSPJJS"
    /**
     * Unlike the OFF_ codes, this value has no prefix.
     */
    const val LINK = "LINK"
    const val ZaiXianJiaoFei = "OFF_ZXJF"
    const val XinXiZhongXin = "OFF_XXZX"
    const val DingDanGuanLi = "OFF_DDGL"
    /**
     * Also has no OFF_ prefix; its value is "X_MORE_FUNCTION".
     */
    const val X_MORE = "X_MORE_FUNCTION"
    const val JiaoShiFengCai = "OFF_JSFC"
    const val KeTangWenJuan = "OFF_KTWJ"
    const val XiaoYuanYunPan = "OFF_XYYP"
    const val TongBuKeTang = "OFF_TBKT"
    const val XueShengChengFa = "OFF_XSCFLC"
    const val TongZhiXinXi = "OFF_TZXX"
    const val ShiPuXinXi = "OFF_SPXX"
    const val WenJuanDiaoCha = "OFF_WJDC"
    const val TongHuaQingDan = "OFF_THQD"
    const val ShiPinHuiCui = "OFF_SPHC"
    const val ZaiXianDaYi = "OFF_ZXDY"
    const val XueShengZhongHeShuZhiPingJia = "OFF_XSZHSZPJ"
    const val ZuoYeXinXi = "OFF_ZYXX"
    const val XiaoYuanDianTai = "OFF_XYDT"
    const val XuanKeGuanLi = "OFF_ZBXKGL"
    const val XueShengDangAn = "OFF_XSDA"

    /**学生科教师班级动态*/
    const val BanJiDongTai = "OFF_BJTXL"

    /**学生科室电话*/
    const val KeShiDianHua = "OFF_KSDH"

    /**子组申请*/
    const val ZiZuShenQing = "OFF_ZZSQ"

    /**
     * 学生请假
     */
    const val XueShengQingJia = "OFF_DXSQJ"
}
