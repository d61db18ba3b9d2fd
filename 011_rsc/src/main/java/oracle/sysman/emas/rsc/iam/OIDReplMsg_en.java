package oracle.sysman.emas.rsc.iam;

/**
 * OIDReplMsg_en Class is a message bundle for Java Resource Bundle. 
 * It contains English messages.
 */
public class OIDReplMsg_en extends OIDReplMsg
{

}
