// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ias.coherence;

public class CoherenceDataModel {
    public CoherenceDataModel() {}
    public static boolean isValidTarget(java.lang.String a0, java.lang.String a1, oracle.jdbc.OracleConnection conn) { return false; }
}
