/*
 * Page model for the clone-template source page. initializeData builds a new repository-selector
 * bean in repository mode with the clone/save flag set. It points that bean and the LUN bean at
 * the OVM manager name held by the base class, which also serves as the deploy target. The source
 * template's UUID and name and the job confirmation data are plain properties set from outside.
 * isCloneTemplate returns true to mark this flow.
 */
package oracle.sysman.vt.provisioning.ui.component.template.pagemodel.clonetemplate;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.infrastructure.ui.selector.RepositorySelectorMessageBean;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.BaseSourcePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

public class CloneTemplateSourcePageModel extends BaseSourcePageModel {

    private static final Logger LOGGER = Logger.getLogger(CloneTemplateSourcePageModel.class);
    private String sourceTemplateUuid;
    private String sourceTemplateName;
    private VtJobConfirmationData jobData;

    /**
     * The manager name must already be set in the base class, since all three bean settings copy
     * it. No parent pool is looked up, so the deploy target type is always oracle_vm_manager.
     */
    public void initializeData() {
        messageBean = new RepositorySelectorMessageBean();
        messageBean.setDisplayOption("Repositories");
        messageBean.setOvmMgrName(getOvmMgrName());
        messageBean.setCloneOrSaveTemplateFlag(true);
        getLunMessageBean().setOvmMgrName(this.getOvmMgrName());
        getLunMessageBean().setDeployTargetName(this.getOvmMgrName());
        getLunMessageBean().setDeployTargetType("oracle_vm_manager");
    }

    public void setJobData(VtJobConfirmationData jobData) {
        this.jobData = jobData;
    }

    public VtJobConfirmationData getJobData() {
        return jobData;
    }

    public String getPageHeader() {
        return DeploymentUtil.getLocalizedString("CLONE_TEMPLATE_PAGE_HEADER", null);
    }

    public void setMessageBean(RepositorySelectorMessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public RepositorySelectorMessageBean getMessageBean() {
        return messageBean;
    }

    public void setSourceTemplateUuid(String sourceTemplateUuid) {
        this.sourceTemplateUuid = sourceTemplateUuid;
    }

    public String getSourceTemplateUuid() {
        return sourceTemplateUuid;
    }

    public void setSourceTemplateName(String sourceTemplateName) {
        this.sourceTemplateName = sourceTemplateName;
    }

    public String getSourceTemplateName() {
        return sourceTemplateName;
    }
    

    @Override
    public boolean isCloneTemplate() {
        return true;
    }
}
