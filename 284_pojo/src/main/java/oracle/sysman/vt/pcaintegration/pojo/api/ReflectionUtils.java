/*
 * Loads a class by its name with Class.forName and creates an instance through its no-argument
 * constructor, returning it as a plain Object for the caller to cast. Each failure is logged as
 * severe with the class name, then rethrown unchanged.
 */
package oracle.sysman.vt.pcaintegration.pojo.api;

import oracle.sysman.emSDK.util.logging.Logger;

public class ReflectionUtils {

	private static final Logger _logger = Logger
			.getLogger(oracle.sysman.vt.pcaintegration.pojo.api.ReflectionUtils.class);

	/**
	 * Instantiates an Object of type className
	 * 
	 * @param className
	 *            - String Class name
	 * @return Object
	 * @throws ClassNotFoundException,
	 *             IllegalAccessException, InstantiationException
	 * 
	 */
	public static Object getInstance(String className)
			throws ClassNotFoundException, IllegalAccessException,
			InstantiationException {

		Object rtnObj = null;
		Class cls = null;
		try {
			cls = Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			_logger.severe("EM-02952", new Object[] { className }, cnfe);
			throw cnfe;
		}
		try {
			// Exceptions thrown by the constructor itself pass through newInstance unlogged.
			rtnObj = cls.newInstance();
		} catch (IllegalAccessException iae) {
			_logger.severe("EM-02952", new Object[] { className }, iae);
			throw iae;
		} catch (InstantiationException ie) {
			_logger.severe("EM-02952", new Object[] { className }, ie);
			throw ie;
		}
		return rtnObj;
	}
}
