// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common;

public class HardcodedMessage {
    public HardcodedMessage() {}
    public HardcodedMessage(java.lang.String a0) {}
    public HardcodedMessage(java.lang.String a0, java.lang.Object a1) {}
    public HardcodedMessage(java.lang.String a0, int statusCode, java.lang.String a2) {}
    public HardcodedMessage(java.lang.String a0, java.lang.String m_agentURL, int statusCode, java.lang.String a3) {}
}
