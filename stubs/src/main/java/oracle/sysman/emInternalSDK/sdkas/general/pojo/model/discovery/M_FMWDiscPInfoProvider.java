// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class M_FMWDiscPInfoProvider {
    public M_FMWDiscPInfoProvider() {}
    public static java.lang.Object getFMWDiscPluginBase(java.lang.String a0, java.lang.String a1) { return null; }
}
