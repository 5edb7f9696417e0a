/*
 * Robolectric tests of SubCategoryActivity, SeeAllActivity and SearchActivity against
 * BackendServer and the catalog file it reads. The server starts once per class. Before each test,
 * Screens.countTasks routes AsyncTasks through a counting single-thread executor, and open builds
 * an activity through setup(), then calls Screens.settle, so all requests and their posted results
 * are done before the assertions. The expected counts and titles come from the catalog's data.
 */
package com.meldetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.example.standin.BackendServer;
import com.example.util.Constant;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    /**
     * Runs before every test, so each activity a test builds uses the counting executor.
     */
    @Before
    public void countTasks() {
        Screens.countTasks();
    }

    /**
     * setup() drives the activity through create, start, resume and visible; settle then waits for
     * the requests that onCreate started.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Screens.settle();
        return activity;
    }

    private static SubCategoryActivity openCategory(String id, String name) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class)
                .putExtra("Id", id).putExtra("Name", name).putExtra("Image", Constant.IMAGE_PATH + "sub_category.png");
        return open(SubCategoryActivity.class, intent);
    }

    /**
     * Throws if the view never got an adapter, as with SeeAllActivity when there is no network.
     */
    static int listed(Activity activity, int recyclerViewId) {
        return ((RecyclerView) activity.findViewById(recyclerViewId)).getAdapter().getItemCount();
    }

    static String firstTitle(Activity activity, int recyclerViewId) {
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(recyclerViewId);
        // Needs a layout pass and at least one row; R.id.text is the title view that ItemRowHolder
        // also uses.
        return ((TextView) recyclerView.getChildAt(0).findViewById(R.id.text)).getText().toString();
    }

    private static void selectPage(SubCategoryActivity activity, int page) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(page);
        // Changing the page can start a request, so this waits for it before the strip is read.
        Screens.settle();
    }

    @Test
    public void categoryWithSubCategoriesShowsOnePagePerSubCategoryAndCapsTheStrip() throws Exception {
        SubCategoryActivity activity = openCategory("1", "Harbour Town");

        assertEquals("Harbour Town", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        // The first page is sub-category 11, whose full list in moreOpensTheFullListOfTheShownPage
        // has 7 entries, so here the strip holds only Constant.DOT_LIMIT of them.
        assertEquals(Constant.DOT_LIMIT, listed(activity, R.id.rv_series_item));
        assertEquals("Arrival", firstTitle(activity, R.id.rv_series_item));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_more).getVisibility());
    }

    @Test
    public void selectingAnotherPageReplacesTheStripWithItsVideos() throws Exception {
        SubCategoryActivity activity = openCategory("1", "Harbour Town");

        selectPage(activity, 1);

        assertEquals(2, listed(activity, R.id.rv_series_item));
        assertEquals("Return", firstTitle(activity, R.id.rv_series_item));
    }

    @Test
    public void aSlowerAnswerForThePreviousPageDoesNotMixIntoTheStrip() throws Exception {
        // No Image extra here, unlike openCategory.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class)
                .putExtra("Id", "1").putExtra("Name", "Harbour Town");
        SubCategoryActivity activity = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // Idles only until the sub-category list has arrived, without waiting for the first page's
        // videos, so both page loads are still pending when the page changes.
        while (pager.getAdapter() == null) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        pager.setCurrentItem(1);
        Screens.settle();

        // 2 is page 1's own count, as in selectingAnotherPageReplacesTheStripWithItsVideos; any
        // rows left from page 0 would raise it.
        assertEquals(2, listed(activity, R.id.rv_series_item));
    }

    @Test
    public void pageWithNoVideosShowsNoFoundAndHidesMore() throws Exception {
        SubCategoryActivity activity = openCategory("1", "Harbour Town");

        selectPage(activity, 2);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoFound).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_more).getVisibility());
    }

    @Test
    public void categoryWithoutSubCategoriesIsItsOwnOnlyPage() throws Exception {
        // BackendServer answers a category without sub_categories with its videos directly, so the
        // one page is the category itself.
        SubCategoryActivity activity = openCategory("2", "Wild Coasts");

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(3, listed(activity, R.id.rv_series_item));
        assertEquals("Cliffs", firstTitle(activity, R.id.rv_series_item));

        activity.findViewById(R.id.btn_more).performClick();
        Intent seeAll = shadowOf(activity).getNextStartedActivity();
        // On this page More uses the category URL with id 2, not the sub-category item URL.
        assertEquals(Constant.SERIES_SUB_CATEGORY_URL + "2", seeAll.getStringExtra("url"));
    }

    @Test
    public void emptyAnswerAndNoNetworkAreToldByToast() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Id 99 is not in the catalog, so BackendServer answers 404 and getJSONString gives an
        // empty string; the test expects the nodata toast for that.
        openCategory("99", "Unknown");
        assertEquals(context.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears the active network for the rest of the test, so isNetworkAvailable is false, no
        // request starts and settle returns at once.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openCategory("1", "Harbour Town");
        assertEquals(context.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheMessageWithThePackageNameAndHomeFinishes() throws Exception {
        SubCategoryActivity activity = openCategory("1", "Harbour Town");

        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is share_msg directly followed by the package name com.meldetia.
        assertEquals(activity.getString(R.string.share_msg) + "com.meldetia", share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreOpensTheFullListOfTheShownPage() throws Exception {
        SubCategoryActivity activity = openCategory("1", "Harbour Town");

        activity.findViewById(R.id.btn_more).performClick();
        Intent seeAll = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeeAllActivity.class.getName(), seeAll.getComponent().getClassName());
        // With no page change, More opens the first sub-category, id 11.
        assertEquals(Constant.SERIES_SUB_CATEGORY_ITEM_URL + "11", seeAll.getStringExtra("url"));
        assertEquals("series", seeAll.getStringExtra("inWhich"));

        SeeAllActivity list = open(SeeAllActivity.class, seeAll);
        // SeeAllActivity has no DOT_LIMIT cap, so all 7 videos of sub-category 11 are listed.
        assertEquals(7, listed(list, R.id.recyclerView));
    }

    @Test
    public void searchSubmitOpensTheResultsOfTheText() throws Exception {
        SubCategoryActivity activity = openCategory("1", "Harbour Town");

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Passing true submits the query, which is what starts the search screen.
        searchView.setQuery("night", true);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("night", search.getStringExtra("search"));

        SearchActivity results = open(SearchActivity.class, search);
        assertEquals(3, listed(results, R.id.recyclerView));
        // "night" matches "The Night Train" because BackendServer lowercases titles before
        // matching; the 3 rows come from the movie, series and music arrays together.
        assertEquals("The Night Train", firstTitle(results, R.id.recyclerView));
    }

    @Test
    public void searchThatMatchesNothingShowsNoFound() throws Exception {
        // SearchActivity URL-encodes the text to zebra+crossing, and the server's URLDecoder turns
        // it back into the space-separated text.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("search", "zebra crossing");

        SearchActivity results = open(SearchActivity.class, search);

        assertEquals(0, listed(results, R.id.recyclerView));
        // All three result arrays are empty, so the adapter is set with no rows and the no-data
        // text shows.
        assertEquals(View.VISIBLE, results.findViewById(R.id.txtNoFound).getVisibility());
    }
}
