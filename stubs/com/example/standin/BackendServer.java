package com.example.standin;

import com.example.util.Constant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend, which can't be had: a loopback HTTP server that answers the
 * calls of the series screens from a catalog file (system property "catalog", default
 * stubs/catalog.json) and serves the images in stubs/images. start() points the app at it by
 * setting the system property "server.url", which Constant.SERVER_URL reads when it loads.
 */
public class BackendServer {

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        final File catalogFile = new File(System.getProperty("catalog", "stubs/catalog.json"));
        final File images = new File("stubs/images");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api_new/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    JSONObject catalog = new JSONObject(new String(Files.readAllBytes(catalogFile.toPath()), "UTF-8"));
                    Object answer = answer(catalog, exchange);
                    if (answer == null) {
                        send(exchange, 404, new byte[0], "text/plain");
                    } else {
                        JSONObject body = new JSONObject().put(Constant.ARRAY_NAME, answer);
                        send(exchange, 200, body.toString().getBytes("UTF-8"), "application/json");
                    }
                } catch (JSONException e) {
                    send(exchange, 500, e.toString().getBytes("UTF-8"), "text/plain");
                }
            }
        });
        server.createContext("/images/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File image = new File(images, new File(exchange.getRequestURI().getPath()).getName());
                if (image.isFile()) {
                    send(exchange, 200, Files.readAllBytes(image.toPath()), "image/png");
                } else {
                    send(exchange, 404, new byte[0], "text/plain");
                }
            }
        });
        server.start();
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** The array or object to send under Constant.ARRAY_NAME, or null for an unknown call or id. */
    private static Object answer(JSONObject catalog, HttpExchange exchange) throws JSONException, IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
        String call = exchange.getRequestURI().getPath().substring("/api_new/".length());
        Map<String, String> query = new HashMap<String, String>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JSONArray series = catalog.getJSONArray("series");
        if (call.equals("series_sub_categories_list")) {
            JSONObject category = find(series, query.get("cat_id"));
            if (category == null) {
                return null;
            }
            if (!category.has("sub_categories")) {
                return videos(category.getJSONArray("videos"), category, base, new JSONArray());
            }
            JSONArray answer = new JSONArray();
            JSONArray subCategories = category.getJSONArray("sub_categories");
            for (int i = 0; i < subCategories.length(); i++) {
                JSONObject subCategory = subCategories.getJSONObject(i);
                answer.put(new JSONObject()
                        .put(Constant.SUB_CATEGORY_CID, subCategory.getString("id"))
                        .put(Constant.SUB_CATEGORY_NAME, subCategory.getString("name"))
                        .put(Constant.SUB_CATEGORY_IMAGE, base + "sub_category.png"));
            }
            return answer;
        }
        if (call.equals("series_sub_categories_video")) {
            for (int i = 0; i < series.length(); i++) {
                JSONObject category = series.getJSONObject(i);
                JSONObject subCategory = find(category.optJSONArray("sub_categories"), query.get("sub_cat_id"));
                if (subCategory != null) {
                    return videos(subCategory.getJSONArray("videos"), category, base, new JSONArray());
                }
            }
            return null;
        }
        if (call.equals("search_video") && query.containsKey("search_text")) {
            String text = query.get("search_text").toLowerCase(Locale.ROOT);
            String[][] kinds = {{"movies", Constant.SEARCH_MOVIE_ARRAY}, {"series", Constant.SEARCH_SERIES_ARRAY},
                    {"music", Constant.SEARCH_MUSIC_ARRAY}};
            JSONObject answer = new JSONObject();
            for (String[] kind : kinds) {
                JSONArray found = new JSONArray();
                JSONArray categories = catalog.getJSONArray(kind[0]);
                for (int i = 0; i < categories.length(); i++) {
                    JSONArray matches = new JSONArray();
                    collect(categories.getJSONObject(i), text, matches);
                    videos(matches, categories.getJSONObject(i), base, found);
                }
                answer.put(kind[1], found);
            }
            return answer;
        }
        return null;
    }

    private static JSONObject find(JSONArray entries, String id) throws JSONException {
        for (int i = 0; entries != null && i < entries.length(); i++) {
            if (entries.getJSONObject(i).getString("id").equals(id)) {
                return entries.getJSONObject(i);
            }
        }
        return null;
    }

    /** Adds the videos of a category, or of all its sub-categories, whose titles contain text to matches. */
    private static void collect(JSONObject category, String text, JSONArray matches) throws JSONException {
        JSONArray videos = category.optJSONArray("videos");
        for (int i = 0; videos != null && i < videos.length(); i++) {
            if (videos.getJSONObject(i).getString("title").toLowerCase(Locale.ROOT).contains(text)) {
                matches.put(videos.get(i));
            }
        }
        JSONArray subCategories = category.optJSONArray("sub_categories");
        for (int i = 0; subCategories != null && i < subCategories.length(); i++) {
            collect(subCategories.getJSONObject(i), text, matches);
        }
    }

    /** Adds the videos, as the app reads them, to answer and returns it. */
    private static JSONArray videos(JSONArray videos, JSONObject category, String base, JSONArray answer)
            throws JSONException {
        for (int i = 0; i < videos.length(); i++) {
            JSONObject video = videos.getJSONObject(i);
            answer.put(new JSONObject()
                    .put(Constant.VIDEO_ID, video.getString("id"))
                    .put(Constant.VIDEO_TITLE, video.getString("title"))
                    .put(Constant.VIDEO_IMAGE, base + "video.png")
                    .put(Constant.VIDEO_ACCESS, video.getString("access"))
                    .put(Constant.VIDEO_CATEGORY, category.getString("name")));
        }
        return answer;
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
