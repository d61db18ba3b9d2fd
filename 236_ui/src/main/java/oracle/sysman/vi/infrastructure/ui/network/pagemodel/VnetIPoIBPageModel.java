package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetIPoIB;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;

/**
 * Backing model for the IPoIB virtual network table. The shown list is a lazily chosen view: the
 * full list until a filter query runs, then whatever the filter returned.
 */
public class VnetIPoIBPageModel
{
    // The IPoIB virtual networks shown in the table
    private List<VnetIPoIB> ventIPoIBList;

    // The IPoIB virtual network selected by the user in the table
    private VnetIPoIB selectedvnetIPoIB;

    // Target for the current selected Nimbula Site
    private String targetName;

    // Target type for the current selected Nimbula Site
    private String targetType;

    // the message in delete popup dialog
    private String deleteMessage;

    // The TableSearchFilter object used in the dynamic LOV query filter.
    private TableSearchFilter filter;

    /**
     * Holds the last filter result; null means no filter has run yet, in which case the getter
     * falls back to the full list.
     */
    private List<VnetIPoIB> filteredVnetIPoIBList;

    // The QueryDescriptor object used in the dynamic LOV query filter.
    // Table sort and filter settings are auto-synced to the ViewCriteria, which can
    // then user use to apply the settings to the target table.
    private CustomQueryDescriptor queryDescriptor;

    public VnetIPoIBPageModel() {
      EMContext emContext = EMContext.getCurrentEMContext();
      ContextObject pageContext = emContext.getPageContext();
      // Read the target name and type from EMContext
      targetName = pageContext.getName();
      // The type is fixed; only the name comes from the page context, so this model serves Nimbula
      // site targets alone.
      targetType = "oracle_nimbula_site";

      // Create TableSearchFilter and CustomQueryDescriptor objects to save sort and filter settings
      filter = new TableSearchFilter();
      queryDescriptor = new CustomQueryDescriptor();
    }

    /*
    * The post construct method over the IPoIB virtual network model object.
    * Fills the table with two sample IPoIB virtual networks.
    */
    @PostConstruct
    public void initializeData(){
    // Raw ArrayList assigned to a typed field; only VnetIPoIB entries are added below.
    ventIPoIBList = new ArrayList();
    VnetIPoIB vnetIPoIB = new VnetIPoIB();
    vnetIPoIB.setVnetName("/acme/public/ipoib-vnet");
    vnetIPoIB.setIpSubnet("10.10.10.0/27");
    vnetIPoIB.setVmNum("20");
    vnetIPoIB.setDescription("Description for IPoIB");

    VnetIPoIB vnetIPoIB2 = new VnetIPoIB();
    vnetIPoIB2.setVnetName("/acme/public/ipoib-vnet2");
    vnetIPoIB2.setIpSubnet("10.10.10.1/27");
    vnetIPoIB2.setVmNum("20");
    vnetIPoIB2.setDescription("Description for IPoIB");

    ventIPoIBList.add(vnetIPoIB);
    ventIPoIBList.add(vnetIPoIB2);
  }

    /**
     * Set the IPoIB virtual network list in the page.
     * @param ventIPoIBList List of IPoIB virtual networks to be shown in the page.
     */
    public void setVentIPoIBList(List<VnetIPoIB> ventIPoIBList)
    {
      this.ventIPoIBList = ventIPoIBList;
    }

    /**
     * Get the IPoIB virtual networks to be shown on the page.
     * @return The filtered list of IPoIB virtual networks
     */
    public List<VnetIPoIB> getVentIPoIBList() {
      // The first call pins the filtered view to the same list object as the full list, so a later
      // setVentIPoIBList does not change what is shown until processTableFilter runs again.
      if (null == filteredVnetIPoIBList) {
        filteredVnetIPoIBList  = ventIPoIBList;
      }
      return filteredVnetIPoIBList;
    }

    /**
    * Set the selected member in the page.
    * @param selectedvnetIPoIB the selected IPoIB virtual network
    */
    public void setSelectedvnetIPoIB(VnetIPoIB selectedvnetIPoIB)
    {
        this.selectedvnetIPoIB = selectedvnetIPoIB;
    }

    /**
     * Get the selected IPoIB virtual network in the page.
     * @return The selected IPoIB virtual network
     */
    public VnetIPoIB getSelectedvnetIPoIB()
    {
        return this.selectedvnetIPoIB;
    }

    /**
     * Set target name on the page.
     * @param targetName selected target name
     */
    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }


    /**
     * Get target name on the page.
     * @return selected target name
     */
    public String getTargetName()
    {
        return this.targetName;
    }


    /**
     * Set target type on the page.
     * @param targetType selected target type (oracle_nimbula_site)
     */
    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }


    /**
     * Get target type on the page.
     * @return selected target type (oracle_nimbula_site)
     */
    public String getTargetType()
    {
        return this.targetType;
    }

    /**
     * Set the deleteMessage, which is the message in the popup
     *  when a vnet IPoIB virtual name is selected and delete is clicked.
     */
    public void setDeleteMessage(String deleteMessage)
    {
        this.deleteMessage = deleteMessage;
    }

    /**
     * Build the delete confirmation message for the selected IPoIB virtual network.
     * @return The delete message
     */
    public String getDeleteMessage()
    {
        // Rebuilt on every read from the current selection, so any value passed to
        // setDeleteMessage is overwritten. A selection must exist first, or this call fails on a
        // null selected network.
        this.deleteMessage = UIUtils.getLocalizedMsg("DELETE_IPOIB_VIRTUAL_NETWORK_MSG",
                                                     this.selectedvnetIPoIB.getVnetName());

        return this.deleteMessage;
    }

    /**
     * Set the query descriptor.
     * @param queryDescriptor QueryDescriptor object, keeps track of table sort and filter settings
     */
    public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor)
    {
      this.queryDescriptor = queryDescriptor;
    }


    /**
     * Return query descriptor.
     * @return The queryDescriptor object
     */
    public CustomQueryDescriptor getQueryDescriptor()
    {
      return queryDescriptor;
    }

    /**
     * Filter the table list according to the query.
     * @param event QueryEvent object, carries information of the query operation triggered by the user
     */
    public void processTableFilter(QueryEvent event) {
        // A null result from the filter is treated as "no filtering" and the full list is shown
        // instead, so the table never binds to null.
        this.filteredVnetIPoIBList = this.filter.processQuery(event, this.ventIPoIBList);
        if (this.filteredVnetIPoIBList == null) {
          this.filteredVnetIPoIBList  = this.ventIPoIBList;
        }
    }

}
