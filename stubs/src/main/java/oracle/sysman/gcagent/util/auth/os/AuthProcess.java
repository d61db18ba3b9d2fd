// Stand-in for a class of the project's own package gcagent.util.auth.os (part 051) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.util.auth.os;

public class AuthProcess {
    private java.lang.Object proc = new oracle.sysman.gcagent.util.auth.os.Proc();
    public AuthProcess(int a0) {}
    public int getChildPid() { return 0; }
    public byte[] getErrorScanPattern() { return new byte[0]; }
    public java.io.InputStream getErrorStream() { return null; }
    public java.io.InputStream getInputStream() { return null; }
    public oracle.sysman.gcagent.util.auth.os.Proc getProc() { return (oracle.sysman.gcagent.util.auth.os.Proc) proc; }
    public void setErrorRedirected(boolean a0) {}
    public void setPDPProcess(boolean usePDP) {}
    public void setProc(java.lang.Object proc) { this.proc = proc; }
}
