package kotlin.io.sample.service;

// The body of every app-info request: the server answers for the app with this package name.
public class SecureUser {
    /**
     * There is no getter. Gson writes this field into the request body under the key
     * "packageName".
     */
    private String packageName;

    public SecureUser(String packageName) {
        this.packageName = packageName;
    }
}
