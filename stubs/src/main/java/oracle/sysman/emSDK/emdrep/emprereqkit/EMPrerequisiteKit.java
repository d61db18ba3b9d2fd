// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses.
// The kit's entry point: it keeps the arguments it is given and hands the run and the display of its results over to
// the kit's own manager (017 EMPrereqKitManager, PrereqResultManager).
package oracle.sysman.emSDK.emdrep.emprereqkit;

import oracle.sysman.emdrep.emprereqkit.core.EMPrereqKit;
import oracle.sysman.emdrep.emprereqkit.result.PrereqResultManager;

public class EMPrerequisiteKit {
    private final EMPrereqKit kit = EMPrereqKit.getEMPrereqKit();
    private java.util.List results;

    public EMPrerequisiteKit() {}
    public java.util.List executeMainOperation() {
        results = kit.getEMPrereqKitManager().executeMainOperation();
        return results;
    }
    public oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments getEMPrereqKitArguments() { return kit.getEMPrereqKitArguments(); }
    public static oracle.sysman.emSDK.emdrep.emprereqkit.EMPrerequisiteKit getEmprerequisitekit() { return new oracle.sysman.emSDK.emdrep.emprereqkit.EMPrerequisiteKit(); }
    public java.lang.String getLogLocation() { return getEMPrereqKitArguments().getLogLocation(); }
    public java.util.List<oracle.sysman.emSDK.emdrep.emprereqkit.GenericPrerequisiteResult> getResults() { return results; }
    public void setConnectString(java.lang.String a0) { getEMPrereqKitArguments().setConnectString(a0); }
    public void setDBPassword(java.lang.String a0) { getEMPrereqKitArguments().setDBPassword(a0); }
    public void setDBRole(java.lang.String a0) { getEMPrereqKitArguments().setDBRole(a0); }
    public void setDBUser(java.lang.String dbUser) { getEMPrereqKitArguments().setDBUser(dbUser); }
    public void setExecutionType(java.lang.String exec) { getEMPrereqKitArguments().setExecutionType(exec); }
    public void setLogLocation(java.lang.String tmp) { getEMPrereqKitArguments().setLogLocation(tmp); }
    public void setOverwriteStateFile(boolean a0) { getEMPrereqKitArguments().setOverwriteStateFile(a0); }
    public void setPrereqResultLoc(java.lang.String a0) { getEMPrereqKitArguments().setPrereqResultLoc(a0); }
    public void setPrerequisiteXMLRootDir(java.lang.Object s_prereqXmlLoc) { getEMPrereqKitArguments().setPrerequisiteXMLRootDir(s_prereqXmlLoc == null ? null : s_prereqXmlLoc.toString()); }
    public void setReposPassword(java.lang.String a0) { getEMPrereqKitArguments().setReposPassword(a0); }
    public void setReposUser(java.lang.String a0) { getEMPrereqKitArguments().setReposUser(a0); }
    public void setRunCorrectiveActions(boolean a0) { getEMPrereqKitArguments().setRunCorrectiveActions(a0); }
    public void setRunPrerequisites(boolean a0) { getEMPrereqKitArguments().setRunPrerequisites(a0); }
    public void setSecureOmrConfig(oracle.sysman.core.sec.config.omr.SecureOMRConfig secureOmrConfig) { getEMPrereqKitArguments().setSecureOmrConfig(secureOmrConfig); }
    public void showResults(java.util.List results) { PrereqResultManager.showResults(results, getEMPrereqKitArguments()); }
}
