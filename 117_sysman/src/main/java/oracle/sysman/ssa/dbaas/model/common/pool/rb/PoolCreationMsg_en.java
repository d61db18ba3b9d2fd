/*
 * Adds no entries, so it serves PoolCreationMsg's entries unchanged.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.rb;

public class PoolCreationMsg_en extends PoolCreationMsg
{
}
