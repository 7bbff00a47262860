/*
 * Holds the request addresses and a few shared values that the app's network code reads when it
 * calls its servers. Most constants are query strings for one PHP entry point that pick a group
 * with g, a module with m and an action with a. Some are written out in full; others are built by
 * concatenating DEFAULT_BASE_URL, DEFAULTG and a module/action tail, and the banquet set uses
 * DEFAULT_WEDDING_URL with G. The last character tells callers how to extend each string: an open
 * "a=" wants an action name, a trailing "&" wants more key=value pairs, and no separator means a
 * complete address. Every member is a compile-time constant, so its value is copied into the
 * classes that read it, and they must be recompiled after a change.
 */
package com.cyralin.aiyouma.data;

/**
 * Static values only, with no instance state or behavior; every field is a String or an int
 * declared static final, so nothing here changes at run time.
 */
public class MarryConstant {
    /**
     * Kept as a String rather than an int so it can be concatenated into a query or put into a
     * parameter map as is; code that needs it as a number must parse it, which gives 40.
     */
    public static final String pagenumber_value = "40";
    /**
     * Plain int with no part in any address here; as a compile-time constant it can also be used
     * as a case label in a switch in another class.
     */
    public static final int TAG = 1111;
    public static final String pagetype_key = "";


    /**
     * Ends with an open a=, so the caller appends the action name. For example, appending index
     * yields a query with m=Weddingbudget&a=index. WEDDING_TOPIC, MY_THEME and THEME_MESSAGE below
     * follow the same open form. Like the other fully written literals, it repeats the base prefix
     * and group by hand, so a change to DEFAULT_BASE_URL or DEFAULTG does not reach it.
     */
    public static final String WEDDING_BUDGET = "https://api.example/index.php?g=cgapij&m=Weddingbudget&a=";
    public static final String WEDDING_TOPIC = "https://api.example/index.php?g=cgapij&m=Marrytopic&a=";
    public static final String MY_THEME = "https://api.example/index.php?g=cgapij&m=mytheme&a=";
    public static final String THEME_MESSAGE = "https://api.example/index.php?g=cgapij&m=thememessage&a=";
    /**
     * Complete address with no trailing separator: any extra pair appended must begin with its own
     * "&". Otherwise the text would run straight into the a value and change the action name that
     * the server receives.
     */
    public static final String CALENDERDATA = "https://api.example/index.php?g=cgapij&m=index&a=by_calendar";
    /**
     * Unlike the cgapij entries around it, this selects the Portal group, and it ends with "&" so
     * that key=value pairs can be appended directly.
     */
    public static final String CALENDERCONTENT = "https://api.example/index.php?g=Portal&m=XmsArticle&a=calendar_info&";
    /**
     * Differs from AIAIDATA on the next line only by the _post suffix on the action, so the two
     * strings are easy to confuse when either is edited.
     */
    public static final String UPDATEDATA = "https://api.example/index.php?g=cgapij&m=Index&a=by_calendar_today_post";
    public static final String AIAIDATA = "https://api.example/index.php?g=cgapij&m=Index&a=by_calendar_today";
    public static final String LOCATIONDATA = "https://api.example/index.php?g=cgapij&m=Index&a=location";
    public static final String UPDATESELECTPHOTODATE = "https://api.example/index.php?g=cgapij&m=selectphoto&a=updateselectphotodate&";
    public static final String HAVEDATA = "https://api.example/index.php?g=cgapij&m=Red&a=is_red_packet";
    public static final String SNAKEREDBAG = "https://api.example/index.php?g=cgapij&m=Red&a=shake";
    /**
     * GETMEMBERINFO reads the member record through action member_info; SETUSERSTATUSDATA further
     * down writes to the same module with the _post form of the name.
     */
    public static final String GETMEMBERINFO = "https://api.example/index.php?g=cgapij&m=Index&a=member_info";
    /**
     * GETNOBABYHOME and GETYESBABYHOME hit the same Index module and differ only in the action,
     * by_index or pregnant_index; the calling code chooses which of the two it requests.
     */
    public static final String GETNOBABYHOME = "https://api.example/index.php?g=cgapij&m=Index&a=by_index";
    public static final String GETYESBABYHOME = "https://api.example/index.php?g=cgapij&m=Index&a=pregnant_index";
    /**
     * Same split as the two home entries above: by_today_list, pregnant_today_list and, below,
     * baby_today_list are three actions of one module, chosen by the caller.
     */
    public static final String NOBABYTODAY = "https://api.example/index.php?g=cgapij&m=Index&a=by_today_list";
    public static final String YESBABYTODAY = "https://api.example/index.php?g=cgapij&m=Index&a=pregnant_today_list";

    public static final String HAVEBABYTODAY = "https://api.example/index.php?g=cgapij&m=Index&a=baby_today_list";
    /**
     * ADDBABYDATA and UPDATEABYDATA name separate actions, baby_add_post and baby_edit_post, of
     * the same module; both are complete strings with no trailing separator.
     */
    public static final String ADDBABYDATA = "https://api.example/index.php?g=cgapij&m=Index&a=baby_add_post";
    public static final String GETBABYDATA = "https://api.example/index.php?g=cgapij&m=Index&a=baby_index";
    public static final String UPDATEABYDATA = "https://api.example/index.php?g=cgapij&m=Index&a=baby_edit_post";

    public static final String GETBABYLIST = "https://api.example/index.php?g=cgapij&m=Index&a=baby_list";
    public static final String GETBABYDETAILS = "https://api.example/index.php?g=cgapij&m=Index&a=baby_info";
    /**
     * Complete address; parameters for the record being added have to be sent in the request body
     * or appended with a leading "&".
     */
    public static final String ADDBABYHEIGHT = "https://api.example/index.php?g=cgapij&m=Index&a=baby_health_add_post";
    public static final String ADDSTATUSTIME = "https://api.example/index.php?g=cgapij&m=Index&a=by_time_post";


    /**
     * Standby module group for listing, deleting and editing entries. CALPRODUCTTIMEDATA in this
     * group goes to the Index module instead, so a change to the Standby path does not cover it.
     */
    public static final String GETPRODUCTBAG = "https://api.example/index.php?g=cgapij&m=Standby&a=my_standby_list";
    public static final String DELPRODUCTDATA = "https://api.example/index.php?g=cgapij&m=Standby&a=standby_del";
    public static final String SETPRODUCTTIMEDATA = "https://api.example/index.php?g=cgapij&m=Standby&a=member_term_edit";
    public static final String CALPRODUCTTIMEDATA = "https://api.example/index.php?g=cgapij&m=Index&a=member_term";
    public static final String PRODUCTTIMELISTDATA = "https://api.example/index.php?g=cgapij&m=Standby&a=my_antenatal_list";


    /**
     * Add and ready actions of the same Standby module as the list and delete entries above; each
     * string is complete.
     */
    public static final String ADDPRODUCTDATA = "https://api.example/index.php?g=cgapij&m=Standby&a=standby_add";
    public static final String READYPRODUCTDATA = "https://api.example/index.php?g=cgapij&m=Standby&a=standby_ready";



    /**
     * Vaccine status and vaccine date list both use the Standby module, which is the same module
     * as the antenatal entries below.
     */
    public static final String VACCINESTATUSDATA = "https://api.example/index.php?g=cgapij&m=Standby&a=vaccine_ready";

    public static final String VACCINELISTDATA = "https://api.example/index.php?g=cgapij&m=Standby&a=vaccine_date_list";



    /**
     * Antenatal status and time edits are separate actions of the Standby module; neither string
     * ends with a separator.
     */
    public static final String SETCHECKSTATUSDATA = "https://api.example/index.php?g=cgapij&m=Standby&a=antenatal_ready";
    public static final String SETCHECKTIMEDATA = "https://api.example/index.php?g=cgapij&m=Standby&a=antenatal_edit";

    public static final String SETBIRTHDAY = "https://api.example/index.php?g=cgapij&m=Standby&a=member_babybrithday_edit";
    /**
     * Write counterpart of GETMEMBERINFO: the same Index module, with _post appended to the action
     * name.
     */
    public static final String SETUSERSTATUSDATA = "https://api.example/index.php?g=cgapij&m=Index&a=member_info_post";


    /**
     * HAVEORDER, GETALLACTLIST and GETFOLLOWSHOPLIST each go to a different module (Index,
     * Activity, Shop), even though they are declared together.
     */
    public static final String HAVEORDER = "https://api.example/index.php?g=cgapij&m=Index&a=is_confirm";
    public static final String GETALLACTLIST = "https://api.example/index.php?g=cgapij&m=Activity&a=screen_activity_list";
    public static final String GETFOLLOWSHOPLIST = "https://api.example/index.php?g=cgapij&m=Shop&a=my_follow_list";

    /**
     * FREEDESIGN ends with "&" for appended query pairs, while UPDATEFREEDESIGN, the _post action
     * of the same module, is complete as written.
     */
    public static final String FREEDESIGN = "https://api.example/index.php?g=cgapij&m=ecshop&a=freedesign&";
    public static final String UPDATEFREEDESIGN = "https://api.example/index.php?g=cgapij&m=ecshop&a=freedesign_post";

    public static final String GETHOMEACTIVITYDATA = "https://api.example/index.php?g=cgapij&m=Index&a=foot";
    /**
     * CLEARHISTORY, SEARCHHISTORY and SEARCHTOPIC are three actions of the Index module covering
     * the delete, read and search steps.
     */
    public static final String CLEARHISTORY = "https://api.example/index.php?g=cgapij&m=Index&a=search_del";
    public static final String SEARCHHISTORY = "https://api.example/index.php?g=cgapij&m=Index&a=search_index";
    public static final String SEARCHTOPIC = "https://api.example/index.php?g=cgapij&m=Index&a=search_list";


    public static final String GETFOLLOWACTLIST = "https://api.example/index.php?g=cgapij&m=Activity&a=my_activity";
    public static final String GETSEARCHSHOPLIST = "https://api.example/index.php?g=cgapij&m=Shop&a=search_shop_list";
    public static final String GETSEARCHACTLIST = "https://api.example/index.php?g=cgapij&m=Activity&a=search_activity_list";
    /**
     * Complete address for the appointment list of the ecshop module; APPOINTMENT_POST further
     * down is the write action of the same module.
     */
    public static final String APPONINTMENT_LIST = "https://api.example/index.php?g=cgapij&m=ecshop&a=appointment_list";
    /**
     * Open a= form for module Onlinecamer; ON_LINE_CAMERA below is a separate open form for module
     * Cameraman, so the two are not interchangeable.
     */
    public static final String ONLINE_CAMERA = "https://api.example/index.php?g=cgapij&m=Onlinecamer&a=";
    /**
     * Carries the token pair inside the string and ends with "&", so callers add only their own
     * parameters. The _NEW variant on the next line differs only in the module name, Raidersnew.
     */
    public static final String EXTERIOR_CIRCUIT = "https://api.example/index.php?g=cgapij&m=Raiders&a=linedetail&token=YOUR_API_TOKEN&";
    public static final String EXTERIOR_CIRCUIT_NEW = "https://api.example/index.php?g=cgapij&m=Raidersnew&a=linedetail&token=YOUR_API_TOKEN&";
    /**
     * Open a= form for the circle module; the caller supplies the action.
     */
    public static final String CIRCLE = "https://api.example/index.php?g=cgapij&m=circle&a=";
    public static final String ON_LINE_CAMERA = "https://api.example/index.php?g=cgapij&m=Cameraman&a=";
    /**
     * The collection entries below come in pairs of a Raiders and a Raidersnew module with the
     * same action, and the module name is spelled sometimes in lower case and sometimes
     * capitalised. The strings are sent exactly as written, so whether both spellings reach the
     * same module depends on the server.
     */
    public static final String INDOOR_SCENE_COLLECT = "https://api.example/index.php?g=cgapij&m=Raiders&a=user_raiders&token=YOUR_API_TOKEN&";
    public static final String INDOOR_SCENE_COLLECT_NEW = "https://api.example/index.php?g=cgapij&m=Raidersnew&a=user_raiders&token=YOUR_API_TOKEN&";

    public static final String COLLECT_INFO = "https://api.example/index.php?g=cgapij&m=Raiders&a=user_raiders_info&token=YOUR_API_TOKEN&";

    public static final String CURRENT_SHOOT_COLLECT = "https://api.example/index.php?g=cgapij&m=Raiders&a=user_scene_info&token=YOUR_API_TOKEN&";

    public static final String OUTDOOR_SCENE_COLLECT = "https://api.example/index.php?g=cgapij&m=Raiders&a=user_raiders_line&token=YOUR_API_TOKEN&";
    public static final String OUTDOOR_SCENE_COLLECT_NEW = "https://api.example/index.php?g=cgapij&m=Raidersnew&a=user_raiders_line&token=YOUR_API_TOKEN&";

    /**
     * Entry action (index) of the Raiders module, with the token pair already included.
     */
    public static final String SHOOT_STRATEGY = "https://api.example/index.php?g=cgapij&m=Raiders&a=index&token=YOUR_API_TOKEN&";
    public static final String SET_LINECHIOCE = "https://api.example/index.php?g=cgapij&m=raiders&a=user_raiders_linechioce&token=YOUR_API_TOKEN&";
    public static final String SET_LINECHIOCE_NEW = "https://api.example/index.php?g=cgapij&m=raidersnew&a=user_raiders_linechioce&token=YOUR_API_TOKEN&";

    public static final String EXTERIOR_CIRCUIT_DETAIL = "https://api.example/index.php?g=cgapij&m=raiders&a=linepics&token=YOUR_API_TOKEN&";
    public static final String SHOOT_COLLECT = "https://api.example/index.php?g=cgapij&m=raiders&a=raiders_collect&token=YOUR_API_TOKEN&";
    /**
     * NEW_CANCEL_SHOOT_COLLECT and CANCEL_SHOOT_COLLECT further down call different actions
     * (raiders_newcancel_collect and raiders_cancel_collect) of the same module.
     */
    public static final String NEW_CANCEL_SHOOT_COLLECT = "https://api.example/index.php?g=cgapij&m=raiders&a=raiders_newcancel_collect&token=YOUR_API_TOKEN&";

    /**
     * Collect action of the Raidersnew module only; there is no Raiders counterpart with the same
     * action name.
     */
    public static final String NEW_COLLECT = "https://api.example/index.php?g=cgapij&m=Raidersnew&a=collectscene&token=YOUR_API_TOKEN&";

    public static final String DELETE_SCENE_COLLECT = "https://api.example/index.php?g=cgapij&m=Raiders&a=raiders_delete_collect&token=YOUR_API_TOKEN&";
    public static final String OUTDOOR_LINE_COLLECT_INFO = "https://api.example/index.php?g=cgapij&m=raiders&a=user_raiders_linepics&token=YOUR_API_TOKEN&";
    public static final String CANCEL_SHOOT_COLLECT = "https://api.example/index.php?g=cgapij&m=raiders&a=raiders_cancel_collect&token=YOUR_API_TOKEN&";
    public static final String DELETE_LINECOLLECT = "https://api.example/index.php?g=cgapij&m=raiders&a=raiders_delete_linecollect&token=YOUR_API_TOKEN&";
    public static final String DELETE_LINECOLLECT_NEW = "https://api.example/index.php?g=cgapij&m=raidersnew&a=raiders_delete_linecollect&token=YOUR_API_TOKEN&";
    public static final String THIS_SHOOT_COLLECT = "https://api.example/index.php?g=cgapij&m=raiders&a=raiders_delete_piccollect&token=YOUR_API_TOKEN&";
    public static final String SCENE_INFO = "https://api.example/index.php?g=cgapij&m=Raiders&a=raiders_info&token=YOUR_API_TOKEN&";
    public static final String INTERIOR_COLLECT_INFO = "https://api.example/index.php?g=cgapij&m=raiders&a=user_raiders_scenepics&token=YOUR_API_TOKEN&";
    public static final String INTERIOR_CIRCUIT_DETAIL = "https://api.example/index.php?g=cgapij&m=raiders&a=scenepics&token=YOUR_API_TOKEN&";
    public static final String SHOOT_INTERIOR = "https://api.example/index.php?g=cgapij&m=Raiders&a=raiders&token=YOUR_API_TOKEN&";
    public static final String SHOOT_INTERIOR_NEW = "https://api.example/index.php?g=cgapij&m=Raidersnew&a=raiders&token=YOUR_API_TOKEN&";
    public static final String CIRCUIT_SCENE = "https://api.example/index.php?g=cgapij&m=raiders&a=user_raiders_scene&token=YOUR_API_TOKEN&";
    public static final String CIRCUIT_SCENE_NEW = "https://api.example/index.php?g=cgapij&m=raidersnew&a=user_raiders_scene&token=YOUR_API_TOKEN&";
    /**
     * Write action of the ecshop appointment module. appointment_details on the next line reads a
     * single appointment from the capitalised Ecshop module.
     */
    public static final String APPOINTMENT_POST = "https://api.example/index.php?g=cgapij&m=ecshop&a=appointment_post";
    public static final String appointment_details = "https://api.example/index.php?g=cgapij&m=Ecshop&a=appointment_detail";
    /**
     * CARTLIST, CARTADD and STOREVOUCHER are complete Cartshop addresses; CARTDIT and CARTDEL
     * further down complete the edit and delete actions of the same cart.
     */
    public static final String CARTLIST = "https://api.example/index.php?g=cgapij&m=Cartshop&a=cartlist";
    public static final String CARTADD = "https://api.example/index.php?g=cgapij&m=Cartshop&a=cartadd";
    public static final String STOREVOUCHER = "https://api.example/index.php?g=cgapij&m=Cartshop&a=store_voucher";
    public static final String GETHOMECLASS = "https://api.example/index.php?g=cgapij&m=Index&a=index&";
    /**
     * A_SHARE and A_SHARE_ACT both use the myorders module with the token included, and differ
     * only in the action, share or actshare.
     */
    public static final String A_SHARE = "https://api.example/index.php?g=cgapij&m=myorders&a=share&token=YOUR_API_TOKEN&";
    public static final String A_SHARE_ACT = "https://api.example/index.php?g=cgapij&m=myorders&a=actshare&token=YOUR_API_TOKEN&";
    /**
     * Register module addresses with the token already in the string; both end with "&" for the
     * form fields.
     */
    public static final String DEFAULT_FORGET_LOGIN_A = "https://api.example/index.php?g=cgapij&m=register&a=findpassword&token=YOUR_API_TOKEN&";
    public static final String DEFAULT_REGISTER_NEXT_A = "https://api.example/index.php?g=cgapij&m=register&a=do_register&token=YOUR_API_TOKEN&";
    public static final String POSTERIMG = "https://api.example/index.php?g=cgapij&m=Poster&a=index&";
    public static final String ERRORCON = "https://api.example/index.php?g=cgapij&m=information&a=errorcon&";
    public static final String DELFEEDBACK = "https://api.example/index.php?g=cgapij&m=information&a=delfeedback&";
    public static final String FEEDBACKCOUNT = "https://api.example/index.php?g=cgapij&m=information&a=feedbackcount&";
    public static final String FEEDBACK = "https://api.example/index.php?g=cgapij&m=information&a=feedback&";
    public static final String GETSHOP = "https://api.example/index.php?g=cgapij&m=ecshop&a=get_shop&";
    public static final String VIPJIEKOU = "https://api.example/index.php?g=cgapij&m=goods&a=member&";
    /**
     * Ends with "&", so the caller adds its own query pairs directly.
     */
    public static final String MUSICLIST = "https://api.example/index.php?g=cgapij&m=Albumphoto&a=musiclist&";
    public static final String CARTDIT = "https://api.example/index.php?g=cgapij&m=Cartshop&a=cartedit";
    public static final String INFOCONTENTADD = "https://api.example/index.php?g=cgapij&m=information&a=infocontentadd&";
    public static final String IMGBG = "https://api.example/index.php?g=cgapij&m=information&a=imgbg&";
    public static final String USERMESSAGE = "https://api.example/index.php?g=cgapij&m=usermessage&a=customer&";
    public static final String INVITINFO = "https://api.example/index.php?g=cgapij&m=information&a=invitinfo&";
    public static final String DEFAULT_A_ORDER_YUXUAN = "https://api.example/index.php?g=cgapij&m=myorders&a=bookdressdate&";
    public static final String DEFAULT_A_ORDER_GETPHOTO = "https://api.example/index.php?g=cgapij&m=Order&a=pickup_date&";
    public static final String DEFAULT_A_ORDER_CAMERA_DESIGN = "https://api.example/index.php?g=cgapij&m=Order&a=service_team&";
    public static final String GETCLASS = "https://api.example/index.php?g=cgapij&m=ecshop&a=getshopclass&";
    public static final String UPLOADHEAD = "https://api.example/index.php?g=cgapij&m=usermessage&a=change_avatar&";
    /**
     * Token pair sits after the action and the string ends with "&", ready for the order's
     * parameters.
     */
    public static final String UPDATEPHOTODATE = "https://api.example/index.php?g=cgapij&m=OrderManager&a=updatePhotodate&token=YOUR_API_TOKEN&";
    public static final String GIFLIST = "https://api.example/index.php?g=cgapij&m=Cartshop&a=gift_list";
    public static final String GETPHOTODATEDUTY = "https://api.example/index.php?g=cgapij&token=YOUR_API_TOKEN&&m=OrderManager&a=getPhotoDateDuty&";
    public static final String GETPHONTODATEADVANCRINFO = "https://api.example/index.php?g=cgapij&token=YOUR_API_TOKEN&&m=OrderManager&a=getPhotoDateAdvanceInfo&";
    /**
     * Uses the same sendcode action as SENDID further down, but names the Login module and carries
     * no token, while SENDID names Logina and ends with the token pair.
     */
    public static final String EXITLOGIN = "https://api.example/index.php?g=cgapij&m=Login&a=sendcode";
    /**
     * 洞房地址
     */
    public static final String DEFAULT_BASE_URL = "https://api.example/index.php?";
    /**
     * 婚宴地址
     */
    public static final String DEFAULT_WEDDING_URL = "https://feast.example/index.php?";
    /**
     * Complete address for the Order module's disk action, written as a literal rather than
     * composed from DEFAULT_BASE_URL.
     */
    public static final String DEFAULT_GET_WANGPANURL = "https://api.example/index.php?g=cgapij&m=Order&a=disk_make_push_list";
    // 密码登录验证码
    public static final String GETLOGINCODE = "https://api.example/index.php?g=cgapij&m=login&a=getlogincode&token=YOUR_API_TOKEN&";

    /**
     * Group selector shared by the composed entries below; it ends with "&" so that a tail
     * starting with m= can follow directly. It has to be declared before its first use, because a
     * simple-name forward reference in a static field initializer does not compile.
     */
    public static final String DEFAULTG = "g=cgapij&";
    /**
     * Has no leading "&" and so must follow a string that already ends in "&"; see SENDID. MYTOKEN
     * at the end is the form with a leading "&".
     */
    public static final String DEFAULT_TOKEN = "token=YOUR_API_TOKEN&";
    /**
     * Composed at compile time: the base prefix ending in "?", then "g=cgapij&", then
     * "m=Remark&a=remark_info&", giving index.php?g=cgapij&m=Remark&a=remark_info& with a trailing
     * "&" for more pairs.
     */
    public static final String DEFAULT_REMARK = DEFAULT_BASE_URL + DEFAULTG + "m=Remark&a=remark_info&";
    /**
     * Same composition as DEFAULT_REMARK with action remark_post; REMARKPOST further down is a
     * different module (Myorders) with the same action name.
     */
    public static final String DEFAULT_REMARK2 = DEFAULT_BASE_URL + DEFAULTG + "m=Remark&a=remark_post&";

    public static final String GOODSDETAIL = DEFAULT_BASE_URL + DEFAULTG + "m=goods&a=good_info&";
    /**
     * Address book actions of the OrderGoods module: list, add, delete, set default and edit. None
     * ends with a separator.
     */
    public static final String ADDRESSLIST = DEFAULT_BASE_URL + DEFAULTG + "m=OrderGoods&a=get_address_list";
    public static final String ADDRESSPOST = DEFAULT_BASE_URL + DEFAULTG + "m=OrderGoods&a=add_address";
    public static final String ADDRESSDEL = DEFAULT_BASE_URL + DEFAULTG + "m=OrderGoods&a=del_address";
    public static final String ADDRESSDEFAULT = DEFAULT_BASE_URL + DEFAULTG + "m=OrderGoods&a=set_default_addr";
    public static final String EDITADDRESS = DEFAULT_BASE_URL + DEFAULTG + "m=OrderGoods&a=edit_address";
    public static final String GETGOODDETAIL = DEFAULT_BASE_URL + DEFAULTG + "m=goods&a=store_goods&";
    /**
     * BUYGOOD_ORDER, CONFIRMORDER, BUYGOOD, BUYALPAY and PAYORDER all target the Cartshop module
     * and differ only by action.
     */
    public static final String BUYGOOD_ORDER = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=buygood_order";
    public static final String CONFIRMORDER = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=confirm_order";
    public static final String BUYGOOD = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=buygood";
    public static final String BUYALPAY = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=buypay";
    public static final String PAYORDER = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=payorder";
    /**
     * Payment success goes to the goods module, not Cartshop like the payment actions above it,
     * and ends with "&".
     */
    public static final String PAYSUCCESSORDER = DEFAULT_BASE_URL + DEFAULTG + "m=goods&a=pay_success&";
    /**
     * MYORDERS and MYORDERLIST use different modules (OrderGoods and myorders), even though their
     * names are close.
     */
    public static final String MYORDERS = DEFAULT_BASE_URL + DEFAULTG + "m=OrderGoods&a=order_list&";
    public static final String MYORDERLIST = DEFAULT_BASE_URL + DEFAULTG + "m=myorders&a=myorderlist&";
    public static final String CANCELORDER = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=cancel_order";
    public static final String GIFDETAILS = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=gift_detail";
    public static final String ISGIF = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=isgift";
    public static final String PAYORDERDETAIL = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=payorderdetail";
    /**
     * Same action name as MYORDERLIST (myorderlist) but on the Cartshop module, so the two
     * constants reach different handlers.
     */
    public static final String other_ORDERLIST = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=myorderlist";
    public static final String MYVR_ORDERLIST = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=myvr_orderlist";//线上订单列表
    public static final String MYVR_ORDERLIST1 = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=myvr_orderlist1";//线上订单列表新
    public static final String MYVR_ORDERDETAILS = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=myvr_orderdetail";//线上订单详情
    public static final String ORDERCDKDETAIL = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=myvr_order";//线上订单cdk详情
    public static final String VoucherCDKDETAIL = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=cancel_vrorder";//代金券线上订单cdk详情
    public static final String PostWeddingService = DEFAULT_BASE_URL + DEFAULTG + "m=ecshop&a=postweddingservice";//婚庆需求提交
    public static final String WeddingService = DEFAULT_BASE_URL + DEFAULTG + "m=ecshop&a=getweddingservice";//获取具体婚庆服务
    /**
     * Uses the capitalised Ecshop module name, while most shop entries use ecshop; the case is
     * sent as written.
     */
    public static final String HOTELCASE = DEFAULT_BASE_URL + DEFAULTG + "m=Ecshop&a=get_hotelcases";
    public static final String COUPONLIST = DEFAULT_BASE_URL + DEFAULTG + "m=Ticket&a=ticketlist";//代金券列表
    public static final String SELECTCOUPON = DEFAULT_BASE_URL + DEFAULTG + "m=Activity&a=ticket";
    public static final String COUPONMESSAGE = DEFAULT_BASE_URL + DEFAULTG + "m=Ticket&a=explain";
    public static final String HOMEGETGOOD = DEFAULT_BASE_URL + DEFAULTG + "m=goods&a=goodslist&";
    public static final String STORECOMMENT = DEFAULT_BASE_URL + DEFAULTG + "m=Ecshop&a=StoreCommentsPost";
    public static final String STORECOMMENTLIST = DEFAULT_BASE_URL + DEFAULTG + "m=Ecshop&a=storeCommentsList";
    /**
     * Builds exactly the same string as GETUSERMESSAGE further down. Because each constant is
     * copied into its callers at compile time, editing one leaves callers of the other on the old
     * value.
     */
    public static final String GET_USERMESSAGE = DEFAULT_BASE_URL + DEFAULTG + "m=usermessage&a=get_usermessage&";
    public static final String GET_USERPROCEDUREDATAIL = DEFAULT_BASE_URL + DEFAULTG + "m=Order&a=see_refinement";
    public static final String GET_TEMPLATE = DEFAULT_BASE_URL + DEFAULTG + "m=Order&a=see_version_date";
    public static final String CHECKCODE = DEFAULT_BASE_URL + DEFAULTG + "m=register&a=check_code&";//验证码校验
    /**
     * Does not use DEFAULTG: it composes the base prefix with the Publicapi group, so it reaches a
     * different group from the cgapij entries.
     */
    public static final String CHECK = DEFAULT_BASE_URL + "g=Publicapi&m=version&a=aiyoumaxms_android";//版本更新
    public static final String MARRIPROCESS = DEFAULT_BASE_URL + DEFAULTG + "m=information&a=marriprocess&";//流程声明
    public static final String GETSHOPLISTCLASS = DEFAULT_BASE_URL + DEFAULTG + "m=Shop&a=shop_list&";
    public static final String BLESSBISIC = DEFAULT_BASE_URL + DEFAULTG + "&m=bless&a=blessbisic&";//祝福页面请求数据
    public static final String BLESSDCOUNT = DEFAULT_BASE_URL + DEFAULTG + "m=bless&a=blesscount&";//祝福页面请求数据
    public static final String BLESSDATEILS = DEFAULT_BASE_URL + DEFAULTG + "m=bless&a=blessdetails&";//祝福页面请求数据
    public static final String UPDATPHOTO = DEFAULT_BASE_URL + DEFAULTG + "m=information&a=infocontentimgadd&";//上传祝福视频的图片
    public static final String UPDATECOVER = DEFAULT_BASE_URL + DEFAULTG + "m=information&a=informationadd&";//上传图片
    public static final String CHECKOPEN = DEFAULT_BASE_URL + DEFAULTG + "m=bless&a=blessisopen&";
    /**
     * Information module actions infocontentlist and infocontentdel pair with INFOCONTENTADD above
     * for listing, deleting and adding content.
     */
    public static final String INVITATIONINFO = DEFAULT_BASE_URL + DEFAULTG + "m=information&a=infocontentlist&";//请求祝福视频数据
    public static final String INVITATIONDELETE = DEFAULT_BASE_URL + DEFAULTG + "m=information&a=infocontentdel&";//删除请柬
    /**
     * SELECTPHOTODATETIME and PHOTOINFO use the selectphoto module, while SELECTPHOTODATE and
     * PHOTODATE use the Order module, although their names suggest one group.
     */
    public static final String SELECTPHOTODATETIME = DEFAULT_BASE_URL + DEFAULTG + "m=selectphoto&a=selectphotodatetime&";//选拍列表
    public static final String SELECTPHOTODATE = DEFAULT_BASE_URL + DEFAULTG + "m=Order&a=make_sample&";//请求选拍列表
    public static final String PHOTODATE = DEFAULT_BASE_URL + DEFAULTG + "m=Order&a=make_photo&";
    public static final String PHOTOINFO = DEFAULT_BASE_URL + DEFAULTG + "m=selectphoto&a=getselectphotoinfo&";
    public static final String GETORDERDETAIL = DEFAULT_BASE_URL + DEFAULTG + "m=Userprocedure&a=get_userprocedure&";//流程详情
    /**
     * Upload addresses are on a separate host and scripts, outside the index.php query scheme, so
     * changes to DEFAULT_BASE_URL do not affect them.
     */
    public static final String UPLOADINVITATION_IMAGE_URL = "https://upload.example/uploadinvitation.php?action=textupload";
    public static final String LOAD_IMAGE_URL = "https://upload.example/upload.php";
    public static final String LOAD_IMAGE_URL_CIRCLE = "https://upload.example/circle.php";
    /**
     * COMPOUND and COMPOUNDHEAD share one script and differ only in the action parameter,
     * textupload or imgupload; both end with "&" for more pairs.
     */
    public static final String COMPOUND = "https://upload.example/uploadsimg.php?action=textupload&";
    public static final String COMPOUNDHEAD = "https://upload.example/uploadsimg.php?action=imgupload&";


    /**
     * Open a= form for the Wedinvitation module; the caller appends the action name.
     */
    public static final String INVITATION = DEFAULT_BASE_URL + DEFAULTG + "m=Wedinvitation&a=";
    public static final String LOGIN = DEFAULT_BASE_URL + DEFAULTG + "m=login&a=do_login&";
    /**
     * Open form of the task module. The fixed task entries further down (TASKTYPE, GETTASKDATE,
     * EDIT_METHOD, ADD_METHOD, READTASK) spell out their own prefix instead of extending this one.
     */
    public static final String TASK = DEFAULT_BASE_URL + DEFAULTG + "m=task&a=";

    /**
     * Trace: base prefix + "g=cgapij&" + "m=Logina&a=sendcode&" + DEFAULT_TOKEN gives
     * index.php?g=cgapij&m=Logina&a=sendcode&token=…&. The token is already in place, and the
     * string ends with "&".
     */
    public static final String SENDID = DEFAULT_BASE_URL + DEFAULTG + "m=Logina&a=sendcode&" + DEFAULT_TOKEN;

    public static final String GETSELECTPHOTO = DEFAULT_BASE_URL + DEFAULTG + "m=selectphoto&a=getselectphoto&";

    /**
     * Written as a full literal that matches DEFAULT_BASE_URL + DEFAULTG +
     * "m=Article&a=getArticles"; since it is not composed, changing those parts would not change
     * it.
     */
    public static final String ARTICLES = "https://api.example/index.php?g=cgapij&m=Article&a=getArticles";//获取文章信息列表
    public static final String TERMS = "https://api.example/index.php?g=cgapij&m=Article&a=getTerms";//获取文章分类列表


    public static final String POSTHUIFU = DEFAULT_BASE_URL + DEFAULTG + "m=Activity&a=massage_child_post&";//消息回复

    /******************************************************
     * ********************婚宴*********************
     */
    public static final String HotelPost = DEFAULT_WEDDING_URL + "g=Feastb&m=hotel&a=hotel_post";//婚宴酒店
    /**
     * Banquet entries spell "g=Feastb&" inline, which is the same text as G below, and are all on
     * the banquet host from DEFAULT_WEDDING_URL.
     */
    public static final String HotelList = DEFAULT_WEDDING_URL + "g=Feastb&m=hotel&a=hotellist";//婚宴酒店
    public static final String HotelDetails = DEFAULT_WEDDING_URL + "g=Feastb&m=hotel&a=hoteldetail";//婚宴酒店
    public static final String HotelThree = DEFAULT_WEDDING_URL + "g=Feastb&m=hotel&a=hotel_three";//婚宴酒店
    public static final String HotelSearch = DEFAULT_WEDDING_URL + "g=Feastb&m=hotel&a=hotel_search";//酒店搜索
    public static final String BanquetList = DEFAULT_WEDDING_URL + "g=Feastb&m=banquet&a=banquetlist";//婚宴酒店
    public static final String PROMOTEHOTEL = DEFAULT_WEDDING_URL + "g=Feastb&m=Hotel&a=recommendHotel";//推荐酒店
    public static final String BanquetDetails = DEFAULT_WEDDING_URL + "g=Feastb&m=banquet&a=banquetdetail";//婚宴酒店
    public static final String CookBookList = DEFAULT_WEDDING_URL + "g=Feastb&m=banquet&a=cookbooklist";//菜谱列表
    public static final String CookBookDetail = DEFAULT_WEDDING_URL + "g=Feastb&m=banquet&a=cookbookdetail";//菜谱详情
    /**
     * Banquet group selector. The entries above it repeat the text by hand because G is declared
     * after them, and a forward simple-name reference would not compile.
     */
    public static final String G = "g=Feastb&";
    public static final String BookPost = DEFAULT_WEDDING_URL + G + "m=book&a=book_post";//婚宴预约
    public static final String GiftDteail = DEFAULT_WEDDING_URL + G + "m=gift&a=giftdetail";//大礼包详情
    public static final String WeddingMain = DEFAULT_WEDDING_URL + G + "m=Index&a=index";//婚宴专题首页
    /**
     * Declared inside the banquet block but built on DEFAULT_BASE_URL and DEFAULTG, so it goes to
     * the main host and not the banquet host.
     */
    public static final String MESSAGELISTTWO = DEFAULT_BASE_URL + DEFAULTG + "m=Activity&a=massage_list"; //消息列表
    /* *******************************婚宴end*******************************/


    public static final String GifDetail = DEFAULT_WEDDING_URL + G + "m=gift&a=giftdetail";//大礼包详情
    public static final String CHANGSEX = DEFAULT_BASE_URL + DEFAULTG + "m=usermessage&a=change_sex&";//性别
    /**
     * Open a= form of the usermessage module, so the caller picks the action.
     */
    public static final String CUSTOMELOGIN = DEFAULT_BASE_URL + DEFAULTG + "m=usermessage&a=";//客服
    public static final String DOCOLLECT = DEFAULT_BASE_URL + DEFAULTG + "m=Activity&a=collect&";//收藏、取消收藏
    public static final String USERCODE = DEFAULT_BASE_URL + DEFAULTG + "m=usermessage&a=change_usercode&";
    public static final String MESSAGEREADTYPE = DEFAULT_BASE_URL + DEFAULTG + "m=Usermessage&a=messagereadtype&";//消息修改
    public static final String CHANGPASSWORD = DEFAULT_BASE_URL + DEFAULTG + "m=register&a=changepassword&";//修改密码
    /**
     * Ends with DEFAULT_TOKEN, so the login query already holds the token pair and a trailing "&".
     */
    public static final String VERIFICATIONLOGIN = DEFAULT_BASE_URL + DEFAULTG + "m=login&a=loginusercode&" + DEFAULT_TOKEN;

    public static final String FAVORITES = DEFAULT_BASE_URL + DEFAULTG + "m=ecshop&a=favorites_user";//是否收藏.
    public static final String FAVORITESLIST = DEFAULT_BASE_URL + DEFAULTG + "m=ecshop&a=favorites_userlist";
    public static final String TASKTYPE = DEFAULT_BASE_URL + DEFAULTG + "m=task&a=get_tasktype&";
    public static final String SHOPCASE = DEFAULT_BASE_URL + DEFAULTG + "m=ecshop&a=get_shopcase";//商家案例.
    /**
     * CITY is the open form, and CITY_LIST equals CITY + "getCityList" written out in full, so
     * only CITY follows a change to the action by appending.
     */
    public static final String CITY = DEFAULT_BASE_URL + DEFAULTG + "m=city&a=";//城市
    public static final String CITY_LIST = DEFAULT_BASE_URL + DEFAULTG + "m=city&a=getCityList";//得到城市列表
    public static final String CHECK_CITY = DEFAULT_BASE_URL + DEFAULTG + "m=city&a=checkCity";
    public static final String GETTASKDATE = DEFAULT_BASE_URL + DEFAULTG + "m=task&a=get_tasks_date";
    public static final String ALBUMPHOTO = DEFAULT_BASE_URL + DEFAULTG + "m=albumphoto&a=index&";

    public static final String ALBUMLIST = DEFAULT_BASE_URL + DEFAULTG + "m=albumphoto&a=albumlist";//相册列表.
    public static final String FINDPASSWORD = DEFAULT_BASE_URL + DEFAULTG + "m=register&a=findpassword_code&";//忘记密码
    public static final String GETACTIVITYCLASS = DEFAULT_BASE_URL + DEFAULTG + "m=Activity&a=activity_list&";
    /**
     * Portal group page addresses ending with "&", like POLOCY, AGREEMENT and SERVER_WARN below,
     * sit outside the cgapij group.
     */
    public static final String ACTTODETAIL = "https://api.example/index.php?g=Portal&m=XmsArticle&a=activity&";
    public static final String TACKPARATIN = DEFAULT_BASE_URL + DEFAULTG + "m=Activity&a=registration";
    public static final String MESSAGELISTS = DEFAULT_BASE_URL + DEFAULTG + "m=Activity&a=massage_child_list&"; //消息列表
    public static final String ACTODETAIL = DEFAULT_BASE_URL + DEFAULTG + "m=Activity&a=activity_info&";
    public static final String SUBMITMESSAGE = DEFAULT_BASE_URL + DEFAULTG + "m=Activity&a=massage_post"; //消息提交
    public static final String MESSAGELIST = DEFAULT_BASE_URL + DEFAULTG + "m=Usermessage&a=massage_list"; //消息列表
    public static final String MESSAGEREAD = DEFAULT_BASE_URL + DEFAULTG + "m=Usermessage&a=read"; //消息一键已读
    public static final String ACTIVITYPAYFOR = DEFAULT_BASE_URL + DEFAULTG + "m=Activity&a=ask_pay&"; //活动支付
    public static final String MESSAGE = DEFAULT_BASE_URL + DEFAULTG + "m=usermessage&a=messagexms";//消息列表
    public static final String POSTSSETLIKE = DEFAULT_BASE_URL + DEFAULTG + "m=article&a=postsSetLike"; //点赞文章
    public static final String POLOCY = "https://api.example/index.php?g=Portal&m=XmsArticle&a=privacy_policy&";
    public static final String GETPOSTCOMMENT = DEFAULT_BASE_URL + DEFAULTG + "m=article&a=getPostsComment"; //得到评论列表
    public static final String POSTCOMMENT = DEFAULT_BASE_URL + DEFAULTG + "m=article&a=postsCommentPost"; //发表评论
    public static final String GETPOSTSINFO = DEFAULT_BASE_URL + DEFAULTG + "m=article&a=getPostsInfo"; //得到文章内容
    public static final String AGREEMENT = "https://api.example/index.php?g=Portal&m=XmsArticle&a=service_agreement&";
    public static final String SERVER_WARN = "https://api.example/index.php?g=Portal&m=XmsArticle&a=explain&";
    public static final String PRODUCTDETAIL = "https://api.example/index.php?g=Portal&m=XmsArticle&a=antenatal_info&";
    public static final String VACCINEDETAIL = "https://api.example/index.php?g=Portal&m=XmsArticle&a=vaccine_info&";
    /**
     * Open a= form of the cashback module; TOPIC on the next line is the same form for the theme
     * module.
     */
    public static final String CASH_BACK = DEFAULT_BASE_URL + DEFAULTG + "m=cashback&a=";//cashback
    public static final String TOPIC = DEFAULT_BASE_URL + DEFAULTG + "m=theme&a=";
    public static final String EDIT_METHOD = DEFAULT_BASE_URL + DEFAULTG + "m=task&a=edit_task_android&";//编辑任务
    public static final String ADD_METHOD = DEFAULT_BASE_URL + DEFAULTG + "m=task&a=add_task&";//添加任务
    public static final String READTASK = DEFAULT_BASE_URL + DEFAULTG + "m=task&a=read_task&";//读取指定任务
    public static final String ISSHOPE = DEFAULT_BASE_URL + DEFAULTG + "m=ecshop&a=uid_isshop";//根据判断userid是否是商家
    public static final String PHONECOUNT = DEFAULT_BASE_URL + DEFAULTG + "m=Usermessage&a=phonecount&"; //首页未读消息
    public static final String GETHEXIAOMA = DEFAULT_BASE_URL + DEFAULTG + "m=goods&a=activity_number&";
    /**
     * CARD_LIST and CARD_DETAIL_LIST end with the token pair, giving …a=credits_list&token=…&
     * before any caller parameters.
     */
    public static final String CARD_LIST = DEFAULT_BASE_URL + DEFAULTG + "m=Credits&a=credits_list&" + DEFAULT_TOKEN;
    public static final String CARD_DETAIL_LIST = DEFAULT_BASE_URL + DEFAULTG + "m=Credits&a=detail&" + DEFAULT_TOKEN;

    public static final String CARTDEL = DEFAULT_BASE_URL + DEFAULTG + "m=Cartshop&a=cartdel";
    /**
     * Same string as USERCURRENTPROCEDURE further down; both are the Menu module's shop_menu
     * action.
     */
    public static final String ORDERPROCESS = DEFAULT_BASE_URL + DEFAULTG + "m=Menu&a=shop_menu"; //订单流程
    public static final String GETORDERINFO = DEFAULT_BASE_URL + DEFAULTG + "m=Order&a=unconfirmed_order_info"; //订单详情
    public static final String ORDERDETAIL = DEFAULT_BASE_URL + DEFAULTG + "m=Order&a=order_info&";
    /**
     * ORDER_LIST and CONFIRMORDER_LIST append DEFAULT_TOKEN, while ORDERDETAIL and
     * ORDER_PHOTO_DETAIL end with a bare "&" and carry no token.
     */
    public static final String ORDER_LIST = DEFAULT_BASE_URL + DEFAULTG + "m=Order&a=order_list&" + DEFAULT_TOKEN;
    public static final String ORDER_PHOTO_DETAIL = DEFAULT_BASE_URL + DEFAULTG + "m=Order&a=order_goods&";
    public static final String CONFIRMNOORDER = DEFAULT_BASE_URL + DEFAULTG + "m=Order&a=confirm"; //订单确认
    public static final String CONFIRMORDER_LIST = DEFAULT_BASE_URL + DEFAULTG + "m=Order&a=unconfirmed_order_list&" + DEFAULT_TOKEN;
    /**
     * Album module actions for add, delete, rename, detail and share; ALBUMPHOTO and ALBUMLIST
     * above belong to the same module.
     */
    public static final String ADDPHOTOS = DEFAULT_BASE_URL + DEFAULTG + "m=albumphoto&a=albumadd"; //添加图片
    public static final String ALBUMDEL = DEFAULT_BASE_URL + DEFAULTG + "m=albumphoto&a=albumdel"; //删除相册
    public static final String ALBUMEDIT = DEFAULT_BASE_URL + DEFAULTG + "m=albumphoto&a=albumedit"; //修改相册名字
    public static final String ALBUMDETAIL = DEFAULT_BASE_URL + DEFAULTG + "m=albumphoto&a=photodetail"; //获取相册照片详情
    public static final String ALBUMSHARE = DEFAULT_BASE_URL + DEFAULTG + "m=albumphoto&a=albumshare"; //相册分享
    public static final String GETSHOPGOOD = DEFAULT_BASE_URL + DEFAULTG + "m=ecshop&a=get_shopgood&";
    public static final String ORDERREMARK = DEFAULT_BASE_URL + DEFAULTG + "m=OrderGoods&a=order_check&";
    public static final String ORDERREMARKGETINFO = DEFAULT_BASE_URL + DEFAULTG + "m=OrderGoods&a=ask_pay&";
    public static final String ADVCON = DEFAULT_BASE_URL + DEFAULTG + "m=information&a=advcon&"; //广告词
    public static final String INDEX = DEFAULT_BASE_URL + DEFAULTG + "m=information&a=index&";
    public static final String GETSHOPGOODS = DEFAULT_BASE_URL + DEFAULTG + "m=ecshop&a=get_shopgoods&";
    public static final String GETSHOPCLASS = DEFAULT_BASE_URL + DEFAULTG + "m=ecshop&a=get_shopclass&";
    public static final String GETSHOPCASE = DEFAULT_BASE_URL + DEFAULTG + "m=ecshop&a=get_shopcases&";
    public static final String GETSHOPS = DEFAULT_BASE_URL + DEFAULTG + "m=ecshop&a=get_shops&";
    /**
     * Open form of the ecshop module. Several fixed entries equal it plus an action and "&"; for
     * example, GETSHOPS is SHOP + "get_shops&", but each is written out separately.
     */
    public static final String SHOP = DEFAULT_BASE_URL + DEFAULTG + "m=ecshop&a=";
    public static final String FOLLOWSHOP = DEFAULT_BASE_URL + DEFAULTG + "m=Shop&a=follow&";//关注商家
    public static final String GETSHOPDETAIL = DEFAULT_BASE_URL + DEFAULTG + "m=Shop&a=shop_info&";
    /**
     * SERACH_LIST and SERACH_LIST_MORE are complete addresses of the ecshop search actions.
     */
    public static final String SERACH_LIST = DEFAULT_BASE_URL + DEFAULTG + "m=ecshop&a=search_list";//搜索赛选
    public static final String SERACH_LIST_MORE = DEFAULT_BASE_URL + DEFAULTG + "m=ecshop&a=search_listmore"; //搜索更多
    public static final String GETUSERMESSAGE = DEFAULT_BASE_URL + DEFAULTG + "m=usermessage&a=get_usermessage&";
    /**
     * Same string as ORDERPROCESS above.
     */
    public static final String USERCURRENTPROCEDURE = DEFAULT_BASE_URL + DEFAULTG + "m=Menu&a=shop_menu";//当前指定用户流程
    /**
     * Register module send_code action. It is distinct from the sendcode actions of Login and
     * Logina used by EXITLOGIN and SENDID.
     */
    public static final String SENDCODE = DEFAULT_BASE_URL + DEFAULTG + "m=Register&a=send_code";//发送验证码
    public static final String REMARKPOST = DEFAULT_BASE_URL + DEFAULTG + "m=Myorders&a=remark_post&";//提交评论
    public static final String REMARKSHOOT = DEFAULT_BASE_URL + DEFAULTG + "m=Remark&a=shoot_status";

    /**
     * Starts with "&", so it follows a complete address that has no trailing separator. For
     * example, CARTLIST + MYTOKEN gives …a=cartlist&token=…&. After a string that already ends in
     * "&", it would leave two separators side by side.
     */
    public static final String MYTOKEN = "&token=YOUR_API_TOKEN&";

}
