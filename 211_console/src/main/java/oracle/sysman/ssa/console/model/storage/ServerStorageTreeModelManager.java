/*
 * Builds the storage tree shown to the current console user. One query outer-joins each server
 * summary row with its virtual disks, and the rows are grouped by target name into one ServerNode
 * per guest VM, holding that VM's disk nodes. getStorageTreeModel gets the connection through
 * getConnection and reads every row into per-VM maps. It then walks the grouped disk map to create
 * the root nodes and wraps them in a tree model, keyed by each node's unique id and reading
 * children from the children property. Grouping is by target name alone, so rows sharing a name
 * merge into one VM.
 */
package oracle.sysman.ssa.console.model.storage;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.console.ui.common.SSARowKeyPropertyTreeModel;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Class to manage the storage tree model
 *
 */
public class ServerStorageTreeModelManager
{

    /**
     * Bean property the tree model reads for each node's child list; ServerNode fills it through
     * its inherited children field.
     */
    private static final String CHILD_PROPERTY_NAME = "children";

    /**
     * Row key property: a VM node uses its target name and a disk node uses target name, '#', and
     * disk UUID, so disk keys differ between VMs.
     */
    private static final String ROW_KEY_PROPERTY    = "uniqueid";

    /**
     * Takes the connection from the current EM execution context and rethrows any failure
     * unchanged to the caller.
     */
    private static Connection getConnection() throws Exception
    {
        Connection con = null;
        EMExecutionContext execCtxt = null;
        try
        {
            execCtxt = EMExecutionContext.getExecutionContext();
            con = execCtxt.getConnection();
        }
        catch (Exception ex)
        {
            throw ex;
        }

        return con;
    }

    /**
     * select sss.target_name target_name, sss.host_name host_name, sss.target_guid target_guid,sss.status target_status,gvvd.name disk_name, size_mb size_in_mb,gvvd.shareable shared,gvvd.disk_mode disk_mode, sss.gvm_state gvm_state, sss.is_exalogic, gvvd.uuid disk_uuid
        from ssa_server_summary sss,GP_vt_vm_vdisks gvvd
        where sss.target_guid=gvvd.target_guid(+)
        and sss.owner = (select mgmt_user.get_current_em_user from dual)
        and (UPPER(sss.REQUESTING_APPLICATION) in ('SSA', 'VT') or sss.REQUESTING_APPLICATION is null)
     */
    private static final String storageSQL = "select sss.target_name target_name"
                                                     + ", sss.host_name host_name"
                                                     + ", sss.target_guid target_guid,sss.status target_status"
                                                     + ",gvvd.name disk_name"
                                                     + ", size_mb size_in_mb,gvvd.shareable shared"
                                            + ",gvvd.disk_mode disk_mode"
                                            + ", sss.gvm_state gvm_state"
                                            + ", sss.is_exalogic"
                                            + ", gvvd.uuid disk_uuid "
                                            + "from ssa_server_summary sss,GP_vt_vm_vdisks gvvd where "
                                            + "sss.target_guid=gvvd.target_guid(+) and sss.owner = (select mgmt_user.get_current_em_user from dual)"+
                                            " and (UPPER(sss.REQUESTING_APPLICATION) in (\'SSA\', \'VT\') or sss.REQUESTING_APPLICATION is null)";

    /**
     * Method to construct storage table model by querying DB
     *
     * @return the storage tree model
     * @throws Exception
     */
    public static TreeModel getStorageTreeModel() throws Exception
    {

        PreparedStatement pStmt = null;
        ResultSet rs = null;
        // Per-VM maps keyed by target name. The disk map decides which VMs appear, and the other
        // maps only supply details for them.
        Map<String, List<ServerStorageTreeNode>> serverDiskMap = new HashMap<String, List<ServerStorageTreeNode>>();
        Map<String, String> serverDetailMap = new HashMap<String, String>();
        Map<String, String> serverHostnameMap = new HashMap<String, String>();
        Map<String, String> serverStatusMap = new HashMap<String, String>();
        Map<String, String> gvmStateMap = new HashMap<String, String>();
        Map<String, String> isExalogicMap = new HashMap<String, String>();
        
        try
        {
            Connection con = getConnection();
            pStmt = con.prepareStatement(storageSQL);
            rs = pStmt.executeQuery();

            // Because of the outer join, a VM with no disks still yields one row whose disk
            // columns are null. A VM with n disks yields n rows, so a VM with disks d1 and d2
            // gives two rows.
            while (rs.next())
            {
                String targetName = rs.getString("target_name");
                String targetGuid = rs.getString("target_guid");
                String targetStatus = rs.getString("target_status");
                String hostName = rs.getString("host_name");
                String diskUuid = rs.getString("disk_uuid");

                String diskName = rs.getString("disk_name");
                // wasNull reports on the column read just before it, so each check must directly
                // follow its own getString; reading another column first would test the wrong
                // value.
                boolean diskNameWasNUll = rs.wasNull();
                // getLong returns 0 for a null size, so the size alone cannot reveal a missing
                // disk.
                long diskSizeInMB = rs.getLong("size_in_mb");
                String shared = rs.getString("shared");
                boolean diskSharedFlagWasNUll = rs.wasNull();

                String disk_mode = rs.getString("disk_mode");
                // A non-empty raw mode is mapped to its enum and replaced by its translated
                // display text; an empty or null mode passes through as read.
                if (!SSAModelUtil.isEmpty(disk_mode))
                {
                    GuestVMUtils.DiskMode sDiskMode = GuestVMUtils.DiskMode.getModeFromString(disk_mode);
                    disk_mode = GuestVMUtils.DiskMode.getNLSString(sDiskMode);
                }

                String gvmState = rs.getString("gvm_state");

                String isExalogic = rs.getString("IS_EXALOGIC");

                // A disk node is built for every row, even a disk-less one, but it is kept only
                // when the check below passes.
                ServerStorageTreeNode diskNode = new ServerStorageTreeNode(
                        diskName, new Long(
                                diskSizeInMB), shared, targetName + "#" + diskUuid, disk_mode);

                // Registers the VM even when it has no disks, so it still becomes a root node with
                // an empty child list.
                if (serverDiskMap.get(targetName)==null)
                {
                    serverDiskMap.put(targetName,
                            new ArrayList<ServerStorageTreeNode>());
                }

                //check to see if disk information was used to construct the node object
                if (!diskNameWasNUll && !diskSharedFlagWasNUll)
                {
                    // A disk with a null name or a null shareable flag is left out of the list.
                    serverDiskMap.get(targetName).add(diskNode);
                }

                // Each row overwrites these three maps, so the last row read for a VM supplies its
                // GUID, status and host name.
                serverDetailMap.put(targetName, targetGuid);
                serverStatusMap.put(targetName, targetStatus);
                serverHostnameMap.put(targetName, hostName);
                // GVM state and the Exalogic flag are stored only when non-null, so a later null
                // row cannot erase an earlier value.
                if(gvmState!=null)
                gvmStateMap.put(targetName, gvmState);
                if(isExalogic != null)
                    isExalogicMap.put(targetName, isExalogic);
            }

            // Root order follows HashMap iteration over target names, which has no defined order.
            Set keySet = serverDiskMap.keySet();
            Iterator<String> itr = keySet.iterator();
            List<ServerStorageTreeNode> rootNodes = new ArrayList<ServerStorageTreeNode>();
            int count = 0;

            while (itr.hasNext())
            {

                String vmName = itr.next();
                List<ServerStorageTreeNode> dList = serverDiskMap.get(vmName);
                String name = serverHostnameMap.get(vmName);
                // Shows the host name when present and falls back to the target name when it is
                // null or empty.
                if (SSAModelUtil.isEmpty(name))
                {
                    name = vmName;
                }
                ServerNode vmNode = new ServerNode(name, vmName,
                        serverDetailMap.get(vmName),
                        serverStatusMap.get(vmName), dList, vmName);

                vmNode.setGvmState(gvmStateMap.get(vmName));

                String temp = isExalogicMap.get(vmName);
                // Only a value equal to TRUE, ignoring case, sets the flag; any other value leaves
                // the node's default of false.
                if(temp!=null && !temp.isEmpty() && temp.equalsIgnoreCase("TRUE"))
                    vmNode.setIsExalogic(true); 
                rootNodes.add(vmNode);
                count++;
            }

            SSARowKeyPropertyTreeModel stTree = new SSARowKeyPropertyTreeModel(
                    rootNodes, ROW_KEY_PROPERTY, CHILD_PROPERTY_NAME);
            return stTree;
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            // Closes the statement and result set on both success and failure; the connection
            // itself came from the execution context.
            JDBCUtil.close(pStmt, rs);
        }
    }
}
