package oracle.sysman.pp.common.config.api;

/**
 * This interface provides the methods to be implemented by
 * the system parameters. This interface provides methods
 * which enable changing the default value of the parameter
 * specified in the configuration. The interface can also 
 * be used to specify a  range of valid values for the parameter
 * which can be used by the validation sub-system.
 */
public interface SystemParameter extends BaseElement 
{
    
    /**
     * Method to retrieve the default value of the parameter
     * specified in the configuration.
     * This method can return the value in String and the 
     * callers can cast it to the Value Type specified with 
     * the parameter.
     */
    public String getValue();

    /**
     * This parameter returns the maximum allowed value of the
     * parameter. This might be used by the configuration manager
     * for validation purposes.
     */ 
    public String getMax();

    /**
     * This parameter returns the minimum allowed value of the
     * parameter. This might be used by the configuration manager
     * for validation purposes.
     */
    public String getMin();
}
