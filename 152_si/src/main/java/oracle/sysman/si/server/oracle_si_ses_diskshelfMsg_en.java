/*
 * Adds no entries; lookups get oracle_si_ses_diskshelfMsg's table through inheritance.
 */
package oracle.sysman.si.server;

public class oracle_si_ses_diskshelfMsg_en extends oracle_si_ses_diskshelfMsg 
{


};
