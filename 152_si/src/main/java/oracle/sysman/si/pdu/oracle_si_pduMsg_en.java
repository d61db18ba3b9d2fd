/*
 * English variant of the base PDU message bundle. It adds no entries of its own.
 */
package oracle.sysman.si.pdu;

public class oracle_si_pduMsg_en extends oracle_si_pduMsg
{
}
