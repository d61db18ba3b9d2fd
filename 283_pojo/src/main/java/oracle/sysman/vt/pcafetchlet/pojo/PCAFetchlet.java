/*
 * Serves an agent metric by calling a static method named in the "class" and "method" properties,
 * passing the properties with the fetchlet environment merged in. The method must return
 * String[][], and each inner array becomes one table row of string columns. Reflection errors
 * become alertable FetchletExceptions, while a FetchletException thrown by the target passes
 * through unchanged.
 */
package oracle.sysman.vt.pcafetchlet.pojo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.credential.Credential;
import oracle.sysman.emSDK.agent.datacollection.CollectionFactory;
import oracle.sysman.emSDK.agent.datacollection.CollectionResult;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionStringValue;
import oracle.sysman.emSDK.agent.fetchlet.CacheableFetchlet;
import oracle.sysman.emSDK.agent.fetchlet.Fetchlet;
import oracle.sysman.emSDK.agent.fetchlet.FetchletContext;
import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.emSDK.agent.fetchlet.exception.MissingParameterException;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;

public class PCAFetchlet implements Fetchlet, CacheableFetchlet {
	/**
	 * Static, so the last getMetric call on any instance sets the value every instance sees.
	 */
	private static String fetchletStateDir;
	private static final Logger _logger = LoggerFactory.getLogger(PCAFetchlet.class);

	@Override

	public CollectionResult getMetric(Properties properties,

	ArrayList<Fetchlet.ColumnDesc> arrayList,

	CollectionFactory collectionFactory,

	FetchletContext fetchletContext, TargetID targetID,

	Map<String, Credential> map)

	throws FetchletException

	{

		// Environment entries overwrite properties that have the same key.
		properties.putAll(fetchletContext.getEnvironment());
		String[][] methodReturn = null;
		fetchletStateDir=(String) properties.get("FETCHLET_STATE_DIR");

		// get the class name

		String className = null;

		// Both "class" and "method" are required, and a missing one raises
		// MissingParameterException before any reflection.
		if ((className = properties.getProperty("class")) == null) {

			throw new MissingParameterException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Missing class name");

		}

		String methodName = null;

		if ((methodName = properties.getProperty("method")) == null) {

			throw new MissingParameterException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Missing method name");

		}

		Class<?> c = null;

		try {

			c = Class.forName(className);

			Class[] paramTypes = { Properties.class };

			Method method = c.getMethod(methodName, paramTypes);

			Object[] params = { properties };

			// The target is invoked with a null receiver, so it must be static, take exactly one
			// Properties argument and return String[][]. Any other shape ends in the Throwable
			// branch.
			methodReturn = (String[][]) method.invoke(null, params);

		} catch (ClassNotFoundException e) {

			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,

			"Class Not Found Exception for Class Name: " + className, e);

		} catch (NoSuchMethodException e) {

			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,

			"No Such Method" + methodName + "  in Class :" + className, e);

		} catch (IllegalAccessException e) {

			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,

			"Illegal Exception for method" + methodName + "class" + className, e);

		} catch (InvocationTargetException e) {

			// The target's own FetchletException is passed on as is. Other causes are wrapped,
			// with their message in brackets.
			if (e.getTargetException() instanceof FetchletException) {

				throw (FetchletException) e.getTargetException();

			}

			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,

			"Illegal Exception for method " + methodName + " class " + className + "["
					+ e.getTargetException().getMessage() + "]",

					e);

		} catch (Throwable e) {

			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Throwable", e);

		}

		// A null return gives an empty table, not an error.
		if (methodReturn == null) {

			methodReturn = new String[0][0];

		}

		CollectionResult result = collectionFactory.newTableCollectionResult();

		for (int r = 0; r < methodReturn.length; r++) {

			CollectionRow row = collectionFactory.newCollectionRow();

			// Rows may have different column counts, since each row gets exactly as many columns
			// as its inner array has.
			for (int t = 0; t < methodReturn[r].length; t++) {

				row.addCollectionRowColumn(new CollectionStringValue(methodReturn[r][t]));

			}

			result.addCollectionRow(row);

		}

		return result;

	}
	/**

	 * See super class for method documentation.

	 */

	@Override

	public void InitializeFetchlet()

	{

	}



	/**

	 * See super class for method documentation.

	 */

	@Override

	public void CloseFetchlet(CacheableFetchlet.REASONCODE reasoncode) {

	}
}
