/*
 * Lazily loads a three-level province, city and county tree from a comma-separated asset on the
 * first getInstance call, then answers lookups by linear search. Each four-field line adds a
 * county under its city and province, creating either parent the first time its name appears, so
 * the file's order of first appearance is kept. The lists are returned directly and shared by
 * every caller, including the picker dialog, which indexes into them by spinner position.
 */
package com.pellemex.futurehotelmerchant.util.city.data;

import com.pellemex.futurehotelmerchant.app.AppContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区县数据，来自 assets/city.txt（每行：省,市,区县,区县代码）
 */
public class CityDataManager {
    private static CityDataManager instance;
    private final List<ProvinceInfo> provinces = new ArrayList<>();

    /**
     * Synchronized so two concurrent first calls cannot parse the asset twice; the whole file is
     * read on the calling thread.
     */
    public static synchronized CityDataManager getInstance() {
        if (instance == null) {
            instance = new CityDataManager();
        }
        return instance;
    }

    private CityDataManager() {
        // try-with-resources closes the reader on every path; a read error becomes
        // IllegalStateException, so instance is never assigned a half-built tree.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                AppContext.getInstance().getAssets().open("city.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.split(",");
                // Lines with any other field count are skipped silently, for example "a,b,c" or a
                // blank line, which splits into one field.
                if (parts.length == 4) {
                    ProvinceInfo province = getProvince(parts[0]);
                    if (province == null) {
                        province = new ProvinceInfo(parts[0]);
                        provinces.add(province);
                    }
                    CityInfo city = province.getCity(parts[1]);
                    if (city == null) {
                        city = new CityInfo(parts[1]);
                        // Adding through the field changes the same list that getCities returns.
                        province.cities.add(city);
                    }
                    city.counties.add(new CountyInfo(parts[2], parts[3]));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("city.txt", e);
        }
    }

    public List<ProvinceInfo> getProvinces() {
        return provinces;
    }

    public ProvinceInfo getProvince(String name) {
        for (ProvinceInfo province : provinces) {
            if (province.name.equals(name)) return province;
        }
        return null;
    }

    /**
     * 显示用地址：直辖市不重复市名
     */
    public String getAddress(String province, String city, String county) {
        // Names are joined with no separator: ("A", "A", "X") gives "AX", while ("A", "B", "X")
        // gives "ABX".
        return province.equals(city) ? province + county : province + city + county;
    }

    /**
     * 按区县代码取名称组成地址
     */
    public String getAddress(String province, String city, String county, String code) {
        // Every call scans the whole tree, and the first county with a matching code supplies all
        // three names; if no county matches, the caller's own names are used.
        for (ProvinceInfo p : provinces) {
            for (CityInfo c : p.cities) {
                for (CountyInfo k : c.counties) {
                    if (k.code.equals(code)) return getAddress(p.name, c.name, k.name);
                }
            }
        }
        return getAddress(province, city, county);
    }

    /**
     * 省、市、区县共有的名称
     */
    public static class Area {
        /**
         * Package-private so the manager reads it directly, while other packages use getName;
         * toString returns it so ArrayAdapter displays the name.
         */
        final String name;

        Area(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static class ProvinceInfo extends Area {
        final List<CityInfo> cities = new ArrayList<>();

        ProvinceInfo(String name) {
            super(name);
        }


        public List<CityInfo> getCities() {
            return cities;
        }

        public CityInfo getCity(String name) {
            for (CityInfo city : cities) {
                if (city.name.equals(name)) return city;
            }
            return null;
        }
    }

    public static class CityInfo extends Area {
        final List<CountyInfo> counties = new ArrayList<>();

        CityInfo(String name) {
            super(name);
        }


        public List<CountyInfo> getCounties() {
            return counties;
        }

        /**
         * 在全部数据中按名称找区县
         */
        public static CountyInfo findCounty(String name) {
            // Calls getInstance, so this can trigger loading; the first county with that name
            // across all provinces wins, which matters when names repeat.
            for (ProvinceInfo province : getInstance().provinces) {
                for (CityInfo city : province.cities) {
                    for (CountyInfo county : city.counties) {
                        if (county.name.equals(name)) return county;
                    }
                }
            }
            return null;
        }
    }

    public static class CountyInfo extends Area {
        final String code;

        CountyInfo(String name, String code) {
            super(name);
            this.code = code;
        }


        public String getCode() {
            return code;
        }
    }
}
