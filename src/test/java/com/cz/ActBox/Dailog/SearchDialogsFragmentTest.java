/*
 * Tests the search dialog. A typed query closes the dialog and reaches the host as a toast, while
 * an empty field is refused. The editor's Next action moves focus to the search button, and cancel
 * closes the dialog without any message.
 */
package com.cz.ActBox.Dailog;

import static com.cz.ActBox.Activity.MainActivityTest.idle;
import static com.cz.ActBox.Activity.MainActivityTest.open;
import static com.cz.ActBox.Activity.MainActivityTest.startWithStub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cz.ActBox.Activity.MainActivity;
import com.cz.ActBox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchDialogsFragmentTest {

    @Test
    public void aTypedQueryReachesTheHost() {
        MainActivity activity = startWithStub();
        View dialog = ((SearchDialogsFragment) open(activity, R.id.search)).getView();
        ((EditText) dialog.findViewById(R.id.edtSearch)).setText("news");

        dialog.findViewById(R.id.btnSearch).performClick();
        idle();

        // The host's onClickYes removes the dialog, then formats the text with search_query for
        // the toast.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals("Search: news", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFieldIsRefusedAndNextMovesFocusToSearch() {
        MainActivity activity = startWithStub();
        SearchDialogsFragment search = (SearchDialogsFragment) open(activity, R.id.search);
        View dialog = search.getView();

        dialog.findViewById(R.id.btnSearch).performClick();
        idle();
        // With nothing typed, the same dialog instance stays in the container and the host shows
        // no toast.
        assertSame(search, activity.getSupportFragmentManager().findFragmentById(R.id.container));
        assertNull(ShadowToast.getLatestToast());

        EditText edtSearch = dialog.findViewById(R.id.edtSearch);
        // Robolectric's activity reports only the focus that a test gives it.
        shadowOf(activity).setCurrentFocus(edtSearch);
        // Next from the field is expected to move focus onto the search button.
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(dialog.findViewById(R.id.btnSearch).isFocused());
    }

    @Test
    public void cancelClosesTheDialog() {
        MainActivity activity = startWithStub();
        ((SearchDialogsFragment) open(activity, R.id.search)).getView().findViewById(R.id.btnCancel).performClick();
        idle();

        // Cancel is expected to remove the dialog without showing a toast.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
        assertNull(ShadowToast.getLatestToast());
    }
}
