/*
 * Defines one public string constant whose value equals its own name.
 */
package oracle.sysman.xa.csdiscovery.model.rsc;

public class oracle_ahfMsgID {
    
    public static final String COMPLIANCE_ADMINISTRATOR = "COMPLIANCE_ADMINISTRATOR";

}
