package oracle.sysman.ha.gds.model.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for shard directors; no behaviour beyond the base class.
 */
public class ShardGdsShardDirectorVOImpl extends EMViewObjectImpl
{
    /**This is the default constructor (do not remove)
     */
    public ShardGdsShardDirectorVOImpl()
    {
    }
}
