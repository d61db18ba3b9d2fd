/*
 * English locale bundle with no entries of its own, so lookups use the parent's strings.
 */
package oracle.sysman.siebel.rsc.metadata;

public class siebel_si_svcMsg_en extends siebel_si_svcMsg
{
}
