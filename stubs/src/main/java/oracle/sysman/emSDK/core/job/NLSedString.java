// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job;

public class NLSedString {
    public NLSedString() {}
    public java.lang.String getString() { return null; }
    public java.lang.String getString(java.util.Locale a0) { return null; }
}
