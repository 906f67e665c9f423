/*
 * Overlay panel with a text box and search and cancel buttons that passes the typed query to the
 * host activity through DialogClickInteface. onViewCreated loads the same background choice as the
 * hide-categories overlay and wires the buttons and keyboard handling. It then focuses the text
 * box and sizes the panel to 80% of the screen. A non-empty query goes to onClickYes and cancel
 * goes to onClickNo. The host listener is found in onActivityCreated.
 */
package com.cz.ActBox.Dailog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.ActBox.Adapter.AdapterHideFilmsCategory;
import com.cz.ActBox.Adapter.AdapterHideLiveTvCategory;
import com.cz.ActBox.Adapter.AdapterHideSeriesCategory;
import com.cz.ActBox.Model.response.CustomBaseUrlResponse;
import com.cz.ActBox.Model.response.HomepageIcon;
import com.cz.ActBox.R;
import com.cz.ActBox.Utlis.Constant;
import com.cz.ActBox.Utlis.DialogClickInteface;
import com.cz.ActBox.Utlis.SharedPrefs;
import com.cz.ActBox.Utlis.TinyDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SearchDialogsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private RecyclerView rvHideCategory;
    private AdapterHideLiveTvCategory adapterHideLiveTvCategory;
    private AdapterHideFilmsCategory adapterHideFilmsCategory;
    private AdapterHideSeriesCategory adapterSeriesCategory;
    private ArrayList<String> hiddenList;
    private TinyDB tinydb;

    /**
     * Assigned only when the host activity implements the interface. The search and cancel
     * handlers call it without a null check, so it must be set before either button is pressed.
     */
    public DialogClickInteface dialogClickInteface;

    public SearchDialogsFragment() {
    }

    public static SearchDialogsFragment newInstance(String param1, String param2) {
        SearchDialogsFragment fragment = new SearchDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.requestFocus();

        // Each side is 80% of the screen; a 1280 by 720 screen gives a 1024 by 576 panel.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);

        String str_response_dynamicBaseUrl = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);

        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        ImageView imgBg = view.findViewById(R.id.imgBg);

        CustomBaseUrlResponse customBaseUrlResponse = gson.fromJson(str_response_dynamicBaseUrl, type);

        // Stays empty unless the saved response has a first homepage icon; then it is the icons
        // base URL, a slash and that icon's background image name.
        String bg = "";

        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null &&customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0 ){
            HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                bg = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }

        // The CURRENT_THEME preference is read with the computed URL as the third argument, and
        // its result replaces bg before loading.
        bg = SharedPrefs.getString(getContext(), "CURRENT_THEME", bg);

        // main_bg is shown while loading and kept if the load fails.
        Glide.with(getActivity()).load(bg)
                .placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(imgBg);



        View lay_bg = view.findViewById(R.id.lay_bg);
        View lay_dialog = view.findViewById(R.id.lay_dialog);

        // Consuming every touch on the backdrop keeps taps from reaching the views behind the
        // overlay.
        lay_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnSearch = view.findViewById(R.id.btnSearch);
        EditText edtSearch = view.findViewById(R.id.edtSearch);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a non-empty query is passed on, so pressing search with an empty box does
                // nothing. Text made only of spaces still counts as non-empty.
                if (!edtSearch.getText().toString().equalsIgnoreCase("") && !edtSearch.getText().toString().equalsIgnoreCase(null)) {
                    dialogClickInteface.onClickYes(edtSearch.getText().toString());
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClickInteface.onClickNo();
            }
        });

        // On API 23 and above, PREVIOUS and NEXT close the keyboard, move focus to the search
        // button and return true to consume the action. Any other action, or an older API level,
        // returns false so the default editor handling applies.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                Log.i("TAG1", "onEditorAction: " + actionId);
                if ((actionId == EditorInfo.IME_ACTION_PREVIOUS || actionId == EditorInfo.IME_ACTION_NEXT)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is closed through the window token of the view that
                        // currently has focus in the activity.
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // view is the fragment root from onViewCreated, not the editor; it
                                // is made focusable before focus moves to the search button.
                                view.setFocusableInTouchMode(true);
                                view.setFocusable(true);
                                btnSearch.requestFocus();
                            }
                        });
                        return true;
                    }
                }
                return false;
            }
        });

        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The keyboard is forced open each time the text box gains focus, including the
                // initial requestFocus below.
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edtSearch, InputMethodManager.SHOW_FORCED);
                }
            }
        });

        // FrameLayout parameters with centre gravity, which apply when the panel sits inside a
        // FrameLayout.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
        // Focusing the text box here triggers the focus listener above, so the keyboard opens as
        // the panel appears.
        edtSearch.requestFocus();
        lay_dialog.setLayoutParams(params1);

    }

    /**
     * Builds the fragment exactly as the two-argument factory does.
     */
    public static SearchDialogsFragment newInstance(String param1, String param2, Context context) {
        SearchDialogsFragment fragment = new SearchDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only an activity implementing the interface is stored, and the search and cancel
        // handlers rely on it.
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates dialog_search_bar, which must hold every id looked up in onViewCreated.
        return inflater.inflate(R.layout.dialog_search_bar, container, false);
    }
}
