/*
 * Reuses DeploymentOptionsStep except that the step shows the template deployment options
 * component. The parent constructor's checked exceptions pass through to whoever creates the step.
 */
package oracle.sysman.mos.patchauto.bean.model;

import java.sql.SQLException;

import oracle.mos.patch.exception.PatchBusinessException;
import oracle.sysman.emSDK.sec.auth.InvalidEMUserException;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;

public class TemplateDeploymentOptionsStep extends DeploymentOptionsStep {

    public TemplateDeploymentOptionsStep() throws InvalidEMUserException, SQLException, PatchBusinessException {
        super();
        setStepComponentViewId("/WEB-INF/mos/patchauto/declarativeComponents/template/EMTemplateDeploymentOptions.jspx");
    }

}
