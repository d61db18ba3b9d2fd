// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util;

public class DBParamsObject {
    public DBParamsObject() {}
    public static java.lang.String getTNSDescriptor(java.lang.String rcConnString) { return null; }
    public static java.lang.String getTNSDescriptor(java.lang.String host, java.lang.String port, java.lang.String sid, java.lang.String a3) { return null; }
    public static java.lang.String getTNSDescriptorForRac(java.lang.String host, java.lang.String port, java.lang.String sid) { return null; }
    public static boolean isDB190orHigher(java.lang.String a0) { return false; }
    public static java.lang.String parseTNSDescriptor(java.lang.String constr) { return null; }
}
