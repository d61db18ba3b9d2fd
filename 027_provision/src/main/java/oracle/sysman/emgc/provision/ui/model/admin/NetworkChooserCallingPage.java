/*
 * Handles OK and Cancel from the network chooser. OK copies the chosen network's URN and path into
 * the shared PropertyChooserData. Both actions then clear the chooser level and forward back to
 * the page that opened it, found through the request's ProvisionContext. The component manager
 * factory is fetched once for the class.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class NetworkChooserCallingPage implements CallingPage
{

    private static final ComponentManagerFactory COMPONENT_FACTORY = ComponentManagerFactory
            .getInstance();
    /**
     * The page must be a NetworkChooserContext or the cast throws ClassCastException; the URN is
     * always written, and is null when nothing was chosen.
     */
    @Override
    public final PageForward onOk(AbstractPageContext page, PageInfo pageInfo) throws LocalizedException
    {
        ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
        NetworkChooserContext networkChooserContext = (NetworkChooserContext) page;

        PropertyChooserData choseData = networkChooserContext.getChoseData();
        Component selectedComp = networkChooserContext.getSelectedComponent();
        
        // set network 
        if (null != selectedComp) {
            choseData.setNetworkUrn(selectedComp.getUrn());
        } else {
            choseData.setNetworkUrn(null);
        }
        
        try
        {
            ComponentManager compMgr = null;
            compMgr = COMPONENT_FACTORY.getComponentManager();
            
            // The path is empty when nothing was chosen or the component has no URN; otherwise the
            // manager resolves it from the URN.
            choseData.setNetwork(null == selectedComp ? "" : 
                                (null == selectedComp.getUrn() ? "" : compMgr.getComponentPath(selectedComp.getUrn())));
        }
        catch(ComponentException err)
        {
            // A lookup failure is logged and shown as a page error, but the URN is already stored,
            // the network path keeps its earlier value and navigation still goes back.
            ProvisionContext.LOGGER.error(
                "ComponentException while getting path for network component",
                err);
            ctx.setMessage(new PageMessageData(PageMessageData.ERROR,
                AdminModelRsrc.ERR_COMPONENT_EXCEPTION, null));
        }
        
        AbstractPageContext pageCtx = getCallingPage(page, pageInfo);
        // The chooser level is cleared before forwarding, here and on Cancel alike.
        pageCtx.clearLevelNPage();
        return new PageForward(pageCtx.getPage(), true);
    }

    /**
     * Cancel leaves the chosen data alone and only returns to the calling page.
     */
    @Override
    public final PageForward onCancel(AbstractPageContext page,
            PageInfo pageInfo) throws LocalizedException
    {
        AbstractPageContext pageCtx = getCallingPage(page, pageInfo);
        pageCtx.clearLevelNPage();
        return new PageForward(pageCtx.getPage(), true);
    }

    private final static AbstractPageContext getCallingPage(
            AbstractPageContext page, PageInfo pageInfo)
    {
        ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
        return ctx.getCallingPage(page);
    }

}
