// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.patch.model.aruSearch.jaxb.searchResults;

public class Bug {
    private java.math.BigInteger number;
    public Bug() {}
    public java.lang.Object getNumber() { return number; }
    public void setAbstract(java.lang.String a0) {}
    public void setNumber(java.math.BigInteger a0) { this.number = a0; }
}
