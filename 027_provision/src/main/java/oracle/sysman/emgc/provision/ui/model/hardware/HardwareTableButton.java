/*
 * Handles clicks on the view, edit and history buttons of the hardware server table. It takes the
 * selected row's URN, loads data for that server from the hardware manager, builds a page context,
 * stores it as the level-one page of the provisioning context, and forwards to the matching page.
 * The action is chosen by comparing getValue(search) with the label resource strings. A missing
 * selection, an unrecognized button or a HardwareException is logged and turned into an error page
 * message, and the method returns null.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.HardwareServerState;
import oracle.sysman.emgc.provision.hardware.ProvisioningHistory;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class HardwareTableButton extends AbstractSelectionButton
{
    /**
     * A single factory instance is fetched when the class loads and used for every click.
     */
    private final static HardwareManagerFactory FACTORY = HardwareManagerFactory.getInstance();

    /**
     * 
     * <ul>
     * <li>Constructor
     * <li>See {@link AbstractSelectionButton#AbstractSelectionButton}
     * </ul>
     *
     * @param buttonName
     * @param shortDesc
     * @param page
     */
    HardwareTableButton(ResourceKey buttonName, ResourceKey shortDesc, String page)
    {
        // The constructor is package-private; HardwareTableEditor builds the three table buttons
        // through it, all sharing one event handler page.
        super(buttonName, shortDesc, page);
    }
    
    /** 
     * @see AbstractSelectionButton#isEnabled(AbstractSearch)
     */  
    public boolean isEnabled(AbstractSearch search) throws LocalizedException
    {
        // The buttons are enabled whether or not a row is selected; the no-selection case is
        // handled when the button is clicked.
        return true;
    }
    
    /**
     * Handle the event. 
     * @param pageInfo The page info
     * @param search The search action associated with the table showing the list to select
     * 
     * @return The page forward object
     * @throws LocalizedException If an error occurred when handling the event
     */
    public final PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch search) throws LocalizedException
    {
        // The search's selected item must be a HardwareTableItem, otherwise this cast throws.
        HardwareTableItem selected = (HardwareTableItem) search.getSelectedItem();
        if (ProvisionContext.LOGGER.isDebugEnabled())
        {
            // The placeholder text only keeps the debug message readable when no row is selected.
            String itemName = (null == selected ? "<none selected>" : selected.getName());
            ProvisionContext.LOGGER.debug("Handle click on button, " + 
            super.getButtonNameResource() + " for selected row, " + itemName);
        }
        
        if (null != selected)
        {
            try
            {
                HardwareManager hwMgr = FACTORY.getHardwareManager();
                URN serverUrn = selected.getUrn();
                
                // The clicked button is identified by its label text, so two buttons with the same
                // label would take the same branch.
                if (HardwareModelRsrc.LBL_VIEW_BUTTON.toString().equals(getValue(search)))
                {
                    HardwareServer hwSrvr = null;
                    hwSrvr = hwMgr.getHardwareServer(serverUrn);
                   
                    String macAddresses[] = null;
                    // If the server reports no adapter names, macAddresses stays null and is
                    // passed to the properties context as null.
                    String adapterNames[] = hwSrvr.getNetworkAdapterDeviceNames();
                    if (null != adapterNames)
                    {
                        macAddresses = new String[adapterNames.length];
                        // Each MAC address is stored at the same index as its adapter name, so
                        // both arrays keep the server's adapter order.
                        for (int i=0; i<adapterNames.length; i++)
                        {
                            macAddresses[i] = hwSrvr.getMacAddress(adapterNames[i]);
                        }
                    }
                   
                    // Identifiers come from a second manager call; the other displayed values are
                    // taken from the selected row, not reloaded.
                    HardwareServerState serverIds = hwMgr.getHardwareServerIdentifiers(serverUrn);
                    HardwarePropertiesContext pageCtx = 
                        new HardwarePropertiesContext(CreateEditViewType.VIEW, serverIds, 
                                selected.getHostname(), selected.getTargetStatus(), selected.getNetwork(),
                                selected.getImage(), selected.getCurrentAssignment(), macAddresses);
                   
                    // The OK button of the resulting page clears this level-one page again before
                    // returning to the subtab.
                    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(pageCtx);
                   
                    return new PageForward("provision/hardware/view_hardware_properties");
                }
                else if (HardwareModelRsrc.LBL_EDIT_BUTTON.toString().equals(getValue(search)))
                {
                    // Loads the same data as the view branch; only the EDIT type and the target
                    // page differ.
                    HardwareServer hwSrvr = null;
                    hwSrvr = hwMgr.getHardwareServer(serverUrn);                
                
                    String macAddresses[] = null;
                    String adapterNames[] = hwSrvr.getNetworkAdapterDeviceNames();
                    if (null != adapterNames)
                    {
                        macAddresses = new String[adapterNames.length];
                        for (int i=0; i<adapterNames.length; i++)
                        {
                            macAddresses[i] = hwSrvr.getMacAddress(adapterNames[i]);
                        }                   
                    }                   
                                   
                    HardwareServerState serverIds = hwMgr.getHardwareServerIdentifiers(serverUrn);
                    HardwarePropertiesContext pageCtx = 
                        new HardwarePropertiesContext(CreateEditViewType.EDIT, serverIds, 
                                selected.getHostname(), selected.getTargetStatus(), selected.getNetwork(),
                                selected.getImage(), selected.getCurrentAssignment(), macAddresses);
                    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(pageCtx);
                
                    return new PageForward("provision/hardware/edit_hardware_properties");
                }
                else if (HardwareModelRsrc.LBL_HISTORY_BUTTON.toString().equals(getValue(search)))
                {
                    HardwareServer hwSrvr = null;
                    ProvisioningHistory latestProvHist = null;
                    // get the provisioning history for the selected server
                    hwSrvr = hwMgr.getHardwareServer(serverUrn);
                    // The 25 here equals the page size that HardwareProvHistoryContext sets by
                    // default.
                    latestProvHist = hwSrvr.getProvisioningHistory(0, 25);
                    /*
                     * create HW provisioning History Context 
                     */
                    HardwareProvHistoryContext pageCtx = 
                        new HardwareProvHistoryContext(CreateEditViewType.VIEW, 
                                selected.getHostname(), latestProvHist, serverUrn);
                    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(pageCtx);
                
                    return new PageForward("provision/hardware/view_hardware_prov_history");
                }                
                else
                {
                    // Reached when getValue(search) matches none of the three labels.
                    ProvisionContext.LOGGER.error("The selection button clicked could not be identified.");
                    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
                    ctx.setMessage(
                            new PageMessageData(PageMessageData.ERROR,
                                    HardwareModelRsrc.ERR_UNKNOWN_SELECTION_BUTTON, null));
                    return null;
                }                
            }
            catch (HardwareException err)
            {
                // HardwareException is the only exception caught here; any other failure, such as
                // a failed cast, propagates to the caller.
                ProvisionContext.LOGGER.error("HardwareException while getting data from backend", err);
                ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
                ctx.setMessage(
                        new PageMessageData(PageMessageData.ERROR,
                            HardwareModelRsrc.ERR_HARDWARE_EXCEPTION, null));
                return null;
            }
        }
        else
        {
            // With no row selected, nothing is loaded from the backend and only the error message
            // is set.
            ProvisionContext.LOGGER.error("No item selected in the table");
            ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
            ctx.setMessage(
                    new PageMessageData(PageMessageData.ERROR,
                    HardwareModelRsrc.ERR_NULL_SELECTION_ITEM, null));
            return null;
        }
    }
}
