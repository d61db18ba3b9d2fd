// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.util;

public class Enumerated {
    public Enumerated() {}
    public int getCode() { return 0; }
    public java.lang.Object getKey() { return null; }
    public java.lang.Object toString(java.util.Locale locale) { return null; }
}
