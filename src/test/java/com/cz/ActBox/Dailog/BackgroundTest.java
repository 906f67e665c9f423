/*
 * Uses really decoded pixels to check which image a background shows. With no theme saved, the
 * theme dialog shows the image named by the config's homepage icon. Once a theme is saved, that
 * theme shows in both the activity and a newly opened dialog.
 */
package com.cz.ActBox.Dailog;

import static com.cz.ActBox.Activity.MainActivityTest.idle;
import static com.cz.ActBox.Activity.MainActivityTest.open;
import static com.cz.ActBox.Activity.MainActivityTest.startWithStub;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.cz.ActBox.Activity.MainActivity;
import com.cz.ActBox.R;
import com.cz.ActBox.Utlis.Constant;
import com.cz.ActBox.Utlis.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Real pixels, so that an image tells which background it shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {
    /**
     * File URL of the provider directory, used as the base for the images below.
     */
    static final String STUB = "file:" + new File("stubs/provider").getAbsolutePath();

    /** The colour the image shows once it is the expected one, or after two seconds. */
    static String colour(ImageView image, String expected) {
        String colour = "";
        // Polls up to 100 times at about 20 ms each. toHexString of an opaque ARGB pixel gives
        // eight digits that begin with ff.
        for (int i = 0; i < 100 && !colour.equals(expected); i++) {
            idle();
            colour = Integer.toHexString(((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        }
        return colour;
    }

    static ImageView imgBg(Object dialog) {
        return ((Fragment) dialog).getView().findViewById(R.id.imgBg);
    }

    @Test
    public void theConfigsIconIsTheDefaultAndASavedThemeWins() {
        MainActivity activity = startWithStub();
        // Replaces the loaded config with one whose icon base is this directory, before the theme
        // dialog is opened.
        SharedPrefs.save(activity, Constant.STR_DynamicBaseUrl_RESPONSE,
                "{\"userdetails\":{\"baseUrlForIconsAndImgs\":\"" + STUB + "\",\"homepageIcons\":[{\"bgImg\":\"home_bg.png\"}]}}");
        assertEquals("ff004d40", colour(imgBg(open(activity, R.id.changeTheme)), "ff004d40"));

        // Once a theme is saved, closing the theme dialog is expected to redraw the activity's
        // background from it, and a newly opened hide dialog is expected to show it too.
        SharedPrefs.save(activity, "CURRENT_THEME", STUB + "/theme_red.png");
        activity.findViewById(R.id.btnClose).performClick();
        assertEquals("ffb71c1c", colour(activity.findViewById(R.id.imgBg), "ffb71c1c"));
        assertEquals("ffb71c1c", colour(imgBg(open(activity, R.id.hideLive)), "ffb71c1c"));
    }
}
