/*
 * Robolectric tests on SDK 35 check that the installed package's version and debug flag match
 * BuildConfig, and that every id in the generated R classes resolves back to its resource type and
 * entry name.
 */
package com.seltaren.sdktestapp.light;

import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.content.pm.ApplicationInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppTest {
  @Test
  public void installedPackageIsBuildConfigs() throws Exception {
    var info = getApplication().getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    // The debug state is read from the FLAG_DEBUGGABLE bit of the application flags.
    assertEquals(BuildConfig.DEBUG, (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
  }

  @Test
  public void everyIdOfRResolvesToItsResource() throws Exception {
    var res = getApplication().getResources();
    // Each nested class of R names a resource type, and its static fields hold the ids.
    for (var type : R.class.getClasses()) {
      for (var field : type.getFields()) {
        assertEquals(type.getSimpleName(), res.getResourceTypeName(field.getInt(null)));
        // Entry names may contain dots, which R field names spell as underscores, so an entry
        // "a.b" must match field a_b.
        assertEquals(field.getName(), res.getResourceEntryName(field.getInt(null)).replace('.', '_'));
      }
    }
  }
}
