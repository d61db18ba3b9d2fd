// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.jobs;

public class InternalCommand {
    public InternalCommand() {}
    public java.lang.Object getArguments(java.lang.Object a0) { return null; }
    public java.lang.String getCommand() { return null; }
    public java.lang.Object getRemoteHost() { return null; }
    public void setRemoteHost(java.lang.String remoteHost) {}
}
