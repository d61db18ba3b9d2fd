// Stand-in for a class of the project's own package gcagent.util.jobs (part 052) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.util.jobs;

public class InternalCommand {
    private java.lang.String m_remoteHost;
    public InternalCommand() {}
    public java.lang.Object getArguments(java.lang.Object a0) { return null; }
    public java.lang.String getCommand() { return null; }
    public java.lang.Object getRemoteHost() { return m_remoteHost; }
    public void setRemoteHost(java.lang.String remoteHost) { this.m_remoteHost = remoteHost; }
}
