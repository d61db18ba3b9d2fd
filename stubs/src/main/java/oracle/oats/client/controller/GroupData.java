// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.client.controller;

public class GroupData {
    public GroupData() {}
    public java.lang.Object getNumber() { return null; }
    public java.lang.Object getPercent() { return null; }
    public java.lang.Object getType() { return null; }
    public static class Types {
        public static final java.lang.Object NUMBER = null;
        public static final java.lang.Object PERCENT = null;
        public Types() {}
    }
}
