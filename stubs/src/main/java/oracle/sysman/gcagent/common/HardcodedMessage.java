// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message pattern and arguments and gives the text with the arguments filled in.
package oracle.sysman.gcagent.common;

public class HardcodedMessage {
    private java.lang.String pattern;
    private java.lang.Object[] args = new java.lang.Object[0];
    public HardcodedMessage() {}
    public HardcodedMessage(java.lang.String pattern) { this.pattern = pattern; }
    public HardcodedMessage(java.lang.String pattern, java.lang.Object a1) { this.pattern = pattern; args = a1 instanceof java.lang.Object[] ? (java.lang.Object[]) a1 : new java.lang.Object[] { a1 }; }
    public HardcodedMessage(java.lang.String pattern, int statusCode, java.lang.String a2) { this.pattern = pattern; args = new java.lang.Object[] { statusCode, a2 }; }
    public HardcodedMessage(java.lang.String pattern, java.lang.String m_agentURL, int statusCode, java.lang.String a3) { this.pattern = pattern; args = new java.lang.Object[] { m_agentURL, statusCode, a3 }; }
    @Override
    public java.lang.String toString() { return pattern == null || args.length == 0 ? pattern : java.text.MessageFormat.format(pattern, args); }
}
