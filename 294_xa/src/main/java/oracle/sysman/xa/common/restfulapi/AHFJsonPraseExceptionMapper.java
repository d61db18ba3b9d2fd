package oracle.sysman.xa.common.restfulapi;

import com.fasterxml.jackson.core.JsonParseException;

import javax.annotation.Priority;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.ahf.AHFErrorCode;
import oracle.sysman.xa.common.ahf.AHFException;

/**
 * This is mapper class that maps JsonParseException to our own exception mapper. It captures
 * all the errors thrown while parsing JSON payload at top level.
 *
 */
@Provider
@Priority(1)
public class AHFJsonPraseExceptionMapper implements ExceptionMapper<JsonParseException> {

	private static Logger logger = Logger.getLogger(AHFJsonPraseExceptionMapper.class);

	/**
	 * Shares the error code with the mapping mapper; only the log text tells the two apart.
	 */
	@Override
	public Response toResponse(JsonParseException exc) {
		
		logger.warning("AHF JSON payload parsing failure", exc);
		
		// The parser's message, usually carrying the offending token and location, is passed as
		// the single message argument.
		AHFException exp = new AHFException(AHFErrorCode.AHF_INVALID_JSON_PAYLOAD_ERROR, new String[] {exc.getMessage()});
		
		// Malformed JSON always yields 400 with the AHFException rendered as JSON.
		return Response.status(Response.Status.BAD_REQUEST).entity(exp.toJsonString()).type(MediaType.APPLICATION_JSON).build();
	}

}
