/*
 * Checks that an Exadata cloud service target can be created from the procedure input. The named
 * cloud target must not already exist, and each agent URL must belong to a valid Linux agent with
 * a suitable plugin or agent version. Each database host must exist as a host target, and no host
 * may already be mapped to another cloud service. If the cloud target already exists, the
 * remaining checks are skipped; each step writes progress messages and errors to the context and
 * clears the shared status flag on failure, and any exception is rethrown as ValidationException.
 */
package oracle.sysman.xa.csdiscovery.declarative.validator;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.xa.csdiscovery.declarative.pojo.ProcInputData;
import oracle.sysman.xa.csdiscovery.exception.ValidationException;
import oracle.sysman.xa.csdiscovery.util.TargetUtil;
import oracle.sysman.xa.csdiscovery.validation.IValidator;
import oracle.sysman.xa.csdiscovery.validation.ValidationContext;

public class TargetValidator implements IValidator {
  ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.csdiscovery.model.rsc.XaCsDiscoveryModelMsg",
      EMExecutionContext.getExecutionContext().getLocale());
  private boolean validationStatus = true;

  @Override
  public String getValidatorName() {
    return "Target Validator";
  }

  @Override
  public boolean validate(ValidationContext ctx) throws ValidationException {
    ctx.addMessage("In " + this.getValidatorName());

    ProcInputData inputData = (ProcInputData) ctx.getCustomData("CSProcedureInputDataObj");

    try {
      validateCloudTarget(inputData.getTargetName(),ctx);

      // Stops once the cloud target check fails, so agent and host checks only run for a target
      // name not yet in use.
      if(!validationStatus) {
        return validationStatus;
      }
      validateAgentUrls(inputData.getAgents(),ctx);
      validateHostTargets(inputData.getDbHosts(),ctx);


      validateHostPartOfAnotherCS(inputData.getDbHosts(),ctx);

    } catch(Exception e) {
      throw new ValidationException(e);
    }

    return validationStatus;
  }

  private void validateAgentUrls(List<String> emdUrls, ValidationContext ctx) throws SQLException {
    ctx.addMessage(getMessage("MSG_VAL_TGT_AGNT_URLS", ":", emdUrls.size() + ""));

    for (String emdUrl : emdUrls) {
      ctx.addMessage(getMessage("MSG_VAL_TGT_AGNT_URL", ":", emdUrl));
      if (!TargetUtil.isAgentValid(emdUrl)) {
        validationStatus = false;
        ctx.addError(getMessage("MSG_VAL_TGT_INVALID_AGNT_URL", ":", emdUrl));
        // For an invalid URL that lacks a trailing slash, an extra error is added as a hint
        // alongside the general invalid-URL error.
        if (!emdUrl.endsWith("/")) {
          ctx.addError(getMessage("MSG_VAL_TGT_INVALID_AGNT_URL_FORWARD_SLASH", ":", emdUrl));
        }

      } else {
        ctx.addMessage(getMessage("MSG_VAL_TGT_VALID_AGENT_URL"));

        // Fail if non-linux agent
        if (!TargetUtil.compareAgentOS(emdUrl, "Linux")
            ) {
          validationStatus = false;
          ctx.addError(getMessage("MSG_VAL_TGT_NON_LINUX_AGENT_URL", ":", emdUrl));
        } else {
          ctx.addMessage(getMessage("MSG_VAL_TGT_LINUX_AGENT_URL"));

          //check plugin version
          int compVal = TargetUtil.compareAgentXaPluginVersion(emdUrl, "13.4.1.0.0");
          if (compVal == -2) {
            int agCompVal = TargetUtil.compareAgentVersion(emdUrl, "13.4.0.0.0");
            if (agCompVal < 0) {
              validationStatus = false;
              ctx.addError(getMessage("MSG_VAL_TGT_INVALID_AGNT_VER", emdUrl));
            }
            else {
              ctx.addMessage(getMessage("MSG_VAL_TGT_VALID_AGENT_VER"));
            }
          } else if (compVal == -1) {
            validationStatus = false;
            ctx.addError(getMessage("MSG_VAL_TGT_INVALID_PLUGIN_VER", emdUrl));
          } else {
            ctx.addMessage(getMessage("MSG_VAL_TGT_VALID_PLUGIN_VER"));
          }
        }
      }

    }
  }

  private void validateCloudTarget(String targetName, ValidationContext ctx) throws TargetException {
    ctx.addMessage(getMessage("MSG_VAL_TGT_CLOUD_TGT"));
    if(TargetUtil.isTargetExists(targetName, "oracle_exadata_cloud_service")) {
      validationStatus = false;
      ctx.addError(getMessage("MSG_VAL_TGT_CLOUD_TGT_ALREADY_EXIST",": ",targetName));
    } else {
      ctx.addMessage(getMessage("MSG_VAL_TGT_CLOUD_TGT_DOES_NOT_EXIST"));
    }
  }

  private void validateHostTargets(List<String> hosts, ValidationContext ctx) throws TargetException {
    ctx.addMessage(getMessage("MSG_VAL_TGT_HOST_VALIDATION", ":", hosts.size() + ""));

    for (String host : hosts) {
      ctx.addMessage(getMessage("MSG_VAL_TGT_HOST", ":", host));
      if (!TargetUtil.isTargetExists(host, "host")) {
        validationStatus = false;
        ctx.addError(getMessage("MSG_VAL_TGT_HOST_NOT_FOUND", ":", host));
      } else {
        ctx.addMessage(getMessage("MSG_VAL_TGT_HOST_FOUND"));
      }
    }
  }

  private void validateHostPartOfAnotherCS(List<String> hosts, ValidationContext ctx) throws SQLException{

    ctx.addMessage(getMessage("MSG_VAL_HOST_MAPPING"));
    // Each key in the returned map is reported on its own error line as key:value after the
    // general message, and a null or empty map passes.
    Map<String,String> mapping = TargetUtil.getHostsPartOfAnotherCS(hosts);

    if(mapping!= null && !mapping.isEmpty()) {
      validationStatus = false;
      ctx.addError(getMessage("MSG_VAL_HOST_PART_OF_CS"));
      for (String host : mapping.keySet()) {
        ctx.addError(host + ":" + mapping.get(host));
      }
    } else {
      ctx.addMessage(getMessage("MSG_VAL_HOST_NOT_PART_OF_CS"));
    }


  }



  /**
   * Each extra argument is added after a single space, then a newline; for example, key text T
   * with ":" and "h1" gives "T : h1" followed by a newline.
   */
  private String getMessage(String key, String... append) {
    StringBuilder builder = new StringBuilder(msgBundle.getString(key));
    for (String str : append) {
      builder.append(" " + str);
    }
    builder.append("\n");
    return builder.toString();
  }

  private String getMessage(String key) {
    StringBuilder builder = new StringBuilder(msgBundle.getString(key));
    builder.append("\n");
    return builder.toString();
  }
}
