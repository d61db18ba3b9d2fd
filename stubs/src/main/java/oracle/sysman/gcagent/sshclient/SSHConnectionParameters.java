// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.sshclient;

public class SSHConnectionParameters {
    public SSHConnectionParameters() {}
    public java.lang.String getMachineName() { return null; }
    public int getSshdPort() { return 0; }
    public void setMachineName(java.lang.String a0) {}
    public void setSshdPort(int a0) {}
}
