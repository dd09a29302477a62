/*
 * Models one province entry from province.json, with its cities and each city's district names.
 * Unlike the reply wrappers, it does not extend BaseModel.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 省份(province.json), 含城市与区县
 */
public class JsonBean implements Serializable {

    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * The province name has no plain getter and is read only through this method.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean implements Serializable {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
