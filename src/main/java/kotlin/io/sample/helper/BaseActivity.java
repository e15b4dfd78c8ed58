/*
 * Base for the screens. onCreate prepares the request body from the package name, and two helpers
 * check connectivity and fetch an image as Base64 text. Subclasses must call super.onCreate before
 * they use body.
 */
package kotlin.io.sample.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kotlin.io.sample.service.SecureUser;

public class BaseActivity extends AppCompatActivity {
    // what every app-info request sends
    protected SecureUser body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        body = new SecureUser(getPackageName());
    }

    public boolean IsInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    // Downloads the image at url (off the main thread) and returns it as Base64; "" when it can't be had
    public String convertUrlToBase64(String url) {
        try {
            // A malformed address throws MalformedURLException, which is an IOException, so it
            // also ends in "".
            InputStream inputStream = new URL(url).openStream();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Reads in 8192-byte chunks until read returns -1, holding the whole image in memory.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            inputStream.close();
            return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            return "";
        }
    }
}
