// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the text of the CLOB (or string) it is made with and gives it back from toString.
package oracle.jbo.domain;

public class ClobDomain {
    private java.lang.String text = "";
    public ClobDomain() {}
    public ClobDomain(java.lang.Object c) {
        try {
            text = c instanceof java.sql.Clob ? ((java.sql.Clob) c).getSubString(1, (int) ((java.sql.Clob) c).length()) : java.lang.String.valueOf(c);
        } catch (java.sql.SQLException e) {
            throw new java.lang.IllegalArgumentException(e);
        }
    }
    public java.lang.String toString() { return text; }
}
