/*
 * Performs the zone lookups and jobs behind the zone pages. Lookups go through named ADF operation
 * bindings: each call finds the operation, puts its parameters into the binding's parameter map,
 * executes it and reads the result. createZone and editZone reduce pool lists to plain names, open
 * a virtualization context, submit the job through the target data store, commit or roll back, and
 * always remove the context afterwards. Target properties such as the description and SSA flag are
 * read over a connection from VtCentralUiUtil.
 */
package oracle.sysman.vt.central.ui.target.zone.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.VirtualizationManagerFactory;
import oracle.sysman.vt.central.model.home.view.VTTarget;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class ZoneModel
{
    private static Logger logger = Logger.getLogger(ZoneModel.class);

    // ~ Methods ----------------------------------------------------------------------------

    public ZoneGenInfo getZoneBasicInfo(String targetName, String targetType)
    {
        // Returns null when no zone of that name exists; a failure getting the connection still
        // returns the object, with description null and SSA false.
        ZoneGenInfo zoneGenInfo = null;
        VTTarget vtTarget = findZoneTargetByName(targetName);
        if (vtTarget != null)
        {
            zoneGenInfo = new ZoneGenInfo();
            zoneGenInfo.setName(targetName);
            zoneGenInfo.setTargetGuid(vtTarget.getTargetGuid());
            zoneGenInfo.setOvmManagerName(vtTarget.getParentTargetName());
            try
            {
            		Connection conn = VtCentralUiUtil.getConnection();
                zoneGenInfo.setDescription(getZoneDescription(conn, targetName, targetType));
                zoneGenInfo.setSSAZone(getSSAZone(conn, targetName, targetType));
            }
            catch (SQLException e)
            {
            		logger.severe("Error while getting connection to getzone desc for zone : " + targetName, e);
			}
        }
        return zoneGenInfo;
    }

    /**
     * Reads the comment target property; any exception is logged and yields null.
     */
    private String getZoneDescription(Connection conn, String targetName, String targetType)
    {
        String desc = null;
        try
        {
            desc = VtCentralUiUtil.getTargetProperty(conn, "orcl_gtp_comment", targetName, targetType);
        }
        catch (Exception e)
        {
        		logger.severe("Error while getting zone desc for zone : " + targetName, e);
        }
        return desc;
    }
    
    private boolean getSSAZone(Connection conn,String targetName, String targetType)
    {
        boolean ssaZone = false;
        try
        {
            // Boolean.valueOf gives true only for the text "true" in any letter case; null or
            // other text gives false, and a failed property lookup is logged and also gives false.
            String ssaZoneStr = VtCentralUiUtil.getTargetProperty(conn,"ssa_zone", targetName, targetType); 
            try{
              ssaZone = Boolean.valueOf(ssaZoneStr);
            }catch(Exception ex){
             ssaZone=false;
            }
        }
        catch (Exception e)
        {
        		logger.severe("Error while getting zone desc for zone : " + targetName, e);
        }
        return ssaZone;
    }

    public boolean checkOVMManagerExist(String ovmManagerName)
    {
        // Null or blank names answer false without running the lookup; otherwise the trimmed name
        // is searched, and a non-null result means the manager exists.
        if (ovmManagerName == null || ovmManagerName.trim().length() == 0)
            return false;
        ovmManagerName = ovmManagerName.trim();

        OperationBinding op = VtCentralUiUtil.findOperation("findOVMManagerTargetByName");
        Map params = op.getParamsMap();
        params.put("ovmManagerName", ovmManagerName);
        op.execute();
        VTTarget ovmManager = (VTTarget) op.getResult();
        return (ovmManager != null);
    }
    
    public VTTarget findZoneTargetByName(String zoneName)
    {
        // Null or blank names return null without a lookup; others are trimmed, so " zoneA " and
        // "zoneA" find the same target.
        if (zoneName == null || zoneName.trim().length() == 0)
            return null;
        zoneName = zoneName.trim();

        OperationBinding op = VtCentralUiUtil.findOperation("findZoneTargetByName");
        Map params = op.getParamsMap();
        params.put("zoneName", zoneName);
        op.execute();
        return (VTTarget) op.getResult();
    }

    public boolean checkZoneExist(String zoneName)
    {
       return (findZoneTargetByName(zoneName) != null);
    }

    public List<VSPBasicInfo> getMemberVSP(String targetName, String targetType)
    {
        List<VSPBasicInfo> members = new LinkedList<VSPBasicInfo>();

        OperationBinding op = VtCentralUiUtil.findOperation("getVSPInZone");
        Map params = op.getParamsMap();
        params.put("zoneName", targetName);
        op.execute();
        List<String> allVSP = (List<String>) op.getResult();

        // the result alternates VSP name and number of virtual servers
        for (int i = 0; i < allVSP.size(); i += 2)
        {
            VSPBasicInfo vsp = new VSPBasicInfo();
            vsp.setVspName(allVSP.get(i));
            // With ["poolA","3","poolB","5"] this yields poolA with 3 and poolB with 5 servers; a
            // count that is not an integer throws NumberFormatException.
            vsp.setNumOfVS(Integer.parseInt(allVSP.get(i + 1)));
            members.add(vsp);
        }
        return members;
    }

    public JobExecution editZone(ZoneGenInfo zoneGenInfo, List<VSPBasicInfo> addedVSP,
            List<VSPBasicInfo> removedVSP) throws Exception
    {

        // Null lists are treated as empty, and only the pool names are sent to the job.
        List<String> addedVspList = new ArrayList<String>();
        if (addedVSP != null)
        {
            for (VSPBasicInfo vsp : addedVSP)
            {
                addedVspList.add(vsp.getVspName());
            }
        }
        List<String> removedVspList = new ArrayList<String>();
        if (removedVSP != null)
        {
            for (VSPBasicInfo vsp : removedVSP)
            {
                removedVspList.add(vsp.getVspName());
            }
        }
        
    		Connection conn = null;
        final String methodName = "editZone()";
        try
        {
			// The returned connection is the one later passed to transaction management or to
			// rollback.
			conn = VtCentralUiUtil.initVirtualizationContext();
            JobExecution jobExecution = VirtualizationManagerFactory
					.getOVMTargetDataStore().editZone(zoneGenInfo.getName(),
							"oracle_vm_zone", zoneGenInfo.getDescription(),
							zoneGenInfo.isSSAZone(), addedVspList,
							removedVspList, "oracle_vm_server_pool");

        // Transaction handling runs after the job is submitted; only a SQLException leads to
        // rollback and is rethrown wrapped in a plain Exception, while other exceptions pass
        // through after the finally block.
        VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);	
        return jobExecution;
        }
        catch (SQLException e)
		{
			e.printStackTrace();
			VtCentralUiUtil.performRollback(conn, methodName);
			throw new Exception("Error submitting edit-zone job", e);
		}
	    finally
		{
			// Runs on success and on failure, so the context opened above does not outlive the
			// call.
			VtCentralUiUtil.removeVirtualizationContext();
		}
    }

    public JobExecution createZone(
                                    String ovmManagerName,
                                    ZoneGenInfo zoneGenInfo,
                                    List<VSPBasicInfo> vsps) throws Exception
	{

		List<String> vspList = new ArrayList<String>();
		if (vsps != null)
		{
			for (VSPBasicInfo vsp : vsps)
			{
				vspList.add(vsp.getVspName());
			}
		}
		Connection conn = null;
		final String methodName = "createZone()";
		try
		{
			conn = VtCentralUiUtil.initVirtualizationContext();
			// The new zone is created under the named manager, using the same type names that
			// editZone uses for the zone and its pools.
			JobExecution jobExecution = VirtualizationManagerFactory
					.getOVMTargetDataStore().createZone(ovmManagerName,
							"oracle_vm_manager", zoneGenInfo.getName(),
							"oracle_vm_zone", zoneGenInfo.getDescription(),
							zoneGenInfo.isSSAZone(), vspList,
							"oracle_vm_server_pool");
			VtCentralUiUtil.performTransactionManagement(conn, jobExecution,
					methodName);
			return jobExecution;
		}
		catch (SQLException e)
		{
			VtCentralUiUtil.performRollback(conn, methodName);
			throw new Exception("Error submitting creat-zone job", e);
		}
		finally
		{
			VtCentralUiUtil.removeVirtualizationContext();
		}
    }

    public Map<String, VSPBasicInfo> getAllVSPInOVMManager(String ovmManagerName)
    {
        // Pools are keyed by name, so a repeated name keeps only its last count; e.g.
        // ["poolA","3","poolA","4"] yields one entry with 4 servers.
        Map<String, VSPBasicInfo> vsps = new HashMap<String, VSPBasicInfo>();
        OperationBinding op = VtCentralUiUtil.findOperation("getVSPInOVMManager");
        Map params = op.getParamsMap();
        params.put("ovmManagerName", ovmManagerName);
        op.execute();
        List<String> allVSP = (List<String>) op.getResult();

        // the result alternates VSP name and number of virtual servers
        for (int i = 0; i < allVSP.size(); i += 2)
        {
            VSPBasicInfo vsp = new VSPBasicInfo();
            vsp.setVspName(allVSP.get(i));
            vsp.setNumOfVS(Integer.parseInt(allVSP.get(i + 1)));
            vsps.put(vsp.getVspName(), vsp);
        }
        return vsps;
    }
}
