/*
 * English-locale bundle that adds no entries and takes everything from its superclass.
 */
package oracle.sysman.si.server;

public class oracle_si_diskshelfMsg_en extends oracle_si_diskshelfMsg
{
}
