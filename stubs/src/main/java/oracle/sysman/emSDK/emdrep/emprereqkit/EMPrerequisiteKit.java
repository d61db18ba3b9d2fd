// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class EMPrerequisiteKit {
    public EMPrerequisiteKit() {}
    public java.util.List executeMainOperation() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments getEMPrereqKitArguments() { return new oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments(); }
    public static oracle.sysman.emSDK.emdrep.emprereqkit.EMPrerequisiteKit getEmprerequisitekit() { return new oracle.sysman.emSDK.emdrep.emprereqkit.EMPrerequisiteKit(); }
    public java.lang.String getLogLocation() { return null; }
    public java.util.List<oracle.sysman.emSDK.emdrep.emprereqkit.GenericPrerequisiteResult> getResults() { return new java.util.ArrayList<>(); }
    public void setConnectString(java.lang.String a0) {}
    public void setDBPassword(java.lang.String a0) {}
    public void setDBRole(java.lang.String a0) {}
    public void setDBUser(java.lang.String dbUser) {}
    public void setExecutionType(java.lang.String exec) {}
    public void setLogLocation(java.lang.String tmp) {}
    public void setOverwriteStateFile(boolean a0) {}
    public void setPrereqResultLoc(java.lang.String a0) {}
    public void setPrerequisiteXMLRootDir(java.lang.Object s_prereqXmlLoc) {}
    public void setReposPassword(java.lang.String a0) {}
    public void setReposUser(java.lang.String a0) {}
    public void setRunCorrectiveActions(boolean a0) {}
    public void setRunPrerequisites(boolean a0) {}
    public void setSecureOmrConfig(oracle.sysman.core.sec.config.omr.SecureOMRConfig secureOmrConfig) {}
    public void showResults(java.util.List results) {}
}
