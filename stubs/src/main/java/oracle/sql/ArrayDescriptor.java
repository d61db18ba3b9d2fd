// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sql;

public class ArrayDescriptor {
    public ArrayDescriptor() {}
    public ArrayDescriptor(java.lang.String a0, java.sql.Connection conn) {}
    public static oracle.sql.ArrayDescriptor createDescriptor(java.lang.String a0, java.sql.Connection conn) throws java.sql.SQLException { return new oracle.sql.ArrayDescriptor(); }
}
