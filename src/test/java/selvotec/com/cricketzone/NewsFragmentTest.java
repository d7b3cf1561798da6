/*
 * Drives the News tab against a FeedServer that serves news.json and a picture. It checks each
 * row's text, that its picture loads, and that clicking a row opens NewsDetailsActivity with the
 * item's fields split across its views.
 */
package selvotec.com.cricketzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Base64;

import selvotec.com.cricketzone.layout.layout.newsFragment.NewsDetailsActivity;
import selvotec.com.cricketzone.layout.layout.newsFragment.NewsFragment;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    /**
     * Two items. The first has an HTML entity, escaped carriage-return and newline pairs, and a
     * picture on this server. The second has an empty picture, which reaches the fallback image.
     */
    static final String NEWS = "{\"news\":["
            + item("Kohli century", "India&rsquo;s win.\\r\\n\\r\\nKohli made 100.\\nThe series is level.", "{server}/picture.png")
            + "," + item("Rain stops play", "No play today.", "") + "]}";

    /**
     * Only the headline, description and picture vary; the other fields are fixed, so every row
     * shows the same update time.
     */
    static String item(String headline, String description, String image) {
        return "{\"news_image\":\"" + image + "\",\"news_headline\":\"" + headline + "\",\"news_description\":\""
                + description + "\",\"updated_at\":\"2026-12-17 10:00\",\"news_language\":\"en\",\"news_id\":\"1\","
                + "\"news_category\":\"cricket\",\"news_source_url\":\"\",\"news_paper_name\":\"Daily\"}";
    }

    /** A 1x1 PNG. */
    static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");

    private static int avatarWidth(RecyclerView list, int row) {
        Drawable picture = ((ImageView) list.getChildAt(row).findViewById(R.id.list_avatar)).getDrawable();
        // A width of 0 stands for no picture yet, so the wait below can poll before the image
        // arrives.
        return picture == null ? 0 : picture.getIntrinsicWidth();
    }

    @Test
    public void newsTabListsItemsWithPicturesAndOpensTheirDetail() throws Exception {
        try (FeedServer server = new FeedServer()) {
            server.put("/news.json", NEWS);
            server.put("/picture.png", PICTURE);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
            RecyclerView list = FeedServer.tab(activity, NewsFragment.class);
            // The served picture arrives resized to 200x170; the other row shows news1.
            FeedServer.await(() -> list.getChildCount() == 2 && avatarWidth(list, 0) == 200);
            // The row with an empty picture still shows some image.
            assertTrue(avatarWidth(list, 1) > 0);

            // In the list, the entity reads as an apostrophe and each run of line breaks becomes a
            // single newline.
            assertEquals(Arrays.asList("Kohli century", "India's win.\nKohli made 100.\nThe series is level.", "2026-12-17 10:00"),
                    FeedServer.texts(list.getChildAt(0)));
            assertEquals(Arrays.asList("Rain stops play", "No play today.", "2026-12-17 10:00"),
                    FeedServer.texts(list.getChildAt(1)));

            list.getChildAt(0).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Robolectric only records the started intent, so the detail activity is built from it
            // here.
            NewsDetailsActivity detail = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
            assertEquals("Kohli century", ((TextView) detail.findViewById(R.id.title)).getText().toString());
            // In the detail view, the description keeps its blank line, and the part after the
            // last line break goes to a second view.
            assertEquals("India's win.\n\nKohli made 100.", ((TextView) detail.findViewById(R.id.description1)).getText().toString());
            assertEquals("The series is level.", ((TextView) detail.findViewById(R.id.description2)).getText().toString());
            assertEquals("2026-12-17 10:00", ((TextView) detail.findViewById(R.id.date)).getText().toString());
            // The source line reads a fixed text, not the feed's paper name.
            assertEquals("Sports News", ((TextView) detail.findViewById(R.id.source)).getText().toString());
            FeedServer.await(() -> ((ImageView) detail.findViewById(R.id.image)).getDrawable() != null);
            assertEquals(View.GONE, detail.findViewById(R.id.adViewNews).getVisibility());

            shadowOf(detail).clickMenuItem(android.R.id.home);
            assertTrue(detail.isFinishing());
        }
    }
}
