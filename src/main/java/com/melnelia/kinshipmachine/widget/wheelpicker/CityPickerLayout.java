/*
 * Two-column province and city picker built from two AddressWheelView wheels in
 * layout_city_picker. The constructor loads provinces through AreaDataUtil. onFinishInflate finds
 * the wheels, fills them, sets their starting positions, and wires the province wheel so that
 * settling on a different province reloads the city wheel with that province's cities. The getters
 * read whatever the wheels currently select and return null until inflation has finished.
 */
package com.melnelia.kinshipmachine.widget.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.qqtheme.framework.entity.Area;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.utils.AreaDataUtil;

import java.util.ArrayList;

/**
 * <pre>
 *      desc   : 城市选择器
 * </pre>
 */
public class CityPickerLayout extends LinearLayout
{
    /**
     * The views.
     */
    private AddressWheelView mProvincePicker, mCityPicker;
    /**
     * -1 means nothing has been handled yet, so the first endSelect for any id, including 0,
     * passes the duplicate check.
     */
    private int mCurrProvinceIndex = -1;
    private int mCurrCityIndex = -1;
    private ArrayList<Area> mProvinceList = new ArrayList<Area>();
    private AreaDataUtil mAreaDataUtil;

    public CityPickerLayout(Context context)
    {
        this(context, null);
    }

    public CityPickerLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Loaded here so the list is ready when onFinishInflate fills the wheels.
        getAreaInfo();
    }

    private void getAreaInfo()
    {
        mAreaDataUtil = new AreaDataUtil(getContext());
        mProvinceList = mAreaDataUtil.getProvinces();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // The wheels exist only after this inflate.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_city_picker, this);
        mProvincePicker = findViewById(R.id.province_wv);
        mCityPicker = findViewById(R.id.city_wv);

        // setData lays the rows out from the top, and setDefault(0) then shifts them so the first
        // province is centred.
        mProvincePicker.setData(mProvinceList);
        mProvincePicker.setDefault(0);
        // Requires at least one province.
        String pName = mProvinceList.get(0).getAreaName();
        mCityPicker.setData(mAreaDataUtil.getCityByProvince(pName));
        // The city picker defaults to the second city, or to the only one, as on a province change.
        mCityPicker.setDefault(Math.min(1, mCityPicker.getListSize() - 1));

        // Attached after the defaults are set; setDefault itself never calls endSelect.
        mProvincePicker.setOnSelectListener(new AddressWheelView.OnSelectListener()
        {
            @Override
            public void endSelect(int id, String text)
            {
                if (text.equals("") || text == null)
                {
                    return;
                }
                //重复选择同一项时不处理
                if (mCurrProvinceIndex == id)
                {
                    return;
                }
                // Recorded before the checks below, so a province whose city list comes back empty
                // is not retried until another province is chosen first.
                mCurrProvinceIndex = id;
                //更新市的内容
                String province = mProvincePicker.getSelectedText();
                if (province == null || province.equals(""))
                {
                    return;
                }

                //省
                ArrayList<Area> c = mAreaDataUtil.getCityByProvince(mProvinceList.get(id).getAreaName());
                // An empty result leaves the city wheel showing the previous province's cities.
                if (c.size() == 0)
                {
                    return;
                }
                // setData does not redraw; the redraw comes from the message that setDefault's
                // move sends.
                mCityPicker.setData(c);
                // Same rule as the initial setup: index 1 when there are at least two cities,
                // otherwise 0.
                if (c.size() > 1)
                {
                    mCityPicker.setDefault(1);
                }
                else
                {
                    mCityPicker.setDefault(0);
                }
            }

            @Override
            public void selecting(int id, String text)
            {

            }
        });

        mCityPicker.setOnSelectListener(new AddressWheelView.OnSelectListener()
        {
            @Override
            public void endSelect(int id, String text)
            {
                if (text.equals("") || text == null)
                {
                    return;
                }
                //重复选择同一项时不处理
                if (mCurrCityIndex == id)
                {
                    return;
                }

                mCurrCityIndex = id;
                // Holds the city wheel's selected text; an empty result stops here.
                String province = mCityPicker.getSelectedText();
                if (province == null || province.equals(""))
                {
                    return;
                }

                //如果当前下标大于总存储的size就不让其滚动
                Integer listSize = Integer.valueOf(mCityPicker.getListSize());
                if (id > listSize)
                {
                    mCityPicker.setDefault(listSize - 1);
                }
            }

            @Override
            public void selecting(int id, String text)
            {
            }
        });
    }

    /**
     * 省份
     *
     * @return
     */
    public String getProvince()
    {
        if (mProvincePicker == null)
        {
            return null;
        }
        return mProvincePicker.getSelectedText();
    }

    /**
     * 城市
     *
     * @return
     */
    public String getCity()
    {
        if (mCityPicker == null)
        {
            return null;
        }
        return mCityPicker.getSelectedText();
    }

    /**
     * 获取城市ID
     *
     * @return
     */
    public String getAreaId()
    {
        if (mCityPicker == null)
        {
            return null;
        }
        // Area id of the city in the centre band, or an empty string when none is selected.
        return mCityPicker.getSelected();
    }
}
