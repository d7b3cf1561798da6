/*
 * Checks MainActivity's tab setup under Robolectric: three titled tabs in Live, News, Ranking
 * order, the adapter's fragments in the same order, and the Live page current and resumed after
 * setup. A FeedServer is opened only so that the feed settings point at it; it serves no bodies.
 */
package selvotec.com.cricketzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selvotec.com.cricketzone.layout.layout.liveFragment.LiveScoreFragment;
import selvotec.com.cricketzone.layout.layout.newsFragment.NewsFragment;
import selvotec.com.cricketzone.layout.layout.rankingFragment.RankingFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsLiveNewsAndRankingTabsWithLiveScoresFirst() throws Exception {
        try (FeedServer server = new FeedServer()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

            TabLayout tabs = activity.findViewById(R.id.tabs);
            // The tab count comes from the pager's adapter through setupWithViewPager, so it
            // follows the length of the fragments array.
            assertEquals(3, tabs.getTabCount());
            assertEquals("Live", tabs.getTabAt(0).getText());
            assertEquals("News", tabs.getTabAt(1).getText());
            assertEquals("Ranking", tabs.getTabAt(2).getText());

            ViewPager pager = activity.findViewById(R.id.viewpager);
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
            assertEquals(0, pager.getCurrentItem());
            assertTrue(adapter.getItem(0) instanceof LiveScoreFragment);
            assertTrue(adapter.getItem(1) instanceof NewsFragment);
            assertTrue(adapter.getItem(2) instanceof RankingFragment);
            // Only position 0 is asserted resumed, matching the pager's starting item checked
            // above.
            assertTrue(adapter.getItem(0).isResumed());
        }
    }
}
