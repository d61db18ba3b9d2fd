package oracle.sysman.xa.common.restfulapi;

import com.fasterxml.jackson.databind.JsonMappingException;

import javax.annotation.Priority;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.ahf.AHFErrorCode;
import oracle.sysman.xa.common.ahf.AHFException;

/**
 * This is mapper class that maps JsonMappingException to our own exception mapper. It captures
 * all the errors thrown while mapping JSON payload to Java objects at top level.
 *
 */
@Provider
@Priority(1)
public class AHFJsonMappingExceptionMapper implements ExceptionMapper<JsonMappingException> {

	private static Logger logger = Logger.getLogger(AHFJsonMappingExceptionMapper.class);

	@Override
	public Response toResponse(JsonMappingException exc) {
		
		logger.warning("AHF JSON payload, invalid attribute passed", exc);
		
		// Jackson's message, which often includes the failing field path and source location,
		// becomes the only argument of the message.
		AHFException exp = new AHFException(AHFErrorCode.AHF_INVALID_JSON_PAYLOAD_ERROR, new String[] {exc.getMessage()});
		
		// A mapping failure is reported as a client error (400) with a JSON body, not as a server
		// error.
		return Response.status(Response.Status.BAD_REQUEST).entity(exp.toJsonString()).type(MediaType.APPLICATION_JSON).build();
	}

}
