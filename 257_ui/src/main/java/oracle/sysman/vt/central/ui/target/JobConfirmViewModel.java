/*
 * Backs the confirmation page. It fetches the JobConfirmData bean from view scope on first use,
 * formats per-row columns of the bound job table, and chooses the navigation outcome for leaving
 * the page. The per-row getters read whichever row the table is currently positioned on.
 */
package oracle.sysman.vt.central.ui.target;

import java.util.HashMap;
import java.util.Map;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class JobConfirmViewModel
{
    private JobConfirmData jobData;
    private RichTable jobTable;

    public JobConfirmViewModel()
    {
    }

    public JobConfirmData getJobConfirmData()
    {
        // Resolved lazily and cached, so later calls on this view model reuse the same instance.
        if (jobData == null)
        {
            jobData = (JobConfirmData) AdfUtil.resolveVariable("viewScope.vt_central_jobConfirmData");
        } // if
        return jobData;
    } // getJobConfirmData
    
    private static Map<String, String> targetTypeToNLSIDMap = new HashMap<String, String>();

    static
    {
        // initialize the map
        targetTypeToNLSIDMap.put("oracle_vm_manager", "OVM_MANAGER_TARGET_TYPE");
        targetTypeToNLSIDMap.put("oracle_vm_zone", "ZONE_TARGET_TYPE");
        targetTypeToNLSIDMap.put("oracle_vm_server_pool", "VSP_TARGET_TYPE");
        targetTypeToNLSIDMap.put("oracle_vm_server", "VS_TARGET_TYPE");
        targetTypeToNLSIDMap.put("oracle_vm_guest", "GVM_TARGET_TYPE");
    } // static
    
    public String getTargetTypeForCurrentJob()
    {
        // getRowData returns the table's current row, so this only makes sense while the table is
        // iterating its rows, and jobTable must already have been bound through setJobTable.
        JobConfirmData.JobExeData jobExeData = (JobConfirmData.JobExeData) jobTable.getRowData();
        // Target types outside the five mapped ones give a null message key.
        String nlsKey = targetTypeToNLSIDMap.get(jobExeData.getTargetType());
        return VtCentralUiUtil.getVtCentralUIMsg(nlsKey);
    }
    
    public String getSubmitStatusForCurrentJob()
    {
        JobConfirmData.JobExeData jobExeData = (JobConfirmData.JobExeData) jobTable.getRowData();
        if (jobExeData.isSubmitFlag() == true)
        {
            return VtCentralUiUtil.getVtCentralUIMsg("JOB_SUBMIT_SUCCESS");
        }
        else
        {
            return VtCentralUiUtil.getVtCentralUIMsg("JOB_SUBMIT_FAILURE");
        }
    }
    
    public String getDestAction()
    {
        // With a return URL, the URL is handed to the next view through page flow scope under
        // vtcentraldesturl and the URL view outcome is returned; otherwise navigation goes to the
        // cloud admin home.
        String destURL = getJobConfirmData().getDestUrl();
        if (null != destURL) {
            AdfUtil.pageFlowScope().put("vtcentraldesturl", destURL);
            return "goto_vt-central-url-view";
        } else {
        return "goto_vt-cloud-admin-home";
        }
    } //getDestAction

    public void setJobTable(RichTable jobTable)
    {
        this.jobTable = jobTable;
    }

    public RichTable getJobTable()
    {
        return jobTable;
    }
    
} // end of class
