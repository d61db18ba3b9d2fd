// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.aruSearch.jaxb.searchResults;

public class BugdbField {
    public BugdbField() {}
    public void setBugdbId(java.math.BigInteger a0) {}
    public void setId(java.math.BigInteger a0) {}
    public void setValue(java.lang.String a0) {}
    public java.lang.Object getId() { return null; }
    public java.lang.Object getValue() { return null; }
}
