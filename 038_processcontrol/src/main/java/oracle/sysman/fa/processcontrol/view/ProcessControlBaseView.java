package oracle.sysman.fa.processcontrol.view;

import java.sql.Connection;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.fa.processcontrol.model.FusionInstanceProcessControlInput;
import oracle.sysman.fa.processcontrol.pagemodel.ProcessControlBasePageModel;
import oracle.sysman.fa.processcontrol.util.ProcessControlUIUtil;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

public class ProcessControlBaseView
{
    private static LoggerWrapper s_logger =
        LoggerWrapper.getLogger (ProcessControlBaseView.class);

    /**
     * Processes the Next button: validates the page and prepares
     * the input for the next page.
     * @param pageModel
     *
     * @return
     */
    public String processNext (ProcessControlBasePageModel pageModel)
    {
        try
        {
            // Validate the form before processing the data
            if (!validate ())
            {
                return null;
            }

            pageModel.processInputForNextPage ();

            return "success";
        }
        catch (Exception ex)
        {
            // Throw application exceptions upwards
            if (ex instanceof EMApplicationException)
            {
                throw (EMApplicationException) ex;
            }
            else
            {
                s_logger.error ("Exception in processNext() :", ex);
                AdfUtil.showMessageDialog (AdfUtil.MESSAGE_TYPE.ERROR,
                                           ProcessControlUtil.
                                                   getResourceBundleMsg ("ERROR_CREATING_CRED_OR_SCHEDULE"),
                                           ex.getMessage ());
            }

            return null;
        }
    }

    /**
     * Extended class can override this method to provide custom data validation logic
     * before processing data in {@code processNext()}. Method is invoked on submit of
     * the page form from the View layer.
     * @return
     */
    protected boolean validate ()
    {
        return true;
    }

    /**
     * Navigate to the appropriate page on Cancel pressed from this page
     * @return
     */
    public String processCancel (ProcessControlBasePageModel pageModel)
    {
        // Cancel leaves the flow and goes to the instance home page for the model's target,
        // without processing any input.
        return ProcessControlUIUtil.
                gotoFusionInstanceHomePage (pageModel.getTargetName (),
                                            pageModel.getTargetType ());
    }

    /**
     * Navigate to the appropriate page on Back pressed from this page
     * @return
     */
    public String processBack (ProcessControlBasePageModel pageModel)
    {
        // Back runs the same input processing as Next, so values entered on this page are kept
        // when the user returns to it.
        pageModel.processInputForNextPage ();
        return "back";
    }

    protected EMCredentialReference getHostCredRef (EMCredsSegmentBean hostCredsBean,
                                                  Connection conn)
    {
        return ProcessControlUtil.getCredentialReference (hostCredsBean, conn);
    }

    protected FusionInstanceProcessControlInput getPcsInput(ProcessControlBasePageModel pageModel)
    {
        return pageModel.getPcsInput();
    }

}
