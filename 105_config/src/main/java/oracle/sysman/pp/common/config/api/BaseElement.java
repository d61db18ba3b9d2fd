package oracle.sysman.pp.common.config.api;

import java.util.Iterator;

/**
 * The common interface to be implemented by all the configuration file objects For e.g.
 * The ConfigTemplate, Comopnents etc., inherit from this interface and provide
 * a getName() method
 *
 * Container objects such as the ConfigurationTemplate implement both this
 * interface and the ContainerElement interface
 *
 * @see ContainerElement 
 * @see ConfigurationTemplate
 */
public interface BaseElement 
{
    /**
     * Attribute names from this iterator are the keys accepted by getAttributeValue; the iterator
     * is untyped, so callers cast each entry.
     */
    public Iterator getAttributeNames();
    public Object   getAttributeValue(String name);   
	public String getDescription();
	public String getGUID();
	public String getName();
}
