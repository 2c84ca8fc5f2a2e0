/*
 * Builds BaseTitleBar from Robolectric attribute sets and checks the title and the unread badge.
 * With the third right-hand item visible, showMsgNum draws one QBadgeView beside the right-hand
 * buttons, shows 99+ for large counts and hides it at zero. A bar without that item gets no badge.
 */
package com.zennedor.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zennedor.library.badgeview.QBadgeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseTitleBarTest {

    @Test
    public void showsTitleAndUnreadNumberOnlyWithTheMessageButton() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BaseTitleBar bar = new BaseTitleBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleBarTitle, "我的消息")
                .addAttribute(R.attr.titleBarRightVisible3, "visible").build());
        activity.setContentView(bar);
        assertEquals("我的消息", bar.getTitleText().getText().toString());

        // Calling with 0 before 5 checks that the badge still appears after a zero count. badge()
        // then proves the calls share one badge.
        bar.showMsgNum(0);
        bar.showMsgNum(5);
        QBadgeView badge = badge(bar);
        assertEquals(5, badge.getBadgeNumber());
        assertEquals("5", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // 120 exceeds 99, so the text is capped as 99+ on the same single badge.
        bar.showMsgNum(120);
        assertEquals("99+", badge(bar).getText().toString());
        bar.showMsgNum(0);
        assertEquals(View.GONE, badge(bar).getVisibility());

        BaseTitleBar plain = new BaseTitleBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleBarTitle, "设置").build());
        plain.showMsgNum(5);
        assertNull(badge(plain));
        // Unset, the right text is invisible, as the attribute's value 1 says.
        assertEquals(View.INVISIBLE, plain.getTextView().getVisibility());
    }

    /** The one badge bound to the right-hand buttons, or null. */
    public static QBadgeView badge(BaseTitleBar bar) {
        // The badge is a sibling of linRight, so the scan walks that parent's children and fails
        // if it finds a second badge.
        ViewGroup parent = (ViewGroup) bar.linRight.getParent();
        QBadgeView found = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof QBadgeView) {
                assertNull("one badge only", found);
                found = (QBadgeView) parent.getChildAt(i);
            }
        }
        return found;
    }
}
