// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.forms.engine;

public class Message {
    public Message() {}
    public static int createMessageCache() { return 0; }
    public int getActionCode() { return 0; }
    public int getHandlerClassId() { return 0; }
    public int getHandlerId() { return 0; }
    public int getPropertyAt(int count) { return 0; }
    public java.lang.Object getValueAt(int i) { return null; }
    public static oracle.forms.engine.Message readDetails(int clientCache, java.io.DataInputStream stream) { return new oracle.forms.engine.Message(); }
    public int size() { return 0; }
}
