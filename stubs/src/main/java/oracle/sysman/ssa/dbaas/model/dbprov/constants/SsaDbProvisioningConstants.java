// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.dbprov.constants;

public class SsaDbProvisioningConstants {
    public static final java.lang.Iterable<java.lang.String> oracleDefaultAccountNames = new java.util.ArrayList<>();
    public SsaDbProvisioningConstants() {}
}
