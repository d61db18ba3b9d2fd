/*
 * Loads a class by name and creates it through its no-argument constructor. Each failure is logged
 * under the same message id with the class name, and the original exception is then rethrown
 * unchanged.
 */
package oracle.sysman.vt.olvintegration.pojo.api;

import oracle.sysman.emSDK.util.logging.Logger;

public class ReflectionUtils {
	private static final Logger _logger = Logger.getLogger(ReflectionUtils.class);
	public static Object getInstance(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException{
		Object rtnObj = null;
		Class cls = null;
		try{
			cls = Class.forName(className);
		}catch(ClassNotFoundException cnfe){
			_logger.severe("EM-02952", new Object[]{className}, cnfe);
			throw cnfe;
		}

		try{
			// Needs an accessible no-argument constructor; otherwise an IllegalAccessException or
			// InstantiationException is logged and rethrown.
			rtnObj = cls.newInstance();
		}catch(IllegalAccessException iae){
			_logger.severe("EM-02952", new Object[]{className}, iae);
			throw iae;
		}catch(InstantiationException ie){
			_logger.severe("EM-02952", new Object[]{className}, ie);
			throw ie;
		}

		return rtnObj;
	}//eof getInstance
}//eof class
