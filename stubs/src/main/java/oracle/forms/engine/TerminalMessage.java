// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.forms.engine;

public class TerminalMessage {
    public TerminalMessage() {}
    public static oracle.forms.engine.TerminalMessage readDetails(java.io.DataInputStream stream) { return new oracle.forms.engine.TerminalMessage(); }
}
