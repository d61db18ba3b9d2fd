package oracle.sysman.si.virtualization;

/** 
 * The message bundle for ldoms in English.
 */
public class oracle_si_virtual_server_ldomMsg_en extends oracle_si_virtual_server_ldomMsg
{
}
