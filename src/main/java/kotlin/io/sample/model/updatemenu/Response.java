/*
 * Holds one entry of an update-menu reply: the app and database version names, the package name
 * and two mandatory-update flags. Each is kept as a String and read only through getters.
 */
package kotlin.io.sample.model.updatemenu;

public class Response {
    // appVersionName: the newest version code; the others are "0" for off
    private String appVersionName;
    private String mandatory_update;
    private String app_status_mandatory;
    private String dbVersionName;
    private String appPackageName;

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getMandatory_update() {
        return mandatory_update;
    }

    public String getApp_status_mandatory() {
        return app_status_mandatory;
    }

    public String getDbVersionName() {
        return dbVersionName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }
}
