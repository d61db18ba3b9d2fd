// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class M_targetsList {
    public M_targetsList() {}
    public static java.lang.Object get(int ii) { return null; }
    public static boolean isEmpty() { return false; }
    public static void remove(oracle.sysman.emSDK.emd.dtd.TargetInstance lSWB) {}
}
