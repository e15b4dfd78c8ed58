/*
 * Wraps a more-apps reply: a status string and a list of app entries.
 */
package kotlin.io.sample.model.moreapp;

import java.util.List;

public class MoreApps {
    private String status;
    private List<Response> response;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }
}
