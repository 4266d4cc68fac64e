/*
 * Robolectric tests check the generated resource class against the packaged app resources. One
 * test checks that the manifest's label, icon and theme match R constants. The other walks every
 * nested R class and confirms that each field resolves to a resource with the same entry and type
 * name. It then checks each resource by type: strings must be non-empty, drawables must load, and
 * any other type is treated as a style.
 */
package cc.lordavio.xiaor.armath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void applicationTakesLabelIconAndThemeFromManifest() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // loadLabel resolves labelRes through the package manager, so this checks the actual text
        // rather than just the id.
        assertEquals("armath", info.loadLabel(app.getPackageManager()).toString());
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so getInt takes a null receiver.
                int id = field.getInt(null);
                assertEquals(field.getName(), res.getResourceEntryName(id));
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                switch (type.getSimpleName()) {
                    case "string":
                        assertFalse(res.getString(id).isEmpty());
                        break;
                    case "drawable":
                        assertNotNull(res.getDrawable(id, null));
                        break;
                    // Every type other than string and drawable lands here and is applied as a
                    // theme style.
                    default:
                        Resources.Theme theme = res.newTheme();
                        theme.applyStyle(id, true);
                        TypedArray a = theme.obtainStyledAttributes(
                                new int[] {android.R.attr.windowFullscreen, android.R.attr.windowNoTitle});
                        // The false defaults make an attribute the style leaves unset fail, so the
                        // style must set both windowFullscreen and windowNoTitle to true.
                        assertTrue(a.getBoolean(0, false) && a.getBoolean(1, false));
                }
            }
        }
    }
}
