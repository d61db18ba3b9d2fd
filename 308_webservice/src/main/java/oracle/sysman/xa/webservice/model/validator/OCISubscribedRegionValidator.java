/*
 * Checks the inputs for an OCI subscribed-region call and turns them into processed credentials.
 * Four strings are read from the context keys agentName, agentCredentialName, ociCredentialName
 * and homeRegionCode, and all of them must be present. The agent URL is taken from the name or
 * found by a target lookup. Then an OCIRequestAttr.Creds is built with the home region code, and
 * the agent credential is processed and validated before the OCI credential. The first failure
 * appends one EMExadataRestResponse and returns false, while success stores the Creds under
 * OCI_CREDS.
 */
package oracle.sysman.xa.webservice.model.validator;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.xa.webservice.model.inbound.EMExadataRestResponse;
import oracle.sysman.xa.webservice.model.outbound.OCIRequestAttr;
import oracle.sysman.xa.webservice.validation.IValidator;
import oracle.sysman.xa.webservice.validation.ValidationContext;
import oracle.sysman.xa.webservice.validation.ValidationException;

public class OCISubscribedRegionValidator implements IValidator {

  ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.webservice.rsc.EMExadataRestMsg",
      EMExecutionContext.getExecutionContext().getLocale());
  /**
   * Starts true and is only ever set to false, immediately before a failing return.
   */
  private boolean validationStatus = true;

  public OCISubscribedRegionValidator() {
    super();
  }

  @Override
  public String getValidatorName() {
    return "OCISubscribedRegionValidator";
  }

  /**
   * Null and "" count as missing, while whitespace is accepted.
   */
  private boolean isNullOrEmpty(String data) {
    return data == null || "".equals(data);
  }

  @Override
  public boolean validate(ValidationContext ctx) throws ValidationException {
    // Each value must be a String or absent, since each one is cast directly from the context.
    String agentName = (String) ctx.getCustomData("agentName");
    String agentCredentialName = (String) ctx.getCustomData("agentCredentialName");
    String ociCredentialName = (String) ctx.getCustomData("ociCredentialName");
    String regionCode = (String) ctx.getCustomData("homeRegionCode");
    List<String> missingQryParams = new ArrayList<String>();
    if (isNullOrEmpty(agentName)) {
      missingQryParams.add("agentName");
    }
    if (isNullOrEmpty(agentCredentialName)) {
      missingQryParams.add("agentCredentialName");
    }
    if (isNullOrEmpty(ociCredentialName)) {
      missingQryParams.add("ociCredentialName");
    }
    // The missing region is reported under its context key homeRegionCode; for example, absent
    // agentName and homeRegionCode give "[agentName, homeRegionCode]".
    if (isNullOrEmpty(regionCode)) {
      missingQryParams.add("homeRegionCode");
    }

    if (!missingQryParams.isEmpty()) {
      EMExadataRestResponse e = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.MISSINGPARAM,
          missingQryParams.toString());
      ctx.getRestResponseMessages().add(e);
      validationStatus = false;
      return validationStatus;
    }
    String agentUrl = null;
    if (agentName.contains("https://")) {
      agentUrl = agentName;
    } else {
      TargetManager targetMngr = TargetManager.getInstance();
      try {
        TargetInstance tgt = targetMngr.getTargetInstance(agentName, "oracle_emd");
        agentUrl = tgt.getEmdUrl();
      } catch (TargetException ex) {
        // A missing target yields CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND naming the agent; other
        // target errors give INTERNALERROR with no detail.
        if(ex.getCode() ==  TargetException.NO_SUCH_TARGET) {
          EMExadataRestResponse e = new EMExadataRestResponse (EMExadataRestResponse.RestResponse.CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND,
              agentName);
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
    // The home region code fills the region slot, followed by the OCI credential, the agent
    // credential and the resolved URL.
    OCIRequestAttr.Creds ociCreds = new OCIRequestAttr.Creds(
        regionCode,
        ociCredentialName,
        agentCredentialName,
        agentUrl);
    try {
      // Processing must come before validateAgentCreds, and a false result becomes
      // NOTAUTHENTICATEDCREDS for the agent credential.
      ociCreds.processAgentCredential();
      if (!ociCreds.validateAgentCreds()) {
        EMExadataRestResponse ex =  new EMExadataRestResponse(EMExadataRestResponse.RestResponse.NOTAUTHENTICATEDCREDS,
            agentCredentialName);
          ctx.getRestResponseMessages().add(ex);
          validationStatus = false;
        return validationStatus;
      }
    } catch (EMCredentialException ce) {
      EMExadataRestResponse ex = null;
      // The three not-found or privilege codes map to CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND, and
      // every other code maps to NOTAUTHENTICATEDCREDS.
      if (ce.getErrorCode() != EMCredentialException.ErrorCode.CredentialNotFound &&
          ce.getErrorCode() != EMCredentialException.ErrorCode.CredSetNotFound &&
          ce.getErrorCode() != EMCredentialException.ErrorCode.InsufficientPrivilege) {
        ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.NOTAUTHENTICATEDCREDS,
            agentCredentialName);
      } else {
        ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND,
            agentCredentialName);
      }
      ctx.getRestResponseMessages().add(ex);
      validationStatus = false;
      return validationStatus;
    }
 
    try {
      // Runs only once the agent credential has passed, and failures are reported against the OCI
      // credential name.
      ociCreds.processOCICredential();
    } catch (EMCredentialException ce) {
      EMExadataRestResponse ex = null;
      if (ce.getErrorCode() != EMCredentialException.ErrorCode.CredentialNotFound &&
          ce.getErrorCode() != EMCredentialException.ErrorCode.CredSetNotFound &&
          ce.getErrorCode() != EMCredentialException.ErrorCode.InsufficientPrivilege) {
        ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.NOTAUTHENTICATEDCREDS,
            ociCredentialName);
      } else {
        ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND,
            ociCredentialName);
      }
      ctx.getRestResponseMessages().add(ex);
      validationStatus = false;
      return validationStatus;
    }
    // Stored only when both credentials were processed without an exception.
    ctx.addCustomData("OCI_CREDS", ociCreds);
    return validationStatus;
  }
  
  /**
   * Looks up the localized message and adds a newline; an unknown key makes getString throw
   * MissingResourceException.
   */
  private String getMessage (String key) {
    StringBuilder builder = new StringBuilder(msgBundle.getString(key));
    builder.append("\n");
    return builder.toString();
  }

}
