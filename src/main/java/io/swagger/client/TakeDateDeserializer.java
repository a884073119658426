package io.swagger.client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads Date values from the server: a JSON number is taken as epoch milliseconds, a string as
 * "yyyy-MM-dd'T'HH:mm:ss.SSS" plus a zone offset ("+0800", "+08:00", "Z" or "GMT+08:00"), or as a
 * bare "yyyy-MM-dd" day in the device zone. JSON null gives null; anything else throws
 * JsonParseException. Writing is left to Gson's default.
 */
public class TakeDateDeserializer implements JsonDeserializer<Date> {

  private static final String[] PATTERNS = {
      "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
      "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
      "yyyy-MM-dd"
  };

  @Override
  public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    if (json == null || json.isJsonNull()) {
      return null;
    }
    if (json.isJsonPrimitive()) {
      JsonPrimitive primitive = json.getAsJsonPrimitive();
      if (primitive.isNumber()) {
        return new Date(primitive.getAsLong());
      }
      if (primitive.isString()) {
        String text = primitive.getAsString().trim();
        for (String pattern : PATTERNS) {
          // SimpleDateFormat is not thread-safe, so each parse gets its own instance.
          SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
          format.setLenient(false);
          // The offset in the text fixes the instant; GMT only mirrors GsonHolder's DateAdapter.
          // A bare day stays in the device zone, so it formats back to the same day.
          if (pattern.indexOf('T') > 0) {
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
          }
          ParsePosition position = new ParsePosition(0);
          Date date = format.parse(text, position);
          if (date != null && position.getIndex() == text.length()) {
            return date;
          }
        }
      }
    }
    throw new JsonParseException("Unparseable date: " + json);
  }
}
