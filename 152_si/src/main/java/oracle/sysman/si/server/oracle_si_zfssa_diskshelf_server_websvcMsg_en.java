/*
 * Serves English lookups with the base bundle's inherited entries unchanged.
 */
package oracle.sysman.si.server;

public class oracle_si_zfssa_diskshelf_server_websvcMsg_en extends
		oracle_si_zfssa_diskshelf_server_websvcMsg {

}
