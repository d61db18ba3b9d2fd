// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.fmw.provisioning.pojo.profile;

public class CommandLog {
    public CommandLog() {}
    public boolean isDirectory() { return false; }
    public java.lang.String resolveVariables(java.util.Properties parameters) { return null; }
}
