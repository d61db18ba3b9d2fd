// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.as.fmw.discovery.discover;

public class FMWDiscTMBDataProviderAg {
    public FMWDiscTMBDataProviderAg() {}
    public static java.lang.String toAttribPropKey(java.lang.String lAName) { return null; }
}
