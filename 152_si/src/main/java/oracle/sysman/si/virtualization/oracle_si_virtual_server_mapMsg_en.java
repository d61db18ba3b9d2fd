package oracle.sysman.si.virtualization;

/**
 * The message bundle for mapping in English.
 */
public class oracle_si_virtual_server_mapMsg_en extends oracle_si_virtual_server_mapMsg 
{
}
