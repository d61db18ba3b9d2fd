package oracle.sysman.sdkImpl.core.aslm.ui.model.regions;

import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUtil;

/**
 * Use this bean class for defining the model of each region of a track.
 */

public abstract class AbstractWizardRegionModelBean
{

    /**
     * Property that keeps track of the bean's state.
     */
    protected boolean isDirty = false;

    /**
     * Update this bean, if the record defined by this record is modified.
     */
    public abstract void setResources();

    /**
     * Release the transient resources in this bean. This method is called when the data corresponding to the record is not relevant and can be released.
     */
    public abstract void releaseResources();

    /**
     * Generic method used to return the TrainModelBean.
     * @return TrainModelBean
     */
    public Object getTaskFlowModelBean(String scopeBeanName)
    {
        return ServiceUtil.getBean(scopeBeanName);
    }

    /**
     * Generic method used to store the given region bean in the TrainModelBean.
     * @param parentScopeBeanName name under which the bean is stored
     * @param beanObj region bean to store
     * @param scopeBeanName scope name of the TrainModelBean
     */
    public void updateTaskFlowModelBean(String parentScopeBeanName, AbstractWizardRegionModelBean beanObj, String scopeBeanName)
    {
        // The cast assumes the scope bean is a ServiceWizardTrainModelBean; anything else throws
        // ClassCastException, and a missing bean gives null and then NullPointerException on the
        // next line.
        ServiceWizardTrainModelBean trainModelBean = (ServiceWizardTrainModelBean)getTaskFlowModelBean(scopeBeanName);

        // An earlier bean stored under the same name is replaced, so each region keeps exactly one
        // entry in the train's map.
        trainModelBean.setModelBean(parentScopeBeanName, (Object)beanObj);
    }

}
