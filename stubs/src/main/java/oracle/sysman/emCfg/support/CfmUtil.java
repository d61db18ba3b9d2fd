// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.support;

public class CfmUtil {
    public CfmUtil() {}
    public static oracle.sysman.emCfg.support.CfmLogger getCfmLogger(java.lang.Object a0) { return new oracle.sysman.emCfg.support.CfmLogger(); }
}
