/*
 * Gson TypeAdapter for java.sql.Timestamp that delegates both directions to Gson's adapter for
 * java.util.Date, so timestamps use whatever date format that Gson instance has. Reading turns the
 * Date's milliseconds into a Timestamp; writing passes the Timestamp itself, a Date subclass, to
 * the delegate.
 */
package json.sqladapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Adapter for {@link java.sql.Timestamp}.
 */
public final class SqlTimestampTypeAdapter extends TypeAdapter<Timestamp> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Timestamp.class) {
                // Looked up on the Gson instance that is creating this adapter, so that instance's
                // date settings apply.
                final TypeAdapter<Date> dateAdapter = gson.getAdapter(TypeToken.get(Date.class));
                return (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateAdapter);
            } else {
                return null;
            }
        }
    };
    public final TypeAdapter<Date> dateAdapter;
    public SqlTimestampTypeAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }
    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = this.dateAdapter.read(in);
        // Only millisecond precision survives a read; a null Date stays null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }
    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        this.dateAdapter.write(out, value);
    }
}
