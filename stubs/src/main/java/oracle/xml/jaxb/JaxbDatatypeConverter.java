// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.xml.jaxb;

public class JaxbDatatypeConverter {
    public JaxbDatatypeConverter() {}
    public static java.lang.String parseAnySimpleType(java.lang.String lexval) { return null; }
    public static byte[] parseBase64Binary(java.lang.String lexval) { return new byte[0]; }
    public static boolean parseBoolean(java.lang.String lexval) { return false; }
    public static java.util.Calendar parseDateTime(java.lang.String lexval) { return null; }
    public static java.math.BigDecimal parseDecimal(java.lang.String lexval) { return null; }
    public static int parseInt(java.lang.String lexval) { return 0; }
    public static java.math.BigInteger parseInteger(java.lang.String lexval) { return null; }
    public static long parseLong(java.lang.String lexval) { return 0; }
    public static java.lang.String parseString(java.lang.String lexval) { return null; }
    public static java.lang.String printAnySimpleType(java.lang.String value) { return null; }
    public static java.lang.String printBase64Binary(byte[] value) { return null; }
    public static java.lang.String printBoolean(boolean value) { return null; }
    public static java.lang.String printDateTime(java.util.Calendar value) { return null; }
    public static java.lang.String printDecimal(java.math.BigDecimal value) { return null; }
    public static java.lang.String printInt(int value) { return null; }
    public static java.lang.String printInteger(java.math.BigInteger value) { return null; }
    public static java.lang.String printLong(long s) { return null; }
    public static java.lang.String printString(java.lang.String value) { return null; }
}
