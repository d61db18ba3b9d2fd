/*
 * Builds a JAX-RS response whose body is the JSON text of a response object; the object and the
 * status are set through chained setters before build is called. If Jackson cannot serialize the
 * object, the caller gets a 500 response instead. Its body is the localized INTERNAL_SERVER_ERROR
 * message for the client locale.
 */
package oracle.sysman.xa.webservice.model.inbound;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.webservice.rsc.EMExadataRestMsg;

public class ExadataRestResponseBuilder
{
    private static final Logger LOGGER = Logger.getLogger(ExadataRestResponseBuilder.class);
    Object respObj;
    /**
     * Stays 0 unless statusCode is called before build.
     */
    int statusCode;

    public ExadataRestResponseBuilder respObj(Object respObj)
    {
        this.respObj=respObj;
        return this;
    }

    public ExadataRestResponseBuilder statusCode(int statusCode)
    {
        this.statusCode=statusCode;
        return this;
    }

    public Response build()
    {
        try
        {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            return Response.status(statusCode).entity(mapper.writeValueAsString(this.respObj)).build();
        }catch (Exception e)
        {
            Locale locale = NLSUtil.getClientLocale();
            ResourceBundle rb = ResourceBundle.getBundle(EMExadataRestMsg.class.getName(), locale);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(rb.getString("INTERNAL_SERVER_ERROR")).build();
        }
    }
}
