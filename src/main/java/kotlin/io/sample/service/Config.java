/*
 * Holds the server base address and four relative endpoint paths; they must stay compile-time
 * constants because ApiService uses them in annotations.
 */
package kotlin.io.sample.service;

public class Config {
    public static final String BASE_URL = "https://backend.example/";
    public static final String MORE_INFO = "more_apps/get_more_info.php";
    public static final String MORE_APPS = "more_apps/get_moreapp.php";
    public static final String AD_UNIT = "AndroidApps/facebook_status/get_ad_unit.php";
    public static final String UPDATE_MENU = "AndroidApps/facebook_status/get_update_menu.php";
}
