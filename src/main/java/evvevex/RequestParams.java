/*
 * Holds named values for a request in a Hashtable. The values are filled either by typed setters
 * or by parsing a form-encoded body in the constructor, and they are read back through getValue
 * and getString. The class also declares state, mode and result-code constants and public status
 * and timing fields, which the methods shown do not read or write.
 */
package evvevex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Hashtable;

public class RequestParams {
  //
  // Constants
  //
  public static final int STATE_IDLE = 0;
  public static final int STATE_LOADING = 1;
  public static final int STATE_READY = 2;
  public static final int STATE_PLAYING = 3;
  public static final int STATE_PAUSED = 4;
  public static final int STATE_DONE = 5;

  public static final int MODE_NORMAL = 0;
  public static final int MODE_HINT = 1;
  public static final int MODE_UNDO = 2;
  public static final int MODE_RESET = 3;
  public static final int MODE_AUTO = 4;

  public static final int CODE_CONTINUE = 101;
  public static final int CODE_RETRY = 102;
  public static final int CODE_ABORT = 103;

  //
  // Public members
  //
  public int status;
  public long startTime;
  public long endTime;

  //
  // Private members
  //
  private final Hashtable values = new Hashtable();

  //
  // Public Methods
  //
  public RequestParams() {
  }

  public RequestParams(String key, byte array[]) {
    String s;
    // Only this media type is parsed. Any other key stores the whole byte array as a single value
    // under that key.
    if (key.equalsIgnoreCase("application/x-www-form-urlencoded")) {
      try {
        // The body is turned into text with the platform default charset before each value is
        // URL-decoded as UTF-8.
        Reader r = new StringReader(new String(array));
        BufferedReader reader = new BufferedReader(r);
        s = reader.readLine();

        while (s != null) {
          int i = s.indexOf("=");
          // Lines with no equals sign, or with one in the first position, are skipped. For
          // example, a=1%202 maps a to "1 2". A repeated name keeps its last value.
          if (i > 0) {
            System.out.println("REACHED THE 'URLDecode' Statement!!!");
            values.put(s.substring(0, i), URLDecoder.decode(s.substring(i + 1), "UTF-8"));
          }
          s = reader.readLine();
        }
      } catch (IOException ex) {
      }
    }
    else {
      values.put(key, array);
    }
  }

  public void setString(String key, String value) {
    // Hashtable rejects null values, so a null value is ignored and any earlier value stored for
    // the key stays.
    if (value != null) { values.put(key, value); }
  }

  public void setBytes(String key, byte value[]) {
    if (value!= null) { values.put(key, value); }
  }

  public void setInt(String key, int value) {
    values.put(key, new Integer(value));
  }

  public void setDouble(String key, double value) {
    values.put(key, new Double(value));
  }

  public void setLong(String key, long value) {
    values.put(key, new Long(value));
  }

  public void setBoolean(String key, boolean value) {
    values.put(key, new Boolean(value));
  }

  public Enumeration keys() {
    return values.keys();
  }

  public int size() {
    return values.size();
  }

  public Object getValue(String key) throws RuntimeException {
    Object value = values.get(key);
    // A missing key throws NullPointerException instead of returning null.
    if (value == null) throw new NullPointerException();
    return value;
  }

  public String getString(String key) throws RuntimeException {
    Object value = values.get(key);
    if (value == null) throw new NullPointerException();
    // Non-string values are turned into text with toString, so an Integer 5 gives "5".
    return value.toString();
  }
}
