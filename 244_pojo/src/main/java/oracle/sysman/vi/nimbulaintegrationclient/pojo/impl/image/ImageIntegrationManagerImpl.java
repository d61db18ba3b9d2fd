/*
 * Sends image-list and image-upload requests to the OMS under the manager name "ImageManager".
 * Three list methods use the inherited invokeRemoteSync, and two of them return its reply string.
 * uploadImageFromInputStream instead calls invokeRemoteAsyncWithSync with input-stream forwarding
 * on. It reads the returned output stream to its end and returns only the text enclosed by the
 * result markers. Each failure along that path becomes an IntegrationException with its own error
 * code. uploadImageFromHttpReference starts the upload through invokeRemoteAsync and returns
 * nothing.
 */
package oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.image;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationError;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.api.image.ImageIntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.AbstractClientManager;

/**
 * This implementation builds the request object structure for remote
 * invocation on the OMS.
 * <p>
 */
public class ImageIntegrationManagerImpl extends AbstractClientManager
implements ImageIntegrationManager {




	/* This implementation builds the request object structure for remote
	 * invocation on the OMS.
	 */
	@Override
	public String addImageListWithEntries(EMNimbulaIntegrationContext contextProperties,
			Parameter imagelistJSONString, Parameter imageListEntriesJson) throws IntegrationException { 
		// The image list JSON goes first and the entries JSON second; this position order is the
		// contract with the remote method.
		return invokeRemoteSync(contextProperties,"ImageManager","addImageListWithEntries",new Parameter[] {imagelistJSONString,imageListEntriesJson});
	}

	
	@Override
	public String editImageListWithEntries(
			EMNimbulaIntegrationContext contextProperties,
			Parameter imagelistJSONString, 
			Parameter addImagelistEntriesJson,
			Parameter delImagelistEntriesJson) throws IntegrationException {
		// Additions and deletions travel as separate positional parameters, third after the list
		// JSON, so one call can apply both.
		return invokeRemoteSync(contextProperties,"ImageManager","editImageListWithEntries",
				new Parameter[] {imagelistJSONString,addImagelistEntriesJson,delImagelistEntriesJson});
	}
	
	

	@Override
	public void deleteImageListWithEntries(
			EMNimbulaIntegrationContext contextProperties,
			Parameter imagelistName, Parameter delImagelistEntriesJson) throws IntegrationException {
		// The reply string is discarded; success is signalled only by the absence of an exception.
		invokeRemoteSync(contextProperties,"ImageManager","deleteImageListWithEntries",
				new Parameter[]{imagelistName,delImagelistEntriesJson});
	}

	/* This implementation builds the request object structure for remote
	 * invocation on the OMS.
	 */
	@Override
	public String uploadImageFromInputStream(
			EMNimbulaIntegrationContext contextProperties,
			Parameter resourceModelName, Parameter addResourceJSONString,Parameter totalSize) throws IntegrationException {
		String retValue = null;
		// The final true asks for the input stream to be forwarded with the request, which is what
		// carries the image data for this upload.
		TMOperationOutput operationOutputs = invokeRemoteAsyncWithSync(contextProperties,"ImageManager","uploadImageFromInputStream",new Parameter[] {resourceModelName,addResourceJSONString,totalSize},true);
		// A null result means no output came back, reported as ERROR_99987 with the resource JSON
		// so the failing upload can be identified.
		if(operationOutputs != null){
			final InputStream inputStream = operationOutputs.getStream();
			// InputStreamReader without a charset decodes with the platform default charset.
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			StringBuilder builder = new StringBuilder();
			String readLine = null;
			try {
				// readLine strips line terminators, so the collected output is all lines joined
				// with nothing between them.
				while ((readLine = reader.readLine()) != null) {
					builder.append(readLine);
				}
			} catch (IOException e) {
				// A read failure is reported as ERROR_99986 tagged with the resource JSON; the
				// finally block still closes the reader.
				throw new IntegrationException(IntegrationError.ERROR_99986,new Object[] {addResourceJSONString.toString()});
			} finally {
				try {
					// Closing the BufferedReader also closes the wrapped stream from the operation
					// output.
					reader.close();
				} catch (IOException closeException) {
					// nothing more can be done with the stream here
				}
			}
			// Empty output, meaning no characters were read at all, is its own failure,
			// ERROR_99983.
			if(builder.length() > 0){
				// The result is the text between RESULT_START_MARKER and RESULT_END_MARKER.
				int start_marker = builder.indexOf("RESULT_START_MARKER");
				if(start_marker >= 0){
					// Moves past the marker text, which is 19 characters. For output
					// "xxRESULT_START_MARKERabcRESULT_END_MARKER" the start marker is found at 2,
					// so the start becomes 21.
					start_marker += "RESULT_START_MARKER".length();
					try{
						// With the example the end marker sits at 24, so substring(21, 24) yields
						// "abc". If the end marker is absent, indexOf gives -1, and substring
						// throws; an end marker placed before the start also makes it throw.
						// Either case lands in the ERROR_99985 branch, which carries the full
						// output.
						retValue= builder.substring(start_marker, builder.indexOf("RESULT_END_MARKER"));
					}catch (Exception e) {
						throw new IntegrationException(IntegrationError.ERROR_99985,new Object[] {builder.toString()});
					}
				}else{
					// Output without a start marker is reported as ERROR_99984, and the whole
					// received text is attached for diagnosis.
					throw new IntegrationException(IntegrationError.ERROR_99984,new Object[] {builder.toString()});
				}
			}else{
				throw new IntegrationException(IntegrationError.ERROR_99983,new Object[] {addResourceJSONString.toString()});
			}
		}else{ 
			throw new IntegrationException(IntegrationError.ERROR_99987,new Object[] {addResourceJSONString.toString()});
		}
		return retValue;
	}


	/* This implementation builds the request object structure for remote
	 * invocation on the OMS.
	 */
	@Override
	public void uploadImageFromHttpReference(
			EMNimbulaIntegrationContext contextProperties,
			Parameter resourceModelName, Parameter name, Parameter account,
			Parameter quota, Parameter attributes, Parameter httpURL,
			Parameter isExalogic)
					throws IntegrationException {
		// Whatever status invokeRemoteAsync returns is not kept, so the caller gets no handle on
		// the upload's progress. The seven parameters are sent in signature order.
		invokeRemoteAsync(contextProperties,"ImageManager","uploadImageFromHttpReference",new Parameter[] {
				resourceModelName,
				name,
				account,
				quota,
				attributes,
				httpURL,
				isExalogic});
	}
}
