/*
 * Defines string constants used as message IDs, with each constant's value spelled exactly like
 * its own field name.
 */
package oracle.sysman.xa.common;

public class XaOperationPojoMsgID {
   //Msg Ids for discovery
   public static final String TARGET_REMOVE_FAIL           = "TARGET_REMOVE_FAIL";
   public static final String INCORRECT_AGENT_CRED         = "INCORRECT_AGENT_CRED";
   public static final String EXACLI_NOT_INSTALLED_ON_AG   = "EXACLI_NOT_INSTALLED_ON_AG";
	
}
