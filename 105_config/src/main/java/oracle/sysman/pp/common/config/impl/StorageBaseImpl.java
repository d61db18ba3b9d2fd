/*
 * Adds no members of its own, tying BaseElementImpl's behaviour to the StorageBase interface.
 */
package oracle.sysman.pp.common.config.impl;

import oracle.sysman.pp.common.config.api.StorageBase;

public class StorageBaseImpl extends BaseElementImpl implements StorageBase 
{


}
