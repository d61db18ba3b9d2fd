// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.fmw.provisioning.pojo.profile;

public class CommandParameter {
    public CommandParameter() {}
    public java.lang.String getDefault() { return null; }
    public java.lang.String getDelimiter() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getValue() { return null; }
    public boolean isCmdline() { return false; }
    public boolean isRequired() { return false; }
    public boolean isSecret() { return false; }
    public java.lang.String resolveVariables(java.util.Properties parameters) { return null; }
}
