/*
 * Sends a call to a named manager method on an OLV Manager target through the Enterprise Manager
 * agent, and returns the result after decoding it. invokeRemote checks that the arguments can be
 * serialized. It turns the type names and the argument values into Java-serialized, Base64
 * strings, then serializes and encodes those string arrays once more. It sends them, together with
 * connection settings from EMOLVIntegrationContext, as user properties of a metric collection on
 * the target. The single row that comes back holds a type name and a Base64 value.
 * diagnoseResponse checks that value against the expected return type, and deserializeResponse
 * reads it through a stream that accepts only a fixed set of classes. The only shared state is the
 * map from target type to metric name and a flag that keeps the remote client loading to once per
 * JVM.
 */
package oracle.sysman.vt.olvintegrationclient.pojo;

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
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;

public class EMOLVIntegrationOMSUtil
{

	/**
	 * Read and set only while holding the class lock in getTMClient, so
	 * TMClientFactory.loadImplementation runs at most once.
	 */
	private static boolean s_tmClientLoaded = false;
	private static final Logger _logger = Logger.getLogger(EMOLVIntegrationOMSUtil.class);
	/**
	 * Maps each of the five OLV target types to the metric whose collection carries the call; any
	 * other type gives a null metric name.
	 */
	private static Map<String, String> s_olvDataFetchMetricName = new HashMap<String, String>();
	// What a response holds besides the managers' beans, the JDK's collections and an exception with its causes.
	private static final Set<String> s_responseLangClasses = new HashSet<String>(Arrays.asList("java.lang.Object", "java.lang.String",
			"java.lang.Boolean", "java.lang.Character", "java.lang.Number", "java.lang.Byte", "java.lang.Short", "java.lang.Integer",
			"java.lang.Long", "java.lang.Float", "java.lang.Double", "java.lang.Enum", "java.lang.StackTraceElement"));


	static
	{
		s_olvDataFetchMetricName.put("oracle_vt_olv_manager","OlvManager_Data");
		s_olvDataFetchMetricName.put("oracle_vt_olv_datacenter","OlvDatacenter_Data");
		s_olvDataFetchMetricName.put("oracle_vt_olv_cluster","OlvCluster_Data");
		s_olvDataFetchMetricName.put("oracle_vt_olv_server","OlvServer_Data");
		s_olvDataFetchMetricName.put("oracle_vt_olv_guest","OlvGuest_Data");
	}


	/**
	 * Pass expectedRtnType as null for a void method; in that case a non-empty response is
	 * rejected with code 1052. Every failure, local or remote, reaches the caller as
	 * EMOLVCommunicationServiceException.
	 */
	public static Object invokeRemote(String managerId, String methodName, Class[] paramTypes, Object[] params, Class expectedRtnType)
			throws EMOLVCommunicationServiceException
	{
		Object rtnObj = null;
		Base64 base64 = new Base64();
		EMOLVIntegrationContext context = EMOLVIntegrationContext.getContext();
		// The context supplies the target name and type, URL, credentials and mode, so nothing can
		// be sent without it.
		if (context == null) { throw new EMOLVCommunicationServiceException(
				1002,
				"Error while performing the operation: Could not find an available context."); }
		String[] param_values = null;
		String[] param_types = null;

		// With null or empty paramTypes, param_types and param_values stay null, and a serialized
		// null array is sent for each.
		if (paramTypes != null && 0 != paramTypes.length)
		{
			Set<Class> setOfNonSerializable = new HashSet<Class>();
			// Null arguments pass the check. Each non-null argument that does not implement
			// Serializable records its declared type, so two bad arguments of the same type show
			// up once in the error.
			for (int i = 0; i < params.length; i++)
			{
				Object obj = params[i];
				if (obj != null)
				{
					if (!(obj instanceof Serializable))
					{
						setOfNonSerializable.add(paramTypes[i]);
					}
					continue;
				}
			}
			// The declared type names are joined with commas and the trailing comma is cut, for
			// example "a.B,c.D" in HashSet order. The call then fails with 1051, before anything
			// is encoded.
			if (!setOfNonSerializable.isEmpty())
			{
				Object[] paramTypesCls = setOfNonSerializable.toArray();
				String paramsSignatureStr = "";
				if (paramTypesCls != null)
				{
					StringBuffer paramsSignature = new StringBuffer();
					for (int i = 0; i < paramTypesCls.length; i++)
					{
						paramsSignature.append(paramTypesCls[i] == null ? "null" : ((Class) paramTypesCls[i]).getName());
						paramsSignature.append(",");
					}
					if (paramsSignature.length() > 0)
					{
						paramsSignature.deleteCharAt(paramsSignature.length() - 1);
					}
					paramsSignatureStr = paramsSignature.toString();
				}
				throw new EMOLVCommunicationServiceException(
						1050,
						EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: One or more params were not found to be serializable ({0}).",
								new Object[] { paramsSignatureStr }));
			}

			// Both arrays are positional: for getStorageDisk("x") they become {"java.lang.String"}
			// and one Base64 string holding the serialized "x".
			param_types = prepareTypesArray(paramTypes);

			param_values = serializeParams(params, methodName);

		}


		/// serialize
		String param_types_arr = null;
		String param_values_arr = null;
		// The String arrays are serialized and Base64-encoded again, so each one travels as a
		// single property string.
		try
		{
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(stream);
			out.writeObject(param_types);
			param_types_arr = base64.encode(stream.toByteArray());
			_logger.fine("EMOLVIntegrationOMSUtil base64 encode " + param_types_arr);
			out.close();
			stream.close();
		}
		catch (Exception e)
		{
			_logger.severe("EM-02953", new Object[] { methodName, EMOLVIntegrationContext.getContext().getOlvURL() }, e);
			throw new EMOLVCommunicationServiceException(
					1051,
					"Error while performing the operation: Error occurred while serializing the parameters. Check the error logs for more details.", e);
		}
		try
		{
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(stream);
			out.writeObject(param_values);
			param_values_arr = base64.encode(stream.toByteArray());

			out.close();
			stream.close();
		}
		catch (Exception e)
		{
			_logger.severe("EM-02953", new Object[] { methodName, EMOLVIntegrationContext.getContext().getOlvURL() }, e);
			throw new EMOLVCommunicationServiceException(
					1051,
					"Error while performing the operation: Error occurred while serializing the parameters. Check the error logs for more details.", e);
		}
		// Each value is read from a fresh getContext() call rather than from the local context, so
		// all of them come from whatever the context holds at this point.
		String targetName = EMOLVIntegrationContext.getContext().getTargetName();
		String targetType = EMOLVIntegrationContext.getContext().getTargetType();
		String url = EMOLVIntegrationContext.getContext().getOlvURL();
		String username = EMOLVIntegrationContext.getContext().getUserName();
		String password = EMOLVIntegrationContext.getContext().getPassWord();

		/// execute on the remote well known target
		if (targetName != null  && !"".equals(targetName)){

			String metricName = s_olvDataFetchMetricName.get(targetType);
			TargetID targetID = TargetID.generateID(targetType, targetName);
			MetricID metricID = MetricID.generateID(targetID, metricName);
			TMClient tmClient = getTMClient(targetID);

			TMMetricInput tmMetricInput = new TMMetricInput();

			// The URL is a plain property, while the username and password are wrapped in
			// TMPropertyValue with a TRUE flag. Any of the three that is null is left out.
			if(url!=null)
				tmMetricInput.setUserProperty("olv_url_admin", url);

			if(username!=null)
				tmMetricInput.setUserPropertyValue("olv_username_admin", new TMPropertyValue(username, Boolean.TRUE));

			if(password!=null)
				tmMetricInput.setUserPropertyValue("olv_password_admin",new TMPropertyValue(password, Boolean.TRUE));

			tmMetricInput.setUserProperty("manager_id", managerId);
			tmMetricInput.setUserProperty("method_name", methodName);
			tmMetricInput.setUserProperty("param_types", param_types_arr);
			tmMetricInput.setUserProperty("param_values", param_values_arr);
			// request_type is sent only when the context has a mode, as the mode's toString().
			if (context.getMode() != null)
			{
				tmMetricInput.setUserProperty("request_type", context.getMode().toString());
			}

			TMCollectionResult tmResult = null;
			try{
				// Both agent exceptions are logged and rethrown as code 1053 with the original as
				// the cause.
				tmResult  = tmClient.getMetricCollectionResult(metricID, tmMetricInput, false);
			} catch (TMExchangeException tee)
			{
				_logger.severe("EM-02953", new Object[] { methodName, EMOLVIntegrationContext.getContext().getOlvURL() }, tee);
				throw new EMOLVCommunicationServiceException( 1053,
						"Error while performing the operation: An exception occurred during the remote invocation of operation. Check the exception cause for details.", tee);
			}
			catch (TMCommException tce)
			{
				_logger.severe("EM-02953", new Object[] { methodName, EMOLVIntegrationContext.getContext().getOlvURL() }, tce);
				throw new EMOLVCommunicationServiceException( 1053,
						"Error while performing the operation: An exception occurred during the remote invocation of operation. Check the exception cause for details.", tce);
			}
			if(tmResult == null)
				throw new EMOLVCommunicationServiceException( 1100,
						"Error while performing the operation: Check the error logs for more details." );

			// The response must be exactly one row. Zero or several rows give 1100, and the actual
			// count is logged only at fine level.
			if (tmResult .getRowSize() != 1)
			{
				_logger.fine("rows.size() = " + tmResult.getRowSize());
				throw new EMOLVCommunicationServiceException( 1100,
						"Error while performing the operation: Check the error logs for more details." );
			}
			// Column 0 holds the returned type name and column 1 the Base64 serialized value.
			CollectionRow row = tmResult.getRow(0);
			String olv_data_type = row.getCollectionValueIdx(0).collectionStringValue();
			String olv_data_value = row.getCollectionValueIdx(1).collectionStringValue();
			// Empty strings are turned into null so that diagnoseResponse can tell a void reply
			// (both null) from a half-filled one (one null).
			if ("".equals(olv_data_type))
			{
				olv_data_type = null;
			}
			if ("".equals(olv_data_value))
			{
				olv_data_value = null;
			}

			rtnObj = diagnoseResponse(olv_data_type, olv_data_value, expectedRtnType, methodName);

		}else{
			throw new EMOLVCommunicationServiceException(1056, "Error while getting the emd url for the OLV Manager target.");
		}

		return rtnObj;
	}

	// create a TMClient for the target through the remote TMClientFactory
	private static TMClient getTMClient(TargetID targetID) throws EMOLVCommunicationServiceException
	{
		TMClient tmClient = null;
		TMClientFactory tmClientFactory = null;

		// The check and the flag update happen inside one synchronized block, so concurrent first
		// calls cannot load the implementation twice.
		synchronized (EMOLVIntegrationOMSUtil.class)
		{
			if (s_tmClientLoaded==false)
			{
				// load the implementation via the factory, only do this once in the jvm
				TMClientFactory.loadImplementation(TMClientFactory.Implementation.REMOTE_CLIENT);
				s_tmClientLoaded = true;
			}
		}

		tmClientFactory = TMClientFactory.getDefaultTMClientFactory();
		try
		{
			// A new client is created for every call and is not cached. Any creation failure
			// becomes code 1041.
			tmClient = tmClientFactory.createTMClient(targetID);
		}
		catch (Exception ex)
		{
			throw new EMOLVCommunicationServiceException(1041, "Error creating TMClient connection.");
		}
		return tmClient;
	}

	/**
	 * Each argument goes into its own ObjectOutputStream, so the output array matches params index
	 * for index, with null elements encoded as serialized nulls.
	 */
	private static String[] serializeParams(Object[] params, String methodName) throws EMOLVCommunicationServiceException
	{
		Base64 base64 = new Base64();
		String[] rtnObj = new String[params.length];
		for (int i = 0; i < params.length; i++)
		{

			try
			{
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				ObjectOutputStream out = new ObjectOutputStream(stream);
				out.writeObject(params[i]);
				String str = base64.encode(stream.toByteArray());
				_logger.fine("EMOLVIntegrationOMSUtil base64 encore " + str);
				out.close();
				stream.close();
				rtnObj[i] = str;
			}
			catch (IOException e)
			{
				_logger.severe("EM-02953", new Object[] { methodName, EMOLVIntegrationContext.getContext().getOlvURL() }, e);
				throw new EMOLVCommunicationServiceException(
						1051,
						"Error while performing the operation: Error occurred while serializing the parameters. Check the error logs for more details.", e);
			}
		}

		return rtnObj;
	}

	/**
	 * Uses Class.getName(), so arrays and nested classes get JVM-style names such as
	 * "[Ljava.lang.String;".
	 */
	private static String[] prepareTypesArray(Class[] paramTypes)
	{
		String[] rtnObj = new String[paramTypes.length];
		for (int i = 0; i < paramTypes.length; i++)
		{
			rtnObj[i] = paramTypes[i].getName();
		}
		return rtnObj;
	}

	/**
	 * Decides between returning, or throwing a remote or mismatch error, from which of the two
	 * response fields are present.
	 */
	private static Object diagnoseResponse(String olv_data_type, String olv_data_value, Class expectedRtnType, String methodName)
			throws EMOLVCommunicationServiceException
	{
		Object rtnObj = null;

		// Both null means a void result. That is accepted only when no return type was expected;
		// otherwise it fails with 1052 reporting "void".
		if (olv_data_type == null && olv_data_value == null)
		{
			if (expectedRtnType == null)
			{
				return null;
			}
			else
			{
				throw new EMOLVCommunicationServiceException(
						1052,
						EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: The remote operation returned a result of type ({0}) while a ({1}) was expected.",
								new Object[] { "void", expectedRtnType.getName() }));
			}
		}
		else if (olv_data_type != null && olv_data_value != null)
		{
			// A deserialized EMOLVCommunicationServiceException is the remote side's error, and it
			// is rethrown unchanged with its own code.
			Object response_obj = deserializeResponse(olv_data_type, olv_data_value, methodName);
			if (response_obj != null)
			{
				if (response_obj instanceof EMOLVCommunicationServiceException)
				{
					throw (EMOLVCommunicationServiceException) response_obj;
				}
				else
				{
					// A value arrived but the caller expected void, so the call fails with 1052.
					if (expectedRtnType == null && olv_data_type != null)
					{
						throw new EMOLVCommunicationServiceException(
								1052,
								EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: The remote operation returned a result of type ({0}) while a ({1}) was expected.",
										new Object[] { olv_data_type, "void" }));
					}
					else if (response_obj == null)
					{
						rtnObj = response_obj;
					}

					else if (expectedRtnType.isInstance(response_obj) == false)
					{
						// A type check with isInstance lets subclasses and implementations
						// through, so an ArrayList satisfies List.class.
						throw new EMOLVCommunicationServiceException(
								1052,
								EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: The remote operation returned a result of type ({0}) while a ({1}) was expected.",
										new Object[] { olv_data_type, expectedRtnType.getName() }));
					}
					rtnObj = response_obj;
				}
			}
			else
			{
				// A serialized null value is returned as null, except when the caller expected
				// void.
				if (expectedRtnType == null && olv_data_type != null)
				{
					throw new EMOLVCommunicationServiceException(
							1052,
							EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: The remote operation returned a result of type ({0}) while a ({1}) was expected.",
									new Object[] { olv_data_type, "void" }));
				}
			}
		}
		else
		{
			// Exactly one of type and value present is treated as malformed and fails with 1055.
			throw new EMOLVCommunicationServiceException(
					1055,
					"Error while performing the operation: Invalid metric response data received.");
		}
		return rtnObj;
	}

	/**
	 * olv_data_type is only logged here; the class that is actually built comes from the
	 * serialized stream itself.
	 */
	private static Object deserializeResponse(String olv_data_type, String olv_data_value, String methodName)
			throws EMOLVCommunicationServiceException
	{
		Base64 base64 = new Base64();
		_logger.fine("unused arg olv_data_type =" + olv_data_type);
		Object rtnObj = null;
		ByteArrayInputStream byteInputStream = null;
		ObjectInputStream in = null;
		try
		{
			_logger.fine("EMOLVIntegrationOMSUtil base64 decode " + olv_data_value);
			// The decoded bytes are read as a single object; anything after the first object is
			// ignored.
			byte[] result = base64.decode(olv_data_value);

			byteInputStream = new ByteArrayInputStream(result);

			in = newResponseInputStream(byteInputStream);
			rtnObj = in.readObject();

		}
		catch (IOException e)
		{
			_logger.severe("EM-02953", new Object[] { methodName, EMOLVIntegrationContext.getContext().getOlvURL() }, e);
			throw new EMOLVCommunicationServiceException(
					1054,
					"Error while performing the operation: Error occurred while de-serializing the response. Check the error logs for more details.", e);
		}
		catch (ClassNotFoundException e)
		{
			_logger.severe("EM-02953", new Object[] { methodName, EMOLVIntegrationContext.getContext().getOlvURL() }, e);
			throw new EMOLVCommunicationServiceException(
					1054,
					"Error while performing the operation: Error occurred while de-serializing the response. Check the error logs for more details.", e);
		}
		finally
		{
			// Failures while closing the streams are only logged at fine level, so they never hide
			// the result or the exception being thrown.
			try
			{
				in.close();
				byteInputStream.close();
			}
			catch (Exception e)
			{
				_logger.fine("deserialize: ignoring exception: " + e.getMessage());
			}
		}

		return rtnObj;
	}

	/**
	 * The filter runs before any class is used, so a class that is not allowed stops the whole
	 * read with InvalidClassException, which the caller reports as 1054.
	 */
	private static ObjectInputStream newResponseInputStream(InputStream stream) throws IOException
	{
		return new ObjectInputStream(stream)
		{
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
			{
				Class<?> cls = super.resolveClass(desc);
				Class<?> type = cls;
				// Arrays are checked by their innermost component type, so String[][] is judged as
				// java.lang.String, and int[] passes as a primitive.
				while (type.isArray())
					type = type.getComponentType();
				String name = type.getName();
				// Allowed are primitives, the listed java.lang types, anything under java.util or
				// oracle.sysman.vt.olvintegration.pojo, and any Throwable subclass so remote
				// exceptions and their causes can be read.
				if (!type.isPrimitive() && !s_responseLangClasses.contains(name) && !name.startsWith("java.util.")
						&& !name.startsWith("oracle.sysman.vt.olvintegration.pojo.") && !Throwable.class.isAssignableFrom(type))
					throw new InvalidClassException(desc.getName(), "Unexpected class in response data");
				return cls;
			}

			@Override
			protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException
			{
				// Every dynamic proxy in the stream is rejected, whatever interfaces it lists.
				throw new InvalidClassException("Unexpected proxy class in response data");
			}
		};
	}

}
