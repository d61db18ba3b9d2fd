/*
 * Backs a Kubernetes cluster region of the home page. It loads cluster rows from the
 * GP_VT_MY_KUBECL_SUMMARY view into SSAKubeClusterTarget objects, exposes an action menu, and
 * records which rows the user has selected in the region's input parameter object. regionPreTask
 * builds the SSAActionMenu that getActionMenus, getssaActionMenu and getKubernetesClusterMenu
 * read, so it (or setActionMenus) has to run before those getters are used. The input parameter
 * object, set through setkubernetesclustersRegionInputParam, is shared state:
 * getRenderCreateClusterButton reads it, and setSelectedData writes the selection and the
 * menu-render flag into it. The remaining getters return fixed icon paths or plain fields.
 */
package oracle.sysman.ssa.console.ui.home.region.kubernetes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.kubeCluster.SSAKubeClusterTarget;
import oracle.sysman.ssa.console.ui.menu.SSAActionMenu;
import oracle.sysman.ssa.console.ui.menu.SSAMenuItem;

/**
 * The Object for Kubernetes Cluster region Menu.
 */
public class MyKubernetesClusterRegionViewModelBean extends EMObject
{
    /**
     * Region inputs supplied by the page; while null, selection handling and the create-button
     * flag are skipped.
     */
    private MyKubernetesClusterRegionInputParam regionInputParam;
    /**
     * Created by regionPreTask and null until then, unless setActionMenus is called first.
     */
    private SSAActionMenu m_actionMenus;
    private String outcomeToNavigate;
    private boolean renderMenuItems = true;
    private String serviceType; 
    private static Logger logger = Logger.getLogger(MyKubernetesClusterRegionViewModelBean.class);
    /**
     * Target type given to every cluster built by getClusterTable.
     */
    private static String SSA_KUBECLUSTER_TTYPE = "oracle_vt_kubernetes_cluster";
    /**
     * Every column is read back by name in getClusterTable, so renaming one here requires changing
     * the matching getString call.
     */
    private static String cluster_table_query = "select  TARGET_GUID,PCA_NAME, NAME, STATE, TENANT_GROUP_NAME, VRRP,NETWORK_TYPE , LOAD_BALANCER_IP, WORKERS, WORKER_VMS, MASTER_VMS, NODEPOOLS, START_TIME from GP_VT_MY_KUBECL_SUMMARY";
    /**
     * Used for initializing the Model bean workflow pretask.
     * 
     * @return sucess code to land on model page.
     */
    
    public String regionPreTask()
    {
        // A fresh menu is built on each pre-task call, replacing any menu set earlier, and the
        // default renderer is applied before the outcome is returned.
        m_actionMenus = new SSAActionMenu();
        getActionMenus().ssaMenuDefaultRenderer();
        return "init_model";
    }

    /**
     * Runs the summary query on the execution context's connection and maps each row to one
     * SSAKubeClusterTarget, keeping the query's row order; with no rows the list is empty. Each
     * call queries again and nothing is cached.
     */
    public List<SSAKubeClusterTarget> getClusterTable() {
        List<SSAKubeClusterTarget> list = new ArrayList<SSAKubeClusterTarget>();
        try  {
                EMExecutionContext execCtxt = EMExecutionContext.getExecutionContext();
                Connection conn = execCtxt.getConnection();
                PreparedStatement stmt = null;
                ResultSet rs = null;

                try {
                        stmt = conn.prepareStatement(cluster_table_query);
                        rs = stmt.executeQuery();

                        while(rs.next()){
                                // NAME and TARGET_GUID become the target's identity, and the type
                                // is always the fixed cluster type.
                                SSAKubeClusterTarget cl = new SSAKubeClusterTarget(rs.getString("NAME"), SSA_KUBECLUSTER_TTYPE, rs.getString("TARGET_GUID"));
                                cl.setPcaName(rs.getString("PCA_NAME"));
                                cl.setState(rs.getString("STATE"));
                                cl.setTenantGroupName(rs.getString("TENANT_GROUP_NAME"));
                                cl.setVrrp(rs.getString("VRRP"));
                                cl.setNetworkType(rs.getString("NETWORK_TYPE"));
                                cl.setLoadBalancerIp(rs.getString("LOAD_BALANCER_IP"));
                                cl.setStartTime(rs.getString("START_TIME"));
                                // VM and nodepool columns are passed through as single strings
                                // without being split.
                                cl.setMasterList(rs.getString("MASTER_VMS"));
                                cl.setWorkerList(rs.getString("WORKER_VMS"));
                                cl.setNodepoolList(rs.getString("NODEPOOLS"));
                                
                                // A null WORKERS leaves the count unset; a non-numeric value such
                                // as "3a" throws NumberFormatException, which the SQLException
                                // handler below does not catch.
                                if(rs.getString("WORKERS")!=null) {
                                    cl.setWorkerCount(Integer.parseInt(rs.getString("WORKERS")));
                                }

                                list.add(cl);
                        }
                }finally {
                        // Runs whether the loop finishes or throws, handing the connection,
                        // statement and result set to JDBCUtil.close; rs and stmt may still be
                        // null if prepareStatement or executeQuery failed.
                        JDBCUtil.close(conn,stmt,rs);
                }
        }catch (SQLException e) {
                if (logger.isFineEnabled())
                {
                        logger.fine("SQL Exception in fetching cluster details " + e.getMessage());
                }
                // The SQL failure is wrapped in an unchecked exception with the original as its
                // cause, so callers get no partial list.
                throw new IllegalStateException("SQL Exception in fetching cluster details " + e.getMessage(), e);
        }
        return list;
    }

    public Boolean getRenderCreateClusterButton()
    {
        Boolean renderCreateClusterButton = false;

        // False when no input parameter has been set, whatever the page requested.
        if ((regionInputParam != null) && (regionInputParam.isRenderCreateClusterButton()))
        {
            renderCreateClusterButton = true;
        }
        return renderCreateClusterButton;
    }

    /**
     * @return the outcomeToNavigate
     */
    public String getOutcomeToNavigate()
    {
        return outcomeToNavigate;
    }

    /**
     * @param outcomeToNavigate
     *            the outcomeToNavigate to set
     */
    public void setOutcomeToNavigate(String outcomeToNavigate)
    {
        this.outcomeToNavigate = outcomeToNavigate;
    }

    /**
     * Set the Kubernetes cluster table Region inputs.
     * 
     * @param regionInputParam
     */
    public void setkubernetesclustersRegionInputParam(MyKubernetesClusterRegionInputParam regionInputParam)
    {
        this.regionInputParam = regionInputParam;
    }

    /**
     * getter method to get the Kubernetes cluster table Region inputs
     * 
     * @return
     */
    public MyKubernetesClusterRegionInputParam getkubernetesclustersRegionInputParam()
    {
        return this.regionInputParam;
    }

    /**
     * Converts the page's selected rows to SSATarget objects and stores them as the selected
     * targets. The render-menu flag is reassigned for every element, so after the loop it reflects
     * only the last one: if the last item has type oracle_vt_kubernetes_cluster, the flag ends
     * true. A null model leaves both the selected targets and the flag unchanged, and nothing
     * happens when no input parameter is set.
     */
    public void setSelectedData(List model)
    {
        String targetType=null;
        if (regionInputParam != null)
        {
            List<SSATarget> targetList = new ArrayList<SSATarget>();

            if (model != null)
            {
                for (Object obj : model)
                {
                    SSATarget clusterTarget = null;
                    
                    if(obj instanceof SSATarget)
                    {
                        clusterTarget = (SSATarget)obj;
                    }

                    targetType = clusterTarget.getTargetType();
                    if (targetType != null && "oracle_vt_kubernetes_cluster".equals(targetType))
                    {
                         regionInputParam.setRenderMenu(true);
                    }
                    else
                    {
                         regionInputParam.setRenderMenu(false);
                    }
                    targetList.add(clusterTarget);
                }

                regionInputParam.setSelectedTargets(targetList);
            }

        }
    }

    /**
     * Setter Method for dynamic menus
     * 
     * @param sAAActionMenu
     *            the SSAActionMenu
     * 
     */
    public void setActionMenus(SSAActionMenu sAAActionMenu)
        {
        this.m_actionMenus = sAAActionMenu;
        }

    /**
     * Getter Method for dynamic menus
     * 
     * @return SSAActionMenu
     *         the SSAActionMenu
     * 
     */
    public SSAActionMenu getActionMenus()
    {
        return this.m_actionMenus;
    }

    /**
     * Depends on the menu built by regionPreTask or given to setActionMenus.
     */
    public List<SSAMenuItem> getssaActionMenu()
    {
        return getActionMenus().getMenuItems();
    }

    public void setRenderMenuItems(boolean renderMenuItems)
    {
        this.renderMenuItems = renderMenuItems;
    }

    public boolean isRenderMenuItems()
    {
        return renderMenuItems;
    }
    
    /**
     * Reads the same menu object as getssaActionMenu but returns its cluster-specific item list.
     */
    public List<SSAMenuItem> getKubernetesClusterMenu()
    {
        return getActionMenus().getKubernetesClusterMenu();
    }
    /**
     * Fixed image paths for the create-cluster button's enabled, pressed, hover and disabled
     * states.
     */
    public String getCreateClusterIconPath()
    {
        return "/images/kubecluster_create_ena.png";
    }

    public String getCreateClusterDepressedIconPath()
    {
        return "/images/kubecluster_create_dwn.png";
    }

    public String getCreateClusterHoverIconPath()
    {
        return "/images/kubecluster_create_ovr.png";
    }
    
    public String getCreateClusterDisabledIconPath()
    {
        return "/images/kubecluster_create_dis.png";
    }

    /**
     * @return the serviceType
     */
    public String getServiceType()
    {
         return this.serviceType;
    }
}
