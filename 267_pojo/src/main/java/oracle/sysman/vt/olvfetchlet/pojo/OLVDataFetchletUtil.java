/*
 * Runs a named method on an integration manager by reflection, taking the parameter types and
 * values as Base64 text of Java-serialized data and returning the outcome in the same encoding.
 * The public entry that returns String[][] sets a job context and calls the String-based overload.
 * That overload sets a read or write communication context from requestType and decodes the two
 * outer String[] arrays. The private overload then loads the parameter classes, decodes each
 * value, checks the two lists against each other and invokes the method on a new manager instance.
 * Both contexts are removed in finally blocks, and the result or the error ends up as a class name
 * plus a Base64 payload in a one-row, two-column table.
 */
package oracle.sysman.vt.olvfetchlet.pojo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationService;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVJobInfoContext;
import oracle.sysman.vt.olvintegration.pojo.api.IntegrationManager;
import oracle.sysman.vt.olvintegrationcore.pojo.InfrastructureManagerUtilities;

public class OLVDataFetchletUtil
{
	private static final Logger logger = LoggerFactory.getLogger(OLVDataFetchletUtil.class);

	/**
	 * Same as the full overload, with the short-running job timeout fixed at 5, in whatever unit
	 * setOlvJobShortRunningTimeout expects.
	 */
	public static Object[] executeOperation(String manager_id, String method_name, String param_types_arr,
	        String param_values_arr, String olvURL, String olvManagerUuid, String userName, String passWord,
	        String olvManagerTargetName, String requestType) throws Exception
	{
		return executeOperation(manager_id, method_name, param_types_arr, param_values_arr, olvURL, olvManagerUuid, userName, passWord, olvManagerTargetName, requestType, 5);
	}

	/**
	 * Returns a two-slot array: the invoked method's return value in slot 0 and its declared
	 * return Class in slot 1.
	 */
	public static Object[] executeOperation(String manager_id, String method_name, String param_types_arr,
	        String param_values_arr, String olvURL, String olvManagerUuid, String userName, String passWord,
	        String olvManagerTargetName, String requestType, int olvJobShortRunningTimeout) throws Exception
	{
		Base64 base64 = new Base64();
		String[] param_types = null;
		String[] param_values = null;
		// requestType is matched against the enum names; null or any unmatched value selects the
		// read context.
		if(EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_WRITE.toString().equals(requestType))
		{
			EMOLVIntegrationContext.setEMAgentWriteContext(olvManagerTargetName, olvURL, olvManagerUuid, userName, passWord);
		}
		else if(EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_WRITE_ASYNC.toString().equals(requestType))
		{
			EMOLVIntegrationContext.setEMAgentWriteContext(olvManagerTargetName, olvURL, olvManagerUuid, userName, passWord);
			// The async flag is set on the context that the preceding setEMAgentWriteContext call
			// established.
			EMOLVIntegrationContext.getContext().setIsAgentAsyncMode(true);
		}
		else
		{
			EMOLVIntegrationContext.setEMAgentReadContext(olvManagerTargetName, olvURL, olvManagerUuid, userName, passWord);
		}
		EMOLVIntegrationContext.getContext().setOlvJobShortRunningTimeout(olvJobShortRunningTimeout);

		EMOLVIntegrationService service = EMOLVIntegrationService.getInstance();

		// The manager may be null; the private overload then invokes nothing and returns both
		// slots as null.
		IntegrationManager manager = service.getManagerById(manager_id);
		try
		{

			logger.debug("OLVFetchletUtil base64 decode " + param_types_arr);
			param_types = null;
			// A null or empty string leaves param_types null, which later means a lookup of a
			// method with no parameters.
			if(param_types_arr != null && param_types_arr.length() > 0)
			{
				ObjectInputStream in = newStringArrayInputStream(base64.decode(param_types_arr));
				Object obj = in.readObject();
				in.close();
				// A serialized null is accepted and leaves param_types null.
				if(obj != null && !(String[].class.isInstance(obj)))
				{
					throw new EMOLVCommunicationServiceException(
					        1107,
					        "Error while performing the operation: The requested param_types_arr data is not an instance of String[]");
				}
				param_types = (String[]) obj;
			}

			logger.debug("OLVFetchletUtil base64 decode " + param_values_arr);
			param_values = null;
			if(param_values_arr != null && param_values_arr.length() > 0)
			{
				ObjectInputStream in = newStringArrayInputStream(base64.decode(param_values_arr));
				Object obj = in.readObject();
				in.close();
				if(obj != null && !(String[].class.isInstance(obj)))
				{
					throw new EMOLVCommunicationServiceException(
					        1108,
					        "Error while performing the operation: The requested param_values_arr data is not an instance of String[]");
				}
				param_values = (String[]) obj;
			}

			Object[] result = executeOperation(manager_id, method_name, param_types, param_values, olvURL, userName,
			        passWord, manager);
			return result;
		}
		catch(IOException ioe)
		{
			throw new EMOLVCommunicationServiceException(
			        1105,
			        "Error while performing the operation: Error occurred while de-serializing the parameters. Check the error logs for more details.",
			        ioe);
		}
		catch(ClassNotFoundException cnfe)
		{
			throw new EMOLVCommunicationServiceException(
			        1105,
			        "Error while performing the operation: Error occurred while de-serializing the parameters. Check the error logs for more details.",
			        cnfe);
		}
		finally
		{
			EMOLVIntegrationContext.removeContext();
		}
	}

	/**
	 * Fetchlet entry point. Errors are reported inside the returned table rather than thrown,
	 * unless serializing the exception itself fails with code 1150.
	 */
	public static String[][] executeOperation(String manager_id, String method_name, String param_types_arr,
	        String param_values_arr, String olvURL, String olvManagerUuid, String userName, String passWord,
	        String emJobName, String emJobId, String olvTargetName, String requestType, int olvJobShortRunningTimeout) throws Exception
	{
		// A named job gets a job context; otherwise the context is keyed by manager id and method
		// name.
		if(emJobName != null)
			EMOLVJobInfoContext.setContext(emJobId, emJobName);
		else
			EMOLVJobInfoContext.setContextJobLess(manager_id, method_name);

		// Cell [0][0] holds a class name and [0][1] the Base64 payload; both stay null for a void
		// method.
		String[][] metric_result = new String[1][2];
		try
		{
			InfrastructureManagerUtilities.logEntry();
			Object[] result = executeOperation(manager_id, method_name, param_types_arr, param_values_arr, olvURL,
			        olvManagerUuid, userName, passWord,olvTargetName, requestType, olvJobShortRunningTimeout);
			Object resultValue = result[0];
			Class<?> resultType = (Class<?>) result[1];

			if(!resultType.equals(void.class))
				handleResult(resultType, resultValue, metric_result);
			InfrastructureManagerUtilities.logExit(true);
		}
		catch(Exception e)
		{
			InfrastructureManagerUtilities.logExit(false);
			e.printStackTrace();
			EMOLVCommunicationServiceException rtnException;
			// A specific communication error keeps its own code; anything else is wrapped as code
			// 1100.
			if(e instanceof EMOLVCommunicationServiceException)
				rtnException = (EMOLVCommunicationServiceException) e;
			else
				rtnException = new EMOLVCommunicationServiceException(
				        1100,
				        "Error while performing the operation: Check the error logs for more details.", e);
			handleException(rtnException, metric_result);
		}
		finally
		{
			EMOLVJobInfoContext.removeContext();
		}
		return metric_result;
	}

	private static Object[] executeOperation(String manager_id, String method_name, String[] param_types,
	        String[] param_values, String olvURL, String userName, String passWord, IntegrationManager manager) throws Exception
	{
		Object[] result = new Object[2];
		if(olvURL == null)
			logger.warn("olvURL is null - is this parameter required ?");
		if(userName == null)
			logger.warn("userName is null - is this parameter required ?");
		if(passWord == null)
			logger.warn("passWord is null - is this parameter required ?");
		try
		{

			if(manager != null)
			{
				Class<? extends IntegrationManager> managerCls = (Class<? extends IntegrationManager>) manager
				        .getClass();
				// The counts must match once either list is non-empty. For example, 2 types and 1
				// value fail with 1104, reporting "(2 values)" and "(1 values)"; both null or
				// empty skip the check.
				if(((param_types != null && param_types.length != 0) || (param_values != null && param_values.length != 0))
				        && ((param_types == null) ? 0 : param_types.length) != ((param_values == null) ? 0
				                : param_values.length))
				{
					throw new EMOLVCommunicationServiceException(
					        1104,
					        EMOLVCommunicationErrorCodes
					                .messageFormatWithParams(
					                        "Error while performing the operation: Inconsistent param_types({0} values) data and param_values({1} values) data received.",
					                        new Object[] { (param_types == null) ? 0 : param_types.length,
					                                (param_values == null) ? 0 : param_values.length }));

				}
				// Null here and null deserialiedParams together select and call a method with no
				// parameters, because Class.getMethod and Method.invoke treat null as an empty
				// array.
				Class<?>[] paramTypesCls = null;
				if(param_types != null && param_types.length > 0)
				{
					paramTypesCls = getClasses(param_types);
				}

				Object[] deserialiedParams = null;
				if(param_values != null && param_values.length > 0)
				{
					deserialiedParams = deSerialize(param_values);
				}

				if(paramTypesCls != null && paramTypesCls.length != 0)
				{
					for(int i = 0; i < paramTypesCls.length; i++)
					{
						// Null values skip the instance check, so a null can be passed for any
						// parameter type.
						if(deserialiedParams[i] != null)
						{
							// Values decode only to String or String[], so a non-null value passes
							// only when the declared type accepts one of those.
							if(!(paramTypesCls[i].isInstance(deserialiedParams[i])))
							{
								Object[] errParams = { getParamsSignature(deserialiedParams),
										getClassSignature(paramTypesCls) };
								throw new EMOLVCommunicationServiceException(
										1106,
										EMOLVCommunicationErrorCodes
												.messageFormatWithParams(
														"Error while performing the operation: Received params of types ({0}) are not compatible with the expected param types ({1}).",
														errParams));
							}
						}
					}
				}

				// Class.getMethod matches public methods, including inherited ones, with exactly
				// these parameter types.
				Method method = getMethod(manager_id, managerCls, method_name, paramTypesCls);
				// The declared return type is recorded before the call; the caller uses it to
				// detect void and to label the result.
				result[1] = method.getReturnType();

				try
				{
					// The looked-up manager supplies only its class; each call creates a fresh
					// instance through the no-argument constructor.
					IntegrationManager managerInstance = managerCls.newInstance();
					result[0] = method.invoke(managerInstance, deserialiedParams);
				}
				catch(InvocationTargetException ite)
				{
					// A communication error thrown by the target method passes through unchanged
					// so its own code survives.
					if(ite.getTargetException() instanceof EMOLVCommunicationServiceException)
						throw (EMOLVCommunicationServiceException) ite.getTargetException();

					logger.warn(ite.getTargetException().getMessage(), ite.getTargetException());
					throw new EMOLVCommunicationServiceException(
					        1100,
					        "Error while performing the operation: Check the error logs for more details.",
					        ite.getTargetException());
				}
				catch(Exception e)
				{
					logger.warn(e.getMessage(), e);
					throw new EMOLVCommunicationServiceException(
					        1100,
					        "Error while performing the operation: Check the error logs for more details.", e);
				}

			}
		}
		catch(Exception e)
		{
			throw e;
		}
		return result;
	}

	/**
	 * Only classes named String or String[] may resolve, and any proxy class is refused;
	 * readObject reports both cases as InvalidClassException, which is an IOException.
	 */
	private static ObjectInputStream newStringArrayInputStream(byte[] data) throws IOException
	{
		return new ObjectInputStream(new ByteArrayInputStream(data))
		{
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
			{
				if(!String[].class.getName().equals(desc.getName()) && !String.class.getName().equals(desc.getName()))
					throw new InvalidClassException(desc.getName(), "Unexpected serialized class");
				return super.resolveClass(desc);
			}

			@Override
			protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException
			{
				throw new InvalidClassException("Unexpected serialized proxy class");
			}
		};
	}

	/**
	 * The label is always the base exception class name, whatever the runtime subclass is.
	 */
	private static void handleException(EMOLVCommunicationServiceException exception, String[][] metric_result)
	        throws EMOLVCommunicationServiceException
	{
		metric_result[0][0] = EMOLVCommunicationServiceException.class.getName();
		metric_result[0][1] = serializeResult(exception);
	}

	private static void handleResult(Class<?> rtnType, Object result, String[][] metric_result)
	        throws EMOLVCommunicationServiceException
	{
		// This uses the declared return type, not the runtime class of the value; a method
		// declared to return Object is labelled "java.lang.Object".
		metric_result[0][0] = rtnType.getName();
		metric_result[0][1] = serializeResult(result);
	}

	/**
	 * The value goes through Java serialization and then Base64; a null value is written as a null
	 * reference. Any failure, such as a non-serializable result, becomes code 1150.
	 */
	private static String serializeResult(Object result) throws EMOLVCommunicationServiceException
	{
		Base64 base64 = new Base64();
		String str = null;
		try
		{
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(stream);
			out.writeObject(result);
			str = base64.encode(stream.toByteArray());
			logger.debug("OLVFetchletUtil base64 encode result = " + str);
			out.close();
			stream.close();
			return str;
		}
		catch(Exception e)
		{
			throw new EMOLVCommunicationServiceException(
			        1150,
			        "Error while preparing the metric response. Check the agent logs for details.", e);
		}
	}

	/**
	 * For example, "start" with {String, Integer} gives
	 * "start(java.lang.String,java.lang.Integer)", and null types give "start()".
	 */
	private static String getMethodSignature(String method_name, Class<?>[] paramTypesCls)
	{
		String paramsSignatureStr = getClassSignature(paramTypesCls);
		return method_name + "(" + paramsSignatureStr + ")";
	}

	/**
	 * Lists the runtime classes of the values, comma-joined, with "null" for null entries; {"a",
	 * null} gives "java.lang.String,null".
	 */
	private static String getParamsSignature(Object[] paramTypesCls)
	{
		String paramsSignatureStr = "";
		if(paramTypesCls != null)
		{
			StringBuffer paramsSignature = new StringBuffer();
			for(int i = 0; i < paramTypesCls.length; i++)
			{
				paramsSignature.append((paramTypesCls[i] == null) ? "null" : paramTypesCls[i].getClass().getName());
				paramsSignature.append(",");
			}

			if(paramsSignature.length() > 0)
			{
				// Removes the trailing comma; an empty array leaves the buffer empty and yields
				// "".
				paramsSignature.deleteCharAt(paramsSignature.length() - 1);
			}
			paramsSignatureStr = paramsSignature.toString();
		}
		return paramsSignatureStr;
	}
	
	/**
	 * Comma-joined declared class names; a null array yields "".
	 */
	private static String getClassSignature(Class<?>[] paramTypesCls)
	{
		String paramsSignatureStr = "";
		if(paramTypesCls != null)
		{
			StringBuffer paramsSignature = new StringBuffer();
			for(int i = 0; i < paramTypesCls.length; i++)
			{
				paramsSignature.append((paramTypesCls[i] == null) ? "null" : paramTypesCls[i].getName());
				paramsSignature.append(",");
			}

			if(paramsSignature.length() > 0)
			{
				paramsSignature.deleteCharAt(paramsSignature.length() - 1);
			}
			paramsSignatureStr = paramsSignature.toString();
		}
		return paramsSignatureStr;
	}

	private static Method getMethod(String managerId, Class<? extends IntegrationManager> manager, String method_name,
	        Class<?>[] paramTypesCls) throws EMOLVCommunicationServiceException
	{
		try
		{

			return manager.getMethod(method_name, paramTypesCls);
		}
		catch(NoSuchMethodException nsme)
		{
			// A missing method is reported as code 1102, with its signature and the manager id.
			Object[] params = { getMethodSignature(method_name, paramTypesCls), managerId };
			throw new EMOLVCommunicationServiceException(
			        1102,
			        EMOLVCommunicationErrorCodes
			                .messageFormatWithParams(
			                        "Error while performing the operation: The requested method {0} is not available for the manager-id {1}.",
									params));
		}
	}

	/**
	 * Class.forName needs JVM binary names, so an array type is written as "[Ljava.lang.String;".
	 */
	private static Class<?>[] getClasses(String[] param_types) throws EMOLVCommunicationServiceException
	{
		Class<?>[] paramTypesCls = null;

		if(param_types != null)
		{
			paramTypesCls = new Class<?>[param_types.length];
			// i is declared outside the loop so the catch can name the entry that failed to load.
			int i = 0;
			try
			{
				for(i = 0; i < param_types.length; ++i)
				{
					paramTypesCls[i] = Class.forName(param_types[i]);
				}
			}
			catch(ClassNotFoundException e)
			{
				throw new EMOLVCommunicationServiceException(
				        1103,
				        EMOLVCommunicationErrorCodes
				                .messageFormatWithParams(
				                        "Error while performing the operation: The requested operation refers to an unknown class definition [{0}] as method parameters.",
				                        new Object[] { param_types[i] }));
			}
		}
		return paramTypesCls;
	}

	/**
	 * Each element is decoded on its own through the same class filter; the first failure stops
	 * the loop with code 1105.
	 */
	private static Object[] deSerialize(String[] param_values) throws EMOLVCommunicationServiceException
	{
		Base64 base64 = new Base64();
		Object[] rtnVal = null;
		if(param_values != null && param_values.length != 0)
		{
			rtnVal = new Object[param_values.length];

			for(int i = 0; i < param_values.length; ++i)
			{
				String val = param_values[i];
				try
				{
					logger.debug("OLVFetchletUtil base64 decode " + val);
					ObjectInputStream in = newStringArrayInputStream(base64.decode(val));
					Object obj = in.readObject();
					rtnVal[i] = obj;
					in.close();

				}
				catch(IOException ioe)
				{
					throw new EMOLVCommunicationServiceException(
					        1105,
					        "Error while performing the operation: Error occurred while de-serializing the parameters. Check the error logs for more details.",
					        ioe);
				}
				catch(ClassNotFoundException cnfe)
				{
					throw new EMOLVCommunicationServiceException(
					        1105,
					        "Error while performing the operation: Error occurred while de-serializing the parameters. Check the error logs for more details.",
					        cnfe);
				}
			}
		}
		return rtnVal;
	}

}
