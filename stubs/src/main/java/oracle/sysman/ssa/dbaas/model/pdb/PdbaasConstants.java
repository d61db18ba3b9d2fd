// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.pdb;

public class PdbaasConstants {
    public static final java.lang.String PDBAAS_POOL_TARGET_TYPE = "PDBAAS_POOL_TARGET_TYPE";
    public static final java.lang.String SERVICE_FAMILY = "SERVICE_FAMILY";
    public static final java.lang.String SERVICE_NAME = "SERVICE_NAME";
    public PdbaasConstants() {}
}
