/*
 * Declares no members, so it behaves exactly like its superclass oracle_bp_activityMsg.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

public class oracle_bp_activityMsg_en extends oracle_bp_activityMsg {
}
