/*
 * Base fragment whose key and first-focus hooks both return true until a subclass overrides them.
 */
package com.cz.ActBox.Dailog;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

public class MyFragment extends Fragment {

    public MyFragment() {
    }

    public boolean myOnKeyDown(KeyEvent event) {
        return true;
    }

    public  boolean setMyFirstFocus(boolean hasFocus) {
        return true;
    };
}
