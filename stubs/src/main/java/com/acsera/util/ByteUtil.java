// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.util;

public class ByteUtil {
    public ByteUtil() {}
    public static byte[] getByteFromObject(java.lang.Object serviceData) { return new byte[0]; }
    public static java.lang.Object getObjectFromBytes(byte[] serviceDataBytes) { return null; }
}
