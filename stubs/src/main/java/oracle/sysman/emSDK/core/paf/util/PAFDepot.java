// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.paf.util;

public class PAFDepot {
    public PAFDepot() {}
    public static oracle.sysman.emSDK.core.paf.util.PAFDepot instance() { return new oracle.sysman.emSDK.core.paf.util.PAFDepot(); }
    public void setPAFContext(oracle.sysman.emSDK.core.paf.PAFContext pafCtx) throws java.sql.SQLException {}
}
