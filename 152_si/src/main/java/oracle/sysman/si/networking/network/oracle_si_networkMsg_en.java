/*
 * Adds no entries of its own, so English lookups get exactly what the parent oracle_si_networkMsg
 * supplies.
 */
package oracle.sysman.si.networking.network;

public class oracle_si_networkMsg_en extends oracle_si_networkMsg
{
}
