/*
 * Backs the page that scales a tier down, keeping its state in the server lists inherited from
 * SSATierScaling. initializeData must run first. It loads the tier's child targets into
 * m_existingServers and builds the pickable list from guest VMs that are up. On Exalogic it also
 * sets a node-count range instead of a pick list. On submit, validateNoOfServers guards the step,
 * then createRequest builds a ScaleDownRequest whose config data receives the VM names from
 * getVMNames, and the superclass submit takes over.
 */
package oracle.sysman.ssa.console.ui.request.scale.down;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.ssa.console.model.SSATargetSummary;
import oracle.sysman.ssa.console.ui.request.scale.SSATierScaling;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSATierScaledownModelBean extends SSATierScaling {
    
    /**
     * Returned by validateNoOfServers when nothing would be scaled down; SSATierScaledownViewBean
     * compares against this value to show its no-server dialog.
     */
    protected static final int NO_SCALEDOWN_SERVERS_ERROR_CODE = 1;
    
    /**
     * Used only on Exalogic: getVMNames takes this many entries from the front of
     * m_existingServers. setExalogicMinMax starts it at minScaledownableNodes.
     */
    private int numNodesToScaleDown;
    /**
     * Lower bound of the Exalogic node count: 0 when the tier has no servers, otherwise 1.
     */
    private int minScaledownableNodes;
    /**
     * Upper bound of the Exalogic node count: the number of existing servers, or 0 when there are
     * none.
     */
    private int maxScaledownableNodes;    
    /**
     * Raw list handed to initializeRequestData, so it must be set before initializeData runs.
     */
    private List selectedSSATargets;

    
    public SSATierScaledownModelBean()  {
        super();
        numNodesToScaleDown = 0;
        minScaledownableNodes = 0;
        maxScaledownableNodes = 0;
    }    
    
        
    
    public void initializeData() {
        try {
            // The previous-view parameter is read from the inter-page message bean and passed
            // along with the selected targets.
            super.initializeRequestData(this.selectedSSATargets, null, InterPageMessageBean.getCurrentInstance().getParams().get("PREVIOUS_VIEW_PARAM"));
            // Servers must be loaded before setExalogicMinMax, which reads m_existingServers.
            loadExistingServers();            
            if ( isExalogic() )
                setExalogicMinMax();
        }
        catch(Throwable th) {
            logger.severe("Exception while initializing SSA Tier Scaleup page", th);
            SSAModelUtil.handleApplicationException(th, "SSA_TIER_SCALEDOWN_PAGE_LOAD_ERROR");
        }
    }
    
    @Override
    public String getValidateStartDate() {
        return "true";
    }
    
    public String getPageTitle(){
        // For example, a target named tierA gives the bundle text followed by " : tierA".
        return SSAModelUtil.getStringFromResourceBundle("SSA_TIER_SCALEDOWN_TITLE") + " : " + getTargetName();
    }
    
    
    @Override
    protected Request createRequest() throws RequestMgmtException, SQLException {
        // The virtualization context is set before the manager builds the request.
        setVirtualizationContext();
        ScaleDownRequestManager reqMgr = ScaleDownRequestManager.getInstance();
        ScaleDownRequest req = reqMgr.initScaleDownRequest(getRequestName(), null, "SSA", SSAModelUtil.getCurrentUserName(), getRequestInitMetadata());
        req.setRequestCallbackClass("oracle.sysman.ssa.console.service.SSARequestCallBackImpl");    
        // The parent assembly deployment request is kept in the inherited field alongside the
        // returned request.
        m_parentAssemblyDeploymentRequest = req.getParentAssemblyDeploymentRequest();
        return req;
    }
    
    
    
    /**
     * Exalogic counts every existing server, whatever its type or status; other platforms count
     * the selected scalable servers. Returns NO_SCALEDOWN_SERVERS_ERROR_CODE when the count is 0
     * and 0 otherwise, so three selected servers yield 0.
     */
    protected  int validateNoOfServers() {
        int scaledownServerCount = 0;
        if ( isExalogic()) {
            scaledownServerCount = m_existingServers.size();                        
        }
        else if ( ! SSAModelUtil.isEmpty(m_selectedExistingScalableServers)) {
            scaledownServerCount = m_selectedExistingScalableServers.size();            
        }
        
        if(scaledownServerCount < 1)
            return NO_SCALEDOWN_SERVERS_ERROR_CODE;
         else
            return 0;
    }
        
    
   
    
    /**
     * Both lists are rebuilt from scratch on each call. Every child target goes into
     * m_existingServers. Only oracle_vm_guest targets with status string "1" become SelectItems.
     * Each item holds the SSATargetSummary itself as its value and is labelled by host name, or by
     * target name when the host name is empty.
     */
    private void loadExistingServers() {
        List<SSATargetSummary> servers = getTierTarget().getChildTargets();
        m_existingServers = new ArrayList<SSATargetSummary>();
        m_ExistingScalableServers = new ArrayList<SelectItem>();
        for( SSATargetSummary server: servers)  {
            m_existingServers.add(server);       
            
            if ( ! SSAModelUtil.isEmpty(server) && "oracle_vm_guest".equals(server.getTargetType()))  {
                String serverStatus = server.getStatusStr();
                
                // Only servers that are up can be scaled down
                if ( ("1").equals(serverStatus) )  {
                    SelectItem sItem = new SelectItem();                 
                    sItem.setValue(server);                 
                    if ( ! SSAModelUtil.isEmpty(server.getHostName()))
                        sItem.setLabel(server.getHostName());
                    else
                        sItem.setLabel(server.getTargetName());
                    m_ExistingScalableServers.add(sItem);
                }
            }            
        }
    }
    
    public void setSelectedSSATargets(List selectedSSATargets) {
        this.selectedSSATargets = selectedSSATargets;
    }

    public List getSelectedSSATargets() {
        return selectedSSATargets;
    }
    
    @Override
    protected boolean validateUserQuota(Request request) {
        return true;
    }

    @Override
    protected List<String> getVMNames() throws RequestMgmtException {
        // Exalogic takes the first numNodesToScaleDown existing servers in list order: with 5
        // servers and a count of 2, entries 0 and 1. Other platforms take every selected server.
        List<String>  names = new ArrayList<String>();
        if (isExalogic()) {
            for(int i = 0; i < this.numNodesToScaleDown; i++)
                names.add(m_existingServers.get(i).getTargetName());
                
        }
        else {
            for(SSATargetSummary  server :m_selectedExistingScalableServers)  {
                names.add(server.getTargetName());
            }
        }
        
        return names;
    }

    /**
     * The shuttle appears only off Exalogic and only when at least one server is up and scalable.
     */
    public boolean isRenderShuttle() {
        if (SSAModelUtil.isEmpty(m_ExistingScalableServers) ||
            isExalogic() ||
            m_ExistingScalableServers.size() < 1  )
            return false;
        else
            return true;
    }
    
    /**
     * Same test as isRenderShuttle without the Exalogic condition, so Exalogic tiers with running
     * guest VMs still report true.
     */
    public boolean isTierCanScaleDown() {
        if ( SSAModelUtil.isEmpty(m_ExistingScalableServers) ||
             m_ExistingScalableServers.size() < 1 )
            return false;
        else
            return true;
    }

    @Override
    public String submitRequest() {
        
        // When validation fails, a null outcome is returned and no request is built.
        if ( validateNoOfServers() == 0 ) {
            try  {
              m_scalingRequest = createRequest();
              // The cast holds because createRequest in this class returns a ScaleDownRequest.
              ScaleDownRequest    r = (ScaleDownRequest)m_scalingRequest;
              ScaleDownRequestConfigData configData = r.getRequestConfigData();
              List<String> vmNamesToBeStoped = getVMNames();
              // The names of the VMs to stop go into the request's config data before the
              // superclass submits it.
              configData.setVmNamesToBeStoped(vmNamesToBeStoped);
            }
            catch(Exception e) {
                logger.severe("Error occurred while CReating ScaleDown request object in method submitRequest", e);
                SSAModelUtil.handleApplicationException(e, "SSA_GENERIC_SUBMISSION_FAILED_ERROR");
            } 
            return super.submitRequest();
        }
        else
            return null;
    }

    public void setNumNodesToScaleDown(int numNodesToScaleDown) {
        this.numNodesToScaleDown = numNodesToScaleDown;
    }

    public int getNumNodesToScaleDown() {
        return numNodesToScaleDown;
    }

    public int getMinScaledownableNodes() {
        return minScaledownableNodes;
    }

    public int getMaxScaledownableNodes() {
        return maxScaledownableNodes;
    }
    
    /**
     * With 4 existing servers the range is 1..4 and the count starts at 1; with none, all three
     * values are 0.
     */
    private void setExalogicMinMax() {
        if ( SSAModelUtil.isEmpty(m_existingServers) || m_existingServers.size() < 1) {
            this.minScaledownableNodes = 0;
            this.maxScaledownableNodes = 0;            
        }   
        else {
            this.minScaledownableNodes = 1;
            this.maxScaledownableNodes = m_existingServers.size();
        }
        numNodesToScaleDown = minScaledownableNodes;
    }
    
}
