// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it converts between values and their XML Schema text through the JAXB API's javax.xml.bind.DatatypeConverter (a string stays as it is); no text (null) answers null, false or 0 and no value prints as null.
package oracle.xml.jaxb;

import javax.xml.bind.DatatypeConverter;

public class JaxbDatatypeConverter {
    public JaxbDatatypeConverter() {}
    public static java.lang.String parseAnySimpleType(java.lang.String lexval) { return lexval; }
    public static byte[] parseBase64Binary(java.lang.String lexval) { return lexval == null ? new byte[0] : DatatypeConverter.parseBase64Binary(lexval); }
    public static boolean parseBoolean(java.lang.String lexval) { return lexval != null && DatatypeConverter.parseBoolean(lexval); }
    public static java.util.Calendar parseDateTime(java.lang.String lexval) { return lexval == null ? null : DatatypeConverter.parseDateTime(lexval); }
    public static java.math.BigDecimal parseDecimal(java.lang.String lexval) { return lexval == null ? null : DatatypeConverter.parseDecimal(lexval); }
    public static int parseInt(java.lang.String lexval) { return lexval == null ? 0 : DatatypeConverter.parseInt(lexval); }
    public static java.math.BigInteger parseInteger(java.lang.String lexval) { return lexval == null ? null : DatatypeConverter.parseInteger(lexval); }
    public static long parseLong(java.lang.String lexval) { return lexval == null ? 0 : DatatypeConverter.parseLong(lexval); }
    public static java.lang.String parseString(java.lang.String lexval) { return lexval; }
    public static java.lang.String printAnySimpleType(java.lang.String value) { return value; }
    public static java.lang.String printBase64Binary(byte[] value) { return value == null ? null : DatatypeConverter.printBase64Binary(value); }
    public static java.lang.String printBoolean(boolean value) { return DatatypeConverter.printBoolean(value); }
    public static java.lang.String printDateTime(java.util.Calendar value) { return value == null ? null : DatatypeConverter.printDateTime(value); }
    public static java.lang.String printDecimal(java.math.BigDecimal value) { return value == null ? null : DatatypeConverter.printDecimal(value); }
    public static java.lang.String printInt(int value) { return DatatypeConverter.printInt(value); }
    public static java.lang.String printInteger(java.math.BigInteger value) { return value == null ? null : DatatypeConverter.printInteger(value); }
    public static java.lang.String printLong(long s) { return DatatypeConverter.printLong(s); }
    public static java.lang.String printString(java.lang.String value) { return value; }
}
