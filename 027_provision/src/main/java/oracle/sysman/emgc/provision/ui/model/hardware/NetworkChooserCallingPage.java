/*
 * Handles the OK and Cancel actions of the network chooser page. On OK it stores the selected
 * network component's URN, and its path resolved for the context's locale, in the ChooserData held
 * by the chooser context. Both actions then clear the level-one page and return the selected
 * subtab page. A failed path lookup is logged and reported as a page error message without
 * stopping navigation.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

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

public class NetworkChooserCallingPage  implements CallingPage
{
	// ------------------------------------------------------------
    // Provisioning core component factory 
    // ------------------------------------------------------------
    private static final ComponentManagerFactory COMPONENT_FACTORY = ComponentManagerFactory.getInstance();
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final PageForward onOk(AbstractPageContext page, PageInfo pageInfo) throws LocalizedException 
    {
        ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      // The page must be a NetworkChooserContext; any other context type fails here with a
      // ClassCastException.
      NetworkChooserContext networkChooserContext = (NetworkChooserContext) page;
      ChooserData choseData = networkChooserContext.getChoseData();
      
        // grab selected item
       Component selectedComp = networkChooserContext.getSelectedComponent();
       
       // The URN is set, or cleared to null, before the path lookup, so a later lookup failure
       // does not undo it.
       if (null != selectedComp)
         {
             choseData.setNetworkUrn(selectedComp.getUrn());
         }
       else
         {
             choseData.setNetworkUrn(null);
         }
       
       try
       {
         ComponentManager compMgr = null;
         
           compMgr = COMPONENT_FACTORY.getComponentManager();
       
         // An empty string is stored when nothing is selected or the component has no URN.
         // Otherwise the path is resolved using the provision context's locale.
         choseData.setNetwork(null == selectedComp ?
                                            "" :
                                                null == selectedComp.getUrn() ? 
                                                        "" :  
                                                            compMgr.getComponentPath(selectedComp.getUrn(), ctx.getLocale()));
       }
        catch (ComponentException err)
       {
            ProvisionContext.LOGGER.error("ComponentException while getting path for network component", err);
            // When the lookup throws, the network path keeps its earlier value while the URN is
            // already new. The user sees the error message and the page still navigates.
            ctx.setMessage(new PageMessageData(PageMessageData.ERROR,
                                               HardwareModelRsrc.ERR_COMPONENT_EXCEPTION,
                                               null));            
      }
      
      // Runs after both the success and the failure branch, just before returning to the subtab
      // page.
      ctx.clearLevelOnePage();
      
        return ctx.getSelectedSubtabPage();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final PageForward onCancel(AbstractPageContext page, PageInfo pageInfo) throws LocalizedException
    {
        ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
        
        // Cancel discards nothing in the ChooserData; it only clears the level-one page and goes
        // back.
        ctx.clearLevelOnePage();
        
        return ctx.getSelectedSubtabPage();
    }

}
