/*
 * Subclass of CloudSecMsg that adds nothing and inherits all its behaviour.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

public class CloudSecMsg_en extends CloudSecMsg {

}
