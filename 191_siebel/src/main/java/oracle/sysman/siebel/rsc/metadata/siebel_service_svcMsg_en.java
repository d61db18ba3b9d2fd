/*
 * English locale bundle with no entries of its own, so lookups use the parent's strings.
 */
package oracle.sysman.siebel.rsc.metadata;

public class siebel_service_svcMsg_en extends siebel_service_svcMsg
{
}
