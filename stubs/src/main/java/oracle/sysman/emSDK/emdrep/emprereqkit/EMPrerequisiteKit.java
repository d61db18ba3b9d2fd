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
    public void setConnectString(java.lang.String connectString) { getEMPrereqKitArguments().setConnectString(connectString); }
    public void setDBPassword(java.lang.String dbPassword) { getEMPrereqKitArguments().setDBPassword(dbPassword); }
    public void setDBRole(java.lang.String dbRole) { getEMPrereqKitArguments().setDBRole(dbRole); }
    public void setDBUser(java.lang.String dbUser) { getEMPrereqKitArguments().setDBUser(dbUser); }
    public void setExecutionType(java.lang.String exec) { getEMPrereqKitArguments().setExecutionType(exec); }
    public void setLogLocation(java.lang.String tmp) { getEMPrereqKitArguments().setLogLocation(tmp); }
    public void setOverwriteStateFile(boolean overwriteStateFile) { getEMPrereqKitArguments().setOverwriteStateFile(overwriteStateFile); }
    public void setPrereqResultLoc(java.lang.String prereqResultLoc) { getEMPrereqKitArguments().setPrereqResultLoc(prereqResultLoc); }
    public void setPrerequisiteXMLRootDir(java.lang.Object s_prereqXmlLoc) { getEMPrereqKitArguments().setPrerequisiteXMLRootDir(s_prereqXmlLoc == null ? null : s_prereqXmlLoc.toString()); }
    public void setReposPassword(java.lang.String reposPassword) { getEMPrereqKitArguments().setReposPassword(reposPassword); }
    public void setReposUser(java.lang.String reposUser) { getEMPrereqKitArguments().setReposUser(reposUser); }
    public void setRunCorrectiveActions(boolean runCorrectiveActions) { getEMPrereqKitArguments().setRunCorrectiveActions(runCorrectiveActions); }
    public void setRunPrerequisites(boolean runPrerequisites) { getEMPrereqKitArguments().setRunPrerequisites(runPrerequisites); }
    public void setSecureOmrConfig(oracle.sysman.core.sec.config.omr.SecureOMRConfig secureOmrConfig) { getEMPrereqKitArguments().setSecureOmrConfig(secureOmrConfig); }
    public void showResults(java.util.List results) { PrereqResultManager.showResults(results, getEMPrereqKitArguments()); }
}
