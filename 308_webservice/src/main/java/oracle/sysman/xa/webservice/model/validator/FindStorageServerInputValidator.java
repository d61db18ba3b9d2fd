/*
 * Resolves the storage-server credential named by each item of the request stored under
 * FIND_STORAGE_SERVER_REQUEST. For each item, the credential is fetched through
 * OCIRequestAttr.Creds.getCredential, and its ExaCLIUserName and ExaCLIPassword attributes are
 * read into the context. A failed item does not stop the loop: its NOTAUTHENTICATED response goes
 * both into the context messages and into a per-item map, which is stored under
 * FIND_STORAGE_SERVER_RESP. The result is false whenever the context holds any message.
 */
package oracle.sysman.xa.webservice.model.validator;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.xa.webservice.model.inbound.EMExadataRestResponse;
import oracle.sysman.xa.webservice.model.inbound.EMFindStorageServersRequest;
import oracle.sysman.xa.webservice.model.inbound.EMStorageServerDiscoveryRequest;
import oracle.sysman.xa.webservice.model.outbound.OCIRequestAttr;
import oracle.sysman.xa.webservice.validation.IValidator;
import oracle.sysman.xa.webservice.validation.ValidationContext;
import oracle.sysman.xa.webservice.validation.ValidationException;

public class FindStorageServerInputValidator implements IValidator {

  private static final String validaterName = "FindStorageServerInputValidator";
  ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.webservice.rsc.EMExadataRestMsg",
      EMExecutionContext.getExecutionContext().getLocale());
  private boolean validationStatus = true;

  public FindStorageServerInputValidator() {
    super();
  }

  @Override
  public String getValidatorName() {
    return validaterName;
  }

  private boolean isNullOrEmpty(String data) {
    return data == null || "".equals(data);
  }
  @Override
  public boolean validate(ValidationContext ctx) throws ValidationException {
    EMFindStorageServersRequest findStgSvrRequest = (EMFindStorageServersRequest)ctx.getCustomData("FIND_STORAGE_SERVER_REQUEST");
    EMCredential cellCredential = null ;
    String exacliCredName = null;
    // Only items whose credential lookup threw get an entry; the map is stored even when empty.
    Map<EMStorageServerDiscoveryRequest, EMExadataRestResponse> responseMap =  new HashMap<EMStorageServerDiscoveryRequest, EMExadataRestResponse>();

    for (EMStorageServerDiscoveryRequest req:findStgSvrRequest.getItems()) {
      try {
        // Set before the lookup so the catch block can name the credential that failed.
        exacliCredName = req.getCredentialName();
        EMCredentialReference cellCredRef = OCIRequestAttr.Creds.getCredential(exacliCredName);
        cellCredential = cellCredRef.getCredential();
        // These keys hold single values, so each successful item overwrites the previous one;
        // after the loop they carry the last item that succeeded.
        ctx.addCustomData("CELL_CREDS", cellCredential);
        String username = new String(cellCredential.getAttributeValue("ExaCLIUserName"));
        String password = new String(cellCredential.getAttributeValue("ExaCLIPassword"));
        ctx.addCustomData("CELL_USER_NAME", username);
        ctx.addCustomData("CELL_PASSWD", password);
      } catch (EMCredentialException crede) {
        EMExadataRestResponse e = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.NOTAUTHENTICATED,
            exacliCredName, crede.getMessage());
        ctx.getRestResponseMessages().add(e);
        responseMap.put(req, e);
      }
    }
    ctx.addCustomData("FIND_STORAGE_SERVER_RESP", responseMap);

    // Counts every message in the context, including any added before this validator ran.
    if(ctx.getRestResponseMessages().size() > 0) {
      validationStatus = false;
    }
    return validationStatus;
  }
  
  private String getMessage (String key) {
    StringBuilder builder = new StringBuilder(msgBundle.getString(key));
    builder.append("\n");
    return builder.toString();
  }

}
