/*
 * Performs a call on a remote manager object by running a data-fetch metric against the current
 * target. The method name, the parameter type names and the parameter values travel as
 * Java-serialized, Base64-encoded user properties, and the reply comes back as one row holding a
 * type name and an encoded value. invokeRemote validates the thread's integration context and the
 * arguments, builds the metric input, gets a TM client through getTMClient and hands the reply to
 * diagnoseResponse. diagnoseResponse decodes the reply through a restricted ObjectInputStream and
 * checks it against the expected return type. Failures surface as
 * EMOVMCommunicationServiceException with a numeric code.
 */
package oracle.sysman.vt.ovm.integration.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.agent.MetricID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.agent.client.TMPropertyValue;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationErrorCodes;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

public class EMOVMIntegrationOMSUtil {
	/**
	 * Tested under the class lock in getTMClient to decide whether the remote TM client
	 * implementation is loaded before a client is created.
	 */
	private static boolean s_tmClientLoaded = false;
	private static final Logger _logger = Logger.getLogger(EMOVMIntegrationOMSUtil.class);
	/**
	 * Maps a target type to the metric that carries calls for it. It is filled in the static block
	 * and only read afterwards; a target type with no entry yields a null metric name in
	 * invokeRemote.
	 */
	private static Map<String, String> s_oracleVmDataFetchMetricName = new HashMap<String, String>();
	// What a response holds besides the managers' beans, the JDK's collections and an exception with its causes.
	private static final Set<String> s_responseLangClasses = new HashSet<String>(Arrays.asList("java.lang.Object", "java.lang.String",
			"java.lang.Boolean", "java.lang.Character", "java.lang.Number", "java.lang.Byte", "java.lang.Short", "java.lang.Integer",
			"java.lang.Long", "java.lang.Float", "java.lang.Double", "java.lang.Enum", "java.lang.StackTraceElement"));
	
	/**
	 * Five target types, from manager down to guest, each with its own data-fetch metric.
	 */
	static
	{
		s_oracleVmDataFetchMetricName.put("oracle_vm_manager", "OracleVM_Data");
		s_oracleVmDataFetchMetricName.put("oracle_vm_zone", "OracleVMZone_Data");
		s_oracleVmDataFetchMetricName.put("oracle_vm_server_pool", "OracleVMServerPool_Data");
		s_oracleVmDataFetchMetricName.put("oracle_vm_server", "OracleVMServer_Data");
		s_oracleVmDataFetchMetricName.put("oracle_vm_guest", "OracleVMGuest_Data");
	}

	/**
	 * Returns the deserialized remote result, or null when the remote method returns nothing and
	 * expectedRtnType is null, which stands for a void call. paramTypes and params are parallel:
	 * params is iterated and paramTypes indexed at the same position, so paramTypes must be at
	 * least as long as params.
	 */
	public static Object invokeRemote(String managerId, String methodName, Class[] paramTypes, Object[] params, Class expectedRtnType) throws EMOVMCommunicationServiceException
	{		
		Object rtnObj = null;
		String[] param_values = null;
		String[] param_types = null;
		Base64 base64 = new Base64();
		EMOVMIntegrationContext context = EMOVMIntegrationContext.getContext();

		// We must have at least one context available
		if(context == null)
		{
			String msg = "Error while performing the operation: Could not find an available context.";
		    throw new EMOVMCommunicationServiceException(1002,msg);
		}

		// initialize parameter values and parameter types
		if(paramTypes != null && 0 != paramTypes.length)
		{
			// Collects the declared types, not the runtime classes, of non-null arguments that
			// don't implement Serializable. Two such arguments of one type are reported once
			// because this is a set. Null arguments pass, since they serialize as null.
			Set<Class> setOfNonSerializable = new HashSet<Class>();
			for(int i = 0 ; i < params.length; i++)
			{
				Object obj = params[i];
				if(obj != null && !(obj instanceof Serializable))
				{
					setOfNonSerializable.add(paramTypes[i]);
				}
			}

			if(!setOfNonSerializable.isEmpty())
			{
				// build a comma separated list of the non serializable parameter types
				Object[] paramTypesCls = setOfNonSerializable.toArray();
				String paramsSignatureStr = "";
				if(paramTypesCls != null)
				{
					StringBuffer paramsSignature = new StringBuffer();
					// Joins the names with commas and drops the trailing one, so types a.X and a.Y
					// give "a.X,a.Y", in the set's unspecified iteration order.
					for(int i = 0; i < paramTypesCls.length; i++)
					{
						paramsSignature.append(paramTypesCls[i] == null ? "null" : ((Class) paramTypesCls[i]).getName()).append(",");
					}
					if(paramsSignature.length() > 0)
					{
						paramsSignature.deleteCharAt(paramsSignature.length() - 1);
					}
					paramsSignatureStr = paramsSignature.toString();
				}
				throw new EMOVMCommunicationServiceException(1050, 
						EMOVMCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: One or more params were not found to be serializable ({0}).", new Object[] { paramsSignatureStr }));                   
			}

			// Type names and values are only built for a non-empty paramTypes. Otherwise both
			// arrays stay null, and a serialized null is sent for each.
			param_types = prepareTypesArray(paramTypes);
			param_values = serializeParams(params, methodName);
		}

		String param_types_arr = null;
		String param_values_arr = null;
		try
		{
			// The whole String[] of type names is serialized as one object, then Base64-encoded
			// into a single property value.
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(stream);
			out.writeObject(param_types);
			param_types_arr = base64.encode(stream.toByteArray());
			_logger.fine("EMOVMIntegrationOMSUtil base64 encode " + param_types_arr);
			out.close();
			stream.close();
		}
		catch(Exception e)
		{
			_logger.severe("EM-02953", new Object[]{methodName, (EMOVMIntegrationContext.getContext()).getOvmManagerURL()},e);
			throw new EMOVMCommunicationServiceException(1051, "Error while performing the operation: Error occurred while serializing the parameters. Check the error logs for more details.", e);
		}
		
		try
		{
			// param_values already holds one Base64 string per argument, so values are encoded
			// twice: each argument alone in serializeParams, then the array of those strings here.
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(stream);
			out.writeObject(param_values);
			param_values_arr = base64.encode(stream.toByteArray());
			out.close();
			stream.close();
		}
		catch(Exception e)
		{
			_logger.severe("EM-02953", new Object[]{methodName, (EMOVMIntegrationContext.getContext()).getOvmManagerURL()},e);
			throw new EMOVMCommunicationServiceException(1051, "Error while performing the operation: Error occurred while serializing the parameters. Check the error logs for more details.", e);
		}

		// Target name and type select both the TargetID and, through the metric map, which metric
		// is collected. A null or empty name stops the call with 1056 before any client is
		// created.
		String targetName = (EMOVMIntegrationContext.getContext()).getTargetName();
		String targetType = (EMOVMIntegrationContext.getContext()).getTargetType();
		String url = (EMOVMIntegrationContext.getContext()).getOvmManagerURL();
		String username = (EMOVMIntegrationContext.getContext()).getUserName();
		String password = (EMOVMIntegrationContext.getContext()).getPassWord();

		if(targetName == null || "".equals(targetName))
		{
			throw new EMOVMCommunicationServiceException(1056, "Error while getting the emd url for the ovm manager target.");
		}
		String metricName = s_oracleVmDataFetchMetricName.get(targetType);
		TargetID targetID = TargetID.generateID(targetType, targetName);
		MetricID metricID = MetricID.generateID(targetID, metricName);

		TMClient tmClient = null;
		// getTMClient raises 1041 here if the factory can't create a client for the target.
		tmClient = getTMClient(targetID);

		TMMetricInput tmMetricInput = new TMMetricInput();
		// Each connection property is set only when present. Username and password go in through
		// TMPropertyValue wrappers instead of as plain user properties.
		if(url != null)
		{
			tmMetricInput.setUserProperty("ovm_url_admin", url);
		}

		if(username != null)
		{
			tmMetricInput.setUserPropertyValue("ovm_username_admin", new TMPropertyValue(username, true));
		}

		if(password != null)
		{
			tmMetricInput.setUserPropertyValue("ovm_password_admin", new TMPropertyValue(password, true));
		}
		// These four properties name the call for the receiving side: which manager object, which
		// method, and the two encoded argument arrays.
		tmMetricInput.setUserProperty("manager_id", managerId);
		tmMetricInput.setUserProperty("method_name", methodName);
		tmMetricInput.setUserProperty("param_types", param_types_arr);
		tmMetricInput.setUserProperty("param_values", param_values_arr);
		// request_type is sent only when the context has a mode, in its toString form.
		if(context.getMode() != null)
		{
			tmMetricInput.setUserProperty("request_type", context.getMode().toString());
		}
		
		TMCollectionResult tmResult=null;
		try
		{
			tmResult = tmClient.getMetricCollectionResult(metricID, tmMetricInput, false);
		} 
		catch (TMExchangeException tee)
		{
			_logger.severe("EM-02953", new Object[]{methodName, (EMOVMIntegrationContext.getContext()).getOvmManagerURL()},tee);
			throw new EMOVMCommunicationServiceException(1053, "Error while performing the operation: An exception occurred during the remote invocation of operation. Check the exception cause for details.", tee);
		} 
		catch (TMCommException tce)
		{
			_logger.severe("EM-02953", new Object[]{methodName, (EMOVMIntegrationContext.getContext()).getOvmManagerURL()},tce);
			throw new EMOVMCommunicationServiceException(1053, "Error while performing the operation: An exception occurred during the remote invocation of operation. Check the exception cause for details.", tce);
		}

		// The reply must be exactly one row; none or several rows give 1100. Column 0 holds the
		// result's type name and column 1 its encoded value.
		if (tmResult == null) {
			throw new EMOVMCommunicationServiceException(
					1100,
					"Error while performing the operation: Check the error logs for more details.");
		} else if (tmResult.getRowSize() != 1) {
			_logger.fine("rows.size() = " + tmResult.getRowSize());
			throw new EMOVMCommunicationServiceException(
					1100,
					"Error while performing the operation: Check the error logs for more details.");
		} else {
			CollectionRow row = tmResult.getRow(0);
			String ovm_data_type = row.getCollectionValueIdx(0).collectionStringValue();
			String ovm_data_value = row.getCollectionValueIdx(1).collectionStringValue();
			// Empty strings become null so that diagnoseResponse treats an empty column as absent;
			// for example, two empty columns mean a void result.
			if ("".equals(ovm_data_type))
				ovm_data_type = null;
			if ("".equals(ovm_data_value))
				ovm_data_value = null;
							
			rtnObj = diagnoseResponse(ovm_data_type, ovm_data_value, expectedRtnType, methodName);
		}

		return rtnObj;
    }

	/**
	 * Returns a new TM client for the target from the default factory. The remote implementation
	 * load runs under the class lock, so two threads don't load it at the same time. Any exception
	 * from createTMClient becomes 1041 with a fixed message and no cause.
	 */
	private static TMClient getTMClient(TargetID targetID) throws EMOVMCommunicationServiceException
	{
		TMClient result;
        
		synchronized (EMOVMIntegrationOMSUtil.class) {
			// If required to load the TM client
			if (!s_tmClientLoaded)
			{
				// Load a new Remote implementation
	    		TMClientFactory.loadImplementation(TMClientFactory.Implementation.REMOTE_CLIENT);
			}
		}

		// Get the default TM client
		TMClientFactory tmClientFactory = TMClientFactory.getDefaultTMClientFactory();

		// Create a new TM client
		try
		{
			result = tmClientFactory.createTMClient(targetID);
		}
		catch(Exception ex)
		{
			throw new EMOVMCommunicationServiceException(1041, "Error creating TMClient connection.");
		}
		
		return result;
	}

	/**
	 * Serializes each argument on its own stream and Base64-encodes it at the same position as in
	 * params. Because each argument has its own stream, an object shared by two arguments is
	 * written twice. An IOException, such as one from a nested field that can't be serialized, is
	 * logged and becomes 1051.
	 */
	private static String[] serializeParams(Object[] params, String methodName) throws EMOVMCommunicationServiceException {
		Base64 base64 = new Base64();
		String[] rtnObj = new String[params.length];
		for(int i = 0;i < params.length; i++)
		{
			try
			{
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				ObjectOutputStream out = new ObjectOutputStream(stream);
				out.writeObject(params[i]);
				String str = base64.encode(stream.toByteArray());
				_logger.fine("EMOVMIntegrationOMSUtil base64 encore " + str);
				out.close();
				stream.close();
				rtnObj[i] = str;
			}
			catch(IOException e)
			{
				_logger.severe("EM-02953", new Object[]{methodName, (EMOVMIntegrationContext.getContext()).getOvmManagerURL()},e);
				throw new EMOVMCommunicationServiceException(1051, "Error while performing the operation: Error occurred while serializing the parameters. Check the error logs for more details.", e);
			}
		}

		return rtnObj;
	}

	/**
	 * Maps each class through Class.getName, so String.class becomes "java.lang.String" and
	 * int[].class becomes "[I". The receiving side gets names, not Class objects.
	 */
	private static String[] prepareTypesArray(Class[] paramTypes) {
		String[] rtnObj = new String[paramTypes.length];
		for(int i = 0; i < paramTypes.length; i++)
		{
			rtnObj[i] = paramTypes[i].getName();
		}

		return rtnObj;
	}

	/**
	 * Turns the type/value pair into the call's result or an exception. Both null means void: this
	 * is accepted only when expectedRtnType is null, and otherwise gives 1052 naming "void".
	 * Exactly one null column is malformed and gives 1055.
	 */
	private static Object diagnoseResponse(String ovm_data_type, String ovm_data_value, Class expectedRtnType, String methodName) throws EMOVMCommunicationServiceException {
		Object rtnObj = null;
		if(ovm_data_type == null && ovm_data_value == null)
		{
			if(expectedRtnType == null)
			{
				return null;
			}
			throw new EMOVMCommunicationServiceException(1052, EMOVMCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: The remote operation returned a result of type ({0}) while a ({1}) was expected.", new Object[] {"void",expectedRtnType.getName()} ));
		}
		else if(ovm_data_type == null || ovm_data_value == null)
		{
			throw new EMOVMCommunicationServiceException(1055, "Error while performing the operation: Invalid metric response data received.");
		}

		Object response_obj = deserializeResponse(ovm_data_type, ovm_data_value, methodName);
		if(response_obj != null)
		{
			// A remote failure comes back as a serialized EMOVMCommunicationServiceException and
			// is rethrown as it is, keeping the code set on the remote side.
			if(response_obj instanceof EMOVMCommunicationServiceException)
			{
				throw (EMOVMCommunicationServiceException) response_obj;
			}
			// A value came back for a call that expects void, so the mismatch is reported using
			// the type name that was sent.
			if(expectedRtnType == null && ovm_data_type != null)
			{
				throw new EMOVMCommunicationServiceException(1052, EMOVMCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: The remote operation returned a result of type ({0}) while a ({1}) was expected.", new Object[] {ovm_data_type,"void"} ));
			}
			if(response_obj == null)
			{
				rtnObj = response_obj;
			}
			else if(expectedRtnType.isInstance(response_obj))
			{
				rtnObj = response_obj;
			}
			else
			{
				throw new EMOVMCommunicationServiceException(1052, EMOVMCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: The remote operation returned a result of type ({0}) while a ({1}) was expected.", new Object[] {ovm_data_type,expectedRtnType.getName()} ));
			}
		}
		else if(expectedRtnType == null && ovm_data_type != null)
		{
			throw new EMOVMCommunicationServiceException(1052, EMOVMCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: The remote operation returned a result of type ({0}) while a ({1}) was expected.", new Object[] {ovm_data_type,"void"} ));
		}

		return rtnObj;
	}

	/**
	 * Decodes the Base64 value and reads one object through newResponseInputStream; the type name
	 * is only logged. An IOException, including a class refused by the filter, and a
	 * ClassNotFoundException both become 1054.
	 */
	private static Object deserializeResponse(String ovm_data_type, String ovm_data_value, String methodName) throws EMOVMCommunicationServiceException {
		Base64 base64 = new Base64();
		_logger.fine("unused arg ovm_data_type =" + ovm_data_type);
		Object rtnObj = null;
		ByteArrayInputStream inputStream = null;
		ObjectInputStream in = null;
		try
		{
			_logger.fine("EMOVMIntegrationOMSUtil base64 decode " + ovm_data_value);
			byte[] result = base64.decode(ovm_data_value);
			inputStream = new ByteArrayInputStream(result);
			in = newResponseInputStream(inputStream);
			rtnObj = in.readObject();
		}
		catch (IOException e)
		{
			_logger.severe("EM-02953", new Object[]{methodName, (EMOVMIntegrationContext.getContext()).getOvmManagerURL()},e);
			throw new EMOVMCommunicationServiceException(1054, "Error while performing the operation: Error occurred while de-serializing the response. Check the error logs for more details.", e);
		}
		catch (ClassNotFoundException e)
		{
			_logger.severe("EM-02953", new Object[]{methodName, (EMOVMIntegrationContext.getContext()).getOvmManagerURL()},e);
			throw new EMOVMCommunicationServiceException(1054, "Error while performing the operation: Error occurred while de-serializing the response. Check the error logs for more details.", e);
		}
		finally
		{
			try
			{
				in.close();
				inputStream.close();
			}
			catch(Exception e)
			{
				_logger.fine("deserialize: ignoring exception: " + e.getMessage());
			}
		}

		return rtnObj;
	}

	/**
	 * Resolves a class only if it, or the innermost component type of an array, is a primitive,
	 * one of s_responseLangClasses, under java.util or oracle.sysman.vt.ovm.integration, or a
	 * Throwable. For example, String[][] resolves through String. A class outside these sets
	 * raises InvalidClassException, which deserializeResponse reports as 1054.
	 */
	private static ObjectInputStream newResponseInputStream(InputStream stream) throws IOException
	{
		return new ObjectInputStream(stream)
		{
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
			{
				// super.resolveClass runs first, so a class that can't be found locally fails with
				// ClassNotFoundException before the name check.
				Class<?> cls = super.resolveClass(desc);
				Class<?> type = cls;
				while(type.isArray())
				{
					type = type.getComponentType();
				}
				String name = type.getName();
				if(!type.isPrimitive() && !s_responseLangClasses.contains(name) && !name.startsWith("java.util.")
						&& !name.startsWith("oracle.sysman.vt.ovm.integration.") && !Throwable.class.isAssignableFrom(type))
				{
					throw new InvalidClassException(desc.getName(), "Unexpected class in response data");
				}
				return cls;
			}

			@Override
			protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException
			{
				throw new InvalidClassException("Unexpected proxy class in response data");
			}
		};
	}
}
