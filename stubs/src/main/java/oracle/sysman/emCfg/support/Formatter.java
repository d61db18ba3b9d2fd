// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.support;

public class Formatter {
    public Formatter() {}
    public static java.lang.String normalStringToHexStringMD5(java.lang.String passwd, java.lang.String a1) { return null; }
}
