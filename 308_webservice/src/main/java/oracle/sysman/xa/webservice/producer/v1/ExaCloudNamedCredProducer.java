/*
 * Serves JSON views of named credentials from the credential store over REST. One call lists the
 * names of credentials that match a target type, and the other returns one credential's
 * attributes. Both get the credential service from the security context, fill a model object and
 * serialize it with Jackson into a 200 response. Credential-store and JSON failures become error
 * responses built by EMExadataRestResponse. The detail call skips a fixed set of attributes per
 * credential type (private keys, fingerprints, passphrases, passwords), and the listing call
 * returns names only.
 */
package oracle.sysman.xa.webservice.producer.v1;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.webservice.model.inbound.EMExadataRestResponse;
import oracle.sysman.xa.webservice.model.inbound.EMNamedCredential;
import oracle.sysman.xa.webservice.model.inbound.EMNamedCredentials;

@Path("/exadataCloudNamedCredentials")
public class ExaCloudNamedCredProducer {
    private static final Logger LOGGER = Logger.getLogger(ExaCloudNamedCredProducer.class);

    /**
     * Looks up one named credential and returns its attributes, minus the skipped ones, as JSON.
     * An EMCredentialException gives a NOTFOUND response naming the credential, and a
     * serialization error gives INTERNALERROR.
     */
    @GET
    @Path("/{credName}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getNamedCredentialDetails(@PathParam("credName") String credName)
            throws RestException, JsonProcessingException, JsonMappingException {
        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMNamedCredential nc = new EMNamedCredential();
        try {
            // The owner defaults to the calling EM user, and an "owner:name" form overrides it.
            // For example "admin1:cred1" gives owner admin1 and name cred1; with "a:b:c" only the
            // first two pieces are used, giving owner a and name b.
            String credOwner = sc.getEMUser();
            if (credName.contains(":")) {
                credOwner = credName.split(":")[0];
                credName = credName.split(":")[1];
            }
            // Goes from name to id to reference to credential. An EMCredentialException from any
            // of these steps leads to the NOTFOUND branch below.
            String credId = cs.getCredentialId(credOwner, credName);
            EMCredentialReference cellCredRef = cs.getCredentialReference(credId);
            EMCredential cred = cellCredRef.getCredential();
            // The name is set before the type check, so a credential of any other type is returned
            // with its name and no attributes added.
            nc.setName(credName);

            if ("OCICredential".equals(cred.getCredTypeName()) || "HostCreds".equals(cred.getCredTypeName())
                    || "HostSSHCreds".equals(cred.getCredTypeName()) || "ExaCLICred".equals(cred.getCredTypeName())) {
                for (String attr : cred.getAttributeNames()) {
                    // Skips the secret-bearing attribute for each of the four types. Names are
                    // matched ignoring case, so "privatekey" or "PRIVATEKEY" is skipped as well;
                    // every other attribute is copied.
                    if (("OCICredential".equals(cred.getCredTypeName())
                            && (attr.equalsIgnoreCase("PrivateKey") || attr.equalsIgnoreCase("FingerPrint")
                            || attr.equalsIgnoreCase("PassPhrase")))
                            || ("HostCreds".equals(cred.getCredTypeName()) && attr.equalsIgnoreCase("HostPassword"))
                            || ("HostSSHCreds".equals(cred.getCredTypeName())
                            && attr.equalsIgnoreCase("SSH_PVT_KEY"))
                            || ("ExaCLICred".equals(cred.getCredTypeName())
                            && attr.equalsIgnoreCase("ExaCLIPassword"))) {
                        continue;
                    }
                    EMNamedCredential.Attribute ncAttr =
                            new EMNamedCredential.Attribute();
                    ncAttr.setName(attr);
                    // Wraps the raw attribute value in a String so it can be serialized as plain
                    // JSON text.
                    ncAttr.setValue(new String(cred.getAttributeValue(attr)));
                    nc.getAttributes().add(ncAttr);
                }
            }
        } catch (EMCredentialException e) {
            LOGGER.severe("Error while getting the credentials :" + credName, e);
            EMExadataRestResponse re =
                    new EMExadataRestResponse(EMExadataRestResponse.RestResponse.NOTFOUND, credName, e.getMessage());
            return re.buildRestResponse();
        }
        try {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            return Response.ok(mapper.writeValueAsString(nc)).build();
        } catch (JsonProcessingException pe) {
            LOGGER.severe("JSON parse exception", new Object[0]);
            LOGGER.severe(pe.getMessage(), pe);
            EMExadataRestResponse ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
            return ex.buildRestResponse();
        }
    }

    /**
     * Lists named credentials for a target type and returns only their names. A null or empty
     * targetType returns MISSINGPARAM with the missing names in list form, e.g. "[targetType]",
     * before any credential lookup.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getNamedCredentials(@QueryParam("targetType") String targetType) {
        EMNamedCredentials creds = new EMNamedCredentials();
        List<String> missingQryParams = new ArrayList<>();
        if (targetType == null || "".equals(targetType)) {
            missingQryParams.add("targetType");
        }

        if (!missingQryParams.isEmpty()) {
            EMExadataRestResponse e =
                    new EMExadataRestResponse(EMExadataRestResponse.RestResponse.MISSINGPARAM,
                            missingQryParams.toString());
            return e.buildRestResponse();
        }
        // Maps the target type to the credential types to search for. Exadata infrastructure maps
        // to OCI credentials, host to both password and SSH host credentials, and Exadata to
        // ExaCLI credentials. Any other target type leaves the list empty.
        List<String> credTypeList = new ArrayList<>();
        if (targetType.equals("oracle_exadata_infrastructure")) {
            credTypeList.add("OCICredential");
        } else if (targetType.equals("host")) {
            credTypeList.add("HostCreds");
            credTypeList.add("HostSSHCreds");
        }else if (targetType.equals("oracle_exadata")) {
            credTypeList.add("ExaCLICred");
        }
        try {
            EMSecurityContext.getSecurityContext();
            EMCredentialService cs = EMSecurityContext.getCredentialService();
            // targetType is passed in two argument positions, together with the TARGETS scope and
            // the credential types chosen above.
            List<EMCredentialInfo> list =
                    cs.searchNamedCredentials("TARGETS", "", targetType, targetType, credTypeList);
            for (EMCredentialInfo cred : list) {
                EMNamedCredential nc = new EMNamedCredential();
                nc.setName(cred.getCredName());
                creds.getItems().add(nc);
            }
        } catch (EMCredentialException e) {
            // Unlike the detail call, a failure here maps to INTERNALERROR rather than NOTFOUND
            // and is logged at info level.
            LOGGER.info("Error while getting the credentials", new Object[] {e});
            EMExadataRestResponse re =
                    new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR, e.getMessage());
            return re.buildRestResponse();
        }
        try {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            return Response.ok(mapper.writeValueAsString(creds)).build();
        } catch (JsonProcessingException pe) {
            LOGGER.severe("JSON parse exception in namedCredentials", new Object[0]);
            LOGGER.severe(pe.getMessage(), pe);
            EMExadataRestResponse ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
            return ex.buildRestResponse();
        }
    }
}
