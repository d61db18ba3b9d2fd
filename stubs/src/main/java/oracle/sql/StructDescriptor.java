// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sql;

public class StructDescriptor {
    public StructDescriptor() {}
    public static oracle.sql.StructDescriptor createDescriptor(java.lang.String a0, java.lang.Object c) throws java.sql.SQLException { return new oracle.sql.StructDescriptor(); }
}
