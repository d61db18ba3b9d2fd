// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the list it hands out, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class DatabasesType {
    public DatabasesType() {}
    private java.util.List database = new java.util.ArrayList<>();
    public java.util.List getDatabase() { return database; }
}
