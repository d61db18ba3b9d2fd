package oracle.sysman.ha.gds.model.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row for shard directors; all attribute access is inherited.
 */
public class ShardGdsShardDirectorVORowImpl extends EMViewRowImpl
{
    /**This is the default constructor (do not remove)
     */
    public ShardGdsShardDirectorVORowImpl()
    {
    }
}
