/*
 * English locale variant that inherits every message unchanged from EMFALogMsg.
 */
package oracle.sysman.sdkfa.resources.pojo.logging;

public class EMFALogMsg_en extends EMFALogMsg {

}
