/*
 * Shows a theme picker as a centred panel over a full-screen background that swallows touches. The
 * background image and preselected row both come from the saved "CURRENT_THEME" URL, or, when none
 * is saved, from the first homepage icon in the cached base-URL response. Themes come from
 * Constant.listTheme and are shown through ThemeAdapter. Picking one saves its URL and reports the
 * position to the host activity through DialogClickInteface. The close button reports null
 * instead. The listener field is filled in onActivityCreated and read only when a click happens.
 */
package com.cz.ActBox.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.ActBox.Adapter.AdapterHideFilmsCategory;
import com.cz.ActBox.Adapter.AdapterHideLiveTvCategory;
import com.cz.ActBox.Adapter.ThemeAdapter;
import com.cz.ActBox.Model.ThemeResponse;
import com.cz.ActBox.Model.response.CustomBaseUrlResponse;
import com.cz.ActBox.Model.response.HomepageIcon;
import com.cz.ActBox.R;
import com.cz.ActBox.Utlis.Constant;
import com.cz.ActBox.Utlis.DialogClickInteface;
import com.cz.ActBox.Utlis.SharedPrefs;
import com.cz.ActBox.Utlis.TinyDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ThemeDialogsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private RecyclerView rvList;
    private List<ThemeResponse.Theme> listTheme;
    private TinyDB tinydb;
    private AdapterHideFilmsCategory adapterHideFilmsCategory;
    private AdapterHideLiveTvCategory adapterHideLiveTvCategory;

    public static ThemeDialogsFragment newInstance(String param1, String param2) {
        ThemeDialogsFragment fragment = new ThemeDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static ThemeDialogsFragment newInstance(String param1, String param2, Context context) {
        ThemeDialogsFragment fragment = new ThemeDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The panel takes 80% of each screen dimension, cast down to int; for example, 1920x1080
        // gives 1536x864. The size is applied to lay_dialog at the end of this method.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.80);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.80);
        View layBg = view.findViewById(R.id.lay_bg);
        View layDialog = view.findViewById(R.id.lay_dialog);
        rvList = view.findViewById(R.id.rv_list);
        tinydb = new TinyDB(getActivity());
        ImageView imgBg = view.findViewById(R.id.imgBg);
        ImageView btnClose = view.findViewById(R.id.btnClose);

        // The stored JSON is parsed back with Gson; any missing level in the chain leaves bgImg
        // empty instead of throwing.
        String str_response_dynamicBaseUrl = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        CustomBaseUrlResponse customBaseUrlResponse = gson.fromJson(str_response_dynamicBaseUrl, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());
        String bgImg = "";
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon icon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (icon != null) {
                // The default image URL is the base URL joined to the first icon's bgImg with a
                // slash; only index 0 is ever used.
                bgImg = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getBgImg();
            }
        }
        // A saved theme URL wins; bgImg is only the fallback default when nothing is saved yet.
        String currentTheme = SharedPrefs.getString(getContext(), "CURRENT_THEME", bgImg);

        // While loading and on a failed load, main_bg is shown, so the panel always has a
        // background.
        Glide.with(getActivity()).load(currentTheme)
                .placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(imgBg);

        // Blocks touches from reaching views behind the panel.
        layBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // consume all touches on the background
                return true;
            }
        });
        // Passing null lets the host tell a plain close apart from a theme pick, which passes the
        // position as text.
        btnClose.setOnClickListener(v -> {
            if (dialogClickInteface != null) {
                dialogClickInteface.onClickYes(null);
            }
        });

        // Selection is matched by exact URL; with an empty current theme or no match, no item is
        // preselected (NO_POSITION).
        listTheme = Constant.listTheme;
        // Example: if the current URL equals the URL of list item 2, currentThemePos becomes 2; an
        // unsaved or unknown URL stays NO_POSITION.
        int currentThemePos = RecyclerView.NO_POSITION;
        if (!TextUtils.isEmpty(currentTheme)) {
            for (int i = 0; i < listTheme.size(); i++) {
                // The match is an exact string comparison, so a URL differing only in case or a
                // trailing slash finds no row.
                if (listTheme.get(i).getUrl().equals(currentTheme)) {
                    currentThemePos = i;
                    break;
                }
            }
        }
        ThemeAdapter adapter = new ThemeAdapter(getContext(), listTheme, currentThemePos);
        adapter.setOnClickListener(new ThemeAdapter.OnClickListener() {
            @Override
            public void onClick(int pos, ThemeResponse.Theme theme, boolean isSelect) {
                // The URL is saved before the host is told, so a host reading "CURRENT_THEME" in
                // its callback sees the new value.
                SharedPrefs.save(getContext(), "CURRENT_THEME", theme.getUrl());
                // The position is sent as a string, for example "4".
                dialogClickInteface.onClickYes("" + pos);
            }
        });
        rvList.setAdapter(adapter);
        // Scrolls only when a match was found, so the preselected row is on screen.
        if (currentThemePos != RecyclerView.NO_POSITION)
            rvList.scrollToPosition(currentThemePos);


        // These runtime params replace whatever size the layout file gives lay_dialog, keeping it
        // centred at 80% of the screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layDialog.setLayoutParams(params);
        // Focus moves from the root view, focused above, to the list, so key navigation starts
        // among the themes.
        rvList.requestFocus();
    }

    /**
     * Stays null when the host activity does not implement DialogClickInteface; the close button
     * then does nothing.
     */
    public DialogClickInteface dialogClickInteface;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, which is why the listeners read this field only when
        // clicked and not while the view is built.
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

    public ThemeDialogsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_change_theme, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

}
