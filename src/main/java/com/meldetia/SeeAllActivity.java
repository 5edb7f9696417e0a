/*
 * A list screen for one batch of videos. onCreate sets up the toolbar and RecyclerView, then, if a
 * network is up, runs getVideo with the URL from getUrl. The task fetches the body off the main
 * thread, then back on it parses the body through readVideos into mListItem and only then creates
 * the adapter. Subclasses override getUrl and readVideos, as SearchActivity does to read three
 * result arrays. With no network only a toast is shown, and no adapter is ever set.
 */
package com.meldetia;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.adapter.SubCategoryItemAdapter;
import com.example.item.ItemVideo;
import com.example.util.Constant;
import com.example.util.ItemOffsetDecoration;
import com.example.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists every video that the URL in the extra "url" answers under Constant.ARRAY_NAME, with no
 * DOT_LIMIT cap; the extra "inWhich" is handed on to the adapter.
 */
public class SeeAllActivity extends AppCompatActivity {

    ProgressBar mProgressBar;
    TextView txtNoFound;
    public RecyclerView recyclerView;

    /**
     * Filled by addVideos and shown by the adapter; it is created before the task starts so the
     * task never adds to null.
     */
    ArrayList<ItemVideo> mListItem;

    SubCategoryItemAdapter adapter;

    String inWhich;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mListItem = new ArrayList<ItemVideo>();

        Intent intent = getIntent();
        // May be null; it is only handed to the adapter.
        inWhich = intent.getStringExtra("inWhich");

        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        txtNoFound = (TextView) findViewById(R.id.txtNoFound);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.item_offset));

        // No task runs without a network, so the list keeps its layout visibility and txtNoFound
        // is never updated.
        if (JsonUtils.isNetworkAvailable(this)) {
            new getVideo().execute(getUrl());
        } else {
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
        }
    }

    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    protected void readVideos(JSONObject mainJson) throws JSONException {
        addVideos(mainJson.getJSONArray(Constant.ARRAY_NAME));
    }

    /**
     * getString throws on a missing key, so parsing stops at the first bad entry. The entries
     * before it stay in mListItem: if the third object has no title, two rows remain and the
     * exception is only logged in onPostExecute.
     */
    void addVideos(JSONArray jsonArray) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject objJson = jsonArray.getJSONObject(i);

            ItemVideo objItem = new ItemVideo();
            objItem.setVideoId(objJson.getString(Constant.VIDEO_ID));
            objItem.setVideoTitle(objJson.getString(Constant.VIDEO_TITLE));
            objItem.setVideoImage(objJson.getString(Constant.VIDEO_IMAGE));
            objItem.setVideoAccessType(objJson.getString(Constant.VIDEO_ACCESS));
            objItem.setVideoCategoryName(objJson.getString(Constant.VIDEO_CATEGORY));
            mListItem.add(objItem);
        }
    }

    private class getVideo extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBar.setVisibility(View.VISIBLE);
            // The list stays hidden until onPostExecute, so a partly filled list is never shown.
            recyclerView.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... params) {
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            mProgressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // An empty string means the request failed or was not 200, so parsing is skipped and
            // the list stays empty.
            if (null != s && s.length() != 0) {
                try {
                    readVideos(new JSONObject(s));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The adapter is created even when nothing was parsed, so getItemCount is 0 rather
            // than the view having no adapter; the row layout is always row_series_item, whatever
            // inWhich is.
            adapter = new SubCategoryItemAdapter(SeeAllActivity.this, mListItem, R.layout.row_series_item, inWhich);
            recyclerView.setAdapter(adapter);
            // The no-data text reflects only what was parsed; a JSON error before the first entry
            // also shows it.
            txtNoFound.setVisibility(mListItem.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
