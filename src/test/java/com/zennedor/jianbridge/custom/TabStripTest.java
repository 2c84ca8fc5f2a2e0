package com.zennedor.jianbridge.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.time.Duration;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's tab titles (TabTransitionPagerTitleView) in a CommonNavigator follow the ViewPager they are bound to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TabStripTest {
  private static final int NORMAL = 0xFF323334, SELECTED = 0xFFD02F35;
  private static final String[] TITLES = {"一对一业务探访记录单", "引荐单", "感谢函"};

  @Test
  public void tabStripFollowsItsViewPager() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ViewPager pager = new ViewPager(activity);
    pager.setAdapter(new PagerAdapter() {
      @Override public int getCount() { return TITLES.length; }
      @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
      @Override public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(container.getContext());
        page.setText(TITLES[position]);
        container.addView(page);
        return page;
      }
      @Override public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
    });
    MagicIndicator indicator = new MagicIndicator(activity, null);
    CommonNavigator navigator = new CommonNavigator(activity);
    navigator.setAdjustMode(true);
    navigator.setAdapter(new CommonNavigatorAdapter() {
      @Override public int getCount() { return TITLES.length; }
      @Override public IPagerTitleView getTitleView(Context context, int index) {
        TabTransitionPagerTitleView title = new TabTransitionPagerTitleView(context);
        title.setNormalColor(NORMAL);
        title.setSelectedColor(SELECTED);
        title.setText(TITLES[index]);
        title.setOnClickListener(v -> pager.setCurrentItem(index));
        return title;
      }
      @Override public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator line = new LinePagerIndicator(context);
        line.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        line.setColors(SELECTED);
        return line;
      }
    });
    indicator.setNavigator(navigator);
    ViewPagerHelper.bind(indicator, pager);
    LinearLayout root = new LinearLayout(activity);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(indicator, LinearLayout.LayoutParams.MATCH_PARENT, 120);
    root.addView(pager, LinearLayout.LayoutParams.MATCH_PARENT, 600);
    activity.setContentView(root);
    shadowOf(Looper.getMainLooper()).idle();
    TextView[] titles = new TextView[TITLES.length];
    for (int i = 0; i < titles.length; i++) titles[i] = (TextView) navigator.getTitleContainer().getChildAt(i);
    assertSelected(titles, 0);

    // Halfway through a swipe towards page 1 both titles show the same blend of the two colours.
    pager.beginFakeDrag();
    pager.fakeDragBy(-pager.getWidth() / 2f);
    int blend = titles[0].getCurrentTextColor();
    assertEquals(blend, titles[1].getCurrentTextColor());
    assertNotEquals(NORMAL, blend);
    assertNotEquals(SELECTED, blend);
    pager.fakeDragBy(-pager.getWidth() / 3f);
    pager.endFakeDrag();
    settle(pager);
    assertEquals(1, pager.getCurrentItem());
    assertSelected(titles, 1);

    titles[2].performClick();
    settle(pager);
    assertEquals(2, pager.getCurrentItem());
    assertSelected(titles, 2);
  }

  /** Lets the pager's scroll animation run to its end (Robolectric draws no frames, so its scroll step is run by hand). */
  private static void settle(ViewPager pager) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    pager.computeScroll();
  }

  private static void assertSelected(TextView[] titles, int selected) {
    for (int i = 0; i < titles.length; i++) {
      assertEquals("title " + i, i == selected ? SELECTED : NORMAL, titles[i].getCurrentTextColor());
      assertEquals("title " + i, i == selected ? Typeface.BOLD : Typeface.NORMAL, titles[i].getTypeface().getStyle());
    }
  }
}
