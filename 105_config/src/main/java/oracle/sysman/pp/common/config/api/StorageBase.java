package oracle.sysman.pp.common.config.api;

/**
 * This interface extends the BaseElement 
 * Any required methods are implemented from that interface 
 */
public interface StorageBase extends BaseElement 
{
	
}
