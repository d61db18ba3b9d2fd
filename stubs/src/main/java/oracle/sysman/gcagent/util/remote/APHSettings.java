// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.remote;

public class APHSettings {
    public APHSettings() {}
    public java.lang.String getAPHLocation() { return null; }
    public java.lang.String getHost() { return null; }
    public java.lang.String getOS() { return null; }
    public java.lang.String getPassword() { return null; }
    public int getPort() { return 0; }
    public java.lang.String getUser() { return null; }
}
