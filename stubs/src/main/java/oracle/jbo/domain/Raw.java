// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.domain;

public class Raw extends oracle.sql.RAW {
    public Raw() {}
    public Raw(java.lang.Object a0) {}
    public Raw(java.lang.String a0) throws java.sql.SQLException {}
    public Raw(byte[] a0) {}
}
