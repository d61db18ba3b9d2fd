/*
 * Adds no members; behaves exactly as oracle_oam_clusterMsg under an _en name.
 */
package oracle.sysman.emas.rsc.gen.iam;

public class oracle_oam_clusterMsg_en extends oracle_oam_clusterMsg {

}
