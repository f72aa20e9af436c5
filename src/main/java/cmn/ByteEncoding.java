package cmn;

import java.text.ParseException;
import java.util.Base64;

/** Bytes as text: Base64 for stored values, and its URL-safe unpadded form for keys. */
public final class ByteEncoding {
  private ByteEncoding() {}

  public static String encode(byte[] bytes) {
    return Base64.getEncoder().encodeToString(bytes);
  }

  public static String encodeForKey(byte[] bytes) {
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }

  public static byte[] decode(String text) throws ParseException {
    try {
      return Base64.getDecoder().decode(text);
    } catch (IllegalArgumentException e) {
      throw new ParseException(e.getMessage(), 0);
    }
  }
}
