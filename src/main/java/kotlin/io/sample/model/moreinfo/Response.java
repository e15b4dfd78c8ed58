package kotlin.io.sample.model.moreinfo;

/**
 * Field names must match the JSON keys Gson reads, as developerName and developerStatus do in the
 * tests.
 */
public class Response {
    // developerStatus "0": the developer's store links and own ads stay hidden
    private String developerName;
    private String developerStatus;

    public String getDeveloperName() {
        return developerName;
    }

    public String getDeveloperStatus() {
        return developerStatus;
    }
}
