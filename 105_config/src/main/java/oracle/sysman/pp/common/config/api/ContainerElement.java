package oracle.sysman.pp.common.config.api;

import java.util.Iterator;

/**
 * This interface defines the container type of configuration elements
 * For e.g.
 * The ConfigurationTemplate object is a container object and 
 * it has methods to add stuff to the container. The classes
 * that represent the various sectons like the system etc. will
 * implement this class. 
 * The BaseElements will be contained within ContainerElements  
 */
public interface ContainerElement 
{
    /**
     * Returns all the container elements
     */
	public Iterator elements(); 
    /**
     * Returns the specified container element
     */
	public BaseElement getChildElement(String name );
}
