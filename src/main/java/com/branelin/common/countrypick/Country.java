package com.branelin.common.countrypick;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/**
 * A country or region and its calling code, from the list in assets/countries.json.
 */
public class Country implements PyEntity {
    public final String name;
    public final String pinyin;
    public final int code;

    public Country(String name, String pinyin, int code) {
        this.name = name;
        this.pinyin = pinyin;
        this.code = code;
    }

    @Override
    public String getPinyin() {
        return pinyin;
    }

    /**
     * Reads the list sorted by pinyin. A read or parse error goes to the callback and the list
     * holds what was read before it.
     */
    public static List<Country> load(Context context, ExceptionCallback callback) {
        List<Country> list = new ArrayList<>();
        try (InputStream in = context.getAssets().open("countries.json")) {
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new Country(o.getString("name"), o.getString("pinyin"), o.getInt("code")));
            }
        } catch (IOException e) {
            callback.onIOException(e);
        } catch (JSONException e) {
            callback.onJSONException(e);
        }
        Collections.sort(list, (a, b) -> a.getPinyin().compareTo(b.getPinyin()));
        return list;
    }
}
