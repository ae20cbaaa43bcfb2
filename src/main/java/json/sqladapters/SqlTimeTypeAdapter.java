/*
 * Gson TypeAdapter that writes java.sql.Time as twelve-hour text in the pattern "hh:mm:ss a" and
 * parses it back, with null mapping to null. FACTORY matches only the exact java.sql.Time class.
 * Reads parse under the adapter's lock and build the Time outside it, since the parsed Date is
 * local to the call.
 */
package json.sqladapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adapter for {@link java.sql.Time}.
 */
public final class SqlTimeTypeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeTypeAdapter() : null;
        }
    };
    /**
     * A quarter past two in the afternoon writes as "02:15:00 PM"; the AM/PM marker follows the
     * default locale. Parsing sets only time fields, so the date part stays at the format's
     * default.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");
    @Override
    public Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            String s = in.nextString();

            try {
                Date date;
                synchronized(this) {
                    date = this.format.parse(s);
                }
                return new Time(date.getTime());
            } catch (ParseException e) {
                // Text lacking the seconds or the marker, such as "14:15", ends here as a Gson
                // syntax error.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
            }
        }
    }
    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            String timeFormatAsString;
            synchronized(this) {
                timeFormatAsString = this.format.format(value);
            }

            out.value(timeFormatAsString);
        }

    }
}
