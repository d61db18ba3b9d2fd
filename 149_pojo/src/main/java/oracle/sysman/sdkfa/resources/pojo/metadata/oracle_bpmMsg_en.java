/*
 * Declares no members, so it behaves exactly like its superclass oracle_bpmMsg.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

public class oracle_bpmMsg_en extends oracle_bpmMsg {

}
