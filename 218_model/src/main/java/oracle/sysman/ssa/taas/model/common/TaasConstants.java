/*
 * Holds one shared status constant, STATUS_DELETED, valued -1.
 */
package oracle.sysman.ssa.taas.model.common;

public class TaasConstants {

  public static final int STATUS_DELETED = -1;

}
