/*
 * Builds request parameter maps. Each static method takes form values and returns a new HashMap
 * keyed by the server's field names. The methods share no state and can be called in any order,
 * and each call hands back a fresh mutable map that the caller owns. Most values are Strings, but
 * the photo and image builders store File objects, Base64 text or compressed images. Several
 * builders leave a key out when its argument is empty, or in one case null. Key names often differ
 * from parameter names, so the key string decides what the server reads.
 */
package com.example.utils.http.params;

import android.graphics.Bitmap;
import android.util.Base64;

import com.example.maomaoshare.video.upload.model.VideoItem;
import com.example.utils.ImageUtil;
import com.melnoro.baseUtil.des.DESHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static factories with no fields or caching, so two calls with the same arguments give
 * two independent maps.
 */
public class RequestParams {

    /**
     * grant_type is fixed to authorization_code and the other three arguments pass through
     * unchanged. All four keys are always written, so a null argument appears as a null value
     * rather than a missing key, since HashMap accepts null values.
     */
    public static Map getToken(String appId, String secret, String code) {
        Map map = new HashMap();
        map.put("appid", appId);
        map.put("secret", secret);
        map.put("grant_type", "authorization_code");
        map.put("code", code);
        return map;
    }

    /**
     * Both keys are written unconditionally; nothing is validated or trimmed.
     */
    public static Map getInfo(String token, String openID) {
        Map map = new HashMap();
        map.put("access_token", token);
        map.put("openid", openID);
        return map;
    }

    public static Map getLogin(String username, String pass) {
        Map map = new HashMap();
        map.put("username", username);
        map.put("password", pass);
        return map;
    }

    /**
     * Keys do not follow parameter names here: mobile goes under username, verify under password
     * and mmtoken under verify. When changing what is sent, check the key strings rather than the
     * parameter names.
     */
    public static Map getYzmLogin(String mobile, String verify, String type, String mmtoken) {
        Map map = new HashMap();
        map.put("username", mobile);
        map.put("password", verify);
        map.put("type", type);
        map.put("verify", mmtoken);
        return map;
    }

    /**
     * 微信登录
     *
     * @param headerImg
     * @param wxLogin
     * @param unionid
     * @param wxid
     * @param wxToken
     * @param wxAppid
     * @param refreshToken
     * @return
     */
    public static Map getWeiXLogin(String headerImg, String wxLogin, String unionid,
                                   String wxid, String wxToken, String wxAppid,
                                   String refreshToken) {
        // Seven arguments map to seven keys, all written unconditionally; wxLogin becomes
        // weixin_nickname and wxid becomes weixin_openid.
        Map map = new HashMap();
        map.put("head_logo", headerImg);
        map.put("weixin_nickname", wxLogin);
        map.put("weixin_unionid", unionid);
        map.put("weixin_openid", wxid);
        map.put("weixin_access_token", wxToken);
        map.put("refresh_token", refreshToken);
        map.put("wxappid", wxAppid);
        return map;
    }

    /**
     * The wxid argument is sent under weixin_unionid, the same key getWeiXLogin fills from its
     * unionid argument.
     */
    public static Map isBinding(String wxid) {
        Map map = new HashMap();
        map.put("weixin_unionid", wxid);
        return map;
    }

    /**
     * Builds the same single-key mmtoken map as getWallet, getZk, setIsPass, getIsBingdingPhone,
     * getBankList, getShareCode, mMtoken and getMmtoken; only the method names differ.
     */
    public static Map getUserInfo(String mmtoken) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        return map;
    }

    public static Map getOtherUserInfo(String publicusername) {
        Map map = new HashMap();
        map.put("publicusername", publicusername);
        return map;
    }

    public static Map getWallet(String mmtoken) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        return map;
    }

    /**
     * recid must be non-null because equals is called on it. An empty recid leaves fxje out; any
     * other value, for example "5", is sent as fxje=5 next to the four keys that are always
     * present.
     */
    public static Map getCheckOut(String id, String publicusername, String mmtoken, String zcje, String recid) {
        Map map = new HashMap();
        map.put("userid", id);
        map.put("username", publicusername);
        map.put("mmtoken", mmtoken);
        map.put("price", zcje);
        if (!recid.equals("")) {
            map.put("fxje", recid);
        }

        return map;
    }

    /**
     * Only null drops pwd. An empty string is still sent as pwd="", unlike the empty-string checks
     * used by most other builders here.
     */
    public static Map getXytTopay(String mmtoken, String zcje, String trade_no, String type, String pwd) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("price", zcje);
        map.put("ids", trade_no);
        map.put("pay_types", type);
        if (pwd != null) {
            map.put("pwd", pwd);
        }
        return map;
    }

    /**
     * @param memberToken
     * @param type
     * @param page
     * @param account_type 全部不传，支出（money_out），收入（money_in）
     * @return
     */
    public static Map getAccountDetail(String memberToken, String type, String page, String account_type) {
        Map map = new HashMap();
        map.put("mmtoken", memberToken);
        map.put("type", type);
        map.put("p", page);
        // This empty-string test is what leaves account_type out. A null account_type throws
        // NullPointerException here instead of being omitted.
        if (!account_type.equals("")) map.put("account_type", account_type);
        return map;
    }

    /**
     * @param memberToken
     * @param type
     * @param page
     * @param account_type 全部不传，支出（money_out），收入（money_in）
     * @return
     */
    public static Map getShareDetail(String memberToken, String type, String page, String account_type) {
        // Unlike getAccountDetail, account_type is always written, so "" reaches the server as an
        // empty value and null as a null entry.
        Map map = new HashMap();
        map.put("mmtoken", memberToken);
        map.put("type", type);
        map.put("p", page);
        map.put("account_type", account_type);
        return map;
    }

    public static Map getMoneyLog(String mmtoken, String p) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("p", p);
        return m;
    }

    // 二维码付款
    public static Map getTopay(String merchant_id, String content, String sign) {
        // The map does not use whatever generateDesKey produces; xml_enc and SIGN carry the
        // caller's content and sign unchanged.
        DESHelper.generateDesKey();
        Map m = new HashMap();
        m.put("merchant_id", merchant_id);
        m.put("xml_enc", content);
        m.put("SIGN", sign);
        return m;
    }

    /**
     * Because the test is "".equals(pass), a null pass is still sent as oldpass=null and only ""
     * omits it. getSetLogin below builds an identical map.
     */
    public static Map getSetPass(String mmtoken, String pass, String newpass, String renewpass) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        if (!"".equals(pass)) {
            m.put("oldpass", pass);
        }
        m.put("newpass", newpass);
        m.put("renewpass", renewpass);
        return m;
    }

    public static Map getSetLogin(String mmtoken, String pass, String newpass, String renewpass) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        if (!"".equals(pass)) {
            m.put("oldpass", pass);
        }
        m.put("newpass", newpass);
        m.put("renewpass", renewpass);
        return m;
    }

    /**
     * username must be non-null. A non-empty value is sent under userid, not username.
     */
    public static Map getMyFriend(String mmtoken, String username, String page) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        if (!username.equals("")) m.put("userid", username);
        m.put("p", page);
        return m;
    }

    public static Map getZk(String mmtoken) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        return m;
    }

    public static Map setZk(String mmtoken, String discount) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("zhekou", discount);
        return m;
    }

    public static Map setIsPass(String mmtoken) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        return m;
    }

    public static Map getTxJl(String mmtoken, String page) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("p", page);
        return m;
    }

    /**
     * realname is sent under verify and sfz under mobile, so the keys, not the parameter names,
     * decide what the server reads.
     */
    public static Map getTxBefore(String mmtoken, String realname, String sfz) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("verify", realname);
        m.put("mobile", sfz);
        return m;
    }

    /**
     * Both photos become Base64 text under sf1 and sf2, then five text fields follow. No field
     * here is optional.
     */
    public static Map getSmrz(String mmtoken, String realname, String sfz, String mobile, String yzm, byte[] frontID, byte[] backID) {
        Map m = new HashMap();
        // The photos go as text fields, so their bytes are sent Base64-encoded.
        m.put("sf1", Base64.encodeToString(frontID, Base64.NO_WRAP));
        // NO_WRAP matters because the default flags insert a line break every 76 output
        // characters. NO_WRAP keeps each encoded photo as one unbroken value.
        m.put("sf2", Base64.encodeToString(backID, Base64.NO_WRAP));
        m.put("mmtoken", mmtoken);
        m.put("truename", realname);
        m.put("card_num", sfz);
        m.put("mobile", mobile);
        m.put("verify", yzm);
        return m;
    }

    /**
     * An empty mmtoken leaves the key out, so this map can be built without a token. A null
     * mmtoken throws, because equals is called on it.
     */
    public static Map getSmrzYzm(String mmtoken, String type, String mobile) {
        Map m = new HashMap();
        if (!mmtoken.equals("")) m.put("mmtoken", mmtoken);
        m.put("type", type);
        m.put("mobile", mobile);
        return m;
    }

    /**
     * userid uses "".equals, so null is sent as userid=null and only "" is dropped.
     */
    public static Map getCollectionRecord(String mmtoken, String userid, String starttime, String endtime, String p) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        if (!"".equals(userid)) m.put("userid", userid);
        // The two dates travel together: if either is non-empty, both keys are written. So start
        // "" with end "x" sends start-date="" and end-date="x", and two empty strings send
        // neither. A null starttime always throws. A null endtime throws only when starttime is
        // empty, because the || short-circuits.
        if (!starttime.equals("") || !endtime.equals("")) {
            m.put("start-date", starttime);
            m.put("end-date", endtime);
        }
        m.put("p", p);
        return m;
    }

    /**
     * 是否绑定手机号
     *
     * @param mmtoken
     * @return
     */
    public static Map getIsBingdingPhone(String mmtoken) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        return m;
    }

    /**
     * 绑定手机号
     *
     * @param mmtoken
     * @param yzm
     * @param mobile
     * @return
     */
    public static Map getBindingPhone(String mmtoken, String yzm, String mobile) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("verify", yzm);
        m.put("mobile", mobile);
        return m;
    }

    /**
     * tixianmethod is fixed to weixin and the txfy amount goes under number.
     */
    public static Map getTxWx(String mmtoken, String txfy) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("tixianmethod", "weixin");
        m.put("number", txfy);
        return m;
    }

    /**
     * account goes under number and bankname under tokent.
     */
    public static Map getTxBank(String mmtoken, String account, String bankname) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("number", account);
        m.put("tokent", bankname);
        return m;
    }

    /**
     * 绑定老用户
     *
     * @param head_logo
     * @param weixin_nickname
     * @param weixin_unionid
     * @param weixin_openid
     * @param weixin_access_token
     * @param refresh_token
     * @param wxappid
     * @param username
     * @param password
     * @return
     */
    public static Map bindingOldUser(String head_logo, String weixin_nickname, String weixin_unionid, String weixin_openid, String weixin_access_token, String refresh_token, String wxappid, String username, String password) {
        // Writes the same seven WeChat keys as getWeiXLogin, spelled identically, and adds
        // username and password for the existing account.
        Map map = new HashMap();
        map.put("head_logo", head_logo);
        map.put("weixin_nickname", weixin_nickname);
        map.put("weixin_unionid", weixin_unionid);
        map.put("weixin_openid", weixin_openid);
        map.put("weixin_access_token", weixin_access_token);
        map.put("refresh_token", refresh_token);
        map.put("wxappid", wxappid);
        map.put("username", username);
        map.put("password", password);
        return map;
    }

    /**
     * Shares price, ids and pay_types with getXytTopay but identifies the user by username and
     * userid as well as mmtoken, and never sends pwd.
     */
    public static Map wxPay(String username, String userid, String mmtoken, String zcje, String out_trade_no, String type) {
        Map m = new HashMap();
        m.put("username", username);
        m.put("userid", userid);
        m.put("mmtoken", mmtoken);
        m.put("price", zcje);
        m.put("ids", out_trade_no);
        m.put("pay_types", type);
        return m;
    }

    public static Map hsQrcode(String mmtoken, String hsusername) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("username", hsusername);
        return m;
    }

    /**
     * Sends the same identity fields as getSmrz without the photos, plus the fixed marker edit=xg.
     */
    public static Map aa(String mmtoken, String realname, String sfz, String phone, String verify, String edit) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("truename", realname);
        m.put("card_num", sfz);
        m.put("mobile", phone);
        m.put("verify", verify);
        m.put("edit", "xg");
        return m;
    }

    /**
     * Stores the File objects themselves, not their bytes, unlike getSmrz, which sends encoded
     * photo text.
     */
    public static Map bb(File frontFile, File backFile) {
        Map m = new HashMap();
        m.put("sf_qian", backFile);
        m.put("sf_hou", frontFile);
        return m;
    }

    /**
     * Reuses the username, password and userid keys for the new mobile and the two verification
     * values.
     */
    public static Map updateNumber(String newmobile, String newverify, String oldverify) {
        Map m = new HashMap();
        m.put("username", newmobile);
        m.put("password", newverify);
        m.put("userid", oldverify);
        return m;
    }

    /**
     * 修改备注，白拄
     *
     * @param mmtoken
     * @param memo
     * @param is_mobile_hidden
     * @return
     */
    public static Map updateBaiZhu(String mmtoken, String memo, String is_mobile_hidden) {
        // editmemo is fixed to xg, the same marker value that aa and updateBank send under edit
        // and edinfo.
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("memo", memo);
        m.put("is_mobile_hidden", is_mobile_hidden);
        m.put("editmemo", "xg");
        return m;
    }

    /**
     * 商家列表
     *
     * @param dingwei
     * @param lon
     * @param lat
     * @param page
     * @param hasmore 1,第一次请求，不带商家id
     *                  2,刷新，带商家id,第一个id
     *                  3,加载更多，带商家id，最后一个id
     * @param id
     * @return
     */
    public static Map sellerList(String dingwei, String lon, String lat, String page, String hasmore, String id) {
        // id must be non-null. In has_more mode 1 the caller passes "", so userid is omitted; in
        // modes 2 and 3 a seller id is passed and sent as userid.
        Map m = new HashMap();
        m.put("dingwei", dingwei);
        m.put("lon", lon);
        m.put("lat", lat);
        m.put("p", page);
        m.put("has_more", hasmore);
        if (!id.equals("")) m.put("userid", id);
        return m;
    }

    /**
     * 商家详情
     *
     * @param id
     * @param page
     * @param hasmore
     * @return
     */
    public static Map sellerDetail(String id, String page, String hasmore) {
        // All three keys are always sent; unlike sellerList, the seller id goes under id rather
        // than userid.
        Map m = new HashMap();
        m.put("id", id);
        m.put("p", page);
        m.put("has_more", hasmore);
        return m;
    }

    //代理申请
    public static Map agentSq(String mmtoken, String real_name, String mobile, String agent_area) {
        // Four keys, always written; agent_area is also carried by agentLogin and agentSetPass.
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("real_name", real_name);
        m.put("mobile", mobile);
        m.put("agent_area", agent_area);
        return m;
    }

    //申请代理成功后登录
    public static Map agentLogin(String mmtoken, String pwd, String agent_area) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("pwd", pwd);
        m.put("agent_area", agent_area);
        return m;
    }

    //代理登录后设置密码
    public static Map agentSetPass(String mmtoken, String id, String pwd, String pwds, String agent_area) {
        // pwd and pwds are both sent exactly as given; nothing here compares them.
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("id", id);
        m.put("pwd", pwd);
        m.put("pwds", pwds);
        m.put("agent_area", agent_area);
        return m;
    }

    //忘记代理密码(重设密码)
    public static Map resettingpass(String mmtoken, String mobile, String pay_password, String mobile_verify) {
        // type is fixed to mobile and mobile_verify goes under verify. forgetPass builds an
        // identical map.
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("mobile", mobile);
        m.put("pay_password", pay_password);
        m.put("verify", mobile_verify);
        m.put("type", "mobile");
        return m;
    }

    //修改代理密码
    public static Map agentUpdatePass(String mmtoken, String id, String pwd, String newpwd, String newpwds) {
        // type is fixed to editpwd, which sets this map apart from the other agent password
        // builders that share the pwd key.
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("id", id);
        m.put("type", "editpwd");
        m.put("pwd", pwd);
        m.put("newpwd", newpwd);
        m.put("newpwds", newpwds);
        return m;
    }

    /**
     * Returns a typed HashMap<String, String> instead of a raw Map, so callers can read the values
     * without casts. dev is always "0".
     */
    public static HashMap<String, String> getGaoDe(String sourceApplication, String poiname, String lat, String lon) {
        HashMap<String, String> m = new HashMap<>();
        m.put("sourceApplication", sourceApplication);
        m.put("poiname", poiname);
        m.put("lat", lat);
        m.put("lon", lon);
        m.put("dev", "0");
        return m;
    }

    /**
     * Also typed as String to String. src is a constant, not an argument, while the three
     * arguments pass through unchanged.
     */
    public static HashMap<String, String> getBaidu(String location, String title, String content) {
        HashMap<String, String> m = new HashMap<>();
        m.put("location", location);
        m.put("title", title);
        m.put("content", content);
        m.put("src", "yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        return m;
    }

    /**
     * 获取融云token
     *
     * @param id
     * @param headPhoto 用户头像uri
     * @param name      用户名称，和个人信息用户名对应
     * @return
     */
    public static HashMap<String, String> getRyToken(String id, String name, String headPhoto) {
        // Arguments arrive in the order id, name, headPhoto and map to userId, name and
        // portraitUri.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", id);
        map.put("name", name);
        map.put("portraitUri", headPhoto);
        return map;
    }

    public static Map getBankList(String mmtoken) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        return map;
    }

    public static Map getBankName(String token) {
        Map map = new HashMap();
        map.put("mmtoken", token);
        return map;
    }

    /**
     * The card id goes under id alongside mmtoken.
     */
    public static Map setBankMr(String mmtoken, String bankId) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("id", bankId);
        return map;
    }

    /**
     * 增加银行卡
     *
     * @param mmtoken
     * @param bankname
     * @param account
     * @param bankcard
     * @param bankAddress 增加的时候 采用此账户名称（持卡人姓名）
     *                    修改的时候 采用此账户名称
     * @return
     */
    public static Map addBank(String mmtoken, String bankname, String account, String bankcard, String bankAddress) {
        // Keys shift against parameter names: bankname goes under bank_type, account under
        // bankname, and bankAddress under bankaddress. updateBank writes the same four keys, plus
        // id and edinfo=xg.
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("bank_type", bankname);
        map.put("bankname", account);
        map.put("bankcard", bankcard);
        map.put("bankaddress", bankAddress);
        return map;
    }

    public static Map updateBank(String mmtoken, String deposit, String openingAccount, String cardNo, String cardHolder, String id) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("bank_type", deposit);
        map.put("bankname", openingAccount);
        map.put("bankcard", cardNo);
        map.put("bankaddress", cardHolder);
        map.put("id", id);
        map.put("edinfo", "xg");
        return map;
    }

    /**
     * username is sent under fdusername, not username.
     */
    public static Map deleteFriends(String username, String mmtoken) {
        Map m = new HashMap();
        m.put("fdusername", username);
        m.put("mmtoken", mmtoken);
        return m;
    }

    public static Map getDt(String token, String p) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("p", p);
        return m;
    }

    /**
     * The item id is sent under cid, whereas deleteDt sends its id under id.
     */
    public static Map setDtDz(String mmtoken, String id) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("cid", id);
        return m;
    }

    public static Map publishDtContent(String token, String content) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("content", content);
        return m;
    }

    /**
     * Keys are numbered by list index, so three bitmaps give arrimg0, arrimg1 and arrimg2. An
     * empty list gives an empty map, and a null list throws at size(). Each value is whatever
     * ImageUtil.compressImage returns, and no mmtoken is included, unlike publishDtContent.
     */
    public static Map publishDtImg(List<Bitmap> bitmapList) {
        Map m = new HashMap();
        for (int index = 0; index < bitmapList.size(); index++) {
            m.put("arrimg" + index, ImageUtil.compressImage(bitmapList.get(index)));
        }
        return m;
    }

    public static Map deleteDt(String token, String id) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("id", id);
        return m;
    }

    public static Map getShareCode(String token) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        return m;
    }

    /**
     * Eleven arguments map to eleven keys, all unconditional. latlng goes under jingweidu as a
     * single string and tag goes under verify.
     */
    public static Map realSeller(String id, String mmtoken, String infotypes, String place, String shopAddress, String phone, String phoneBackup, String shopName, String shareCode, String latlng, String tag) {
        Map m = new HashMap();
        m.put("id", id);
        m.put("mmtoken", mmtoken);
        m.put("infotypes", infotypes);
        m.put("license_area", place);
        m.put("license_address", shopAddress);
        m.put("mobile", phone);
        m.put("mobilegd", phoneBackup);
        m.put("com", shopName);
        m.put("com_no", shareCode);
        m.put("jingweidu", latlng);
        m.put("verify", tag);
        return m;
    }

    /**
     * Both values are File objects; cardBackFile goes under seller_img, the same key that
     * manageGoodsImg and manageHjImg use.
     */
    public static Map realSellerImg(File licenseImageFile, File cardBackFile) {
        Map m = new HashMap();
        m.put("yy_qian", licenseImageFile);
        m.put("seller_img", cardBackFile);
        return m;
    }

    public static Map realSellerList(String token) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        return m;
    }


    /**
     * An empty editGoodsId omits edseid. A null one passes the "".equals test and is sent as
     * edseid=null. deUpdateGoods, by contrast, always writes edseid.
     */
    public static Map manageGoods(String token, String deName, String seid, String editGoodsId, String goodsName, String goodsPrice, String goodsDesc) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("shop", deName);
        m.put("seid", seid);
        if (!"".equals(editGoodsId)) {
            m.put("edseid", editGoodsId);
        }
        m.put("goodsname", goodsName);
        m.put("price", goodsPrice);
        m.put("goods_infos", goodsDesc);
        return m;
    }

    public static Map deUpdateGoods(String token, String deName, String seid, String editGoodsId) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("shop", deName);
        m.put("seid", seid);
        m.put("edseid", editGoodsId);
        return m;
    }


    public static Map manageGoodsImg(File cardTopFile) {
        Map m = new HashMap();
        m.put("seller_img", cardTopFile);
        return m;
    }

    public static Map goodsList(String token, String seid) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("seid", seid);
        return m;
    }

    public static Map deleteSeller(String token, String seid) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("seid", seid);
        return m;
    }

    /**
     * Follows the same edseid rule as manageGoods; hjDesc is sent under shop.
     */
    public static Map manageHj(String token, String seid, String editHjId, String hjDesc) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("seid", seid);
        if (!"".equals(editHjId)) {
            m.put("edseid", editHjId);
        }
        m.put("shop", hjDesc);
        return m;
    }

    public static Map manageHjImg(File licenseImageFile) {
        Map m = new HashMap();
        m.put("seller_img", licenseImageFile);
        return m;
    }

    /**
     * 忘记代理密码(重设密码)
     * type=mobile
     */
    public static Map forgetPass(String token, String mobile, String resetPass, String resetPassOne) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("mobile", mobile);
        m.put("pay_password", resetPass);
        m.put("verify", resetPassOne);
        m.put("type", "mobile");
        return m;
    }

    //忘记登录密码
    public static Map forgetLoginPass(String token, String mobile, String newpwd, String zfPass) {
        // "".equals lets a null token through as mmtoken=null, while "" omits it. zfPass is sent
        // under verify.
        Map m = new HashMap();
        if (!"".equals(token))
            m.put("mmtoken", token);
        m.put("mobile", mobile);
        m.put("password", newpwd);
        m.put("verify", zfPass);
        return m;
    }

    //注册手机号参数
    public static Map getRegisterMobile(String mobile, String yzm) {
        Map m = new HashMap();
        m.put("mobile", mobile);
        m.put("verify", yzm);
        return m;
    }

    public static Map setMessage(String token, String zdsp, String tzmsg) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("voice", zdsp);
        m.put("push", tzmsg);
        return m;
    }

    /**
     * The two checks are independent, so rjsj "" with rjzj "x" sends only wthin_money. isEmpty
     * throws on a null argument instead of skipping it.
     */
    public static Map setGuiZe(String token, String id, String rjsj, String rjzj) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("id", id);
        if (!rjsj.isEmpty())
            m.put("wthin_time", rjsj);
        if (!rjzj.isEmpty())
            m.put("wthin_money", rjzj);
        return m;
    }

    public static Map setBz(String token, String id, String desc) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("id", id);
        m.put("remarks", desc);
        return m;
    }

    public static Map getMessage(String token, String p) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("p", p);
        return m;
    }

    public static Map getSellerInfo(String id) {
        Map m = new HashMap();
        m.put("id", id);
        return m;
    }

    public static Map deleteMessage(String token, String msgId) {
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("msg_id", msgId);
        return m;
    }

    /**
     * @param token
     * @param tian  7为一周，12为全部不填写则为未读
     * @return
     */
    public static Map shaixuanFriend(String token, String tian) {
        // tian is always written, including when it is empty.
        Map m = new HashMap();
        m.put("mmtoken", token);
        m.put("tian", tian);
        return m;
    }

    public static Map mMtoken(String mmtoken) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        return m;
    }

    /**
     * 我要投稿获取列表
     *
     * @param page
     * @return
     */
    public static Map getVideoWyList(String page) {
        Map m = new HashMap();
        m.put("currentPage", page);
        return m;
    }

    public static Map videoGetList(String mmtoken, String username, String videoType, String page) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("username", username);
        m.put("videoType", videoType);
        m.put("p", page);
        return m;
    }

    /**
     * vid + "" turns the long into its decimal text, so 42L becomes "42" and the map holds only
     * Strings.
     */
    public static Map getVideoInfo(long vid) {
        Map m = new HashMap();
        m.put("vid", vid + "");
        return m;
    }

    public static Map videoDelete(String mmtoken, String vid) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("vid", vid);
        return m;
    }

    /**
     * item must be non-null. Ten values are read from it; vid and videoTime are concatenated with
     * "" so they become Strings whatever their getters return, while the other eight getters'
     * results are stored as returned.
     */
    public static Map videoUploadInfo(String mmtoken, VideoItem item) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("vid", item.getVid() + "");
        m.put("type", item.getVideoClarity());
        m.put("videoName", item.getDisplayName());
        m.put("videoDescription", item.getVideoDescription());
        m.put("createTime", item.getDateTaken());
        m.put("videoTime", item.getVideoTime() + "");
        m.put("nickName", item.getNickName());
        m.put("headerImg", item.getHeaderImg());
        m.put("videoType", item.getVideoType());
        m.put("videoSize", item.getVideoSize());
        return m;
    }

    /**
     * The image goes in as a File under pic, not as encoded bytes.
     */
    public static Map uploadVideoImage(File pic) {
        Map m = new HashMap();
        m.put("pic", pic);
        return m;
    }

    public static Map videoZan(String mmtoken, String vid) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("vid", vid);
        return m;
    }

    public static Map getMmtoken(String mmtoken) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        return m;
    }

    /**
     * apply is fixed to "1" and is the only key besides mmtoken.
     */
    public static Map bailOutSure(String mmtoken) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("apply", "1");
        return m;
    }

    /**
     * number carries the amount exactly as the caller formatted it.
     */
    public static Map bailOutYe(String mmtoken, String number) {
        Map m = new HashMap();
        m.put("mmtoken", mmtoken);
        m.put("number", number);
        return m;
    }

}
