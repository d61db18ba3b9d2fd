package oracle.sysman.sdkImpl.core.aslm.ui.view.swlib;

import oracle.adf.controller.TaskFlowId;
import oracle.sysman.sdkImpl.core.aslm.ui.model.swlib.SvcLibraryBean;
import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUtil;

/**
 * <p>
 * Title: SvcLibView
 * </p>
 *
 * <p>
 * Description: SvcLibView class for interacting with svcLibrary bean object
 * which is common across all the dynamic regions and provides a way for other
 * regions to communicate.
 * </p>
 */

public class SvcLibView
{
    protected SvcLibraryBean bean = null;
    private String taskFlowId = null;

    public SvcLibView()
    {
        // Defaults to the display flow so the dynamic region has a valid task flow before
        // refreshRegion is first called.
        setTaskFlowId("/WEB-INF/sdk/core/aslm/regions/swlib/tests-display-task-flow.xml#tests-display-task-flow");
    }

    /**
     * Switches the dynamic region between display and edit flows from the shared bean's view mode;
     * any mode other than "display" selects edit.
     */
    public void refreshRegion()
    {
        SvcLibraryBean svcLibBean = (SvcLibraryBean) ServiceUtil.getBean("pageFlowScope.svcLibBean");
        // A missing page-flow bean keeps the previous bean, and getBean then creates an empty one
        // if none was ever set.
        if (null != svcLibBean)
        {
            setBean(svcLibBean);
        }
        if (getBean() != null)
        {
            if ("display".equals(getBean().getTestViewMode()))
            {
                setTaskFlowId("/WEB-INF/sdk/core/aslm/regions/swlib/tests-display-task-flow.xml#tests-display-task-flow");
            }
            else
            {
                setTaskFlowId("/WEB-INF/sdk/core/aslm/regions/swlib/test-edit-task-flow.xml#test-edit-task-flow");
            }
        }

        // Refresh the dynamic region
        ServiceUtil.refreshUIById("asSwRg");
       
    }

    /* Get the Dynamic TaskFlow */
    public TaskFlowId getDynamicTaskFlowId()
    {
        return TaskFlowId.parse(taskFlowId);
    }

    /* Set the bean variable for manipulating the svcLibBean */
    public void setBean(SvcLibraryBean bean)
    {
        this.bean = bean;
    }

    /* Get the bean variable for manipulating the svcLibBean */
    public SvcLibraryBean getBean()
    {
        // Never returns null; a new bean created here is not put into page-flow scope.
        if (null == bean)
        {
            bean = new SvcLibraryBean();
        }
        return bean;
    }

    public void setTaskFlowId(String taskFlowId)
    {
        this.taskFlowId = taskFlowId;
    }

    public String getTaskFlowId()
    {
        return taskFlowId;
    }
}
