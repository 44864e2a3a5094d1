/*
 * Gathers the server endpoint addresses the app calls as public string constants, with no methods
 * or mutable state. Three private prefixes pick the entry script. Most endpoints append a
 * controller and action path to the mobile.php prefix, and a few use the index.php prefix. The
 * video endpoints append a bare action name to a prefix that already ends in the video controller
 * path. The WeChat OAuth calls, the messaging token call and the two map intents are complete
 * addresses that use no prefix, and callers read every field directly.
 */
package com.example.utils.http.url;

/**
 * Every field is a compile-time constant expression: a literal, or literals joined to other
 * constants of this class. The compiler therefore copies the finished text into each class that
 * reads a public field, so after editing a value every user of that field must be recompiled as
 * well, not just this class. Joining inserts no separator. The suffix's own leading slash decides
 * whether the s parameter starts with a slash, and API3's suffixes carry none because that prefix
 * already ends with one.
 */
public class Url {

    //公共前缀
    private static final String API = "https://shop.example/mobile.php?s=";

    //公共前缀 index.php
    private static final String API2 = "https://shop.example/index.php?s=";

    //公共前缀 视频
    private static final String API3 = "https://shop.example/mobile.php?s=/Shipin/";

    //微信相关
    //微信获取token
    public static final String WEIXIN_GET_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    //微信获取uid和access_token
    public static final String WEIXIN_GET_INFO = "https://api.weixin.qq.com/sns/userinfo";


    //获取唯一的融云的token
    public static final String API_GET_TOKEN = "http://api.cn.ronghub.com/user/getToken.[format]";



    //高德地图
    public static final String URL_GAODE_MAP = "androidamap://viewMap";


    //百度地图
    public static final String URL_BAIDU_MAP = "intent://map/marker";

    //检测版本号
    public static final String API_BBH = API+"/Indextwo/checkversion";


    //用户登录注册
    //手机号注册
    public static final String API_MOBILE_REGISTER = API+"/Indextwo/apiregister";
    //登录
    public static final String API_LOGIN = API+"/Indextwo/apiLogin";
    //获取验证码
    public static final String API_SMRZ_YZM = API2+"Publictwo/apisendVerify";
    //登录密码修改
    public static final String API_FORGET_LOGIN_PASS =API+ "/Indextwo/apigetPass";
    //首页广告banner
    public static final String API_HOME_BANNER = API+"/Indextwo/apiindex";

    //查看粘码侠二维码
    public static final String API_SHARE_GET = API+"/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apimyQrcode";
    //扫码侠
    public static final String API_SHARE_HS = API+"/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apiscanQrcode";

    //收钱二维码
    public static final String API_SHARE_SHARE = API+"/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apimyQrcodeFxje";

    //查看币种
    public static final String API_ACCOUNT_DETAIL = API+"/MoneyLogtwo/apiindex";
    //充值
    public static final String API_BANK_TX = API+"/TakeCashLogtwo/apiinsert";
    //充币
    public static final String API_CHECKOUT = API+"/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiquickPayAdd";
    //收款记录
    public static final String API_COLLECTION_RECORD = API2+"/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apifRecords";
    //消息
    public static final String API_MESSAGE = API+"/Msgtwo/apitalkTo";
    // 删除所有会话（个人，群聊，系统）
    public static final String API_DELETEALL_MESSAGE = API+"/Msgtwo/apidelallmsg";
    //免密支付
    public static final String API_JF_LOGIN = API+"/Indextwo/apitransactionlogin";
    //购物
    public static final String API_XYT_TOPAY = API+"/PayOrdertwo/apiconfirm";
    /**
     * Joins the same prefix and suffix as API_WX_PAY further down, so both fields hold identical
     * text and, as constants, the same interned String. They are still separate declarations, so
     * editing one leaves the other on the old action. Compared with API_XYT_TOPAY just above, it
     * differs only in the action name, apiwxappconfirm against apiconfirm, on the same PayOrdertwo
     * controller.
     */
    public static final String API_XYT_TOWXPAY = API+"/PayOrdertwo/apiwxappconfirm";
    //购物送余额
    public static final String API_LJFX = API+"/MoneyLogtwo/apipvmoneylog";
    //交易详情
    public static final String API_MALL_HOME_LIST = API+"/Indextwo/apiindexmall";
    //设置支付
    public static final String API_SET_PASS = API+"/Usertwo/apipayPass";
    //修改支付密码
    public static final String API_FORGET_ZF_PASS = API+"/Usertwo/apizhPass";
    //修改登录密码
    public static final String API_SET_LOGIN = API+"/Usertwo/apipassSet";
    //实名认证
    public static final String API_SMRZ = API+"/Usertwo/apiapprove";

    //押金
    public static final String API_BAIL_OUT = API+"/TakeCashLogtwo/apiturnout";
    // 提交押金
    public static final String API_BAIL_OUT_SURE = API + "/TakeCashLogtwo/apitake_bond_applysave";
    //取出押金
    public static final String API_BAIl_OUT_YE = API+"/TakeCashLogtwo/apiturnoutsave";

    //绑定银行卡
    //银行卡种类
    public static final String API_GET_BANK_TYPE = API+"/BankAccounttwo/apibankstype";
    //银行卡列表
    public static final String API_GET_BANK_LIST = API+"/BankAccounttwo/apiindex";
    // 银行卡添加
    public static final String API_ADD_BANK_TYPE =API+"/BankAccounttwo/apiadd";
    //设置默认银行卡
    public static final String API_SET_BANK_MR = API+"/BankAccounttwo/apibankDefault";
    //修改绑定之前获取真实姓名
    public static final String API_GET_REAL_NAME = API+"/BankAccounttwo/getmytruename";
    //修改银行卡
    public static final String API_UPDATE_BANK_TYPE = API+"/BankAccounttwo/apiedit";



    //充币
    //充币记录
    public static final String API_TX_JL = API+"/TakeCashLogtwo/apiindex";
    //充币名称
    public static final String API_GET_BANK_NAME = API+"/TakeCashLogtwo/apiadd";

    //提币
    // 提資
    public static final String API_TX_BEFORE = API+"/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiadd";
    //提档
    public static final String API_WX_TX = API+"/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiinsert";

    //首页钱包信息
    public static final String API_GET_WALLET = API+"/Indextwo/apipurse";
    //平台折扣
    public static final String API_GET_ZK = API+"/Addon/execute/_addons/ActiveOwnerShare/_controller/MobileConfigtwo/_action/apiqPayConfig";
    //其他购物加折扣
    public static final String API_SET_ZK = API+"/Addon/execute/_addons/ActiveOwnerShare/_controller/MobileConfigtwo/_action/apiconfigSave";
    //删除会话
    public static final String API_DELETE_MESSAGE = API+"/Msgtwo/apidelmsg";
    //个人信息
    public static final String API_GET_USERINFO = API+"/Indextwo/apiuserinfo";
    //修改绑定手机号
    public static final String API_UPDATE_NUMBER = API+"/Indextwo/apibangdinguser";
    //是否设置支付密码
    public static final String API_IS_PASS = API+"/Usertwo/apipayPassis";
    //请求实名认证
    public static final String API_REALNAME = API+"/Usertwo/apiapproveinfo";
    //业务员申请
    public static final String API_AGENT_SQ = API+"/MoneyLogtwo/apiagentApply";
    //商家信息
    public static final String API_SELLERINFO = API+"/Baobiaotwo/apishopinfo";
    //验证代理商支付密码
    public static final String API_AGENT_PD = API+"/MoneyLogtwo/apiagentStatusis";
    //获取地址，查询业务员
    public static final String API_AGENT_TEXT = API+"/MoneyLogtwo/apiagentis";
    //申请提交业务员
    public static final String API_AGENT_PASS = API+"/MoneyLogtwo/apiagentStatus";
    //身份认证
    public static final String API_AGENT_LOGIN = API+"/MoneyLogtwo/apiagent";
    //商家修改密码
    public static final String API_AGENT_UPDATEPASS =API+"MoneyLogtwo/apiagentshezhi";

    //商家重置密码
    public static final String API_AGENT_RESETTINGPASS =API+"/Usertwo/apizhPass";
    //是否注册过登录
    public static final String API_ISNO_LOGIN = API+"/Usertwo/apipassis";


    //首页代理商信息 MoneyLogtwo/apiagentis
    //提交身份认证图片和用户信息MoneyLogtwo/apiagent

    public static final String API_WX_PAY = API+"/PayOrdertwo/apiwxappconfirm";

    //是否绑定了微信
    public static final String API_IF_BINDING_PHONE = API+"/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile";

    //是否绑定 微信登录过
    public static final String API_SHIFOU_BINDING = API+"/Indextwo/apiwxLonginbdis";

    //绑定用户
    public static final String API_BINDING_USER = API+"SocialLogintwo/apibdUser";
    //绑定手机号 Socialtwo/apimobileApprove
    public static final String API_BINDING_PHONE = API+"/Socialtwo/apimobileApprove";
    //微信登录
    public static final String API_WEIXIN_LOGIN = API+"/Indextwo/wxLogin";
    //实名认证验证接口  Usertwo/apiapproveinfo
    //设置密码商家输入两次账户 Usertwo/apisellerApprovesc 入驻商家
    public static final String API_REAL_DELETE_SELLER = API+"/Usertwo/apisellerApprovesc";
    //商家上传商品列表 Usertwo/apisellerShoplist


    public static final String API_SET_BZ = API+"/Msgtwo/apieditremarks";

    //周边商家商家列表Baobiaotwo/apinearbyshop

    public static final String API_SELLER_LIST = API+"/Baobiaotwo/apinearbyshop";

    //设置消息推送接口
    public static final String API_SET_MESSAGE = API+"/Indextwo/apisetuppush";

    //发布商家商品  Baobiaotwo/apishopgoods






    // Usertwo/apisellerShophj 管理商家货架
    public static final String API_REAL_MANAGE_HJ = API+"/Usertwo/apisellerShophj";
    // Usertwo/apisellerShophjlist 查看商家货架
    public static final String API_REAL_HJ_LIST = API+"/Usertwo/apisellerShophjlist";
    // Usertwo/apisellerShop 管理商品
    public static final String API_REAL_MANAGE_GOODS = API+"/Usertwo/apisellerShop";
    // Usertwo/apisellerShoplist 查看商品
    public static final String API_REAL_GOODS_LIST = API+"/Usertwo/apisellerShoplist";

    //设置入驻商家
    public static final String API_SET_SELLER = API+"/Indextwo/apistore_set";
    // Usertwo/apisellerApprove 商家提交审核认证
    public static final String API_REAL_SELLERZ = API+"/Usertwo/apisellerApprove";
    //Usertwo/apisellerApprovelist 查看商家认证信息
    public static final String API_REAL_SELLERZ_LIST = API+"/Usertwo/apisellerApprovelist";

    // 匹配联系人
    public static final String API_HS_QRCODE = API+"/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiaddFriend";
    //周边商家的商品Baobiaotwo/apishopgoods
    public static final String API_SELLER_CP = API+"/Baobiaotwo/apishopgoods";

    //周边商家的货架Baobiaotwo/apishophj
    public static final String API_SELLER_HJ = API+"/Baobiaotwo/apishophj";


    //万人社区 发布动态Circlefriendstwo/apiaddcircle
    //获取动态Circlefriendstwo/apiMyCircleList
    //获取自己的动态Circlefriendstwo/apiMyselfCircleList
    //动态点赞Circlefriendstwo/apifabulous
    //删除动态Circlefriendstwo/apidelcircle


    public static final String API_PUBLISH_DT = API+"/Circlefriendstwo/apiaddcircle";
    /**
     * Resolves to the mobile.php prefix followed by /Circlefriendstwo/apiMyCircleList, so the s
     * query parameter carries controller and action together as one path. All five community feed
     * fields repeat the Circlefriendstwo controller in their own suffix, with no shared prefix
     * constant as the video group has. A server-side rename of that controller therefore means
     * editing each of these lines.
     */
    public static final String API_GET_DT = API+"/Circlefriendstwo/apiMyCircleList";
    /**
     * Differs from API_GET_DT only in the action name, so the general list and the user's own list
     * are told apart solely by the s parameter. No further query arguments are appended here, so
     * any paging or identifying values must come from the request that uses this address.
     */
    public static final String API_GET_MYDT = API+"/Circlefriendstwo/apiMyselfCircleList";
    /**
     * Targets the like action on the same controller. As with every field in this class, only the
     * address is fixed, and the HTTP method and body fields are left to whatever request code uses
     * it.
     */
    public static final String API_DT_DZ = API+"/Circlefriendstwo/apifabulous";
    /**
     * Last of the community feed group. It keeps the leading slash that the other Circlefriendstwo
     * suffixes use, so its s parameter takes the same /Controller/action form as its neighbours.
     */
    public static final String API_DELETE_DT = API+"/Circlefriendstwo/apidelcircle";
    // 我的好友
    public static final String API_MY_GL_FRIEND = API+"/Baobiaotwo/apimysonList";
    // 邀请好友
    public static final String API_MY_TJ_FRIEND = API+"/Baobiaotwo/apimytjrList";
    //  管理好友
    public static final String API_SHAIXUAN_FRIEND = API+"/Baobiaotwo/apimysonappList";

    //删除关联
    public static final String API_DELETE_FRIENDS = API+"/Baobiaotwo/apidelFriends";


    //视频 上传
    public static final String API_VIDEO_UPLOAD = API3+"apishipiu";
    //视频推荐
    public static final String API_VIDEO_LIST = API3+"apishipis";
    //视频 删除
    public static final String API_VIDEO_DELETE = API3+"apishipid";
    //视频 查询独立视频
    public static final String API_VIDEO_INFO = API3+"apishipione";
    //视频 点赞
    public static final String API_VIDEO_ZAN = API3+"apishipilike";
    //区域 视频列表
    public static final String API_VIDEO_WY_LIST = API3+"apishipilist";
    //视频转发
    public static final String API_VIDEO_ZHUANFA = API3+"apishipilrelay";
    //视频举报
    public static final String API_VIDEO_JB = API3+"apishipiReport";
    //获取用户视频点赞状态
    public static final String API_VIDEO_IF_ZAN = API3+"apishipilikestatus";

}
