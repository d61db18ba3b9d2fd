package oracle.sysman.ocamm;

import com.acsera.admin.commonclient.WebDataRequest;
import com.acsera.service.ByteEncodedServiceData;
import com.acsera.service.ServiceExecutionException;
import com.acsera.service.ServiceIF;
import com.acsera.util.ByteUtil;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

import oracle.sysman.camm.config.OcammManagerProperties;
import oracle.sysman.camm.service.OcammServiceLocator;
import oracle.sysman.ocamm.exception.ServerSessionExpired;

/**
 * This class will act as a client to send the WebDataRequest to
 * the Server and get the DataResponse and return.
 *
 */

public class OcammDataCom implements Serializable 
{
	/* Field that identifies an Authentication Error. */
	private static final String AUTHENTICATION_ERROR = "Authentication Error";
	
	/**
	 * JavaBean constructor
	 */
	public OcammDataCom()
	{
	}

	/**
	 * Low level service to send, and receive data in the request/response pair to/from the manager.
	 * This method calls the remote executeBytePayload call with a byte payload.
     *
	 * @param	clientData The typed WebDataRequest input parameter
	 * @param   serviceLocator The OcammServiceLocator, for connecting
	 * @return 	ByteEncodedServiceData The response object from the remote server.
	 */
	 public ByteEncodedServiceData getReplyData(WebDataRequest clientData,OcammServiceLocator serviceLocator) throws Throwable
	 {
		ByteEncodedServiceData replyData = null;
		
		try {
			
			replyData = getDataFromManager(clientData, serviceLocator);
			
		} catch (Throwable t){
			// Only a remote ServiceExecutionException whose message is exactly "Authentication
			// Error", case ignored, becomes ServerSessionExpired; a null message falls through to
			// the generic path.
			if(t instanceof ServiceExecutionException){
				/* 
				 * An error occurred on the remote server.
				 * If it is an Authentication Error, the session
				 * communication has been lost.
				 * Throw a ServerSessionExpired exception.
				 */

				String serverResetError = AUTHENTICATION_ERROR;
				String currErr = t.getMessage();

				if(currErr != null && currErr.equalsIgnoreCase(serverResetError) ){
					// Thrown before logging, so an expired session is never recorded as an error
					// here.
					throw new ServerSessionExpired(t.getMessage());
				}
			}
			
			/* Record the exception */
			OcammLog.recordException(t, " (ERROR) ");

			/* 
			 * Build the ByteEncodedServiceData that refers to the error,
			 * holding the serialized stack trace as its error data.
			 */
			replyData = new ByteEncodedServiceData();
			// This reply object is built but never returned, because the RuntimeException below
			// always replaces the return value.
			replyData.setData(null);
			String stack = getStackTrace(t);
			byte[] stackBytes = ByteUtil.getByteFromObject(stack);
			replyData.setError(stackBytes);
			// Callers get only the message text; the original type and stack are lost, so the
			// logged trace above is the only full record.
			throw new RuntimeException(t.getMessage());
		}

		// Reached only on success; every failure path ends in a throw.
		return replyData;
	}

	/**
	 * Method to send data to the manager to access the Services exposed by the data providers.
     * This method will communicate with the OcammService using the byte objects sent and received
	 * @param requestData
	 * @param serviceLocator
	 * @return The byte encoded response data
	 * @throws Throwable
	 */
	private ByteEncodedServiceData getDataFromManager(WebDataRequest requestData, OcammServiceLocator serviceLocator) throws Throwable
	{
		//Pack everything into a byte before sending to the remote server
		byte[] webDataReq = ByteUtil.getByteFromObject(requestData);
		ByteEncodedServiceData byteRequestData = new ByteEncodedServiceData(webDataReq);

		OcammManagerProperties mProp = serviceLocator.getManagerProperties();
		// Yields a tag such as "mgr1 (REQ#7) (ID#host:51099)" so that the before and after log
		// lines for one request can be paired.
		String prefix = mProp.getManagerName() + " (REQ#" + requestData.getClientRequestNumber() + ") (ID#" + mProp.getID() + ")";
		OcammLog.log(prefix + " - B4 executeBytePayload()","");
		ServiceIF remoteServer = serviceLocator.getRemoteInterface();
		ByteEncodedServiceData returnData = remoteServer.executeBytePayload( byteRequestData );
		// The reply is concatenated, so its toString output goes into the log.
		OcammLog.log(prefix + " - AF executeBytePayload() " + returnData,"");
		return returnData;
	}

	/**
	 * Same as OcammLog.getStackTrace; printStackTrace includes the causes, and the flush makes
	 * sure the text reaches the buffer.
	 */
	private static String getStackTrace(Throwable aThrowable) {
		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		aThrowable.printStackTrace(printWriter);
		printWriter.flush();
		String stackTrace = result.getBuffer().toString();
		return stackTrace;
	}
}
