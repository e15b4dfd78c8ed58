/*
 * Holds one more-apps entry as strings, with setters, so an entry can be changed after it arrives.
 * Database.InsertToMoreApps stores its manual id, title, description, image, link, extra and demo.
 */
package kotlin.io.sample.model.moreapp;

public class Response {
    // appImage: the image's address from the server, its Base64 once stored; appLink: the app's package
    private String appId;
    /**
     * Text that fills the INTEGER manualid column, which orders the more-apps list.
     */
    private String appIdManual;
    private String appTitle;
    /**
     * Rendered through Html.fromHtml in the more-apps rows, so it may contain markup.
     */
    private String appDescription;
    private String appImage;
    private String appLink;
    private String appExtra;
    private String appDemo;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppIdManual() {
        return appIdManual;
    }

    public void setAppIdManual(String appIdManual) {
        this.appIdManual = appIdManual;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getAppExtra() {
        return appExtra;
    }

    public void setAppExtra(String appExtra) {
        this.appExtra = appExtra;
    }

    public String getAppDemo() {
        return appDemo;
    }

    public void setAppDemo(String appDemo) {
        this.appDemo = appDemo;
    }
}
