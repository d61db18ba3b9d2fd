package oracle.sysman.pp.common.config.api;

import java.util.Iterator;

/**
 * This interface defines the methods for handling the 
 * parameters associated with a configuration or an 
 * operation.
 * Generally this interface is used by ConfigurationOperation
 * (which represents the configure operation of the software 
 * product) and the ConfigurationTemplate (representing the 
 * configuration). 
 */
public interface ParameterContainer extends BaseElement 
{
	/**
	 * This method returns all the names of the parameters associated
	 * with the component
	 */
	public Iterator getParameterNames();
	
	/**
	 * Method to return the value of the parameters specified in the
	 * configuration
	 */
	public Object getParameterValue(String parameterName);
	
    /**
     * This method will return the value of the parameter. This 
     * value could be overriden by the value provided by the user 
     * if some value is set already by calling setParameterValue
     * A string value will always be returned
     */
    public String getStringParameterValue(String parameterName);
    
    /**
     * This method sets the parameterValue passed
     * @param name Name of the parameter whose value is to be set
     * @param value String value
     */    
    public void setParameterValue(String name, String value);
    /**
     * This method sets the parameterValue passed
     * @param name Name of the parameter whose value is to be set
     * @param value boolean value
     */ 
    public void setParameterValue(String name, boolean value);
}
