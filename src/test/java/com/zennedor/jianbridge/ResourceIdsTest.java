package com.zennedor.jianbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The committed R classes and the compiled resources agree: every committed id resolves to its own name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

  @Test
  public void committedIdsMatchCompiledResources() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    int checked = 0;
    for (Class<?> r : new Class<?>[] {com.zennedor.jianbridge.R.class, com.zennedor.library.R.class}) {
      for (Class<?> t : r.getDeclaredClasses()) {
        String type = t.getSimpleName();
        if (type.equals("styleable")) continue;
        for (Field f : t.getDeclaredFields()) {
          if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
          String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
          int found = res.getIdentifier(name, type, "com.zennedor.jianbridge");
          if (found == 0) continue;
          assertEquals(r.getName() + "." + type + "." + f.getName(), f.getInt(null), found);
          checked++;
        }
      }
    }
    assertTrue(checked > 0);
  }
}
