// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the target name, target type and driver it is made with.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb;

public class FmwUserActionManager extends oracle.sysman.emSDK.swb.drivers.core.CoreUserActionManager {
    public java.lang.String m_targetName;
    public java.lang.Object m_targetType;
    private oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwDriver driver;
    public FmwUserActionManager() {}
    public FmwUserActionManager(java.lang.String targetName, java.lang.String targetType, oracle.sysman.emfa.model.swb.FaJ2eeAppDriver driver) { m_targetName = targetName; m_targetType = targetType; this.driver = driver; }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwDriver getDriver() { return driver != null ? driver : new oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwDriver(); }
    public oracle.sysman.emSDK.swb.drivers.core.CoreUserActionDef getUserActionDef(java.lang.String userActionName) throws oracle.sysman.emSDK.swb.DiagException { return new oracle.sysman.emSDK.swb.drivers.core.CoreUserActionDef(); }
    public java.util.List getUserActions(long incidentId) throws oracle.sysman.emSDK.swb.DiagException { return new java.util.ArrayList<>(); }
}
