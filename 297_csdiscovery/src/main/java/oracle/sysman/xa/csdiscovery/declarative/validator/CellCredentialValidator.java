/*
 * Checks an optional cell credential set name taken from the validation context's custom data. A
 * blank or absent name is skipped with an informational message. Otherwise the value must split
 * into exactly two colon-separated parts, which are used to look up a credential through the
 * credential service, and that credential's type name must be ExaCLICred. Format and type failures
 * add an error and return false, while credential-store exceptions are rethrown as
 * ValidationException.
 */
package oracle.sysman.xa.csdiscovery.declarative.validator;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.xa.csdiscovery.exception.ValidationException;
import oracle.sysman.xa.csdiscovery.validation.IValidator;
import oracle.sysman.xa.csdiscovery.validation.ValidationContext;

public class CellCredentialValidator implements IValidator {

  ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.csdiscovery.model.rsc.XaCsDiscoveryModelMsg",
      EMExecutionContext.getExecutionContext().getLocale());
  private boolean validationStatus = true;

  @Override
  public String getValidatorName() {
    return "CellCredentialValidator";
  }

  @Override
  public boolean validate(ValidationContext ctx) throws ValidationException {

    String cellCredSetName = (String) ctx.getCustomData("CSCellCredSetName");

    if (cellCredSetName != null && !cellCredSetName.trim().equals("")) {
      EMSecurityContext.getSecurityContext();
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      String cellCredId;
      // String.split drops trailing empty strings, so "a:b" gives two parts, while "a:" gives one
      // and "a:b:c" gives three; both of those fail the format check.
      String[] cellCreds = cellCredSetName.split(":");
      if (cellCreds.length != 2) {
        ctx.addError(getMessage("MSG_VAL_CELL_CRED_FORMAT_ERROR"));
        return false;
      }

      try {
        // The first and second parts are passed in that order to getCredentialId, and the resolved
        // id is then followed from reference to credential to read the type name.
        cellCredId = cs.getCredentialId(cellCreds[0], cellCreds[1]);

        EMCredentialReference cellCredRef = cs.getCredentialReference(cellCredId);
        EMCredential cellCredential = cellCredRef.getCredential();
        String cellCredType = cellCredential.getCredTypeName();
        if (!cellCredType.equals("ExaCLICred")) {
          ctx.addError(getMessage("MSG_VAL_CELL_CRED_INVALID_SET"));
          return false;
        }

      }
      catch (EMCredentialException e) {
        throw new ValidationException(e);
      }

    }
    else {
      ctx.addMessage(getMessage("MSG_VAL_CELL_CRED_SKIP"));
      return true;
    }

    return validationStatus;
  }

  /**
   * Each bundle message is returned with a newline appended.
   */
  private String getMessage(String key) {
    StringBuilder builder = new StringBuilder(msgBundle.getString(key));
    builder.append("\n");
    return builder.toString();
  }
}
