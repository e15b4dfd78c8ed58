/*
 * Wraps a status string and the list of developer-info Response entries, both read only through
 * getters.
 */
package kotlin.io.sample.model.moreinfo;

import java.util.List;

public class MoreInfo {
    private String status;
    private List<Response> response;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }
}
