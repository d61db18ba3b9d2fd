/*
 * Validates and returns from the advanced-properties subpage of a provisioning assignment. onOk
 * first pulls the posted form values into the page context. It then checks the optional agent
 * install RPM path. Only if that check passes does it copy the edited configuration properties
 * into the assignment state given at construction and forward back to the calling page. onCancel
 * skips all of that, clears the level-N page and forwards back; both find the calling page through
 * the request's ProvisionContext.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import java.net.MalformedURLException;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class AdvancedPropertyCallingPage implements CallingPage
{
    /**
     * Assignment state supplied by the caller; onOk writes the edited configuration properties
     * into it, and onCancel leaves it untouched.
     */
    private ProvisioningAssignmentState  _assignmentState;

    private DefaultImageData             _defImageData;

    private final static String          NFS_PROTOCOL_CAPS  = "FILE://";

    private final static String          HTTP_PROTOCOL_CAPS = "HTTP://";

    private final static String          FTP_PROTOCOL_CAPS  = "FTP://";

    /**
     * Query parameter name under which the form posts the agent install RPM path.
     */
    private final static String          AGT_INS_RPM_PATH   = "AgtInsRPMPathName";

    public AdvancedPropertyCallingPage(ProvisioningAssignmentState assignmentState)
    {
        _assignmentState = assignmentState;
    }

    @Override
    public PageForward onOk(AbstractPageContext pageContext, PageInfo pageInfo)
            throws LocalizedException
    {
        ProvisionContext pctx = ProvisionContext.getProvisionContext(pageInfo);
        AbstractPageContext callingPage = pctx.getCallingPage(pageContext);

        // The cast requires that this handler is only used with an AdvancedPropContext page; any
        // other page type throws ClassCastException here.
        AdvancedPropContext propCtx = (AdvancedPropContext) pageContext;

        // Must run before the property data is read below, so the context holds what the user just
        // submitted.
        pageContext.setFormValues(pageInfo);

        Map queryParams = pageInfo.getQueryParams();
        String agtInsRPMPath = null;
        if(null != queryParams)
        {
            agtInsRPMPath = (String) queryParams.get(AGT_INS_RPM_PATH);
            if(null != agtInsRPMPath)
            {
                // Trimmed so a value of only spaces counts as empty and skips the prefix check.
                agtInsRPMPath = agtInsRPMPath.trim();
            }
        }
        try
        {
            if(null != agtInsRPMPath && agtInsRPMPath.equals("") == false)
            {
                if(agtInsRPMPath.toUpperCase().startsWith(NFS_PROTOCOL_CAPS) == false
                        && agtInsRPMPath.toUpperCase().startsWith(HTTP_PROTOCOL_CAPS) == false
                        && agtInsRPMPath.toUpperCase().startsWith(FTP_PROTOCOL_CAPS) == false)
                {
                    throw new MalformedURLException(null);
                }
            }
        }
        catch (MalformedURLException e)
        {
            propCtx.setMessage(new PageMessageData(PageMessageData.ERROR,
                    AdminModelRsrc.ERR_MALFORMED_URL_EXCEPTION, null));
            // Returns null instead of a forward, with the error message set on the
            // advanced-property context.
            return null;
        }

        // Copied only after the URL check, so a rejected path leaves the caller's assignment
        // state as it was.
        _assignmentState.setConfigurationProperties(propCtx.getPropertyData().getProvAssignState()
                .getConfigurationProperties());

        callingPage.clearLevelNPage();
        return new PageForward(callingPage.getPage(), true);
    }

    @Override
    public final PageForward onCancel(AbstractPageContext page, PageInfo pageInfo)
            throws LocalizedException
    {

        ProvisionContext pctx = ProvisionContext.getProvisionContext(pageInfo);
        AbstractPageContext callingPage = pctx.getCallingPage(page);
        callingPage.clearLevelNPage();
        return new PageForward(callingPage.getPage(), true);
    }
}
