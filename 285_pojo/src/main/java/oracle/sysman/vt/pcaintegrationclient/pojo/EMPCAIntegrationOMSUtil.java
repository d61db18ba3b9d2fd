/*
 * Sends a method call for a named remote manager through an agent metric collection and turns the
 * one-row result back into a Java object. invokeRemote checks that the arguments are Serializable,
 * Base64-encodes the Java serialized form of each argument, and then serializes the arrays of type
 * names and encoded values. It puts these, with the manager id and method name, into user
 * properties of a TMMetricInput for the metric mapped from the context's target type. Columns 0
 * and 1 of the single result row hold the response type and the Base64 value; diagnoseResponse
 * checks them against the expected return type, and deserializeResponse reads the object through a
 * stream that resolves only an allowed set of classes. EMPCAIntegrationContext must supply a
 * context before a call, since it gives the target and the request mode.
 */
package oracle.sysman.vt.pcaintegrationclient.pojo;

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
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationErrorCodes;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext;

public class EMPCAIntegrationOMSUtil
{
    /**
     * Checked under the class lock in getTMClient before the remote TMClient implementation is
     * loaded.
     */
    static private boolean s_tmClientLoaded = false;
    private static final Logger _logger = Logger.getLogger(EMPCAIntegrationOMSUtil.class);

    /**
     * Maps a target type to the metric collected to carry a call; the static block fills in only
     * "oracle_vcamachine", and any other target type gives a null metric name.
     */
    private static Map<String, String> s_pcaDataFetchMetricName = new HashMap<String, String>();
    // What a response holds besides the managers' beans, the JDK's collections and an exception with its causes.
    private static final Set<String> s_responseLangClasses = new HashSet<String>(Arrays.asList("java.lang.Object", "java.lang.String",
        "java.lang.Boolean", "java.lang.Character", "java.lang.Number", "java.lang.Byte", "java.lang.Short", "java.lang.Integer",
        "java.lang.Long", "java.lang.Float", "java.lang.Double", "java.lang.Enum", "java.lang.StackTraceElement"));

    static {
        s_pcaDataFetchMetricName.put("oracle_vcamachine", "Pca_Data");
    };

    /**
     * Error codes: 1002 with no context, 1050 for a non-serializable argument, 1051 when
     * serialization fails, 1053 when the agent exchange or communication fails, 1100 for a null
     * result or a row count other than one, and 1056 when the context has no target name.
     * paramTypes and params are parallel arrays, and params must be non-null whenever paramTypes
     * is non-empty.
     */
    public static Object invokeRemote(String managerId,String methodName,
				   Class[] paramTypes,
				   Object[] params,
				   Class expectedRtnType) throws EMPCACommunicationServiceException
  {
    Object rtnObj = null;

    Base64 base64 = new Base64();
    
    EMPCAIntegrationContext context =  EMPCAIntegrationContext.getContext();

    // Only presence is checked here; the target name and type are read from a fresh getContext
    // call further down.
    if ( context == null ) {
      throw new EMPCACommunicationServiceException( 1002,
         "Error while performing the operation: Could not find an available context." );
    }  

    // Verify that the values of the params are serializable.

     String[] param_values = null;
     String[] param_types = null;
    // For example, listKubernetesClusters passes new Class[]{}, so this block is skipped, both
    // arrays stay null, and the two null arrays are still serialized and sent below.
    if (  !(paramTypes == null || 0 ==  paramTypes.length) ) { 
     Set<Class> setOfNonSerializable = new HashSet<Class>();
       for (int i = 0; i < params.length; i++) {
            Object obj = params[i];
            if (obj != null) { // null params carry no class and are skipped in the serializability check
                if (!(obj instanceof Serializable)) { 
                     // The declared type is recorded, not the runtime class, so two bad arguments
                     // declared with the same type appear once in the message.
                     setOfNonSerializable.add(paramTypes[i]);
                }
            }
        }
        if (!setOfNonSerializable.isEmpty()) {
            Object paramTypesCls[] = setOfNonSerializable.toArray();
            //get a comma separated class names for the given set.

           String paramsSignatureStr = "";
            if (paramTypesCls != null) {
                StringBuffer paramsSignature = new StringBuffer();
                for (int i = 0; i <paramTypesCls.length; i++) {
                    // Names follow HashSet iteration order, not argument order.
                    paramsSignature.append(paramTypesCls[i] == null ? "null" : ((Class) paramTypesCls[i]).getName());
                    paramsSignature.append(",");
                }
                if (paramsSignature.length() > 0) {
                    // Drops the trailing comma, so the set {A, B} becomes "A,B".
                    paramsSignature.deleteCharAt(paramsSignature.length() - 1);
                }
                paramsSignatureStr = paramsSignature.toString();
            }

           throw new EMPCACommunicationServiceException(1050, EMPCACommunicationErrorCodes.messageFormatWithParams(
                    "Error while performing the operation: One or more params were not found to be serializable ({0}).", new Object[] {paramsSignatureStr}));
        }
    
       // For a method without params, param_types and param_values stay null.
       param_types =  prepareTypesArray(paramTypes);
       // Each argument is encoded separately, and the whole String[] is serialized and encoded
       // again below, so the property holds Base64 of a serialized array of Base64 strings.
       param_values =  serializeParams(params,methodName);
    }

    String param_types_arr  = null;
    String param_values_arr = null;
    try 
    {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();  
      ObjectOutputStream out = new ObjectOutputStream(stream);     
      // A null array is written as a serialized null reference, so the property is still a
      // non-null Base64 string.
      out.writeObject(param_types);                                    
      param_types_arr = base64.encode(stream.toByteArray());
      _logger.fine("EMPCAIntegrationOMSUtil base64 encode " + param_types_arr);
      out.close();
      stream.close();
            
    }
    catch (Exception e)
    {     
	   _logger.severe("EM-02953", new Object[] { methodName }, e);
       throw new EMPCACommunicationServiceException(1051,
					"Error while performing the operation: Error occurred while serializing the parameters. Check the error logs for more details.",
						   e);  
    }  

	  try 
	  {
	     ByteArrayOutputStream stream2 = new ByteArrayOutputStream();  
         ObjectOutputStream out2 = new ObjectOutputStream(stream2);
	     out2.writeObject(param_values);
	     param_values_arr = base64.encode(stream2.toByteArray());
	     out2.close();
	     stream2.close();
	  }
     catch (Exception e2)
     { 
	   _logger.severe("EM-02953", new Object[] { methodName }, e2);
       throw new EMPCACommunicationServiceException(1051,
					"Error while performing the operation: Error occurred while serializing the parameters. Check the error logs for more details.",
						   e2);  
     }  
	
    String targetName = EMPCAIntegrationContext.getContext().getTargetName();
	String targetType = EMPCAIntegrationContext.getContext().getTargetType();

    // A null or empty target name skips the call and falls through to error 1056.
    if ( targetName != null && !"".equals( targetName ) ) {
	      	
	    String metricName = s_pcaDataFetchMetricName.get(targetType);
	    TargetID targetID = TargetID.generateID(targetType, targetName);
	    // The metric ID ties the target to the mapped metric name; this metric is what the agent
	    // collects to carry the call.
	    MetricID metricID = MetricID.generateID( targetID, metricName);

	    // Create the TMClient context to connect to the agent
	    final TMClient tmClient = getTMClient(targetID);

	    // Setup the parameters..
	    TMMetricInput tmMetricInput = new TMMetricInput();
	    // The manager id and method name select the operation; the next two properties carry the
	    // encoded type names and values built above.
	    tmMetricInput.setUserProperty( "manager_id", managerId );
	    tmMetricInput.setUserProperty( "method_name", methodName );
	    tmMetricInput.setUserProperty( "param_types", param_types_arr );
        tmMetricInput.setUserProperty( "param_values", param_values_arr );

         // pass the request mode of the context (e.g. async) on to the agent
        if ( context.getMode() != null ) {
       	tmMetricInput.setUserProperty( "request_type", context.getMode().toString() );
        }

	    TMCollectionResult tmResult = null;
          
        try 
        {   
           tmResult = tmClient.getMetricCollectionResult( metricID, tmMetricInput, false);
        }
		catch (TMExchangeException tee) {
	        _logger.severe("EM-02953", new Object[] { methodName }, tee);
			throw new EMPCACommunicationServiceException(1053, 
										"Error while performing the operation: An exception occurred during the remote invocation of operation. Check the exception cause for details.",
										tee);
		}
		catch (TMCommException tce) {
	        _logger.severe("EM-02953", new Object[] { methodName }, tce);
			throw new EMPCACommunicationServiceException(1053, 
										"Error while performing the operation: An exception occurred during the remote invocation of operation. Check the exception cause for details.",
										tce);
		}
  
        // A null result is treated as a failure and not as a void return.
        if ( tmResult == null ) {
	        throw new EMPCACommunicationServiceException(1100, 
                         "Error while performing the operation: Check the error logs for more details.");
        }
   
	    int nRows = tmResult.getRowSize();

	    // Exactly one row is accepted; zero or several rows log the count and end in error 1100.
	    if ( tmResult.getRowSize() == 1 )
	    {
	    	
	      CollectionRow row = tmResult.getRow( 0 );

          // Column 0 holds the response type name and column 1 holds its Base64-encoded serialized
          // value.
          String pca_data_type = row.getCollectionValueIdx( 0 ).collectionStringValue();
          String pca_data_value = row.getCollectionValueIdx( 1 ).collectionStringValue();

          // Blank columns become null, so that two blank columns read as a void result in
          // diagnoseResponse.
          if ( "".equals( pca_data_type ) ) pca_data_type = null;
          if ( "".equals( pca_data_value ) ) pca_data_value = null;
		    
          rtnObj = diagnoseResponse( pca_data_type, pca_data_value, expectedRtnType, methodName );
	      return rtnObj;
	      
	    }
      
	    _logger.fine("rows.size() = " + nRows);

		 throw new EMPCACommunicationServiceException(1100,
                  "Error while performing the operation: Check the error logs for more details." );
    }
	// Reached only when the context's target name is null or empty.
	throw new EMPCACommunicationServiceException(1056, 
                 "Error while getting the emd url for the PCA target." );
  
  }
  
  /**
   * Loads the remote client implementation under the class lock, then builds a client for the
   * target; any exception from createTMClient becomes error 1041, and its cause is not attached.
   */
  private static TMClient getTMClient(TargetID targetID) throws EMPCACommunicationServiceException
  {
    synchronized (EMPCAIntegrationOMSUtil.class) {
      if (false == s_tmClientLoaded) {
      TMClientFactory.loadImplementation(TMClientFactory.Implementation.REMOTE_CLIENT);
      }
    }

    TMClientFactory tmClientFactory = TMClientFactory.getDefaultTMClientFactory();
    TMClient tmClient = null;

    try {
       tmClient = tmClientFactory.createTMClient(targetID);
    } catch( Exception ex ) {
       throw new EMPCACommunicationServiceException(1041, "Error creating TMClient connection." );
    }

   return tmClient;
  }
  
  /**
   * Returns an array of the same length as params, where each slot is the Base64 Java serialized
   * form of the argument at that index; a null argument is serialized as a null reference. An
   * IOException, including NotSerializableException from a nested field, stops the loop with error
   * 1051.
   */
  private static String[] serializeParams(Object[] params,
					  String methodName) throws EMPCACommunicationServiceException
    {
        Base64 base64 = new Base64();
        
        String rtnObj[] = new String[params.length];

        for( int i = 0; i < params.length; i++) {

            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(stream);
                out.writeObject(params[i]); 
                String str = base64.encode(stream.toByteArray());
                _logger.fine("EMPCAIntegrationOMSUtil base64 encore " + str);
                out.close();
                stream.close();
                rtnObj[i] = str;
            } catch ( IOException e) {
	          _logger.severe("EM-02953", new Object[] { methodName }, e);
              throw new EMPCACommunicationServiceException(1051,
							       "Error while performing the operation: Error occurred while serializing the parameters. Check the error logs for more details.",
							       e);
            }
        }
	
		return rtnObj;
    }

    /**
     * Uses Class.getName, so String.class gives "java.lang.String" and a String[] type gives
     * "[Ljava.lang.String;".
     */
    private static String[] prepareTypesArray( Class[] paramTypes)
    {
        String rtnObj[] = new String[paramTypes.length];

        for( int i = 0; i < paramTypes.length; i++) {
            rtnObj[i] = paramTypes[i].getName();
        }
          
		return rtnObj;
    }

    /**
     * Both values null means a void result: it returns null if no type was expected and otherwise
     * throws 1052. Both values present means the value is deserialized: a deserialized
     * EMPCACommunicationServiceException is rethrown, a value with no expected type throws 1052,
     * and any other value must be an instance of the expected type. Exactly one value present
     * throws 1055.
     */
    private static Object diagnoseResponse( String pca_data_type, String pca_data_value, Class expectedRtnType, String methodName )
    throws EMPCACommunicationServiceException
    {
        Object rtnObj = null;
        
        if( pca_data_type == null && pca_data_value == null ) { 

            if( expectedRtnType == null ) {
                return null;
        
            } else {
        
           throw new EMPCACommunicationServiceException(1052,
            EMPCACommunicationErrorCodes.messageFormatWithParams( "Error while performing the operation: The remote operation returned a result of type ({0}) while a ({1}) was expected.",
                                       new Object[] { "void", expectedRtnType.getName() } ));
            }

        } else if( pca_data_type != null && pca_data_value != null ) {
          //only valid data here, deserialize
          
          Object response_obj = deserializeResponse( pca_data_type, pca_data_value, methodName );

          if( response_obj != null ) {
        
             // A failure on the remote side arrives as a serialized exception object and is
             // rethrown here, so the caller sees the remote error code.
             if( response_obj instanceof EMPCACommunicationServiceException ) {
               throw (EMPCACommunicationServiceException)response_obj;  

             } else if( expectedRtnType == null && pca_data_type != null ) {
               throw new EMPCACommunicationServiceException(1052,
               EMPCACommunicationErrorCodes.messageFormatWithParams( "Error while performing the operation: The remote operation returned a result of type ({0}) while a ({1}) was expected.",
                                       new Object[] { pca_data_type, "void" } ));
             } else if( response_obj != null ) {
          
               // isInstance accepts subtypes, so an ArrayList response passes when List.class is
               // expected.
               if( expectedRtnType.isInstance(response_obj) ) {
                 rtnObj = response_obj;
          
               } else {
                 throw new EMPCACommunicationServiceException(1052,
                 EMPCACommunicationErrorCodes.messageFormatWithParams( "Error while performing the operation: The remote operation returned a result of type ({0}) while a ({1}) was expected.",
                             new Object[] { pca_data_type, expectedRtnType.getName() } ));
               }
        
               rtnObj = response_obj;
             }
           } else if( expectedRtnType == null && pca_data_type != null ) {
            
            throw new EMPCACommunicationServiceException(1052,
            EMPCACommunicationErrorCodes.messageFormatWithParams( "Error while performing the operation: The remote operation returned a result of type ({0}) while a ({1}) was expected.",
                                       new Object[] { pca_data_type, "void" } ));
          }
        
        } else {
          
          throw new EMPCACommunicationServiceException(1055,
                 "Error while performing the operation: Invalid metric response data received." );
        }
        
        return rtnObj;
    }

   /**
    * pca_data_type is only logged. The value is Base64-decoded and read through the restricted
    * stream; an IOException (including InvalidClassException from the class check) and
    * ClassNotFoundException both become error 1054, and exceptions while closing are logged at
    * fine level only.
    */
   private static Object deserializeResponse( String pca_data_type,
                            String pca_data_value,
                String methodName ) throws EMPCACommunicationServiceException
    {
        Base64 base64 = new Base64();
        _logger.fine("unused arg pca_data_type =" + pca_data_type);
        Object rtnObj = null;
		//pca_data_value is base 64 encoded
        //decode it to get back the original response object
        ByteArrayInputStream stream1 = null;
		ObjectInputStream in = null;
		try {
		   _logger.fine("EMPCAIntegrationOMSUtil base64 decode " + pca_data_value);
		   byte[] result = base64.decode(pca_data_value);
		   stream1 = new ByteArrayInputStream(result);
		   in = newResponseInputStream(stream1);
		   rtnObj =  in.readObject();
        } catch (IOException e) {
            _logger.severe("EM-02953",new Object[] {methodName},e);
            throw new EMPCACommunicationServiceException(1054,
                                "Error while performing the operation: Error occurred while de-serializing the response. Check the error logs for more details.", e);
        } catch (ClassNotFoundException e) {
			  _logger.severe("EM-02953",new Object[] {methodName},e);
			  throw new EMPCACommunicationServiceException(1054,
									"Error while performing the operation: Error occurred while de-serializing the response. Check the error logs for more details.", e);
		} finally {
		   try{
               in.close();
               stream1.close();
		   }catch (Exception e) { _logger.fine("deserialize: ignoring exception: " + e.getMessage()); }
		}
		return rtnObj;		
    }

    /**
     * Each class descriptor is resolved and then checked before its object is built: array
     * dimensions are stripped, and only primitives, the listed java.lang classes, java.util
     * classes, classes under the pcaintegration pojo package, and Throwable subtypes pass. For
     * example, "[Ljava.lang.String;" reduces to String and passes, while java.net.URL is rejected
     * with InvalidClassException.
     */
    private static ObjectInputStream newResponseInputStream(InputStream stream) throws IOException
    {
        return new ObjectInputStream(stream) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
            {
                Class<?> cls = super.resolveClass(desc);
                Class<?> type = cls;
                // Strips every dimension, so int[][] reduces to int and passes as a primitive.
                while( type.isArray() ) {
                    type = type.getComponentType();
                }
                String name = type.getName();
                if( !type.isPrimitive() && !s_responseLangClasses.contains(name) && !name.startsWith("java.util.")
                    && !name.startsWith("oracle.sysman.vt.pcaintegration.pojo.") && !Throwable.class.isAssignableFrom(type) ) {
                    throw new InvalidClassException(desc.getName(), "Unexpected class in response data");
                }
                return cls;
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException
            {
                // Every dynamic proxy descriptor is refused, whatever interfaces it names.
                throw new InvalidClassException("Unexpected proxy class in response data");
            }
        };
    }
}
