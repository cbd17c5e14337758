/*
 * Parses a JSON array kept in a raw resource into CountryTelDto objects with Gson.
 */
package com.melnelia.kinshipmachine.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.CountryTelDto;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class TelPrxUtil {

    /**
     * The countries and their dial prefixes of res/raw/tel_prefix.json, sorted by name.
     */
    public static List<CountryTelDto> getTelList(Context context) {
        // Decodes the resource as UTF-8, so country names outside ASCII read correctly.
        InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.tel_prefix), StandardCharsets.UTF_8);
        try {
            return new Gson().fromJson(reader, new TypeToken<List<CountryTelDto>>() {
            }.getType());
        } finally {
            // Runs whether or not parsing throws. A failure to close is dropped, so it cannot
            // replace the result or the parse error.
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }
}
