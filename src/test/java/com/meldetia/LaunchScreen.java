/*
 * Runs SubCategoryActivity under Robolectric with native graphics against BackendServer, then
 * prints the title, page count, strip titles, the visibility of More and of the no-data text, and
 * the latest toast, and draws the window into a PNG. It asserts nothing, so it only fails on an
 * exception or when Screens.settle gives up. Screens.countTasks must run before the activity is
 * built, so that its AsyncTasks go through the counting executor that settle waits on.
 */
package com.meldetia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.item.ItemVideo;
import com.example.standin.BackendServer;
import com.example.util.Constant;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: opens SubCategoryActivity on the stand-in server as the category list would, with the
 * extras Id, Name and Image from the system properties of those names, prints what the screen
 * shows and writes target/screen.png. Run with -Dtest=LaunchScreen (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {

    @Test
    public void launch() throws Exception {
        // start returns at once if the server is already running, so repeated runs in one JVM
        // share it.
        BackendServer.start();
        Screens.countTasks();
        // Each extra falls back to its default when the property is unset, for example Id "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class)
                .putExtra("Id", System.getProperty("Id", "1"))
                .putExtra("Name", System.getProperty("Name", "Harbour Town"))
                .putExtra("Image", System.getProperty("Image", Constant.IMAGE_PATH + "sub_category.png"));
        SubCategoryActivity activity = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        // Ten settle rounds with pauses let a task started by another task's result be waited for
        // in a later round.
        for (int i = 0; i < 10; i++) {
            Screens.settle();
            Thread.sleep(100);
        }
        // Advances the main looper's clock by a second so that delayed posts also run before the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("title: " + activity.getTitle());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // A pager without an adapter, as when no page was loaded, prints 0.
        System.out.println("pages: " + (pager.getAdapter() == null ? 0 : pager.getAdapter().getCount()));
        // Reads the activity's mListItem field directly, which works because the test shares its
        // package.
        for (ItemVideo video : activity.mListItem) {
            System.out.println("strip: " + video.getVideoTitle());
        }
        System.out.println("More shown: " + (activity.findViewById(R.id.btn_more).getVisibility() == View.VISIBLE));
        System.out.println("no data text shown: " + (activity.findViewById(R.id.txtNoFound).getVisibility() == View.VISIBLE));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        View window = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws if the laid-out window has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist under the working directory, or FileOutputStream
        // throws.
        FileOutputStream out = new FileOutputStream("target/screen.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen: target/screen.png");
    }
}
