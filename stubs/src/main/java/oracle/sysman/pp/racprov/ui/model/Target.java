// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov.ui.model;

public class Target {
    public Target() {}
    public Target(java.lang.String selTgtName, java.lang.String a1) {}
    public java.lang.Object getAgentVersion() { return null; }
    public java.lang.Object getPlatform() { return null; }
    public void setAgentVersion(java.lang.Object a0) {}
    public void setFilesToExclude(java.lang.String a0) {}
    public void setOracleHome(java.lang.String a0) {}
    public void setPlatform(java.lang.Object a0) {}
    public void setWorkingDirectory(java.lang.String a0) {}
}
