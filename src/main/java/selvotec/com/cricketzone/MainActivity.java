/*
 * Builds the launcher screen. Three fragments and three tab titles are created once in onCreate,
 * and a FragmentPagerAdapter hands them to the ViewPager by position. The TabLayout is then bound
 * to that pager, so its tabs take their text from getPageTitle and select pages.
 */
package selvotec.com.cricketzone;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import selvotec.com.cricketzone.layout.layout.liveFragment.LiveScoreFragment;
import selvotec.com.cricketzone.layout.layout.newsFragment.NewsFragment;
import selvotec.com.cricketzone.layout.layout.rankingFragment.RankingFragment;

/**
 * Launcher screen: the Live, News and Ranking fragments in tabs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Index i pairs fragments[i] with titles[i]. getCount reads only fragments.length, so a
        // titles array shorter than fragments would make getPageTitle throw
        // ArrayIndexOutOfBoundsException.
        final Fragment[] fragments = {new LiveScoreFragment(), new NewsFragment(), new RankingFragment()};
        final String[] titles = {"Live", "News", "Ranking"};
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
