/*
 * Creates an object from a fully qualified class name through its no-argument constructor, logging
 * each failure before rethrowing it.
 */
package oracle.sysman.vt.ovm.integration.api;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Reflection Utilities
 *
 */
public class ReflectionUtils {
	private static final Logger _logger = Logger.getLogger(ReflectionUtils.class);

	/**
	 * Returns the new instance as a plain Object that the caller must cast; each of the three
	 * failures logs message EM-02952 with the class name and is then rethrown unchanged.
	 */
	public static Object getInstance(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		Object  rtnObj = null;
		Class cls = null;
	    
		try {
		   cls = Class.forName(className);
		} catch(ClassNotFoundException cnfe) {
		    _logger.severe("EM-02952", new Object[] {className}, cnfe);
		    throw cnfe;
		}
	    
		try {
		   rtnObj = cls.newInstance();
		} catch(IllegalAccessException iae) {
		    _logger.severe("EM-02952", new Object[] {className}, iae);
		    throw iae;
		} catch(InstantiationException ie) {
		    _logger.severe("EM-02952", new Object[] {className}, ie);
		    throw ie;
		}

		return rtnObj;
	}

}
