// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiix;

public class OiixTeePrintStream {
    public OiixTeePrintStream() {}
    public static java.lang.Object getErrFileLoc() { return null; }
    public static java.lang.Object getOutFileLoc() { return null; }
    public static void setErrorTee(java.lang.String a0) {}
    public static void setOutputTee(java.lang.String a0) {}
}
