package oracle.sysman.vt.provisioning.ui.component.template.pagemodel;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.infrastructure.ui.lun.LunCloneMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.RepositorySelectorMessageBean;

/**
 * Model for the Source tab in clone template wizard
 * 
 * 
 */
public class BaseSourcePageModel extends EMObject
{
    /**
     * Default Constructor
     */
    public BaseSourcePageModel()
    {
        // The physical disk option starts hidden, and this works only because the field
        // initializer has already created the bean before the constructor body runs. A bean later
        // passed to setLunMessageBean does not get this setting.
        lunMessageBean.setHidePhysicalDisk(true);
    }

    private static final Logger LOGGER = Logger.getLogger(BaseSourcePageModel.class);

    /**
     * @param ovmMgrName
     *            the name of the OVM manager
     */
    public void setOvmMgrName(String ovmMgrName)
    {
        this.ovmMgrName = ovmMgrName;
    }

    /**
     * @return ovmMgrName
     */
    public String getOvmMgrName()
    {
        return ovmMgrName;
    }

    /**
     * @param targetReposName
     *            target repository name
     */
    public void setTargetReposName(String targetReposName)
    {
        this.targetReposName = targetReposName;
    }

    /**
     * @return targetReposName
     */
    public String getTargetReposName()
    {
        return targetReposName;
    }

    /**
     * @param templateName
     *            the name of the template
     */
    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }

    /**
     * @return name of the template
     */
    public String getTemplateName()
    {
        return templateName;
    }

    /**
     * @param targetReposUuid
     *            uuid of the target repos
     */
    public void setTargetReposUuid(String targetReposUuid)
    {
        this.targetReposUuid = targetReposUuid;
    }

    /**
     * @return targetReposUuid the target repos uuid
     */
    public String getTargetReposUuid()
    {
        return targetReposUuid;
    }

    /**
     * This always returns false here. initializeData treats false as VM mode and casts the model
     * to TargetAndSourceVMBasePageModel, so a subclass that returns true must be a
     * CloneTemplateSourcePageModel.
     */
    public boolean isCloneTemplate()
    {
        return false;
    }

    /**
     * @param lunMessageBean
     *            the lunMessageBean to set
     */
    public void setLunMessageBean(LunCloneMessageBean lunMessageBean)
    {
        this.lunMessageBean = lunMessageBean;
    }

    /**
     * @return the lunMessageBean
     */
    public LunCloneMessageBean getLunMessageBean()
    {
        return lunMessageBean;
    }

    /**
     * @param targetReposType
     *            the targetReposType to set
     */
    public void setTargetReposType(String targetReposType)
    {
        this.targetReposType = targetReposType;
    }

    /**
     * @return the targetReposType
     */
    public String getTargetReposType()
    {
        return targetReposType;
    }

    /**
     * @param cloneType
     *            The cloneType to set
     */
    public void setCloneType(String cloneType)
    {
        this.cloneType = cloneType;
    }

    /**
     * @return the cloneType
     */
    public String getCloneType()
    {
        return cloneType;
    }

    /**
     * @return whether this model is used for moving a VM
     */
    public boolean isMoveVM()
    {
        // This always returns false here. When it returns true, initializeData casts the model to
        // TargetAndSourceVMBasePageModel to get the parent target for the network bean.
        return false;
    }

    /**
     * @param sourceReposUuid
     *            the sourceReposUuid to set
     */
    public void setSourceReposUuid(String sourceReposUuid)
    {
        this.sourceReposUuid = sourceReposUuid;
    }

    /**
     * @return the sourceReposUuid
     */
    public String getSourceReposUuid()
    {
        return sourceReposUuid;
    }

    /**
     * @param sourceReposName
     *            the sourceReposName to set
     */
    public void setSourceReposName(String sourceReposName)
    {
        this.sourceReposName = sourceReposName;
    }

    /**
     * @return the sourceReposName
     */
    public String getSourceReposName()
    {
        return sourceReposName;
    }

    /**
     * Name of the OVM manager.
     */
    private String ovmMgrName;

    private String templateName;
    /**
     * Uuid of the target repository
     */
    private String targetReposUuid;

    private String targetReposName;
    /**
     * The type of the target repository
     */
    private String targetReposType;

    /**
     * The clone type
     */
    private String cloneType;

    /**
     * Uuid of the source repository
     */
    private String sourceReposUuid;

    private String sourceReposName;
    /**
     * The bean is created eagerly, so getLunMessageBean is non-null unless a caller passes null to
     * the setter.
     */
    private LunCloneMessageBean lunMessageBean = new LunCloneMessageBean();

    /**
     * This is protected and nothing in this class assigns it, so it stays null unless a subclass
     * sets it.
     */
    protected RepositorySelectorMessageBean messageBean;
}
