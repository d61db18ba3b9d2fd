// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; parseInt reads a decimal number (the default given for none or another text); the rest does no real work.
package oracle.sysman.gcagent.common;

public class GeneralUtils {
    public GeneralUtils() {}
    public static void checkNullArg(java.lang.Object seedGenerator, java.lang.String a1) {}
    public static java.util.Properties getPropertiesWithPrefix(java.util.Properties a0, java.lang.String prefix, boolean stripPrefix) { return new java.util.Properties(); }
    public static int hashCode(int a0, int a1, int uploadId, int streamId, int a4, int a5) { return 0; }
    public static int parseInt(java.lang.String value, int a1) {
        try { return value == null ? a1 : java.lang.Integer.parseInt(value.trim()); } catch (java.lang.NumberFormatException e) { return a1; }
    }
    public static void setProperty(java.util.Properties environment, java.lang.String a1, java.lang.Object a2) {}
}
