/*
 * Wraps an ad-unit reply: a status string and a list of entries, read through getters.
 */
package kotlin.io.sample.model.adunit;

import java.util.List;

public class AdUnit {
    private String status;
    private List<Response> response;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }
}
