/*
 * Parses a JSON object to read only nextRequestWaitMillis, wrapping it in a LogResponseValue
 * through create.
 */
package net.sydalor;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class LogResponse {

  public abstract long getNextRequestWaitMillis();

  static LogResponse create(long nextRequestWaitMillis) {
    return new LogResponseValue(nextRequestWaitMillis);
  }

  @NonNull
  public static LogResponse parse(@NonNull Reader reader) throws IOException {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // The first match returns at once, so later fields are never read.
        if (name.equals("nextRequestWaitMillis")) {
          // Takes the value as a JSON string or a number; a non-numeric string makes
          // Long.parseLong throw NumberFormatException.
          if (jsonReader.peek() == JsonToken.STRING) {
            return LogResponse.create(Long.parseLong(jsonReader.nextString()));
          } else {
            return LogResponse.create(jsonReader.nextLong());
          }
        } else {
          jsonReader.skipValue();
        }
      }
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      // Closing the JsonReader also closes the given Reader, on success or failure.
      jsonReader.close();
    }
  }
}
