// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class AdminGrpPropsBean {
    public AdminGrpPropsBean() {}
    public AdminGrpPropsBean(oracle.sysman.emSDK.emd.dtd.TargetInstance lInst, java.util.Locale a1, java.sql.Connection a2) {}
    public java.util.Map<java.lang.String, java.lang.String> getAdminGroupProps() { return new java.util.HashMap<>(); }
    public boolean getShallUpdateAllTargets() { return false; }
}
