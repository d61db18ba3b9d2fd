/*
 * Feasibility-check step for template deployment: it restricts itself to TEMPLATE_DEPLOYMENT
 * requests and hands all work to the base class's shared VM feasibility check, ignoring the passed
 * parameters.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public class DeployTemplateCheckFeasibility extends AbstractDeploymentCommand {

  @Override
  protected RequestType getValidRequestType() {
    return RequestType.TEMPLATE_DEPLOYMENT;
  }

  @Override
  protected int[] executeDeploymentCommand(HashMap cmdParams, final Request request) {
    return commonDeployVMCheckFeasibility();
  }

}
