/*
 * Shows one series category as a swipeable strip of cover images, one page per sub-category, with
 * a horizontal row of that page's videos beneath it. onCreate reads the category id, name and
 * image from the starting intent and runs getSubCategory, which fills mList, sets isSubcategory
 * and hands off to setResult. From then on, each page shown (the first one, or one swiped to)
 * starts a getItem task through seriesItem, and getItem refills mListItem and calls displayData.
 * The More button and seriesItem build their URL by the same isSubcategory rule, so the full list
 * opened in SeeAllActivity matches the preview capped at DOT_LIMIT.
 */
package com.meldetia;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.adapter.SubCategoryItemAdapter;
import com.example.item.ItemSubCategory;
import com.example.item.ItemVideo;
import com.example.util.Constant;
import com.example.util.ItemOffsetDecoration;
import com.example.util.JsonUtils;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCategoryActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private CircleIndicator mPagerIndicator;
    ProgressBar mProgressBar, progressBarVideo;
    TextView txtNoFound;
    Button btnMore;
    public RecyclerView recyclerView;

    /**
     * Pages of the pager, filled once by getSubCategory before the pager adapter is set;
     * CustomViewPagerAdapter and both listeners index into it by page position.
     */
    ArrayList<ItemSubCategory> mList;
    /**
     * Videos of the page currently shown, cleared and refilled by each getItem answer and handed
     * to a new SubCategoryItemAdapter in displayData.
     */
    ArrayList<ItemVideo> mListItem;

    SubCategoryItemAdapter adapter;

    /**
     * Category passed in the intent; Id builds the first request, and all three stand in for a
     * page when the category turns out to have no sub-categories.
     */
    String Id, Name, Image;

    /**
     * Starts true and is switched off for good once the category answer holds an entry without
     * sub_category_name; it then picks the category URL instead of the sub-category item URL for
     * every video request and for More.
     */
    boolean isSubcategory = true;
    RecyclerViewIndicator recyclerViewIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_sub_category);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mList = new ArrayList<ItemSubCategory>();
        mListItem = new ArrayList<ItemVideo>();

        Intent intent = getIntent();
        Id = intent.getStringExtra("Id");
        Name = intent.getStringExtra("Name");
        Image = intent.getStringExtra("Image");

        setTitle(Name);

        btnMore = (Button) findViewById(R.id.btn_more);
        txtNoFound = (TextView) findViewById(R.id.txtNoFound);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBarVideo = (ProgressBar) findViewById(R.id.progressBarVideo);

        mPagerIndicator = (CircleIndicator) findViewById(R.id.indicator_unselected_background);

        recyclerView = (RecyclerView) findViewById(R.id.rv_series_item);
        recyclerViewIndicator = (RecyclerViewIndicator) findViewById(R.id.circleIndicator);

        recyclerView.setHasFixedSize(true);
        // Horizontal list so the videos scroll sideways under the pager; the RecyclerViewIndicator
        // bound in displayData shows the position as dots.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SubCategoryActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        // Without a network the category request is never made, so the pager gets no adapter and
        // no video request follows.
        if (JsonUtils.isNetworkAvailable(SubCategoryActivity.this)) {
            new getSubCategory().execute(Constant.SERIES_SUB_CATEGORY_URL + Id);
        } else {
            showToast(getString(R.string.conne_msg1));
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // position is a pager index and getCount returns mList.size(), so it stays within
                // mList; each swipe starts a fresh getItem for that page.
                seriesItem(mList.get(position).getSubCategoryId());

            }
        });

        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the page on screen, so the full list opened matches the videos previewed
                // below it; with sub-categories, the third page opens the item URL ending in that
                // sub-category's id.
                int selectedItem = viewPager.getCurrentItem();
                String item_id = mList.get(selectedItem).getSubCategoryId();

                Intent intent = new Intent(SubCategoryActivity.this, SeeAllActivity.class);
                if (isSubcategory) {
                    intent.putExtra("url", Constant.SERIES_SUB_CATEGORY_ITEM_URL + item_id);
                } else {
                    intent.putExtra("url", Constant.SERIES_SUB_CATEGORY_URL + item_id);
                }
                intent.putExtra("inWhich", "series");
                startActivity(intent);
            }
        });

    }

    private void setResult() {

        // Called once, after getSubCategory has filled mList, because the adapter reads mList for
        // its page count and images.
        viewPager.setAdapter(new CustomViewPagerAdapter());
        mPagerIndicator.setViewPager(viewPager);

        // The first page's videos are requested here, since the listener above reacts to page
        // changes rather than to the page shown when the adapter is set.
        if (!mList.isEmpty()) {
            seriesItem(mList.get(0).getSubCategoryId());
        } else {
            txtNoFound.setVisibility(View.VISIBLE);
        }
    }

    private void seriesItem(String item_id) {

        if (JsonUtils.isNetworkAvailable(SubCategoryActivity.this)) {
            // With sub-categories, a page with id 7 gives SERIES_SUB_CATEGORY_ITEM_URL + 7;
            // without them the single page carries the activity's own Id, so the category URL
            // fetched in onCreate is requested again and its entries are read as videos.
            if (isSubcategory) {
                new getItem().execute(Constant.SERIES_SUB_CATEGORY_ITEM_URL + item_id);
            } else {
                new getItem().execute(Constant.SERIES_SUB_CATEGORY_URL + item_id);
            }

        } else {
            showToast(getString(R.string.conne_msg1));
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    private void displayData() {

        // A new adapter is built for each answer, and the indicator is rebound to it so its dot
        // count and position follow mListItem.
        adapter = new SubCategoryItemAdapter(SubCategoryActivity.this, mListItem, R.layout.row_series_item, "series");
        recyclerView.setAdapter(adapter);

        recyclerViewIndicator.setRecyclerView(recyclerView);
        // One dot per item shown; getItem caps the items at DOT_LIMIT when parsing.
        recyclerViewIndicator.setItemCount(mListItem.size());
        recyclerViewIndicator.setCurrentPosition(0);

        // showProgress(false) has just made More visible, so an empty page hides it again here.
        if (adapter.getItemCount() == 0) {
            txtNoFound.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.GONE);
        } else {
            txtNoFound.setVisibility(View.GONE);
        }
    }

    /**
     * true hides the list, its dots, More and the no-results text while a page loads; false shows
     * the first three again and leaves the no-results text to displayData or getItem.
     */
    private void showProgress(boolean status) {
        if (status) {
            progressBarVideo.setVisibility(View.VISIBLE);
            txtNoFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            recyclerViewIndicator.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        } else {
            progressBarVideo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerViewIndicator.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pages are plain inflated views; instantiateItem returns the view itself as the page key,
     * which is why isViewFromObject compares by equality and destroyItem casts the key back to a
     * View.
     */
    private class CustomViewPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        public CustomViewPagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = inflater.inflate(R.layout.row_slider_seasons, container, false);
            ImageView actualImage = (ImageView) view.findViewById(R.id.image);

            ItemSubCategory item = mList.get(position);

            // Picasso fills the page's image asynchronously, so the page is returned before its
            // image has loaded.
            Picasso.with(SubCategoryActivity.this).load(item.getSubCategoryImage()).into(actualImage);

            container.addView(view, 0);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }


    /**
     * Fetches the category given in the intent and turns its entries into pager pages; it runs
     * once, from onCreate.
     */
    private class getSubCategory extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBar.setVisibility(View.VISIBLE);
            // The pager stays hidden behind the progress bar until the answer arrives.
            viewPager.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... params) {
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            mProgressBar.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            // On an empty answer setResult is skipped, so the pager gets no adapter and no video
            // request is made.
            if (null == s || s.length() == 0) {
                showToast(getString(R.string.nodata));
            } else {
                try {
                    JSONObject mainJson = new JSONObject(s);
                    JSONArray jsonArray = mainJson.getJSONArray("SCENEONE_APP");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objJson = jsonArray.getJSONObject(i);
                        // An entry with sub_category_name becomes a page, and one entry without it
                        // is enough to clear isSubcategory; a mix of both gives the sub-category
                        // pages plus the category page added below.
                        if (objJson.has("sub_category_name")) {
                            ItemSubCategory objItem = new ItemSubCategory();

                            objItem.setSubCategoryName(objJson.getString("sub_category_name"));
                            objItem.setSubCategoryId(objJson.getString("sub_cat_id"));
                            objItem.setSubCategoryImage(objJson.getString("sub_category_image"));
                            mList.add(objItem);
                        } else {
                            isSubcategory = false;
                        }
                    }
                } catch (JSONException e) {
                    // A parse error ends the loop but not the steps after it, so pages parsed
                    // before it are kept and setResult still runs; if SCENEONE_APP is missing,
                    // mList stays empty and setResult shows the no-results text.
                    e.printStackTrace();
                }

                // Without sub-categories the category itself becomes the only page
                if (!isSubcategory) {
                    ItemSubCategory objItem = new ItemSubCategory();
                    objItem.setSubCategoryName(Name);
                    objItem.setSubCategoryId(Id);
                    objItem.setSubCategoryImage(Image);
                    mList.add(objItem);
                }
                setResult();
            }
        }
    }


    /**
     * Fetches the videos for one page; each page selection starts its own instance.
     */
    private class getItem extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }

        @Override
        protected String doInBackground(String... params) {
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            showProgress(false);
            // Cleared as each answer arrives so it replaces the previous page's items rather than
            // being appended to them, even when that page's answer came in after this request began.
            mListItem.clear();
            if (null == s || s.length() == 0) {
                // An empty answer shows the no-results text without calling displayData.
                txtNoFound.setVisibility(View.VISIBLE);
            } else {
                try {
                    JSONObject mainJson = new JSONObject(s);
                    JSONArray jsonArray = mainJson.getJSONArray("SCENEONE_APP");

                    // The smaller of the two counts; were DOT_LIMIT 6, an answer of 10 videos
                    // parses indices 0 to 5 and one of 4 parses 0 to 3.
                    int dotLimit = jsonArray.length() > Constant.DOT_LIMIT ? Constant.DOT_LIMIT : jsonArray.length();
                    for (int i = 0; i < dotLimit; i++) {
                        JSONObject objJson = jsonArray.getJSONObject(i);

                        ItemVideo objItem = new ItemVideo();

                        objItem.setVideoId(objJson.getString("video_id"));
                        objItem.setVideoTitle(objJson.getString("video_title"));
                        objItem.setVideoImage(objJson.getString("video_image"));
                        objItem.setVideoAccessType(objJson.getString("video_access_type"));
                        objItem.setVideoCategoryName(objJson.getString("video_category_name"));

                        mListItem.add(objItem);
                    }

                } catch (JSONException e) {
                    // As in getSubCategory, videos parsed before an error are kept and displayData
                    // still shows them.
                    e.printStackTrace();
                }

                displayData();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_inside, menu);
        final MenuItem myActionMenuItem = menu.findItem(R.id.search);
        final SearchView searchViewAndroidActionBar = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);
        searchViewAndroidActionBar.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    // Losing focus collapses the search field and clears its text, so it reopens
                    // empty.
                    MenuItemCompat.collapseActionView(myActionMenuItem);
                    searchViewAndroidActionBar.setQuery("", false);
                }
            }
        });


        searchViewAndroidActionBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling; nothing is
                // searched until the query is submitted.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is passed to SearchActivity under the "search" extra; clearFocus then
                // sets off the focus listener above, which collapses the field.
                Intent intent = new Intent(SubCategoryActivity.this, SearchActivity.class);
                intent.putExtra("search", query);
                startActivity(intent);
                searchViewAndroidActionBar.clearFocus();
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts like Back; items handled here return true, and any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_share:
                ShareApp();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void ShareApp() {
        Intent s = new Intent();
        s.setAction(Intent.ACTION_SEND);
        // The shared text is the share_msg string followed directly by this app's package name,
        // sent as plain text to an app that handles ACTION_SEND.
        s.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + getPackageName());
        s.setType("text/plain");
        startActivity(s);
    }
}
