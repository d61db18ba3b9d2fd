/*
 * Handles the OK and Cancel actions of the image chooser page. On OK it copies the selected image
 * component's URN, and the path resolved from it, into the ChooserData held by the chooser
 * context. Both actions then clear the level-one page and return the selected subtab page. A
 * failed path lookup is logged and shown as an error message, but navigation still proceeds.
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

public class ImageChooserCallingPage  implements CallingPage
{
//  ------------------------------------------------------------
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
      // The page must be an ImageChooserContext; any other context type fails here with a
      // ClassCastException.
      ImageChooserContext imageChooserContext = (ImageChooserContext) page;
      ChooserData choseData = imageChooserContext.getChoseData();
      
        // grab selected item
       Component selectedComp = imageChooserContext.getSelectedComponent();
       
       // The URN is written before the path lookup, so it is updated even if the lookup below
       // fails.
       if (null != selectedComp)
         {
             choseData.setImageUrn(selectedComp.getUrn());
         }
       else
         {
             choseData.setImageUrn(null);
         }
       
       try
       {
         ComponentManager compMgr = null;
         
           compMgr = COMPONENT_FACTORY.getComponentManager();
       
         // With no selection, or a selection without a URN, the stored path is an empty string
         // rather than null. Only a real URN is passed to the component manager.
         choseData.setImage(null == selectedComp ?
                                            "" :
                                                null == selectedComp.getUrn() ? 
                                                        "" :  
                                                            compMgr.getComponentPath(selectedComp.getUrn()));
       }
        catch (ComponentException err)
       {
            ProvisionContext.LOGGER.error("ComponentException while getting path for network component", err);
            // On failure the image path keeps whatever value it had, while the URN above has
            // already changed. The error message is set on the context and control continues to
            // navigation.
            ctx.setMessage(new PageMessageData(PageMessageData.ERROR,
                                               HardwareModelRsrc.ERR_COMPONENT_EXCEPTION,
                                               null));            
      }
      
      // Reached on both the success and the failure path.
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
        
        // Cancel leaves the ChooserData untouched and only navigates back.
        ctx.clearLevelOnePage();
        
        return ctx.getSelectedSubtabPage();
    }

}
