// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.config.model.common;

public class OracleHomeFetcher {
    public static final java.lang.String EQ = "EQ";
    public static final java.lang.String GT = "GT";
    public static final java.lang.String GTEQ = "GTEQ";
    public OracleHomeFetcher() {}
}
