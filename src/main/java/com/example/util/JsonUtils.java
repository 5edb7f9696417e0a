/*
 * Network helpers for the screens: a connectivity check made before starting a request, and a
 * blocking GET that reads the whole response body as UTF-8 text. getJSONString does its I/O on the
 * calling thread, and SeeAllActivity calls it from AsyncTask.doInBackground.
 */
package com.example.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, and isConnected is
        // false while a connection is still being set up.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * GETs the URL and returns the body; an empty string when the request fails or the server
     * answers with an error, which callers treat as no data.
     */
    public static String getJSONString(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // getResponseCode sends the request; any status other than 200, even another 2xx such
            // as 204, yields an empty string.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            InputStream inputStream = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The body is read in 4096-byte chunks, and only bytesRead bytes are written each
            // time; a 5000-byte body is written as 4096 bytes, then 904.
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                body.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // MalformedURLException is an IOException, so a bad URL also ends up here as an empty
            // string.
            return "";
        } finally {
            if (connection != null) {
                // This runs on every return path, including the early empty answer for a non-200
                // status.
                connection.disconnect();
            }
        }
    }
}
