/*
 * Checks the required fields of the procedure input object held in the context. Target name,
 * region and tenancy must be non-empty, the agent and database host lists must be non-empty with
 * no empty entries, and the service type must be ExaCC or ExaCS. Every check runs regardless of
 * earlier failures, so all problems are reported together, and each failure adds its own error and
 * clears the status flag.
 */
package oracle.sysman.xa.csdiscovery.declarative.validator;

import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.xa.csdiscovery.declarative.pojo.ProcInputData;
import oracle.sysman.xa.csdiscovery.exception.ValidationException;
import oracle.sysman.xa.csdiscovery.validation.IValidator;
import oracle.sysman.xa.csdiscovery.validation.ValidationContext;
import oracle.sysman.xa.csdiscovery.validation.ValidationUtil;

public class ProcedureVariableValidator implements IValidator {

  private boolean validationStatus = true;

  @Override
  public String getValidatorName() {
    return "Procedure Variable Validator";
  }

  @Override
  public boolean validate(ValidationContext ctx) throws ValidationException {
    // Uses the context's locale, unlike the execution-context locale used by the other validators
    // in this package.
    ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.csdiscovery.model.rsc.XaCsDiscoveryModelMsg",
        ctx.getLocale());
    ProcInputData inputData = (ProcInputData) ctx.getCustomData("CSProcedureInputDataObj");

    isEmptyStr(inputData.getTargetName(), msgBundle.getString("ERR_TGT_NAME_EMPTY"),ctx);
    isEmptyStr(inputData.getRegion(), msgBundle.getString("ERR_EMPTY_REGION"),ctx);
    isEmptyStr(inputData.getTenancy(), msgBundle.getString("ERR_EMPTY_TENANCY"),ctx);
    isEmptyList(inputData.getAgents(), msgBundle.getString("ERR_EMPTY_AGENTS"),ctx);
    isEmptyList(inputData.getDbHosts(), msgBundle.getString("ERR_EMPTY_DBHOSTS"),ctx);

    String serviceType = inputData.getServiceType();

    // The comparison ignores case, so "exacs" passes, while a null service type fails because
    // equalsIgnoreCase returns false for null.
    if (!"ExaCC".equalsIgnoreCase(serviceType) && !"ExaCS".equalsIgnoreCase(serviceType)) {
      validationStatus = false;
      ctx.addError(msgBundle.getString("ERR_SERV_TYPE"));
    }
    return validationStatus;
  }

  private void isEmptyStr(String str, String msg, ValidationContext ctx) {
    if(ValidationUtil.isEmpty(str)) {
      validationStatus = false;
      ctx.addError(msg);
    }
  }

  private void isEmptyList(List<String> lst, String msg, ValidationContext ctx) {
    if(ValidationUtil.isEmpty(lst) || ValidationUtil.containsEmptyStrValue(lst)) {
      validationStatus = false;
      ctx.addError(msg);
    }
  }

}
