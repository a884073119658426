/*
 * Holds one eagerly built Gson whose Date handling goes through DateAdapter, so every caller of
 * getInstance().getGson() shares the same date format. DateAdapter writes a Date as a timestamp
 * string and parses it back through one SimpleDateFormat fixed to GMT. Both directions lock on the
 * adapter because that format object is not thread-safe.
 */
package com.dorvovo.presenter.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class GsonHolder {

    private static GsonHolder instance = new GsonHolder();

    private Gson gson = new GsonBuilder().registerTypeAdapter(
            Date.class,
            new DateAdapter()).create();

    private GsonHolder() {
    }

    public static GsonHolder getInstance() {
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    // Writes and reads dates as timestamp strings in GMT.
    public static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer {

        /**
         * Once the zone is GMT, the epoch formats as 1970-01-01T00:00:00.000+0000.
         */
        private final DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");

        public DateAdapter() {
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
        }

        @Override
        public synchronized JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(format.format(src));
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // This method is not synchronized itself; the lock is taken in parseDate.
            return parseDate(json, typeOfT, context);
        }

        /**
         * Null or JSON null yields null, and text the format cannot parse becomes a
         * JsonParseException wrapping the ParseException.
         */
        public synchronized Date parseDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            if (json == null || json.isJsonNull()) {
                return null;
            }

            try {
                return format.parse(json.getAsString());
            } catch (ParseException e) {
                throw new JsonParseException(e);
            }
        }
    }
}
