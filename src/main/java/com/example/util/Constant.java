/*
 * Central table of server endpoints, JSON key names and a few shared counters. Every endpoint URL
 * is built once by concatenating onto SERVER_URL when the class initializes. Many URLs end in a
 * query parameter name such as ?cat_id= or ?email=, so callers append the value directly; a few
 * hold only a base path and need more appended. The remaining strings are JSON field and array
 * names.
 */
package com.example.util;

import java.io.Serializable;

public class Constant implements Serializable {

    /**
     * Every field is static, so serializing an instance writes no field values; the id only pins
     * the class version.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Not final, but the URL constants below are static finals computed from it during class
     * initialization, so reassigning it later does not change them; set the server.url system
     * property before the class loads to change the base.
     */
    public static String SERVER_URL = System.getProperty("server.url", "https://www.streamapp.example/");
    public static final String IMAGE_PATH = SERVER_URL + "images/";
    public static final String USER_IMAGE_PATH = SERVER_URL + "upload/members/";

    /**
     * These three hold the same value and name no endpoint, so whatever uses them must append the
     * rest of the path.
     */
    public static final String COMMENT_URL = SERVER_URL + "api_new/";
    public static final String POST_COMMENT_URL = SERVER_URL + "api_new/";
    public static final String CANCEL_SUB_URL = SERVER_URL + "api_new/cancel_subscription";
    public static final String IS_USER_URL = SERVER_URL + "api_new/check_subscription";
    public static final String CATEGORY_URL = SERVER_URL + "api_new/series_categories_list";
    public static final String LATEST_URL = SERVER_URL + "api_new/latest_video";
    /**
     * URLs ending in = expect the raw value appended, and nothing here URL-encodes it:
     * CATEGORY_ITEM_URL + "7" gives .../cat_videos?cat_id=7.
     */
    public static final String CATEGORY_ITEM_URL = SERVER_URL + "api_new/cat_videos?cat_id=";
    public static final String SERIES_SUB_CATEGORY_URL = SERVER_URL + "api_new/series_sub_categories_list?cat_id=";
    public static final String SERIES_SUB_CATEGORY_ITEM_URL = SERVER_URL + "api_new/series_sub_categories_video?sub_cat_id=";
    public static final String VIDEO_DETAIL_URL = SERVER_URL + "api_new/";
    public static final String MOVIE_CATEGORY_URL = SERVER_URL + "api_new/movies_categories_list";
    public static final String MOVIE_CATEGORY_ITEM_URL = SERVER_URL + "api_new/movies_categories_video?cat_id=";

    public static final String MUSIC_CATEGORY_URL = SERVER_URL + "api_new/music_categories_list";
    public static final String MUSIC_CATEGORY_ITEM_URL = SERVER_URL + "api_new/music_categories_video?cat_id=";

    /**
     * Only the first query parameter name is included; further parameters go after the first value
     * as &name=value.
     */
    public static final String LOGIN_URL = SERVER_URL + "api_new/login?email=";
    public static final String SOCIAL_LOGIN_URL = SERVER_URL + "api_new/social_login?login_with=";
    public static final String REGISTER_URL = SERVER_URL + "api_new/register?first_name=";
    /**
     * Unlike the other endpoints this ends at api_new, with no trailing slash or endpoint name.
     */
    public static final String ABOUT_URL = SERVER_URL + "api_new";
    public static final String SEARCH_URL = SERVER_URL + "api_new/search_video?search_text=";

    public static final String PLAN_URL = SERVER_URL + "api_new/plan_list";

    public static final String USER_PROFILE_URL = SERVER_URL + "api_new/profile?id=";
    public static final String USER_PROFILE_UPDATE_URL = SERVER_URL + "api_new/profile_update";
    /**
     * This one sits at the server root rather than under api_new/.
     */
    public static final String USER_PROFILE_UPDATE_IMAGE_URL = SERVER_URL + "image_upload.php";
    public static final String FORGOT_PASSWORD_URL = SERVER_URL + "api_new/forgot_pass?email=";

    public static final String STRIPE_NORMAL_URL = SERVER_URL + "api_new/paymentwithstripe";
    public static final String STRIPE_RECURRING_URL = SERVER_URL + "api_new/paymentwithstripe_recurrig";

    public static final String PAY_STACK_NORMAL_URL = SERVER_URL + "api_new/paymentwithpaystack";
    public static final String PAY_STACK_RECURRING_URL = SERVER_URL + "api_new/paymentwithpaystack_recurrig";

    public static final String STRIPE_RECURRING_LIST = SERVER_URL + "api_new/plan_id_list";
    public static final String PAY_PAl_NORMAL_URL = SERVER_URL + "api_new/paymentwithpaypal";

    public static final String LOGOUT_URL = SERVER_URL + "api_new/logout";
    public static final String HOME_URL = SERVER_URL + "api_new/home";

    public static final String COUNTRY_URL = SERVER_URL + "api_new/getcountrylist";
    public static final String STATE_URL = SERVER_URL + "api_new/getstatelist?country_id=";
    public static final String CITY_URL = SERVER_URL + "api_new/getcitylist?state_id=";

    public static final String SIZE_URL = SERVER_URL + "api_new/video_size?video_url=";


    /**
     * From here down the strings are JSON names rather than URLs.
     */
    public static final String ARRAY_NAME = "SCENEONE_APP";
    public static final String MSG = "msg";

    /**
     * These ints are public and not final, so any code can change them and every reader sees the
     * change.
     */
    public static int DOT_LIMIT=5;
    public static int AD_COUNT=0;
    public static int AD_COUNT_SHOW= 5;
    public static int GET_SUCCESS_MSG=0;

    public static final String PROFSUCCESS = "success";

    // response array keys

    public static final String SEARCH_MOVIE_ARRAY = "movies_search";
    public static final String SEARCH_SERIES_ARRAY = "series_search";
    public static final String SEARCH_MUSIC_ARRAY = "music_search";
    public static final String HOME_MOVIE_ARRAY = "latest_movie";
    public static final String HOME_SERIES_ARRAY = "latest_series";
    public static final String HOME_MUSIC_ARRAY = "latest_music";
    /**
     * The LATEST_ keys carry the same strings as the HOME_ keys above.
     */
    public static final String LATEST_MOVIE_ARRAY = "latest_movie";
    public static final String LATEST_SERIES_ARRAY = "latest_series";
    public static final String LATEST_MUSIC_ARRAY = "latest_music";
    public static final String RELATED_ARRAY = "related_video";


    //VIDEO
    public static final String VIDEO_ID = "video_id";
    /**
     * ItemVideo has a field matching each of these keys.
     */
    public static final String VIDEO_TITLE = "video_title";
    public static final String VIDEO_IMAGE = "video_image";
    public static final String VIDEO_URL_SD = "video_url_app_sd";
    public static final String VIDEO_URL_HD = "video_url_app_hd";
    public static final String VIDEO_ACCESS = "video_access_type";
    public static final String VIDEO_CATEGORY = "video_category_name";
    public static final String VIDEO_DESC = "video_description";
    public static final String VIDEO_DOWNLOAD = "video_download_url";

    // sub category fragment
    public static final String SUB_CATEGORY_NAME = "sub_category_name";
    public static final String SUB_CATEGORY_IMAGE = "sub_category_image";

    // Category
    public static final String SUCCESS = "success";
    /**
     * Same value as PROFSUCCESS, so either constant gives the same lookup.
     */
    public static final String CATEGORY_CID = "category_id";
    public static final String CATEGORY_NAME = "category_name";
    public static final String CATEGORY_IMAGE = "category_image";

    // Sub Category
    public static final String SUB_CATEGORY_CID = "sub_cat_id";

    // user Profile
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String USER_EMAIL = "email";
    public static final String USER_IMAGE = "image_icon";

    public static final String ADDRESS_ID = "comment_msg";
    public static final String ADDRESS_NAME = "user_name";

    // Plan List
    public static final String PLAN_ID = "plan_id";
    /**
     * ItemPlan has a string field for each of these keys except PLAN_STATUS.
     */
    public static final String PLAN_NAME = "plan_name";
    public static final String PLAN_N_PRICE = "plan_nigeria_price";
    public static final String PLAN_I_PRICE = "plan_international_price";
    public static final String PLAN_INFO = "plan_sort_info";
    public static final String PLAN_IMAGE = "plan_image";
    public static final String PLAN_STATUS = "plan_status";

    // About Us
    public static final String APP_NAME = "app_name";
    public static final String APP_IMAGE = "app_icon";
    public static final String APP_VERSION = "app_version";
    public static final String APP_AUTHOR = "app_company";
    public static final String APP_CONTACT = "app_contact";
    public static final String APP_EMAIL = "app_email";
    public static final String APP_WEBSITE = "app_website";
    public static final String APP_DESC = "app_about";
    public static final String APP_PRIVACY_POLICY = "app_privacy";
    public static final String APP_FAQ = "app_faq";

    // Comments
    public static final String COMMENT_DESC = "comment_msg";
    /**
     * COMMENT_NAME and COMMENT_IMAGE share their values with ADDRESS_NAME and USER_IMAGE.
     */
    public static final String COMMENT_NAME = "user_name";
    public static final String COMMENT_IMAGE = "image_icon";
    public static final String COMMENT_REPLY_ARRAY = "comments_reply_list";
    /**
     * These are fragments, not full URLs: each starts with an underscore and lacks the server
     * base, and the first and last end in video_id= and expect an id.
     */
    public static final String COMMENT_BACK_URL = "_video_comment_list?video_id=";
    public static final String POST_COMMENT_BACK_URL = "_video_comment_add";
    public static final String VIDEO_DETAIL_BACK_URL = "_video_details?video_id=";



}
