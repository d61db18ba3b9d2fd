/*
 * Supplies the user portal hooks for this service family. These are the library task flow to show,
 * an empty notification list, and a usage summary whose only content is a popup link to the usage
 * task flow.
 */
package oracle.sysman.emas.mwc.ssa.uimodel.handler;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow;
import oracle.sysman.emInternalSDK.cfw.core.notification.CfwNotification;
import oracle.sysman.emInternalSDK.cfw.core.userportal.CfwUsageItem;
import oracle.sysman.emInternalSDK.cfw.core.userportal.handler.AbstractUserPortalHandler;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;

public class MwcUserPortalHandler extends AbstractUserPortalHandler
{

    /**
     * Default Constructor.
     */
    public MwcUserPortalHandler()
    {
        super();
    }

    /**
     * {@inheritDoc}
     */
    public String getMyLibraryTaskFlowId()
    {
        // The id is the task flow document path, then '#', then the task flow's id inside that
        // document.
        return ("/WEB-INF/mwc/ssa/mwc-library-task-flow.xml#mwc-library-task-flow");
    }

    /**
     * {@inheritDoc}
     */
    public List<CfwNotification> getServiceNotifications()
    {
        // Returns a new empty list on each call, so this handler contributes no service
        // notifications to the portal.
        return new ArrayList<CfwNotification>();
    }
    
    /**
     * Returns CfwUsage Item data object.
     */
    public CfwUsageItem getServiceUsageSummary()
    {
      ValueDescriptor usageInfoValueDescriptor = new ValueDescriptor(null, null, false, false,
              null);
      // The holder has no value, so the summary itself carries no usage figures. Its content comes
      // from the task flow opened through popupLink.
      ValueHolder     usageInfoValueHolder = new ValueHolder(usageInfoValueDescriptor,null);
      CfwTaskflow popupLink = new CfwTaskflow("/WEB-INF/mwc/ssa/mwc-usage-task-flow.xml#mwc-usage-task-flow", 500, 400, true, true);
      return new CfwUsageItem(usageInfoValueHolder,null, null, popupLink,null);
    }
    
}
