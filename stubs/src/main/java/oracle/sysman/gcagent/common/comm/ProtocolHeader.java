// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common.comm;

public class ProtocolHeader {
    public ProtocolHeader() {}
    public ProtocolHeader(java.lang.String a0) {}
    public ProtocolHeader(java.lang.String a0, boolean a1) {}
    public ProtocolHeader(java.lang.String a0, boolean a1, boolean a2) {}
    public java.lang.String getHeaderName() { return null; }
    public boolean isOptional() { return false; }
    public boolean isSecureOnly() { return false; }
}
