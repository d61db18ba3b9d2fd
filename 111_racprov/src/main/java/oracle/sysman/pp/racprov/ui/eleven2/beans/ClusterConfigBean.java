package oracle.sysman.pp.racprov.ui.eleven2.beans;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;

import org.apache.log4j.Category;

/**
 * 
 * Cluster configuration information for the Cluster installation, 
 * interface details, credentials, and additional parameters
 *   
 *
 */
public class ClusterConfigBean
{

	private static final Category LOGGER = Category.getInstance(ClusterConfigBean.class);

	//cluster config details
	private String     clusterName;
	private String	   scanName;
	private String     scanPort;
	private boolean    gnsEnabled; //Yes/No value
	private boolean	   clusterNameDisabled; // Disabled when name unavailable due to agent cluster
	private String	   gnsSubDomain;
	private String     gnsVipAddress;
	private String     giHomeLoc;
	private String     giHomeName    = "OraGi11g_home";
	private String     giBaseLoc;
	private String     addParams;
	private String     workingDir;
	private NetworkInterfaceBean  interfaceBean;
	private List selectedTargets;
	
	private boolean isWindows = false;                
	private String pathSep = "/";

	private static final String LIST_OF_CLUSTER_NAMES = "SELECT target_name FROM mgmt_targets WHERE target_type = 'cluster'";  //To find existing cluster. 
	

	/**
	 * The constructor sets the path separator before setDefaults runs, because the Windows branch
	 * of setDefaults splits the username on pathSep. The credentials are chosen the same way as in
	 * setDefaults: per-product Grid Infrastructure credentials when the choice is "E", otherwise
	 * the shared target credentials.
	 */
	public ClusterConfigBean(List selectedTgts, CredsBean credsBean, HttpServletRequest request, boolean isWindows)
	{
		this.isWindows = isWindows;                
		if(isWindows)
		  this.setPathSep("\\");	
		setDefaults(selectedTgts, credsBean, request);
		String username = "";
		String password = "";
		if (credsBean != null)
		{
			if("E".equals(credsBean.getTargetsCredBean().getHomeCredsChoiceSel()))
			{
				username = (credsBean.getTargetsCredBean().getEachProductCreds("Grid Infrastructure")).getUsername();
				password = (credsBean.getTargetsCredBean().getEachProductCreds("Grid Infrastructure")).getPassword();
			}
			else
			{
				username = (credsBean.getTargetsCreds()).getUsername();		
				password = (credsBean.getTargetsCreds()).getPassword();		
				
			}
		}
		this.interfaceBean  = new NetworkInterfaceBean(selectedTgts, request, isWindows, username, password);
	}
	
	/**
	 * Method to set the default cluster name when cluster config page is loaded.
	 * @param selectedTargets
	 * @param conn
	 */
	public void setDefaultClusterName(List selectedTargets, Connection conn )
	{
		// With no targets, a single empty-string node is bound, so the IN list is never empty and
		// the SQL stays valid.
		String[] pubNodes = new String[] {""};

		if(selectedTargets != null && !selectedTargets.isEmpty()) 
		  pubNodes = (String[])selectedTargets.toArray(new String[0]);
		// One bind placeholder per public node
		String[] placeholders = new String[pubNodes.length];
		Arrays.fill(placeholders, "?");
		// For three nodes this builds "(?,?,?)", and the same list is placed in both halves of the
		// UNION.
		String pubNodeList = "(" + OiixFunctionOps.implodeList(placeholders, ",") + ")";
		int    clusterNameCounter = 1;
		final String DEFAULT_CLUSTERNAME = "crs";  		
		String clusterName = DEFAULT_CLUSTERNAME + clusterNameCounter;
		
		//Get from repository the agent cluster associated with publics.
		String sql = "SELECT DISTINCT(target_name) "+
				 "FROM MGMT_TARGETS "+
				 "WHERE target_type='cluster' "+
				 "AND target_guid IN (SELECT ac.SOURCE_ME_GUID "+
				    "FROM GC_ASSOC_INSTANCES ac, MGMT_TARGETS t "+
					"WHERE ac.DEST_ME_GUID = t.target_guid "+
					"AND t.target_name IN " + pubNodeList + 
					" UNION "+
					"SELECT ac.DEST_ME_GUID "+
					"FROM GC_ASSOC_INSTANCES ac, MGMT_TARGETS t "+
					"WHERE ac.SOURCE_ME_GUID = t.target_guid "+
					"AND t.target_name IN " + pubNodeList +")";
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		String query = ClusterConfigBean.LIST_OF_CLUSTER_NAMES;

		try
		{
			pStmt = conn.prepareStatement(sql);
			pStmt.clearParameters();
			// The node list appears twice in the query
			for (int i = 0; i < pubNodes.length; i++)
			{
				pStmt.setString(i + 1, pubNodes[i]);
				pStmt.setString(pubNodes.length + i + 1, pubNodes[i]);
			}
			rs = pStmt.executeQuery();
			int count = 0;
			while (rs.next())
			{
				count ++;
				clusterName = rs.getString("target_name");
			}
			
			// The found name is kept only when exactly one cluster is associated with the nodes.
			// With zero matches the name stays "crs1". With several matches it holds the last row
			// read. Either way the name is then checked against every existing cluster.
			if(count != 1)    // Find all the clusters.
			{
				JDBCUtil.close(pStmt, rs);
				pStmt = null;
				pStmt = conn.prepareStatement(query);
				pStmt.clearParameters();
				rs = pStmt.executeQuery();

				// All existing names are read first, then the counter rises until the candidate
				// matches none of them, whatever order the rows come back in.
				List existingNames = new ArrayList();
				while (rs.next())
				{
					String existingName = rs.getString("target_name");
					if (existingName != null)
						existingNames.add(existingName.toLowerCase());
				}
				while (existingNames.contains(clusterName.toLowerCase()))
				{
					clusterName = DEFAULT_CLUSTERNAME + ++clusterNameCounter;
				}
				setClusterNameDisabled(false);		
			}
			else
			{   
				setClusterNameDisabled(true);  // Disable the ClusterName field as all nodes belong to a single agent cluster.
				LOGGER.debug("All nodes belong to agent cluster: " + clusterName + " Disabling the cluster name field");
			}
			
		}

		catch (Exception pe) {
			pe.printStackTrace();	
		}
		finally
		{
			JDBCUtil.close(pStmt, rs);
			pStmt=null;
		}

		setClusterName(clusterName);
		// The scan name is always the cluster name plus "-scan", for example "crs1-scan".
		setScanName(clusterName + "-scan");
		
		LOGGER.debug("InstallInputBean.setCRSName() : Cluster name is set to  "+ clusterName);
	}
	
	/**
	 * Sets default values for cluster install.
	 */
	private void setDefaults(List selectedTargets, CredsBean credsBean, HttpServletRequest request)
	{
		LOGGER.debug("ClusterConfigBean.setDefaults : Method Entry");

		Connection conn = RacProvisioningUtil.getConnection(request);
		setDefaultClusterName(selectedTargets, conn);	// Get the agent-cluster name if exists. else find unique name .
		
		//GI Home Name
		List defaultNameList = new ArrayList(1);
		String giHome = getGiHomeName();
		defaultNameList.add(giHome);
		// The unique-name lookup replaces the default home name only when it returns exactly one
		// entry. Otherwise the default is kept.
		List homeNameList = ProvCommonDAO.getUniqueHomeName(conn, defaultNameList);
		if (homeNameList != null && homeNameList.size() == 1)
			giHome = (String) homeNameList.get(0);
		setGiHomeName(giHome);
		

		//oraBase
		String oraBaseDir = "/u01/app";
		// With no credentials bean the username stays empty, so the base location ends in a bare
		// separator, such as "/u01/app/".
		String gi_username = ""; 
		if (credsBean != null)
		{
			if("E".equals(credsBean.getTargetsCredBean().getHomeCredsChoiceSel()))
			{
				gi_username = (credsBean.getTargetsCredBean().getEachProductCreds("Grid Infrastructure")).getUsername();
			}
			else
			{
				gi_username = (credsBean.getTargetsCreds()).getUsername();		
				
			}
		}
		if(!isWindows)
		{
		    setGiBaseLoc(oraBaseDir + "/" + gi_username);
		    setGiHomeLoc("/u01/cluster");
		    setWorkingDir("/tmp/rac");
		}
		else
		{
			int pathSepIndex = 	gi_username.indexOf(pathSep);  // Could be from firstpart of SYSTEM/SYSTEM or DOMAIN/user as well.
			if(pathSepIndex != -1 && pathSepIndex != gi_username.length()-1)
			{  
				gi_username = gi_username.substring(pathSepIndex+1);  // Get the second part of username.
			}
		    oraBaseDir = "C:\\app";
		    setGiBaseLoc(oraBaseDir + "\\" +gi_username);
		    setGiHomeLoc("C:\\app\\11.2.0\\grid");
		    setWorkingDir("C:\\Temp\\rac");
		}
				
		LOGGER.debug("ClusterConfigBean.setDefaults : Method Exit");		
	}
	
	//cluster configuration information	
	/**
	 * Sets Cluster Name
	 * @param String clusterName
	 */
	public void setClusterName(String whichClusterName)
	{
		this.clusterName = whichClusterName;
	}

	/**
	 * Returns the Cluster Name
	 * @return String clusterName
	 */
	public String getClusterName()
	{
		return this.clusterName;
	}

	/**
	 * Sets Scan Name
	 * @param String scanName
	 */
	public void setScanName(String whichScanName)
	{
		this.scanName = whichScanName;
	}

	/**
	 * Returns the Scan Name
	 * @return String scanName
	 */
	public String getScanName()
	{
		return this.scanName;
	}

	/**
	 * Sets Scan Port
	 * @param String scanPort
	 */
	public void setScanPort(String whichScanPort)
	{
		this.scanPort = whichScanPort;
	}

	/**
	 * Returns the Scan Port
	 * @return String scanPort
	 */
	public String getScanPort()
	{
		return this.scanPort;
	}
	

	/**
	 * Sets gnsEnabled to Yes/No
	 * @param boolean isEnabled
	 */
	public void setGnsEnabled(boolean isEnabled)
	{
		this.gnsEnabled = isEnabled;
	}

	/**
	 * Returns the value of gnsEnabled
	 * @return boolean gnsEnabled
	 */
	public boolean isGnsEnabled()
	{
		return this.gnsEnabled;
	}
	
	public void setClusterNameDisabled(boolean cnDisabled)
	{
		this.clusterNameDisabled = cnDisabled;
	}
	
	public boolean getClusterNameDisabled()
	{
		return this.clusterNameDisabled;
	}

	/**
	 * Whether the GNS fields are disabled determined by enabled state of GNS checkbox.
	 * @return
	 */
	public boolean isGnsDisabled() 
	{
	    return !this.gnsEnabled;
	}

	/**
	 * Sets GNS Resource GnsSubDomain
	 * @param String gnsSubDomain
	 */
	public void setGnsSubDomain(String whichGNSResourceGnsSubDomain)
	{
		this.gnsSubDomain = whichGNSResourceGnsSubDomain;
	}

	/**
	 * Returns the GNS Resource GnsSubDomain
	 * @return String gnsSubDomain
	 */
	public String getGnsSubDomain()
	{
		return this.gnsSubDomain;
	}

	/**
	 * Sets GNS Resource Gns Vip Address
	 * @param String gnsVipAddress
	 */
	public void setGnsVipAddress(String whichGNSResourceGnsVipAddress)
	{
		this.gnsVipAddress = whichGNSResourceGnsVipAddress;
	}

	/**
	 * Returns the GNS Resource Gns Vip Address
	 * @return String gnsVipAddress
	 */
	public String getGnsVipAddress()
	{
		return this.gnsVipAddress;
	}

	/**
	 * Sets GI Home Location
	 * @param String giHomeLoc
	 */
	public void setGiHomeLoc(String whichGiHomeLoc)
	{
		this.giHomeLoc = whichGiHomeLoc;
	}

	/**
	 * Returns the GI Home Location
	 * @return String giHomeLoc
	 */
	public String getGiHomeLoc()
	{
		return this.giHomeLoc;
	}

	/**
	 * Sets GI Home Name
	 * @param String giHomeName
	 */
	public void setGiHomeName(String whichGiHomeName)
	{
		this.giHomeName = whichGiHomeName;
	}

	/**
	 * Returns the GI Home Name
	 * @return String giHomeName
	 */
	public String getGiHomeName()
	{
		return this.giHomeName;
	}
	
	/**
	 * Sets GI Base Location
	 * @param String giBaseLoc
	 */
	public void setGiBaseLoc(String whichGiBaseLoc)
	{
		this.giBaseLoc = whichGiBaseLoc;
	}

	/**
	 * Returns the GI Base Location
	 * @return String giBaseLoc
	 */
	public String getGiBaseLoc()
	{
		return this.giBaseLoc;
	}
	
    public void setPathSep(String pathSep)
    {
        this.pathSep = pathSep;
    }   

    public String getPathSep()
    {
        return this.pathSep;
    }   
	
	/**
	 * Sets Additional Parameters
	 * @param String addParams
	 */
	public void setAddParams(String whichAddParams)
	{
		this.addParams = whichAddParams;
	}

	/**
	 * Returns the Additional Parameters
	 * @return String addParams
	 */
	public String getAddParams()
	{
		return this.addParams;
	}
	
	/**
	 * Tells whether the Additionation parameter textfield will be displayed or not
	 * @return
	 */
	public boolean getAddParamsDisplayed()
	{
  		return ! ProvisioningUtil.isNullOrEmpty(this.addParams);
	}	

	
	
	/**
	 * Sets Working Directory
	 * @param String workingDir
	 */
	public void setWorkingDir(String whichWrkDir)
	{
		this.workingDir = whichWrkDir;
	}

	/**
	 * Returns the Working Directory
	 * @return String workingDir
	 */
	public String getWorkingDir()
	{
		return this.workingDir;
	}
	
	
	/**
	 * Sets Network interface
	 * @param NetworkInterfaceBean whichInterface
	 */
	public void setInterfaceBean(NetworkInterfaceBean whichInterface)
	{
		this.interfaceBean = whichInterface;
	}

	/**
	 * Returns the Network interface
	 * @return NetworkInterfaceBean interface
	 */
	public NetworkInterfaceBean getInterfaceBean()
	{
		return this.interfaceBean;
	}
	
	/**
	 * Returns the FirePartialAction for dynamic refresh of the GNS related fields
	 * when GNS is enabled or disabled
	 * @return FirePartialAction enableGNSClickedEvent
	 */
    public FirePartialAction getEnableGNSClickedEvent()
    {
        return new FirePartialAction("ENABLE_GNS_CLICKED_EVENT", true, new String[] {"gnsSubDomain","gnsVipAddress", "tgtSelSegment"});
    }

    /**
     * Return true if the target platform is select as any type of Windows
     * @return
     */
	public boolean isWindows() {
		return isWindows;
	}

	/**
	 * Set the boolean platform type
	 * @param isWindows
	 */
	public void setWindows(boolean isWindows) {
		this.isWindows = isWindows;
	}
	
}
