// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.track;

public class TrackUtilities {
    public TrackUtilities() {}
    public static java.util.ArrayList executePreparedStatement(oracle.jdbc.OracleConnection conn, java.lang.String a1, int[] a2, java.util.ArrayList<java.lang.Object[]> a3, int[] a4, java.lang.Object a5, boolean a6) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
}
