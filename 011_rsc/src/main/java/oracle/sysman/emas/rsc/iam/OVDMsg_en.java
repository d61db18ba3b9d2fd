/*
 * Declares a subclass that adds no members, so everything it offers comes from OVDMsg.
 */
package oracle.sysman.emas.rsc.iam;

public class OVDMsg_en extends OVDMsg {
}
