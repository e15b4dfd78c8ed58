/*
 * Wraps a status string and the list of update-menu Response entries, both read only through
 * getters.
 */
package kotlin.io.sample.model.updatemenu;

import java.util.List;

public class UpdateMenu {
    private String status;
    private List<Response> response;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }
}
