/*
 * Lets the shared deployment command handle template deployment. It accepts only
 * TEMPLATE_DEPLOYMENT requests, runs the base class's guest-VM-only deployment, and supplies a
 * template-specific bean whenever the base class converts a VMConfig.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.ovm.integration.beans.deployment.TemplateVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMConfigBean;

public class DeployTemplate extends AbstractDeploymentCommand {

  @Override
  protected int[] executeDeploymentCommand(HashMap cmdParams, final Request request) {
    // Neither cmdParams nor request is used here, and the helper is given null.
    return executeDeploymentForGVMOnly(null);
  }

  @Override
  protected VMConfigBean convertVmConfigToBean(VMConfig templateVMConfig) {
    TemplateVMConfigBean templateVMConfigBean = null;
    // A null config yields a null bean rather than an empty TemplateVMConfigBean.
    if (templateVMConfig != null) {
      templateVMConfigBean = new TemplateVMConfigBean();
      // Delegates to the two-argument overload with the template bean as its target, so callers
      // get the template subtype back.
      convertVmConfigToBean(templateVMConfig, templateVMConfigBean);
    }
    return templateVMConfigBean;
  }

  @Override
  protected RequestType getValidRequestType() {
    return RequestType.TEMPLATE_DEPLOYMENT;
  }

}
