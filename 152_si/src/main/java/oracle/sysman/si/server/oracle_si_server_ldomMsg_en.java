/*
 * Adds no members, so everything it provides is inherited from oracle_si_server_ldomMsg.
 */
package oracle.sysman.si.server;

public class oracle_si_server_ldomMsg_en extends oracle_si_server_ldomMsg {}
