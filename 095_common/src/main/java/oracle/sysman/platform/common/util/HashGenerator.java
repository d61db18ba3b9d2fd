/*
 * Computes a hex digest of a string's UTF-8 bytes with MD5, SHA-1 or SHA-256. generateHexHash
 * checks its arguments, and generateHash encodes the input and runs it through a MessageDigest
 * taken from a per-thread cache. toHexString then turns the result into upper-case hex, two
 * characters per byte.
 */
package oracle.sysman.platform.common.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class HashGenerator {
  public enum DigestAlgorithm {
    MD5("MD5"),
    SHA1("SHA-1"),
    SHA256("SHA-256");

    private String algorithm;

    DigestAlgorithm(String algorithm) {
      this.algorithm = algorithm;
    }

    public String getAlgorithm() {
      return algorithm;
    }
  }

  /**
   * MessageDigest instances are not thread-safe, so each thread keeps its own map with one
   * instance per algorithm. getMessageDigest creates each instance on first request.
   */
  private static ThreadLocal<Map<DigestAlgorithm, MessageDigest>> tlMessageDigest = new ThreadLocal<Map<DigestAlgorithm, MessageDigest>>() {
    @Override
    protected Map<DigestAlgorithm, MessageDigest> initialValue() {
      return new HashMap<>();
    }
  };

  public static String generateHexHash(String input, DigestAlgorithm digestAlgorithm) {
    Validate.notNull(input, "input cannot be null");
    Validate.notNull(digestAlgorithm, "digestAlgorithm cannot be null");
    return toHexString(generateHash(input, digestAlgorithm));
  }

  private static MessageDigest getMessageDigest(DigestAlgorithm digestAlgorithm) {
    if (!tlMessageDigest.get().containsKey(digestAlgorithm)) {
      try {
        MessageDigest messageDigest = MessageDigest.getInstance(digestAlgorithm.getAlgorithm());
        tlMessageDigest.get().put(digestAlgorithm, messageDigest);
      }
      catch (Exception e) {
        // All of the MessageDigest instances for supported DigestAlgorithm should be accessible
        throw new IllegalArgumentException("Unsupported algorithm: " + digestAlgorithm.getAlgorithm() + " errMsg=" + e.getMessage(), e);
      }
    }
    return tlMessageDigest.get().get(digestAlgorithm);
  }

  private static byte[] generateHash(String input, DigestAlgorithm digestAlgorithm) {
    byte[] bytesOfMessage = null;
    try {
      bytesOfMessage = input.getBytes("UTF-8");
    }
    catch (UnsupportedEncodingException e) {
      // Since we pass valid encoding "UTF-8" to the method we don't expect to see UnsupportedEncodingException
      new RuntimeException(e);
    }
    // digest() resets the cached instance when it finishes, so the next call on this thread starts
    // clean.
    return getMessageDigest(digestAlgorithm).digest(bytesOfMessage);
  }

  private static String toHexString(byte[] data) {
    StringBuilder hexString = new StringBuilder();
    for (int i = 0; i < data.length; i++) {
      // The byte is sign-extended to int before the shift, so the mask keeps only bits 4 to 7. For
      // 0xFF (-1) this gives 15, and the whole byte yields "FF".
      int upperNibble = (data[i] >>> 4) & 0x0f;
      int lowerNibble = data[i] & 0x0f;
      hexString.append(toHexChar(upperNibble));
      hexString.append(toHexChar(lowerNibble));
    }
    return hexString.toString();
  }

  /**
   * Expects 0 to 15; values 10 to 15 map to 'A' to 'F', so 12 gives 'C'.
   */
  private static char toHexChar(int nibble) {
    if (0 <= nibble && nibble <= 9) {
      return (char) ('0' + nibble);
    }
    return (char) ('A' + (nibble - 10));
  }
}
