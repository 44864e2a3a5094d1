/*
 * Catalogues the business types for collection payments, such as utilities, telecoms, insurance,
 * property fees and education, as five-digit codes with Chinese descriptions. Callers test a code
 * with isIn or fetch the whole code-to-description map with getDataMap, and neither method keeps
 * state between calls.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务类型状态
 *
 */
public enum CollBsnTypeEnums {

    /**
     * The first three digits group related fees, for example 101 electricity, 102 water and
     * heating, 103 gas, 104 telephone, and so on up to 149 for miscellaneous charges.
     */
    BSN_COLL_10101("10101", "家用电费"),
    BSN_COLL_10102("10102", "生产用电费"),

    BSN_COLL_10201("10201", "用水费"),
    BSN_COLL_10202("10202", "排水费"),
    BSN_COLL_10203("10203", "直饮水费"),
    BSN_COLL_10204("10204", "污水处理费"),
    BSN_COLL_10205("10205", "暖气费"),
    /**
     * Within a group, a code ending in 00, like 10300, names the general fee and the codes after
     * it name specific kinds; the 101 and 102 groups have no such entry.
     */
    BSN_COLL_10300("10300", "煤气费"),
    BSN_COLL_10301("10301", "管道煤气费"),

    BSN_COLL_10400("10400", "电话费"),
    BSN_COLL_10401("10401", "市内电话费"),
    BSN_COLL_10402("10402", "长途电话费"),
    BSN_COLL_10403("10403", "移动电话费"),
    BSN_COLL_10404("10404", "电话初装费"),
    BSN_COLL_10405("10405", "IP电话费"),

    BSN_COLL_10500("10500", "通讯费"),
    BSN_COLL_10501("10501", "数据通讯费"),
    BSN_COLL_10502("10502", "线路月租费"),
    BSN_COLL_10503("10503", "代维费"),
    BSN_COLL_10504("10504", "网络使用费"),
    BSN_COLL_10505("10505", "信息服务费"),
    BSN_COLL_10506("10506", "移动电子商务费"),
    BSN_COLL_10507("10507", "网关业务费"),
    BSN_COLL_10508("10508", "手机话费"),

    BSN_COLL_10600("10600", "保险费"),
    BSN_COLL_10601("10601", "续期寿险费"),
    BSN_COLL_10602("10602", "社会保险费"),
    BSN_COLL_10603("10603", "养老保险费"),
    BSN_COLL_10604("10604", "医疗保险费"),
    BSN_COLL_10605("10605", "车辆保险费"),

    BSN_COLL_10700("10700", "房屋管理费"),
    BSN_COLL_10701("10701", "房屋租赁费"),
    BSN_COLL_10702("10702", "租赁服务费"),
    BSN_COLL_10703("10703", "物业管理费"),
    BSN_COLL_10704("10704", "清洁费"),
    BSN_COLL_10705("10705", "保安服务费"),
    BSN_COLL_10706("10706", "电梯维护保养费"),
    BSN_COLL_10707("10707", "绿化费"),
    BSN_COLL_10708("10708", "停车费"),

    BSN_COLL_10800("10800", "代理服务费"),
    BSN_COLL_10801("10801", "押运服务费"),
    BSN_COLL_10802("10802", "票据传递费"),
    BSN_COLL_10803("10803", "代理记账服务费"),

    BSN_COLL_10900("10900", "学教费"),
    BSN_COLL_10901("10901", "报考费"),
    BSN_COLL_10902("10902", "学杂费"),
    BSN_COLL_10903("10903", "保教费"),

    BSN_COLL_11000("11000", "有线电视费"),
    BSN_COLL_11001("11001", "有线电视租赁费"),
    BSN_COLL_11002("11002", "移动电视费"),

    BSN_COLL_11100("11100", "机构管理费用"),
    BSN_COLL_11101("11101", "工商行政管理费"),
    BSN_COLL_11102("11102", "商检费"),

    /**
     * The 112 group holds financial items rather than living fees: P2P, funds and virtual account
     * top-up.
     */
    BSN_COLL_11201("11201", "P2P"),
    BSN_COLL_11202("11202", "基金"),
    BSN_COLL_11203("11203", "虚拟账户充值"),

    BSN_COLL_14900("14900", "其他费用"),
    BSN_COLL_14901("14901", "土地使用费"),
    BSN_COLL_14902("14902", "贷款");

    private String code;
    private String desc;

    CollBsnTypeEnums(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static boolean isIn(String code) {
        // Returns false for null at once instead of scanning entries that would all fail to match
        // anyway.
        if (code == null) {
            return false;
        }
        // Scans every entry in order, so isIn("10205") returns true while isIn("10206") falls
        // through to false.
        for (CollBsnTypeEnums item : CollBsnTypeEnums.values()) {
            if (item.code.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取全部数据字典
     *
     * @return
     */
    public static Map<String, String> getDataMap() {
        // A new map on each call; no two constants share a code, so no entry is overwritten and
        // the map has one key per constant.
        Map<String, String> map = new HashMap<String, String>();
        CollBsnTypeEnums[] enumdata = CollBsnTypeEnums.values();
        for (CollBsnTypeEnums r : enumdata) {
            map.put(r.code, r.desc);
        }
        return map;
    }
}
