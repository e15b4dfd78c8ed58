/*
 * Carries one list row between the database readers and the adapters, with no logic of its own.
 * Category rows use the main title, main image, section header, description and list state.
 * Favourite and final items use the name, the four contact fields, the final image and the
 * description.
 */
package android.support.transition;

/**
 * One row of the category and final lists. ListState 1 is a content row, 2 a more-apps row (Name then
 * holds the app's package).
 */
public class DataModel {
    private String main_Title;
    /**
     * A drawable name when list state is 1, and Base64 image text when it is 2, as the list
     * adapter decodes it.
     */
    private String main_Image;
    private String section_Header;
    private String description;
    /**
     * Starts at 0 when never set; the list adapter only treats 2 specially, so 0 shows like a
     * content row.
     */
    private int listState;
    private String name;
    private String mobile;
    private String telephone;
    private String fax;
    private String email;
    /**
     * A drawable name; an unknown or null name shows the plain icon.
     */
    private String final_Image;

    public String getMain_Title() {
        return main_Title;
    }

    public void setMain_Title(String main_Title) {
        this.main_Title = main_Title;
    }

    public String getMain_Image() {
        return main_Image;
    }

    public void setMain_Image(String main_Image) {
        this.main_Image = main_Image;
    }

    public String getSection_Header() {
        return section_Header;
    }

    public void setSection_Header(String section_Header) {
        this.section_Header = section_Header;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getListState() {
        return listState;
    }

    public void setListState(int listState) {
        this.listState = listState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFinal_Image() {
        return final_Image;
    }

    public void setFinal_Image(String final_Image) {
        this.final_Image = final_Image;
    }
}
