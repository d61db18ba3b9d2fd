/*
 * Adds no members, so everything it provides is inherited from oracle_si_server_ilomMsg.
 */
package oracle.sysman.si.server;

public class oracle_si_server_ilomMsg_en extends oracle_si_server_ilomMsg {}
