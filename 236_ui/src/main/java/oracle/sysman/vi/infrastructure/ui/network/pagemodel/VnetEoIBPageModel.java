/*
 * Backs a page that lists EoIB virtual networks from two fixed in-memory entries built at load,
 * not from data fetched from the site. The constructor reads the target name from the page context
 * and creates the filter objects, and initializeData then fills the list. The table reads rows
 * through getVentEoIBList, which returns either the full list or the last result of
 * processTableFilter. getDeleteMessage builds its text from the selected entry.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetEoIB;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;

/**
 * Page model class for VnetEoIB page.
 */

public class VnetEoIBPageModel
{

    /**
     * Full list. processTableFilter always filters this list, not the current view.
     */
    private List<VnetEoIB> ventEoIBList;
    private VnetEoIB selectedventEoIB;
    /**
     * Null until the first read or filter; the first read makes it the same object as
     * ventEoIBList.
     */
    private List<VnetEoIB> filteredVnetEoIBList;
    private String targetName;
    private String targetType;
    /**
     * Overwritten on every getDeleteMessage call.
     */
    private String deleteMessage;

    private TableSearchFilter filter;
    private CustomQueryDescriptor queryDescriptor;

    
    /**
     * Constructor of the {@link VnetEoIBPageModel}.
     */
    public VnetEoIBPageModel()
    {
        
        // Runs at construction, so a page context must be current when the bean is created.
        EMContext emContext = EMContext.getCurrentEMContext();
        ContextObject pageContext = emContext.getPageContext();
        targetName = pageContext.getName();
        targetType = "oracle_nimbula_site";
        filter = new TableSearchFilter();
        queryDescriptor = new CustomQueryDescriptor();
    }

    /**
     * Initialize mock data on load
     */
    @PostConstruct
    public void initializeData()
    {

        // Both entries are given the same switchPorts list instance.
        ventEoIBList = new ArrayList<VnetEoIB>();
        List<String> switchPorts = new ArrayList<String>();
        switchPorts.add("NM2-SW1:0A-Eth-1");
        VnetEoIB vnet1 = new VnetEoIB("/acme/public/eoib-vnet", "20", switchPorts, "10.10.10.10", "10.10.10.20", "24", "10.10.10.1", "Description for EoIB");

        VnetEoIB vnet2 = new VnetEoIB("/acme/public/eoib-vnet2", "21", switchPorts, "10.10.10.11", "10.10.10.21", "24", "10.10.10.1", "Description for EoIB");

        ventEoIBList.add(vnet1);
        ventEoIBList.add(vnet2);
    }

    /**
     * @param ventEoIBList
     *            the ventEoIBList to set
     */
    public void setVentEoIBList(List<VnetEoIB> ventEoIBList)
    {
        // Does not reset filteredVnetEoIBList, so a list set after the first read is not shown by
        // getVentEoIBList.
        this.ventEoIBList = ventEoIBList;
    }

    /**
     * @return the ventEoIBList
     */
    public List<VnetEoIB> getVentEoIBList()
    {
        if (null == filteredVnetEoIBList)
            filteredVnetEoIBList = ventEoIBList;
        return filteredVnetEoIBList;
    }

    /**
     * @param selectedventEoIB
     *            the selectedventEoIB to set
     */
    public void setSelectedventEoIB(VnetEoIB selectedventEoIB)
    {
        this.selectedventEoIB = selectedventEoIB;
    }

    /**
     * @return the selectedventEoIB
     */
    public VnetEoIB getSelectedventEoIB()
    {
        return selectedventEoIB;
    }

    /**
     * @param targetName
     *            the targetName to set
     */
    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    /**
     * @return the targetName
     */
    public String getTargetName()
    {
        return targetName;
    }

    /**
     * @param targetType
     *            the targetType to set
     */
    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    /**
     * @return the targetType
     */
    public String getTargetType()
    {
        return targetType;
    }

    /**
     * @param deleteMessage
     *            the deleteMessage to set
     */
    public void setDeleteMessage(String deleteMessage)
    {
        this.deleteMessage = deleteMessage;
    }

    /**
     * @return the deleteMessage
     */
    public String getDeleteMessage()
    {
        // A row must be selected before this is read, because the message uses its VNet name.
        this.deleteMessage = UIUtils.getLocalizedMsg("DELETE_EOIB_VIRTUAL_NETWORK_MSG", this.selectedventEoIB.getVnetName());
        return deleteMessage;
    }

    public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor)
    {
        this.queryDescriptor = queryDescriptor;
    }

    public CustomQueryDescriptor getQueryDescriptor()
    {
        return queryDescriptor;
    }

    public void processTableFilter(QueryEvent event)
    {
        // Each query starts from the full list, so queries replace each other instead of stacking.
        // A null result from processQuery falls back to the full list.
        this.filteredVnetEoIBList = filter.processQuery(event, this.ventEoIBList);
        if (this.filteredVnetEoIBList == null)
        {
            this.filteredVnetEoIBList = this.ventEoIBList;
        }
    }

}
