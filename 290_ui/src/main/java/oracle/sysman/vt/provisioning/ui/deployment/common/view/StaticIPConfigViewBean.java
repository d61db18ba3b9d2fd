/*
 * Event handlers for the static IP page, working on the StaticIPConfigPageModelBean found in page
 * flow scope. Choosing a profile reloads that profile's free IPs and blanks the current IP fields.
 * Opening the IP selector clears any earlier pick. Selecting a table row stores it as the pick.
 * Pressing OK in the dialog copies the picked row's values into the page's configuration bean.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common.view;

import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.deployment.common.pagemodel.StaticIPConfigPageModelBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class StaticIPConfigViewBean {
   
    private static final Logger LOGGER = Logger.getLogger(StaticIPConfigViewBean.class);
    /**
     * Looked up once, when this bean is created.
     */
    private StaticIPConfigPageModelBean staticIPConfigModelBean = (StaticIPConfigPageModelBean) DeploymentUtil.getPageModelFromPageFlowScope("staticIPConfigPageModel"); 
    
    /**
     * Clears the selected static ip configuration.
     * @param actionEvent
     */
    public void  handleOpenNetworkProfileIPSelector(ActionEvent actionEvent){
        // Because of this reset, OK without a fresh row selection leaves the configuration
        // unchanged, as selectIPDialogAction ignores a null pick.
        staticIPConfigModelBean.setSelectedStaticIPConfigUIBean(null);
    }
    
    public void selectIpFromProfileListener(SelectionEvent selectionEvent) {
        // Assumes the event comes from the IP table, whose rows are StaticIPConfigUIBean
        // instances.
        RichTable table = (RichTable) selectionEvent.getSource();
        StaticIPConfigUIBean selectedRow = (StaticIPConfigUIBean)table.getSelectedRowData();
        staticIPConfigModelBean.setSelectedStaticIPConfigUIBean(selectedRow);
    }

    public void selectIPDialogAction(DialogEvent dialogEvent) {

        // Only the OK outcome acts; any other outcome leaves everything as it was.
        if(DialogEvent.Outcome.ok.equals(dialogEvent.getOutcome())){
            StaticIPConfigUIBean selectedRow = staticIPConfigModelBean.getSelectedStaticIPConfigUIBean();
            String ip = selectedRow == null ? null : selectedRow.getStaticIp();
            // A row whose IP is null or blank is treated like no selection.
            if(ip == null || ip.trim().length() == 0){
                //No IP selected; keep the current configuration
            }
            else{
                // Copies into the page's shared bean, and setDefaultDNS also rebuilds that bean's
                // dnsList. The profile name and flags are left unchanged.
                staticIPConfigModelBean.getStaticIPConfigUIBean().setDefaultDNS(selectedRow.getDefaultDNS());
                staticIPConfigModelBean.getStaticIPConfigUIBean().setStaticIp(selectedRow.getStaticIp());
                staticIPConfigModelBean.getStaticIPConfigUIBean().setHostname(selectedRow.getHostname());
                staticIPConfigModelBean.getStaticIPConfigUIBean().setSubnet(selectedRow.getSubnet());
                staticIPConfigModelBean.getStaticIPConfigUIBean().setDefaultGateway(selectedRow.getDefaultGateway());
            }
        }
    }
    
    public void networkProfileValueChangeListener(ValueChangeEvent valueChangeEvent) {
        String networkprofile_s = (String)valueChangeEvent.getNewValue();
        String currentNetworkProfile = networkprofile_s;
        // A null or empty new value does nothing, keeping the previous list and fields.
        if(currentNetworkProfile!=null && currentNetworkProfile.length()>0){
                // The new IP list is fetched before the fields are cleared. If the fetch fails,
                // the table is still replaced with an empty list.
                List<StaticIPConfigUIBean> staticIPInfoListFromProfile = staticIPConfigModelBean.getAvaliableIPsFromNetworkProfile(currentNetworkProfile);
                staticIPConfigModelBean.setStaticIPInfoListFromProfile(staticIPInfoListFromProfile);
                //Clear the previous selection when the profile changes
                staticIPConfigModelBean.getStaticIPConfigUIBean().setDefaultDNS("");
                staticIPConfigModelBean.getStaticIPConfigUIBean().setStaticIp("");
                staticIPConfigModelBean.getStaticIPConfigUIBean().setHostname("");
                staticIPConfigModelBean.getStaticIPConfigUIBean().setSubnet("");
                staticIPConfigModelBean.getStaticIPConfigUIBean().setDefaultGateway("");
                // Stored last, after clearing, so isDisableNetworkProfileIPSelector and the page
                // model see the new profile name.
                staticIPConfigModelBean.getStaticIPConfigUIBean().setCurrentNetworkProfile(currentNetworkProfile);
        }
    }
}
