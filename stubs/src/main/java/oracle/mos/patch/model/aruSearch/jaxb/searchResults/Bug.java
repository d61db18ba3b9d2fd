// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.aruSearch.jaxb.searchResults;

public class Bug {
    public Bug() {}
    public java.lang.Object getNumber() { return null; }
    public void setAbstract(java.lang.String a0) {}
    public void setNumber(java.math.BigInteger a0) {}
}
