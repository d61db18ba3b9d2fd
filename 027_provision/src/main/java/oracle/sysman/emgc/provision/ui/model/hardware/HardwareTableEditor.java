package oracle.sysman.emgc.provision.ui.model.hardware;

import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;

/**
 * Hardware search table whose rows carry view, edit and history buttons.
 */
public class HardwareTableEditor
    extends  SimpleHardwareSearch 
{
    /**
     * 
     * <ul>
     * <li>Constructor
     * </ul>
     *
     * @param eventHandlerPage Name of the root page for all actions
     * @param firstVisibleIndex Index of the first visible item in the list
     * 
     */
    public HardwareTableEditor(ListElementDataItem[] list, HardwareTableFilter filter, String eventHandlerPage, 
            int firstVisibleIndex, int selectedIndex, int maxResultsOnPage)
    {
        super(getButtons(eventHandlerPage), filter, list, firstVisibleIndex, selectedIndex, maxResultsOnPage);
    }
    
    /*
     * Return the view, edit and history buttons
     */
    private static HardwareTableButton[] getButtons(String eventHandlerPage)
    {
        // Button order sets the order shown; each label must match one of the checks in
        // HardwareTableButton or the click is reported as unknown.
        HardwareTableButton[] buttons = new HardwareTableButton[3];
        buttons[0] = new HardwareTableButton(HardwareModelRsrc.LBL_VIEW_BUTTON,
                HardwareModelRsrc.LBL_VIEW_BUTTON_DESC, eventHandlerPage);
        
        buttons[1] = new HardwareTableButton(HardwareModelRsrc.LBL_EDIT_BUTTON, 
                HardwareModelRsrc.LBL_EDIT_PROPERTIES_BUTTON_DESC, eventHandlerPage);
        
        buttons[2] = new HardwareTableButton(HardwareModelRsrc.LBL_HISTORY_BUTTON, 
                HardwareModelRsrc.LBL_HISTORY_BUTTON_DESC, eventHandlerPage);
        
        return buttons;
        
    }
}
