/*
 * Handles the return from the add-to-groups dialog. It reads the returned string map and queues a
 * back() script when the current view is the transient menu. It then shows a dialog built from the
 * map's shortMsg and detailMsg entries and refreshes the inline message layout.
 */
package oracle.sysman.sdkImpl.core.regions.ui.groups;

import java.util.HashMap;

import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class AddToGroupsMainView
{
    public AddToGroupsMainView()
    {
        super();
    }

    public void handleATGReturn(ReturnEvent re)
    {
        HashMap<String, String> result = (HashMap<String,String>)re.getReturnValue();
        String viewId = AdfUtil.viewId();
        if ("/core-uifwk-transientMenu".equals(viewId))
        {
            AdfUtil.addScript("back()");
        }
        if (result != null && !result.isEmpty())
        {
            // Any resultType other than SUCCESS, including a missing one, is shown as an error.
            if ("SUCCESS".equals(result.get("resultType")))
            {
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                          result.get("shortMsg"),
                                          result.get("detailMsg"), true);
            }
            else
            {
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, result.get("shortMsg"), 
                                          result.get("detailMsg"), true);
            }
            AdfUtil.addPartialTarget("emT:inlineMsgParentLayout");
        }
    }
}
