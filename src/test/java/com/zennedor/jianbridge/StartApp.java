package com.zennedor.jianbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zennedor.stubserver.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start (README): not a test of a job. Launches the app the way a phone would, under Robolectric: the stub
 * server on a free loopback port, the one host setting pointed at it, then the activity the manifest names as
 * MAIN/LAUNCHER; prints that activity and the texts it shows. Run only with the Maven profile "start".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    StubServer server = StubServer.start(0);
    System.setProperty("jianbridge.host", server.url());
    try {
      String pkg = RuntimeEnvironment.getApplication().getPackageName();
      Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
      Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
      for (int i = 0; i < 20; i++) { // let the first requests land
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
      }
      System.out.println("stub server: " + server.url());
      System.out.println("screen: " + activity.getClass().getName());
      print(activity.getWindow().getDecorView(), "  ");
    } finally {
      System.clearProperty("jianbridge.host");
      server.stop();
    }
  }

  private static void print(View v, String indent) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      System.out.println(indent + ((TextView) v).getText().toString().replace("\n", "\n" + indent));
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
    }
  }
}
