/*
 * Builds a dialog of three stacked spinners for province, city and county, backed by the shared
 * CityDataManager lists. The selected position of each spinner indexes into its parent's list
 * through province() and city(), so a lower spinner is refilled whenever an upper one changes.
 * Defaults are matched by display name, and on confirm the chosen names and county code go to the
 * listener, which must be set before the button is pressed.
 */
package com.pellemex.futurehotelmerchant.util.city.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.pellemex.futurehotelmerchant.ui.activity.hotelinfo.AddHotelActivity;
import com.pellemex.futurehotelmerchant.util.city.data.CityDataManager;

import java.util.List;

/**
 * 省、市、区县三级选择
 */
public class CityPickerDialog extends DialogFragment {
    private AddHotelActivity.CitySelectListener listener;
    private String defaultProvince;
    private String defaultCity;
    private String defaultCounty;
    private Spinner provinceSpinner;
    private Spinner citySpinner;
    private Spinner countySpinner;

    public void setOnCitySelectListener(AddHotelActivity.CitySelectListener listener) {
        this.listener = listener;
    }

    public void setDefaultSelection(String province, String city, String county, String code) {
        defaultProvince = province;
        defaultCity = city;
        defaultCounty = county;
    }

    private CityDataManager.ProvinceInfo province() {
        // Valid only once provinceSpinner has an adapter; the position maps straight into the
        // shared province list.
        return CityDataManager.getInstance().getProvinces().get(provinceSpinner.getSelectedItemPosition());
    }

    private CityDataManager.CityInfo city() {
        return province().getCities().get(citySpinner.getSelectedItemPosition());
    }

    /**
     * A fresh adapter starts at item 0, and the last item whose toString equals selected is
     * chosen; with no match or a null selected, the first item stays.
     */
    private static void fill(Spinner spinner, List<?> items, String selected) {
        spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_dropdown_item, items));
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toString().equals(selected)) spinner.setSelection(i);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        provinceSpinner = new Spinner(getActivity());
        citySpinner = new Spinner(getActivity());
        countySpinner = new Spinner(getActivity());
        root.addView(provinceSpinner);
        root.addView(citySpinner);
        root.addView(countySpinner);
        // Order matters: each fill reads the selection set by the one above it, so the city list
        // comes from the default province and the county list from the default city.
        fill(provinceSpinner, CityDataManager.getInstance().getProvinces(), defaultProvince);
        fill(citySpinner, province().getCities(), defaultCity);
        fill(countySpinner, city().getCounties(), defaultCounty);
        // Listeners are attached after the initial fill; the Spinner still reports its first
        // selection once laid out, which refills city and county with the same defaults.
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The default names are tried again in the new lists, so after a province switch
                // the default city stays selected only if that name exists there; otherwise the
                // first city shows.
                fill(citySpinner, province().getCities(), defaultCity);
                fill(countySpinner, city().getCounties(), defaultCounty);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The county list follows the new city, again keeping the default county only if
                // its name is present.
                fill(countySpinner, city().getCounties(), defaultCounty);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择区域")
                .setView(root)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Positions are read when the button is pressed, so the result reflects
                        // the last refill.
                        CityDataManager.CountyInfo county = city().getCounties().get(countySpinner.getSelectedItemPosition());
                        listener.onCitySelected(province().getName(), city().getName(), county.getName(), county.getCode());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
