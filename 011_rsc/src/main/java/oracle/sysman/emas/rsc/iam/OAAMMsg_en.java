/*
 * Adds nothing to OAAMMsg, so English lookups use its entries unchanged.
 */
package oracle.sysman.emas.rsc.iam;

public class OAAMMsg_en extends OAAMMsg {

}
