/*
 * Validates a find-service request and turns it into processed credentials for later steps. The
 * request is read from the context under FIND_SVC_REQUEST, and four fields are checked for
 * presence. The agent URL is then resolved, and an OCIRequestAttr.Creds is built, with the agent
 * credential processed and checked before the OCI credential. The first failure appends one
 * EMExadataRestResponse to the context messages and returns false. Success stores the Creds under
 * OCI_CREDS.
 */
package oracle.sysman.xa.webservice.model.validator;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.xa.webservice.model.inbound.EMExadataCloudInfraFindSvcReq;
import oracle.sysman.xa.webservice.model.inbound.EMExadataRestResponse;
import oracle.sysman.xa.webservice.model.outbound.OCIRequestAttr;
import oracle.sysman.xa.webservice.validation.IValidator;
import oracle.sysman.xa.webservice.validation.ValidationContext;
import oracle.sysman.xa.webservice.validation.ValidationException;

public class FindServiceInputValidator implements IValidator {

  /**
   * Constant name that getValidatorName reports for this validator.
   */
  private static final String validaterName = "FindServiceInputValidator";
  /**
   * Resolved at construction in the locale of the current execution context; only getMessage reads
   * it.
   */
  ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.webservice.rsc.EMExadataRestMsg",
      EMExecutionContext.getExecutionContext().getLocale());
  /**
   * Starts true and is only ever set to false, and every failure branch sets it just before
   * returning it.
   */
  private boolean validationStatus = true;

  public FindServiceInputValidator() {
    super();
  }

  @Override
  public String getValidatorName() {
    return validaterName;
  }

  /**
   * Null and "" count as missing, while a whitespace-only string counts as present.
   */
  private boolean isNullOrEmpty(String data) {
    return data == null || "".equals(data);
  }
  @Override
  public boolean validate(ValidationContext ctx) throws ValidationException {
    // The caller must have stored an EMExadataCloudInfraFindSvcReq under FIND_SVC_REQUEST before
    // this runs.
    EMExadataCloudInfraFindSvcReq findSvcRequest = (EMExadataCloudInfraFindSvcReq) ctx.getCustomData("FIND_SVC_REQUEST");
    Response resp = null;
    // All missing names are gathered so one MISSINGPARAM response reports them together; for
    // example, missing agentName and regionCode yields the text "[agentName, regionCode]" from
    // List.toString.
    List<String> missingQryParams = new ArrayList<String>();
    if (isNullOrEmpty(findSvcRequest.getAgentName())) {
      missingQryParams.add("agentName");
    }
    if (isNullOrEmpty(findSvcRequest.getAgentCredentialName())) {
      missingQryParams.add("agentCredentialName");
    }
    if (isNullOrEmpty(findSvcRequest.getOciCredentialName())) {
      missingQryParams.add("ociCredentialName");
    }
    if (isNullOrEmpty(findSvcRequest.getRegionCode())) {
      missingQryParams.add("regionCode");
    }

    if (!missingQryParams.isEmpty()) {
      EMExadataRestResponse e = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.MISSINGPARAM,
          missingQryParams.toString());
      ctx.getRestResponseMessages().add(e);
      validationStatus = false;
      return validationStatus;
    }
    String agentUrl = null;
    if (findSvcRequest.getAgentName().contains("https://") ) {
      agentUrl = findSvcRequest.getAgentName();
    }else {
    TargetManager targetMngr = TargetManager.getInstance();
    try {
      // Otherwise the name is looked up as a target of type "oracle_emd", and that target's EMD
      // URL is used.
      TargetInstance tgt = targetMngr.getTargetInstance(findSvcRequest.getAgentName(), "oracle_emd");
      agentUrl = tgt.getEmdUrl();
    } catch (TargetException ex) {
      // An unknown agent target is reported as CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND naming the
      // agent; any other TargetException code falls through to a bare INTERNALERROR.
      if(ex.getCode() ==  TargetException.NO_SUCH_TARGET) {
        EMExadataRestResponse e = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND,
            findSvcRequest.getAgentName());
        ctx.getRestResponseMessages().add(e);
        validationStatus = false;
        return validationStatus;
      } 
      EMExadataRestResponse e = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
      ctx.getRestResponseMessages().add(e);
      validationStatus = false;
      return validationStatus;
    }
    }
    // Constructor argument order is region code, OCI credential name, agent credential name, then
    // agent URL.
    OCIRequestAttr.Creds ociCreds = new OCIRequestAttr.Creds(
        findSvcRequest.getRegionCode(),
        findSvcRequest.getOciCredentialName(),
        findSvcRequest.getAgentCredentialName(),
        agentUrl);
    try {
      // The agent credential must be processed before validateAgentCreds is asked; a false result
      // is reported as NOTAUTHENTICATEDCREDS.
      ociCreds.processAgentCredential();
      if (!ociCreds.validateAgentCreds()) {
        EMExadataRestResponse ex =  new EMExadataRestResponse(EMExadataRestResponse.RestResponse.NOTAUTHENTICATEDCREDS,
              findSvcRequest.getAgentCredentialName());
          ctx.getRestResponseMessages().add(ex);
          validationStatus = false;
        return validationStatus;
      }
    } catch (EMCredentialException ce) {
      EMExadataRestResponse ex = null;
      // CredentialNotFound, CredSetNotFound and InsufficientPrivilege map to
      // CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND, and every other error code maps to
      // NOTAUTHENTICATEDCREDS; both responses name the agent credential.
      if (ce.getErrorCode() != EMCredentialException.ErrorCode.CredentialNotFound &&
          ce.getErrorCode() != EMCredentialException.ErrorCode.CredSetNotFound &&
          ce.getErrorCode() != EMCredentialException.ErrorCode.InsufficientPrivilege) {
        ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.NOTAUTHENTICATEDCREDS,
            findSvcRequest.getAgentCredentialName());
      } else {
        ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND,
            findSvcRequest.getAgentCredentialName());
      }
      ctx.getRestResponseMessages().add(ex);
      validationStatus = false;
      return validationStatus;
    }
 
    try {
      // Reached only after the agent credential passed, and uses the same error-code mapping but
      // names the OCI credential.
      ociCreds.processOCICredential();
    } catch (EMCredentialException ce) {
      EMExadataRestResponse ex = null;
      if (ce.getErrorCode() != EMCredentialException.ErrorCode.CredentialNotFound &&
          ce.getErrorCode() != EMCredentialException.ErrorCode.CredSetNotFound &&
          ce.getErrorCode() != EMCredentialException.ErrorCode.InsufficientPrivilege) {
        ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.NOTAUTHENTICATEDCREDS,
            findSvcRequest.getOciCredentialName());
      } else {
        ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND,
            findSvcRequest.getOciCredentialName());
      }
      ctx.getRestResponseMessages().add(ex);
      validationStatus = false;
      return validationStatus;
    }
    // Published only after both credentials were processed without error.
    ctx.addCustomData("OCI_CREDS", ociCreds);
    return validationStatus;
  }
  
  /**
   * Returns the localized text plus a trailing newline; ResourceBundle.getString throws
   * MissingResourceException for an unknown key.
   */
  private String getMessage (String key) {
    StringBuilder builder = new StringBuilder(msgBundle.getString(key));
    builder.append("\n");
    return builder.toString();
  }

}
