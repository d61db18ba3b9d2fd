// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.dtd;

public class QueryDescriptor {
    public QueryDescriptor() {}
    public java.lang.Object getFetchletId() { return null; }
    public java.util.Vector<oracle.sysman.emSDK.emd.dtd.Property> getProperties() { return new java.util.Vector<>(); }
}
