/*
 * Full-screen overlay that lets the user choose which categories of one kind (live, films or
 * series) to hide, saving the hidden names in TinyDB. The kind comes from the first argument,
 * which newInstance stores and onCreate reads. onViewCreated loads the background, builds the list
 * for that kind and sizes the centred panel to 80% of the screen. Each row toggle edits the shared
 * hiddenList and writes the whole list back. The close button calls onClickYes(null) on the host
 * activity, which onActivityCreated picks up when the activity implements DialogClickInteface.
 */
package com.cz.ActBox.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.ActBox.Adapter.AdapterHideFilmsCategory;
import com.cz.ActBox.Adapter.AdapterHideLiveTvCategory;
import com.cz.ActBox.Adapter.AdapterHideSeriesCategory;
import com.cz.ActBox.Model.MDFilmCategory;
import com.cz.ActBox.Model.MDLiveCategory;
import com.cz.ActBox.Model.response.CustomBaseUrlResponse;
import com.cz.ActBox.Model.response.HomepageIcon;
import com.cz.ActBox.R;
import com.cz.ActBox.Utlis.Constant;
import com.cz.ActBox.Utlis.DialogClickInteface;
import com.cz.ActBox.Utlis.SharedPrefs;
import com.cz.ActBox.Utlis.TinyDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class HidePlaylistDialogsFragment extends Fragment {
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
     * Set in onActivityCreated only when the host activity implements the interface, otherwise
     * null unless a caller assigns it, which is why the close button checks it first.
     */
    public DialogClickInteface dialogClickInteface;

    public HidePlaylistDialogsFragment() {
    }

    /**
     * Stores both values as fragment arguments so they come back when the fragment is recreated.
     * The fragment must be built through a factory, since onViewCreated calls equals on the first
     * argument without a null check.
     */
    public static HidePlaylistDialogsFragment newInstance(String param1, String param2) {
        HidePlaylistDialogsFragment fragment = new HidePlaylistDialogsFragment();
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

        // Example: on a 1920 by 1080 screen the panel becomes 1536 by 864, with the int cast
        // dropping any fraction.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);

        View lay_bg = view.findViewById(R.id.lay_bg);
        View lay_dialog = view.findViewById(R.id.lay_dialog);
        rvHideCategory = view.findViewById(R.id.rvHideCategory);
        tinydb = new TinyDB(getActivity());
        ImageView imgBg = view.findViewById(R.id.imgBg);
        ImageView btnClose = view.findViewById(R.id.btnClose);

        String str_response_dynamicBaseUrl = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);

        // Gson yields null when no response has been stored, and the checks below cover that case.
        CustomBaseUrlResponse customBaseUrlResponse = new Gson().fromJson(str_response_dynamicBaseUrl, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());


        // Stays empty unless the saved response has at least one homepage icon. In that case it
        // becomes the icons base URL, a slash and the first icon's background image name.
        String bg = "";

        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null &&customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0 ){
            HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                bg = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }

        // The CURRENT_THEME preference is read with the computed URL passed as the third argument,
        // and whatever it returns replaces bg.
        bg = SharedPrefs.getString(getContext(), "CURRENT_THEME", bg);

        // main_bg shows while the image loads and stays if the load fails.
        Glide.with(getActivity()).load(bg)
                .placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(imgBg);



        // Returning true consumes every touch on the backdrop so taps do not reach the views
        // behind the overlay.
        lay_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // Any value other than these three leaves the list with no adapter, so it shows nothing.
        if (mParam1.equals("liveList")) {
            setupLiveUI();
        } else if (mParam1.equals("filmsList")) {
            setupFilmsUI();
        } else if (mParam1.equals("seriesList")) {
            setupSeriesUI();
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    if (dialogClickInteface != null) {
                        dialogClickInteface.onClickYes(null);
                    }
                }

            }
        });


        // CENTER_IN_PARENT is a RelativeLayout rule and only takes effect when the panel sits
        // inside a RelativeLayout.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        lay_dialog.setLayoutParams(params1);

        // The root took focus at the start; moving it to the list last makes the rows the starting
        // point for key navigation.
        rvHideCategory.requestFocus();
    }

    /**
     * Builds the fragment exactly as the two-argument factory does.
     */
    public static HidePlaylistDialogsFragment newInstance(String param1, String param2, Context context) {
        HidePlaylistDialogsFragment fragment = new HidePlaylistDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupFilmsUI() {
        // Hidden film names are kept under the filmsList key. The adapter receives these saved
        // names together with all film categories from Constant.
        hiddenList = tinydb.getListString("filmsList");
        // next code is display open category and check for hide
        adapterHideFilmsCategory = new AdapterHideFilmsCategory(getActivity(), Constant.filmCategoryArrayList, hiddenList);
        rvHideCategory.setAdapter(adapterHideFilmsCategory);
        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapterHideFilmsCategory.setOnClickListener(new AdapterHideFilmsCategory.OnClickListener() {
            @Override
            public void onClick(int pos, MDFilmCategory mdFilmCategory, boolean b) {
                String categoryName = mdFilmCategory.category_name;
                // True adds the category name and false removes it. ArrayList keeps duplicate
                // adds, and remove drops only the first match. The whole list is then saved, so
                // each toggle is persisted at once.
                if (b) {
                    hiddenList.add(categoryName);
                } else {
                    hiddenList.remove(categoryName);
                }
                tinydb.putListString("filmsList", hiddenList);
            }
        });
    }

    private void setupLiveUI() {
        // Hidden live names are kept under the liveList key, which matches the argument value that
        // selected this setup.
        hiddenList = tinydb.getListString("liveList");
        // next code is display open category and check for hide
        adapterHideLiveTvCategory = new AdapterHideLiveTvCategory(getActivity(),
                Constant.liveCategoryArrayList, hiddenList);
        rvHideCategory.setAdapter(adapterHideLiveTvCategory);
        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapterHideLiveTvCategory.setOnClickListener(new AdapterHideLiveTvCategory.OnClickListener() {
            @Override
            public void onClick(int i, MDLiveCategory mdLiveCategory, boolean b) {
                String categoryName = mdLiveCategory.category_name;
                if (b) {
                    hiddenList.add(categoryName);
                } else {
                    hiddenList.remove(categoryName);
                }
                tinydb.putListString("liveList", hiddenList);

            }
        });
    }


    private void setupSeriesUI() {
        // Series uses the seriesHideList key rather than the seriesList argument value. Its rows
        // are MDFilmCategory items, like the films list.
        hiddenList = tinydb.getListString("seriesHideList");
        // next code is display open category and check for hide

        adapterSeriesCategory = new AdapterHideSeriesCategory(getActivity(), Constant.seriesCategoryArrayList,hiddenList);
        rvHideCategory.setAdapter(adapterSeriesCategory);
        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapterSeriesCategory.setOnClickListener(new AdapterHideSeriesCategory.OnClickListener() {
            @Override
            public void onClick(int pos, MDFilmCategory mdFilmCategory,boolean b) {
                String categoryName = mdFilmCategory.category_name;

                // Same add-or-remove toggle as the other kinds, followed by an immediate save of
                // the full list.
                if (b) {
                    hiddenList.add(categoryName);
                } else {
                    hiddenList.remove(categoryName);
                }
                tinydb.putListString("seriesHideList", hiddenList);
                Log.e("array", hiddenList.size()+"");
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onViewCreated, so the host listener is looked up once the view and its close
        // button already exist.
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null and onViewCreated would throw on equals.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates dialog_search, which must contain every id looked up in onViewCreated.
        return inflater.inflate(R.layout.dialog_search, container, false);
    }
}
