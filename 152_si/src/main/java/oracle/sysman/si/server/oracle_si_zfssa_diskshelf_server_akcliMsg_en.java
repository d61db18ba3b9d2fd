/*
 * Declares an empty subclass that inherits everything from its parent class unchanged.
 */
package oracle.sysman.si.server;

public class oracle_si_zfssa_diskshelf_server_akcliMsg_en extends oracle_si_zfssa_diskshelf_server_akcliMsg {}
