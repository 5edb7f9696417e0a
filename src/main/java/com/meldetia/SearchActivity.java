package com.meldetia;

import com.example.util.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the videos that a search for the extra "search" finds, under the movie, series and music
 * result arrays.
 */
public class SearchActivity extends SeeAllActivity {

    @Override
    protected String getUrl() {
        try {
            return Constant.SEARCH_URL + URLEncoder.encode(getIntent().getStringExtra("search"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void readVideos(JSONObject mainJson) throws JSONException {
        JSONObject results = mainJson.getJSONObject(Constant.ARRAY_NAME);
        addVideos(results.getJSONArray(Constant.SEARCH_MOVIE_ARRAY));
        addVideos(results.getJSONArray(Constant.SEARCH_SERIES_ARRAY));
        addVideos(results.getJSONArray(Constant.SEARCH_MUSIC_ARRAY));
    }
}
