package oracle.sysman.pp.common.config.api;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;

import org.apache.log4j.Category;

/**
 * The factory class used to retrieve the instance of the configuration 
 * manager. 
 * The factory pattern is used so as to insulate the callers from having to 
 * know the manager implementation
 */
public class ConfigurationManagerFactory 
{
	/**
	 * Private constructor 
	 */
	private ConfigurationManagerFactory()
	{		
	}
	
		
	/**
	 * Singleton instance of the factory
	 */
	private static ConfigurationManagerFactory instance = new ConfigurationManagerFactory();
	
    /**
     * The name of the class that implements the manager
     */
    private static final String MGR_IMPL_CLASS = "oracle.sysman.pp.common.config.impl.ConfigurationManagerImpl";
    
	/**
	 * Logger
	 */
	private static Category LOGGER = Category.getInstance(ConfigurationManagerFactory.class);
    
    /**
     * Return the singleton instance of this factory
     * @return ConfigurationManagerFactory
     */
    public static ConfigurationManagerFactory instance()
    {
    	return instance; 
    }
    
    /**
     * Returns an instance of the configuration manager which is to be used
     * for building the configuration
     * @return ConfigurationManager, or null if the implementation could not be loaded
     */
    public ConfigurationManager getConfigurationManager(Connection reposConn, String reposUser)
	{
    	// Stays null unless every reflective step succeeds, so callers must check for null.
    	ConfigurationManager mgr = null; 
    	
    	try
    	{
    		// load configuration impl class
    		Class mgrImpl = Class.forName(MGR_IMPL_CLASS, true, this.getClass().getClassLoader());
	    	Object[] args  = new Object[] {reposConn, reposUser};
	    	// Must match the implementation's public constructor exactly, in this order; otherwise
	    	// NoSuchMethodException is logged and null returned.
	    	Class[] params = new Class[] {Connection.class, String.class}; 
	    	Constructor con = mgrImpl.getConstructor(params);
	    	mgr =(ConfigurationManager)(con.newInstance(args));
			
    	}
    	catch (ClassNotFoundException e)
    	{
    		// Each failure is only logged, never rethrown, so a missing or broken implementation
    		// surfaces to callers as a null manager.
    		LOGGER.error("Unable to load the ConfigurationManager Implementation",e);
    	}
    	catch (SecurityException e)
    	{
    		LOGGER.error("Unable to load the ConfigurationManager Implementation",e);
    	}
    	catch (NoSuchMethodException e)
    	{
    		LOGGER.error("Unable to load the ConfigurationManager Implementation",e);
    	}
    	catch (IllegalArgumentException e)
    	{
    		LOGGER.error("Unable to load the ConfigurationManager Implementation",e);
    	}
    	catch (InstantiationException e)
    	{
    		LOGGER.error("Unable to load the ConfigurationManager Implementation",e);
    	}
    	catch (IllegalAccessException e)
    	{
    		LOGGER.error("Unable to load the ConfigurationManager Implementation",e);
    	}
    	catch (InvocationTargetException e)
    	{
    		// Wraps an exception thrown by the implementation's own constructor; the cause is in
    		// the logged stack trace.
    		LOGGER.error("Unable to load the ConfigurationManager Implementation",e);
    	}
    	
    	return mgr; 
		
	}
}
