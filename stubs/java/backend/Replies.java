// Stand-in for the answers of the app's content server and app-info server (see Backend):
// computed for each request from the data set in stubs/data.
//   content.json: the category tree (nodes with children or items, down to level 5) that
//     facebook_status.php sends as flat rows, and the rows of Message.php and info.php;
//   apps.json: developers and their apps, with each app's ad units and update menu;
//   privacy_policy.html.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

class Replies {
    private static final String IMAGES = "/more_apps/images/";
    // The keys of one level of a facebook_status.php row: title, Bangla title, section header,
    // Bangla section header, image, description, sort id
    private static final String[][] LEVEL_KEYS = {
            {"Maintitle", "MaintitleBangla", "Mainsh", "Mainshbangla", "Mainimage", "Maindescription", "Mainidmanual"},
            {"Subonetitle", "SubonetitleBangla", "Subonesh", "Suboneshbangla", "Suboneimage", "Subonedescription", "Suboneidmanual"},
            {"Subtwotitle", "SubtwotitleBangla", "Subtwosh", "Subtwoshbangla", "Subtwoimage", "Subtwodescription", "Subtwoidmanual"},
            {"Subthreetitle", "Subthreetitlebangla", "Subthreesh", "Subthreeshbangla", "Subthreeimage", "Subthreedescription", "Subthreeidmanual"},
            {"Subfourtitle", "Subfourtitlebangla", "Subfoursh", "Subfourshbangla", "Subfourimage", "Subfourdescription", "Subfouridmanual"},
            {"Subfivetitle", "Subfivetitlebangla", "Subfivesh", "Subfiveshbangla", "Subfiveimage", "Subfivedescription", "Subfiveidmanual"}};
    private static final String[] NODE_FIELDS = {"title", "titleBangla", "header", "headerBangla", "image", "description"};
    // The keys of a final item in a row, and the item's fields that fill them
    private static final String[] ITEM_KEYS = {"Name", "Namebangla", "Sectionheader", "Sectionheaderbangla", "Mobone", "Telephone", "Fax", "Email", "Finalimage", "FinalDescription"};
    private static final String[] ITEM_FIELDS = {"name", "nameBangla", "header", "headerBangla", "mobile", "telephone", "fax", "email", "image", "text"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject content;
    private final JsonObject apps;
    private final File folder;

    Replies(File folder) throws IOException {
        this.folder = folder;
        content = read("content.json");
        apps = read("apps.json");
    }

    private JsonObject read(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(folder, name).toPath())) {
            return gson.fromJson(reader, JsonObject.class);
        }
    }

    static String type(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        return path.endsWith(".html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
    }

    /** The answer to a POST or GET of this path with this body, or null for an unknown address. */
    byte[] answer(String path, String body) throws IOException {
        switch (path) {
            case "/AndroidApps/facebook_status.php":
                return contentReply(body, rows());
            case "/AndroidApps/Message.php":
                return contentReply(body, single(content.get("message")));
            case "/AndroidApps/info.php":
                return contentReply(body, single(content.get("info")));
            case "/more_apps/get_more_info.php":
                return appInfoReply(body, "moreInfo");
            case "/more_apps/get_moreapp.php":
                return appInfoReply(body, "moreApps");
            case "/AndroidApps/facebook_status/get_ad_unit.php":
                return appInfoReply(body, "adUnit");
            case "/AndroidApps/facebook_status/get_update_menu.php":
                return appInfoReply(body, "updateMenu");
            case "/privacy_policy.html":
                return Files.readAllBytes(new File(folder, "privacy_policy.html").toPath());
        }
        if (path.startsWith(IMAGES) && path.endsWith(".png")) {
            return image(path.substring(IMAGES.length(), path.length() - 4));
        }
        return null;
    }

    // The content server answers only a form body with an admin key
    private byte[] contentReply(String form, JsonArray details) {
        JsonObject reply = new JsonObject();
        boolean admin = false;
        for (String pair : form.split("&")) {
            String[] nameValue = pair.split("=", 2);
            admin |= nameValue[0].equals("admin") && nameValue.length == 2
                    && !URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8).isEmpty();
        }
        reply.addProperty("success", admin ? 1 : 0);
        reply.add("details", admin ? details : new JsonArray());
        return gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    private static JsonArray single(JsonElement row) {
        JsonArray array = new JsonArray();
        array.add(row);
        return array;
    }

    /** One row per final item, with the path of titles above it; the levels below the item's stay empty. */
    private JsonArray rows() {
        JsonArray rows = new JsonArray();
        addRows(content.getAsJsonArray("categories"), 0, new JsonObject(), rows);
        return rows;
    }

    private static void addRows(JsonArray nodes, int level, JsonObject path, JsonArray rows) {
        for (int i = 0; i < nodes.size(); i++) {
            JsonObject node = nodes.get(i).getAsJsonObject();
            JsonObject row = path.deepCopy();
            for (int k = 0; k < NODE_FIELDS.length; k++) {
                row.addProperty(LEVEL_KEYS[level][k], text(node, NODE_FIELDS[k]));
            }
            row.addProperty(LEVEL_KEYS[level][6], String.valueOf(i + 1));
            if (node.has("children")) {
                addRows(node.getAsJsonArray("children"), level + 1, row, rows);
                continue;
            }
            for (int below = level + 1; below < LEVEL_KEYS.length; below++) {
                for (int k = 0; k < NODE_FIELDS.length; k++) {
                    row.addProperty(LEVEL_KEYS[below][k], "");
                }
                row.addProperty(LEVEL_KEYS[below][6], "0");
            }
            for (JsonElement element : node.getAsJsonArray("items")) {
                JsonObject item = row.deepCopy();
                for (int k = 0; k < ITEM_KEYS.length; k++) {
                    item.addProperty(ITEM_KEYS[k], text(element.getAsJsonObject(), ITEM_FIELDS[k]));
                }
                rows.add(item);
            }
        }
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) ? object.get(field).getAsString() : "";
    }

    /** {"status":"true","response":[...]} for the app that the SecureUser body names; "false" for an unknown one. */
    private byte[] appInfoReply(String body, String what) {
        JsonObject user = gson.fromJson(body, JsonObject.class);
        JsonObject app = user == null ? null : find(apps.getAsJsonArray("apps"), "packageName", text(user, "packageName"));
        JsonArray response = new JsonArray();
        if (app != null) {
            switch (what) {
                case "moreInfo":
                    response.add(find(apps.getAsJsonArray("developers"), "developerName", text(app, "developer")));
                    break;
                case "moreApps":
                    addMoreApps(app, response);
                    break;
                default:
                    if (app.has(what)) {
                        response.add(app.get(what));
                    }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", String.valueOf(response.size() > 0));
        reply.add("response", response);
        return gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    // The developer's other apps, in the data set's order
    private void addMoreApps(JsonObject app, JsonArray response) {
        JsonArray all = apps.getAsJsonArray("apps");
        for (int i = 0; i < all.size(); i++) {
            JsonObject other = all.get(i).getAsJsonObject();
            if (other == app || !text(other, "developer").equals(text(app, "developer"))) {
                continue;
            }
            JsonObject moreApp = new JsonObject();
            moreApp.addProperty("appId", String.valueOf(i + 1));
            moreApp.addProperty("appIdManual", String.valueOf(response.size() + 1));
            moreApp.addProperty("appTitle", text(other, "title"));
            moreApp.addProperty("appDescription", text(other, "description"));
            moreApp.addProperty("appImage", "http://backend.example" + IMAGES + text(other, "packageName") + ".png");
            moreApp.addProperty("appLink", text(other, "packageName"));
            moreApp.addProperty("appExtra", text(other, "extra"));
            moreApp.addProperty("appDemo", text(other, "demo"));
            response.add(moreApp);
        }
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            if (text(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // A small square in a colour of the app's own, for the apps of the data set
    private byte[] image(String packageName) throws IOException {
        if (find(apps.getAsJsonArray("apps"), "packageName", packageName) == null) {
            return null;
        }
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, packageName.hashCode());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
