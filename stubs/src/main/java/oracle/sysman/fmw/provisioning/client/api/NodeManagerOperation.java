// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.client.api;

public class NodeManagerOperation {
    public java.util.List command;
    public java.util.Properties configProps;
    public java.lang.String domainName;
    public java.lang.String domainPath;
    public java.util.List env;
    public java.lang.Object execExtension;
    public oracle.sysman.fmw.provisioning.client.bean.FmwProvisioningInput fmwprovInput;
    public java.lang.Object javaHome;
    public java.lang.Object mwHome;
    public java.lang.String nmHome;
    public java.lang.String nmHost;
    public java.lang.String nmPassword;
    public java.lang.String nmPort;
    public java.lang.String nmUsername;
    public java.lang.Object separator;
    public boolean windows;
    public java.lang.Object wlsHome;
    public java.lang.Object workDir;
    public NodeManagerOperation() {}
    public void associateLogDirFilesWithJob(java.lang.String logDir) {}
    public void associateLogFilesWithJob(java.util.List<java.lang.String> a0) {}
    public int checkNmStatus() { return 0; }
    public void copyFile(java.lang.String a0, java.lang.String a1) {}
    public void createDirectory(java.lang.String newNmHome) {}
    public void createFile(java.lang.String nmPropsFile) {}
    public void delete(java.lang.String planDir) {}
    public boolean doesFileExist(java.lang.String a0) { return false; }
    public int execute() throws java.lang.Exception { return 0; }
    public int executeCommand() { return 0; }
    public void executeCommand(boolean a0, boolean a1, boolean a2) {}
    public java.lang.String getLogDirectory() { return null; }
    public boolean is12c(java.lang.String wlsVersion) { return false; }
    public void loadJars(java.lang.String a0) {}
    public java.util.Properties loadPropertiesFromFile(java.lang.String nmPropsFile) { return new java.util.Properties(); }
    public void output(java.lang.String a0) {}
    public java.util.List<java.lang.String> readTextFile(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public void resetStartTime() {}
    public void setCertificates() {}
    public void writePropsToFile(java.util.Map<java.lang.String, java.lang.String> domainmap, java.lang.String nmdominmapFile) {}
    public void writePropsToFile(java.util.Map<java.lang.String, java.lang.String> creds, java.lang.String bootFile, boolean a2) {}
    public void writeStringToFile(java.lang.String a0, java.lang.String a1, boolean a2, boolean a3) {}
}
