package cn.selsalia.driverclient.view.addressselector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.selsalia.driverclient.database.Area;
import cn.selsalia.driverclient.database.City;
import cn.selsalia.driverclient.database.RegionBean;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 省市区选择: three columns (province, city, area) side by side. Picking a province lists its cities,
 * picking a city lists its areas; the selection is complete once the last shown level is picked
 * (or its "全部" entry, which stands for the whole level above).
 */
public class RegionPopupWindow extends LinearLayout {

    public interface OnSelectChangeListener {
        void provinceChanged();

        void cityChanged();

        /** The selection is complete. */
        void selectAll();
    }

    private final ListView mProvinceView;
    private final ListView mCityView;
    private final ListView mAreaView;
    private List<RegionBean> mProvinces = Collections.emptyList();
    private RegionBean mSelectedProvince;
    private City mSelectedCity;
    private Area mSelectedArea;
    private boolean mShowArea = true;
    private boolean mShowAll = false;
    private OnSelectChangeListener mListener;

    public RegionPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mProvinceView = addColumn(context);
        mCityView = addColumn(context);
        mAreaView = addColumn(context);
        mProvinceView.setOnItemClickListener((parent, view, position, id) -> {
            mSelectedProvince = mProvinces.get(position);
            mSelectedCity = null;
            mSelectedArea = null;
            List<City> cities = mSelectedProvince.childs == null ? Collections.emptyList() : mSelectedProvince.childs;
            List<String> names = new ArrayList<>();
            for (City city : cities) names.add(city.name);
            setNames(mCityView, names);
            setNames(mAreaView, Collections.emptyList());
            if (mListener != null) {
                mListener.provinceChanged();
                // A province without cities ("不限") is a complete choice by itself.
                if (cities.isEmpty()) mListener.selectAll();
            }
        });
        mCityView.setOnItemClickListener((parent, view, position, id) -> {
            int index = mShowAll ? position - 1 : position;
            mSelectedCity = index < 0 ? null : mSelectedProvince.childs.get(index);
            mSelectedArea = null;
            List<String> names = new ArrayList<>();
            if (mSelectedCity != null && mSelectedCity.childs != null) {
                for (Area area : mSelectedCity.childs) names.add(area.name);
            }
            setNames(mAreaView, names);
            if (mListener != null) {
                mListener.cityChanged();
                if (mSelectedCity == null || !mShowArea || names.isEmpty()) mListener.selectAll();
            }
        });
        mAreaView.setOnItemClickListener((parent, view, position, id) -> {
            int index = mShowAll ? position - 1 : position;
            mSelectedArea = index < 0 ? null : mSelectedCity.childs.get(index);
            if (mListener != null) mListener.selectAll();
        });
    }

    private ListView addColumn(Context context) {
        ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        addView(listView, new LayoutParams(0, AutoSizeUtils.dp2px(context, 300f), 1f));
        return listView;
    }

    private void setNames(ListView listView, List<String> names) {
        List<String> items = new ArrayList<>();
        if (mShowAll && listView != mProvinceView && !names.isEmpty()) items.add("全部");
        items.addAll(names);
        listView.clearChoices();
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, items));
    }

    /**
     * @param showArea false stops at the city level
     * @param showAll  the city and area columns start with a "全部" entry
     */
    public void setProvinceData(List<RegionBean> provinces, boolean showArea, boolean showAll) {
        mProvinces = provinces;
        mShowArea = showArea;
        mShowAll = showAll;
        mAreaView.setVisibility(showArea ? VISIBLE : GONE);
        List<String> names = new ArrayList<>();
        for (RegionBean province : provinces) names.add(province.name);
        setNames(mProvinceView, names);
        setNames(mCityView, Collections.emptyList());
        setNames(mAreaView, Collections.emptyList());
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        mListener = listener;
    }

    public RegionBean getSelectedProvince() {
        return mSelectedProvince;
    }

    public City getSelectedCity() {
        return mSelectedCity;
    }

    public Area getSelectedArea() {
        return mSelectedArea;
    }
}
