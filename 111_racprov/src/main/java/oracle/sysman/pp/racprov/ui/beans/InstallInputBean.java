package oracle.sysman.pp.racprov.ui.beans;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.racprov.ui.RacProvisioningHelper;
import oracle.sysman.pp.racprov.ui.RacProvisioningTestHelper;

import org.apache.log4j.Category;

//-----------------------------------------------------------------------------
// Class Declaration
//-----------------------------------------------------------------------------
public class InstallInputBean extends AdvisorBaseBean {
	private static final Category LOGGER = Category.getInstance(InstallInputBean.class);

	private String clusterName = "";

	private boolean clusterNameFieldDisabled = false;

	private String  language   = "";

	private String  gdbName  = "";
	
	private String	oraHomeName = "";
	
	private String  dbPassword = "";
	
	private String	confirmPassword = "";
	
	private String  m_tableName = null;
	
	private String inventoryLoc = "";

	private String	oraBaseLocation = "";
	
	private String	scratchLocation = "";	

	private String 	crsHomeName = "";
	
	private String 	asmHomeName = "";
	
	public static final String GDB_DEF    = "orcl"; 
	
	private boolean defaultsSet = false;
	
	private static final int NO_OF_COL = 5;
	
	private boolean m_viewOnlyMode  = false;	
	
	private boolean hideEditBtn  = false;

	private boolean checkCreateDb  = true;

	private boolean checkCreateAsm  = false;	

	private boolean dpDbDisabled  = false;	
	
	private boolean dpAsmDisabled  = false;
	
	private String oraHomeLocation = "";
	
	private String racBaseLocation = "";
	
	private String asmBaseLocation = "";
	
	private String crsHomeLocation = "";
	
        private String asmHomeLocation = "";
        
	private String oracleBase = "";	
	
	private boolean sharedHomeCRS = false;
	
	private boolean sharedHomeRAC = false;
	
	private boolean sharedHomeASM = false;
	
	private String additionalParams = "";

	private boolean isWindows;
	
	private boolean configureIndHomes = true;	
	
        private boolean asmSelected = false;
		
	private String PATH_SEPARATOR;
	
	private String dbResponseFileLoc = "";
	
	private String asmResponseFileLoc = "";
	
	private String recoveryLoc = "";	
	
	private boolean useDbResponseFile = false; 
	
	private boolean useAsmResponseFile = false;

	private boolean enableBackup = false;
	
	private boolean fsRecoveryLoc = true;
	
	private String addDbParams = "";
	
	private String dbTemplateFile = "";
	
	private String addAsmParams = "";
	
	private String asmTemplateFile = "";
	
	private String brUsername = "";
	
	private String brPassword = "";
	
	private String brCfmPassword = "";
	
	private String asmPassword = "";
	
	private String asmCfmPassword = "";	
	
	private String diskString = "/dev/raw/";
	
	
	private static final String LIST_OF_CLUSTER_NAMES = 
			"SELECT target_name " +
			"FROM mgmt_targets " +
			"WHERE target_type = 'cluster'";

        private boolean createAsmSpfileVisable = false;
        
	private boolean checkCreateAsmSpfile = false;	

	private String asmSpfileLoc = "";
	
	public void setAsmSpfileLoc(String asmSpfileLoc) {
		this.asmSpfileLoc = asmSpfileLoc;
	}

	public String getAsmSpfileLoc() {
		return asmSpfileLoc;
	}

	public void setCheckCreateAsmSpfile(boolean checkCreateAsmSpfile) {
		this.checkCreateAsmSpfile = checkCreateAsmSpfile;
	}

	public boolean isCheckCreateAsmSpfile() {
		return checkCreateAsmSpfile;
	}	

	public boolean isAsmSpfileLocDisabled() {
		// The spfile location field is editable only when both Create ASM and Create ASM spfile
		// are checked.
		return !(checkCreateAsm && checkCreateAsmSpfile);
	}
        
        public boolean isCreateAsmSpfileVisable() {
                return createAsmSpfileVisable;
        }
        
        public void setCreateAsmSpfileVisable(boolean createAsmSpfileVisable) {
                this.createAsmSpfileVisable = createAsmSpfileVisable;
        }
        
        public boolean isCreateAsmSpfileDisable() {
                // The spfile checkbox is always disabled on Windows, whatever the ASM selection.
                return (!checkCreateAsm || isWindows == true);
        }
	/**
	Class Constructor
	
	@return				n/a
	**/
	public InstallInputBean(HttpServletRequest request, boolean isWindows, boolean asmSelected)	
	{
	    // The superclass constructor may call setColHeaders before the fields below are assigned.
	    // isWindows and PATH_SEPARATOR are only usable once this constructor has finished.
	    super(request);
		// Call method to set the headers for the table
		setColHeaders();
		this.isWindows = isWindows;
		PATH_SEPARATOR = "/";
		if(isWindows)
			PATH_SEPARATOR = "\\";
		this.asmSelected = asmSelected;
		
		// The Create ASM option starts checked exactly when ASM was selected.
		this.checkCreateAsm = asmSelected;
	} // end of constructor
	
    @Override
    public void setTableName( String tblName )
    {
    	this.m_tableName = tblName;
    }
    
    @Override
    public String getTableName()
    {
    	return this.m_tableName;
    }
	
	@Override
	public void setColHeaders()
	{	
	}
	
	public void setViewOnlyMode(boolean mode) {
		m_viewOnlyMode = mode;
	}

	/**
	 * Returns the strings "yes" or "no" rather than a boolean.
	 */
	public String getViewOnlyMode() {
		String retVal = "no";

		if(m_viewOnlyMode)
			retVal = "yes";

		return retVal;
	}

	/**
	 * A null or blank sort state, or any value other than "descending", is treated as follows:
	 * blank sorts with true (like descending), while any other non-blank value sorts with false.
	 */
	public void sort(String sortState, int colIdx) {
		if(sortState != null && !sortState.trim().equals("")) {
			if(sortState.equals("descending")) {
				m_table.sort(colIdx, true);		
			} else {
				m_table.sort(colIdx, false);
			}
		} else {
			m_table.sort(colIdx, true);
		}
	}
	/**
	Method to set the cluster name of the installation
	
	@param  clusterName		Name of the cluster
	@return					n/a
	**/
	public void setClusterName(String clusterName) {
		
		this.clusterName = clusterName;
	}

	/**
	Method to get the cluster name of the installation
	
	@return					Name of the cluster
	**/
	public String getClusterName() {
		
		return clusterName;
	}

	/**
	Method to set the inventory location
	
	@param  inventoryLoc		Inventory location
	@return						n/a
	**/
	public void setInventoryLoc(String inventoryLoc) {		
		this.inventoryLoc = inventoryLoc;
	}

	/**
	Method to get the inventory location
	
	@return					Inventory location
	**/
	public String getInventoryLoc() {
		
		return inventoryLoc;
	}

	/**
	Method to set the global db name of the installation
	
	@param  gdbName				Name of the global db
	@return						n/a
	**/
	public void setGdbName(String gdbName) {
		
		this.gdbName = gdbName;
	}

	/**
	Method to get the global db name
	
	@return					Name of global db
	**/
	public String getGdbName() {
		
		return gdbName;
	}

	/**
	Method to set the ora home name
	
	@param  oraHomeName 		Name of the oracle home
	@return						n/a
	**/
	public void setOraHomeName(String oraHomeName) {
		
		this.oraHomeName = oraHomeName;
	}

	/**
	Method to get the oracle home name
	
	@return					Name of oracle home
	**/
	public String getOraHomeName() {
		
		return oraHomeName;
	}
	
	/**
	Method to set the CRS home name
	
	@param  crsHomeName 		Name of the CRS home
	@return						n/a
	**/
	public void setCrsHomeName(String crsHomeName) {
		this.crsHomeName = crsHomeName;
	}

	/**
	Method to get the CRS home name
	
	@return					Name of CRS home
	**/
	public String getCrsHomeName() {
		return crsHomeName;
	}

	/**
	Method to set the ASM home name
	
	@param  asmHomeName 		Name of the ASM home
	@return						n/a
	**/
	public void setAsmHomeName(String asmHomeName) {
		this.asmHomeName = asmHomeName;
	}

	/**
	Method to get the ASM home name
	
	@return					Name of ASM home
	**/
	public String getAsmHomeName() {
		return asmHomeName;
	}

	/**
	Method to set the database Password
	
	@param  password 		Database password
	@return					n/a
	**/
	public void setDbPassword(String password) {
		// The stored value is the encrypted form. If encryption returns the input unchanged, it is
		// treated as a failure, and a single space is stored so the plain text is not kept. A null
		// password reaches this equals call through the encrypt result.
		this.dbPassword = ProvisioningUtil.encrypt(password);
		if(this.dbPassword.equals(password))
			this.dbPassword = " "; // In case the encryption fails, blank out the password
	}

	/**
	Method to get database Password
	
	@return					Database Password
	**/
	public String getDbPassword() {
		return this.dbPassword;
	}

	/**
	Method to set the confirm Password
	
	@param  password 		Database Password
	@return					n/a
	**/
	public void setConfirmPassword(String password) {
		// Same rule as setDbPassword: only the encrypted form, or a single space, is ever held.
		this.confirmPassword = ProvisioningUtil.encrypt(password);
		if(this.confirmPassword.equals(password))
			this.confirmPassword = " "; // In case the encryption fails, blank out the password
	}

	/**
	Method to get the confirm Password
	
	@return					Confirm Password
	**/
	public String getConfirmPassword() {
		return this.confirmPassword;
	}
	
	/**
	Method to set the oracle base location
	
	@param  location 		Oracle base location
	@return					n/a
	**/
	public void setOraBaseLocation(String location) {
		// On Windows, forward slashes become backslashes before the trailing-separator check. Null
		// or empty input leaves the previous value. Otherwise exactly one separator is ensured at
		// the end, e.g. "/u01/app" becomes "/u01/app/".
		if (isWindows) {
			location = location.replaceAll("/","\\\\");
		}
		if(!ProvisioningUtil.isNullOrEmpty(location))
			this.oraBaseLocation = (PATH_SEPARATOR.equals(location.substring(location.length() -1)) ?
					               location : location + PATH_SEPARATOR);
	}
	
	/**
	Method to set the scratch location
	
        @param  location                Scratch location
        @return                                 n/a
        **/
        public void setScratchLocation(String location) {
                // On Windows, the value is stored after slash conversion with no trailing
                // separator added, and null throws. Elsewhere, null or empty input is ignored and
                // a trailing "/" is ensured.
                if (isWindows) {
                        location = location.replaceAll("/","\\\\");
                        this.scratchLocation = location;
                } else {
                if(!ProvisioningUtil.isNullOrEmpty(location))
                        this.scratchLocation = (PATH_SEPARATOR.equals(location.substring(location.length() -1)) ?
                                               location : location + PATH_SEPARATOR);
                }
        }
        
	/**
	Method to get the corresponding location
	
	@return					Location
	**/
        public String getScratchLocation() {
                return this.scratchLocation;
        }
        
	/**
	Method to get the corresponding location
	
	@return					Location
	**/
	public String getOraBaseLocation() {
		return this.oraBaseLocation;
	}
	
	/**
	Method to get the corresponding location
	
	@return					Location
	**/
	public String getOracleBase() {
		return this.oracleBase;
	}

	/**
	Method to set the oracle base location
	
	@param  oracleBase 		Oracle base location
	@return					n/a
	**/
	public void setOracleBase(String oracleBase) {
		this.oracleBase = oracleBase;
	}

	/**
	Method to get the corresponding location
	
	@return					Location
	**/
	public String getRacBaseLocation() {
		return this.racBaseLocation;
	}
	
	/**
	Method to get the corresponding location
	
	@return					Location
	**/
	public String getAsmBaseLocation() {
		return this.asmBaseLocation;
	}

	/**
	Method to set the corresponding location
	
	@param  location 		RAC base location
	@return					n/a
	**/
	public void setRacBaseLocation(String location) {
		if (isWindows) {
			// Only slash conversion is done here. No trailing separator is added, unlike
			// setOraBaseLocation.
			this.racBaseLocation = location.replaceAll("/","\\\\");
		} else {
			this.racBaseLocation = location;
		}
	}
	
	/**
	Method to set the corresponding location
	
	@param  location 		ASM base location
	@return					n/a
	**/
	public void setAsmBaseLocation(String location) {
		if (isWindows) {
			this.asmBaseLocation = location.replaceAll("/","\\\\");
		} else {
			this.asmBaseLocation = location;
		}
	}	
	/**
	Method to set additional param
	
	@param  additionalParams	Additional params
	@return					n/a
	**/
	public void setAdditionalParams(String additionalParams) {
		this.additionalParams = additionalParams;
	}

	/**
	Method to get additional params
	
	@return					Additional params
	**/
	public String getAdditionalParams() {
		return this.additionalParams;
	}

	/**
	Method to set whether the CRS home is shared
	
	@param  shared	 		true of false depending on shared CRS or not
	@return					n/a
	**/
	public void setSharedHomeCRS(boolean shared) {
		this.sharedHomeCRS = shared;
	}
	
	/**
	Method to get the shared CRS home value
	
	@return					true or false depending on CRS being shared
	**/
	public boolean getSharedHomeCRS() {
		return sharedHomeCRS;
	}

	/**
	Method to set whether the RAC home is shared
	
	@param  shared	 		true or false depending on RAC being shared 
	@return					n/a
	**/
	public void setSharedHomeRAC(boolean shared) {
		this.sharedHomeRAC = shared;
	}
	
	/**
	Method to get the shared RAC home value
	
	@return					true or false depending on RAC being shared
	**/
	public boolean getSharedHomeRAC() {
		return sharedHomeRAC;
	}

	/**
	Method to set whether the ASM home is shared
	
	@param  shared	 		true or false depending on ASM being shared 
	@return					n/a
	**/
	public void setSharedHomeASM(boolean shared) {
		this.sharedHomeASM = shared;
	}
	
	/**
	Method to get the shared ASM home value
	
	@return					true or false depending on ASM being shared
	**/
	public boolean getSharedHomeASM() {
		return sharedHomeASM;
	}
	
	/**
	 * Based on create db in the target selection page
	 * Disable/enable the db parameters page
	 */
	public boolean getDisableDb() {
		return !checkCreateDb;
	}
	
	/**
	 * Based on create asm in the target selection page
	 * Disable/enable the asm parameters page
	 */
	public boolean isDisableAsm() {
		return !checkCreateAsm;
	}	
	/**
	 * Based on asm response file selection decide to enable or disable the response file location textfield
	 * @return
	 */
	public boolean getAsmResponseFileDisabled() {
		// The ASM response file location is editable only when Create ASM and the
		// use-response-file option are both on.
		return !(checkCreateAsm && useAsmResponseFile);
	}
	/**
	Method to set whether the Cluster Name field is disabled
	
	@param  disabled 		true or false 
	@return					n/a
	**/
	public void setClusterNameFieldDisabled(boolean disabled) {
		this.clusterNameFieldDisabled = disabled;
	}
	
	/**
	Method to get the true value, whether Cluster Name field is disabled
	
	@return					true or false depending cluster name field being disabled or not
	**/
	public boolean getClusterNameFieldDisabled() {
		return clusterNameFieldDisabled;
	}

	public void setHideEditBtn(boolean hide) {
		this.hideEditBtn = hide;
	}

	public boolean getHideEditBtn() {
		return this.hideEditBtn;
	}

	/**
	 * Sets all the values to default values so that for a repeat operation, these values
	 * need not be specified again. 
	 */
	public void setDefaultValues() {
		// These fixed inputs pass through the normal setters, so the passwords are stored
		// encrypted and the base location gains a trailing "/".
		setClusterName("crs");
		setGdbName("db");
		setDbPassword("a");
		setConfirmPassword("a");
		setOraBaseLocation("/scratch/user1/orabase");
	}

	public void setCheckCreateDb(boolean create) {
		this.checkCreateDb = create;
	}

	public boolean getCheckCreateDb() {
		return this.checkCreateDb;
	}

	public void setDpDbDisabled(boolean disabled) {
		this.dpDbDisabled = disabled;
	}

	public boolean getDpDbDisabled() {
		return this.dpDbDisabled;
	}
	
	public void setDpAsmDisabled(boolean disabled) {
		this.dpAsmDisabled = disabled;
	}

	public boolean getDpAsmDisabled() {
		return this.dpAsmDisabled;
	}	

	public void setCheckCreateAsm(boolean create) {
		this.checkCreateAsm = create;
	}

	public boolean getCheckCreateAsm() {
		return this.checkCreateAsm;
	}	
	
	/**
	Method to get the corresponding location
	
	@return					Location
	**/
	public String getOraHomeLocation() {
		return this.oraHomeLocation;
	}
	
	/**
	Method to set the oracle home location
	
	@param  oraHomeLocation 		Oracle home location
	@return					n/a
	**/
	public void setOraHomeLocation(String oraHomeLocation) {
		if (isWindows) {
			//Windows paths use backslashes
			this.oraHomeLocation = oraHomeLocation.replaceAll("/","\\\\");
		} else {
			this.oraHomeLocation = oraHomeLocation;
		}
	}
	
	/**
	Method to get the corresponding location
	
	@return					Location
	**/
	public String getCrsHomeLocation() {
		return this.crsHomeLocation;
	}
	
	/**
	Method to set the Crs home location
	
	@param  crsHomeLocation 		Crs home location
	@return					n/a
	**/
	public void setCrsHomeLocation(String crsHomeLocation) {
		this.crsHomeLocation = crsHomeLocation;
	}
	/**
         Method to get the corresponding location
         
         @return                                 Location
         **/
        public String getAsmHomeLocation() {
                return this.asmHomeLocation;
        }
        
        /**
         Method to set the ASM home location
         
         @param  asmHomeLocation                 ASM home location
         @return                                 n/a
         **/
        public void setAsmHomeLocation(String asmHomeLocation) {
                this.asmHomeLocation = asmHomeLocation;
        }
	
	//Following constants are for Default Home names, of the form OraCrs11g_home, OraDB11g_home etc.
	private final String DEFAULT_CRSHOME_PREFIX = "OraCrs";
	private final String DEFAULT_DBHOME_PREFIX = "OraDB";
	private final String DEFAULT_ASMHOME_PREFIX = "OraAsm";
	private final String DEFAULT_HOME_SUFFIX = "g_home";
	
	private String getVersionBitForOracleHome(String completeVersion) {
		if (null != completeVersion && completeVersion.indexOf(".") != -1) {
			return completeVersion.substring(0,completeVersion.indexOf("."));
		} else {
			return "10";
		}
	}
	
	/**
	Method to set unique default names and locations for the RAC, CRS and ASM homes
	
	@param conn, crsVersion, racVersion, asmVersion
	@return void
	**/
	public void setHomeDetails(Connection conn, String crsVersion, String racVersion, String asmVersion) {
		LOGGER.debug("CRS Version: " + crsVersion);
		LOGGER.debug("RAC Version: " + racVersion);
		LOGGER.debug("ASM Version: " + asmVersion);
		String crsHome = DEFAULT_CRSHOME_PREFIX + 
						 getVersionBitForOracleHome(crsVersion) + DEFAULT_HOME_SUFFIX;
		String dbHome = DEFAULT_DBHOME_PREFIX + getVersionBitForOracleHome(racVersion) + DEFAULT_HOME_SUFFIX;
		String asmHome = DEFAULT_ASMHOME_PREFIX + getVersionBitForOracleHome(asmVersion) + DEFAULT_HOME_SUFFIX;
		
		List defaultNameList = new ArrayList(3); //RAC, CRS and ASM home
		defaultNameList.add(dbHome);
		defaultNameList.add(crsHome);
		defaultNameList.add(asmHome);
		// These appended 1s build a fallback name, e.g. "OraDB11g_home" becomes "OraDB11g_home1".
		// It is used only if the DAO does not return exactly three names.
		crsHome += 1;
		dbHome += 1;
		asmHome += 1;
		
		// The default list order is DB, CRS, ASM. The returned list is read back in that same
		// order, so both must keep it.
		List homeNameList = ProvCommonDAO.getUniqueHomeName(conn, defaultNameList);
		if(homeNameList != null && homeNameList.size() == 3) {
			dbHome = (String) homeNameList.get(0);
			crsHome = (String) homeNameList.get(1);
			asmHome = (String) homeNameList.get(2);
		}
		
		setOraHomeName(dbHome);
		setCrsHomeName(crsHome);
		setAsmHomeName (asmHome);
		
        String PATH_SEP = isWindows ? "\\" : "/";
		// oraBaseLocation already ends with the path separator when it was set through
		// setOraBaseLocation, so the separator is added only when it is missing, e.g.
		// "/u01/app/OraDB11g_home1".
		String baseDir = oraBaseLocation.endsWith(PATH_SEP) ? oraBaseLocation : oraBaseLocation + PATH_SEP;
		setOraHomeLocation(baseDir + dbHome);
		setCrsHomeLocation(baseDir + crsHome);
		setAsmHomeLocation(baseDir + asmHome);
		LOGGER.debug("InstallInputBean.setHomeDetails() : RAC home is set to  " + getOraHomeLocation());
		LOGGER.debug("InstallInputBean.setHomeDetails() : CRS home is set to  " + getCrsHomeLocation());
		LOGGER.debug("InstallInputBean.setHomeDetails() : CRS home is set to  " + getAsmHomeLocation());
	}	
	
	public void setDefaultsSet(boolean defaults) {
		this.defaultsSet = defaults;
	}
	
	public boolean getDefaultsSet() {
		return defaultsSet;
	}
	
	public void setDefaults(PageInfo pageInfo,
							CredentialsBean credentialsBean,
							SetupBean setupBean, 
                            SourceSelectionBean srcSelBean) {
		LOGGER.debug("InstallInputsBean.setDefaults : Method Entry");
		String oraBaseDir = "";
		String username = "";
		String password = "";
		String asm_username = "";
		String rac_username = "";
		if (!isWindows) {
			
			RacProvisioningTestHelper testHelp = new RacProvisioningTestHelper();
			boolean isTestRun = testHelp.isRunTest();
			LOGGER.debug("Is the current run a test ? : " + isTestRun);
			
			// In test runs, the test helper supplies the base directory and no credentials are
			// read. If either bean is null, oraBaseDir stays empty.
			if( credentialsBean != null && setupBean != null ) {
				if(!isTestRun) {
					// "E" selects per-product credentials, in which case ASM credentials may be
					// absent and fall back to "". Clusterware and RAC entries are dereferenced
					// without a null check.
					if("E".equals(credentialsBean.getTargetsCredBean().getHomeCredsChoiceSel())) {			            
				        	username = credentialsBean.getTargetsCredBean().getEachProductCreds("Clusterware").getUsername();
				         	password = credentialsBean.getTargetsCredBean().getEachProductCreds("Clusterware").getPassword();
							asm_username = credentialsBean.getTargetsCredBean().getEachProductCreds("ASM") == null ? "": credentialsBean.getTargetsCredBean().getEachProductCreds("ASM").getUsername();
							rac_username = credentialsBean.getTargetsCredBean().getEachProductCreds("RAC").getUsername();
					} else {
						username = credentialsBean.getTargetsCreds().getUsername();
				         	password = credentialsBean.getTargetsCreds().getPassword();
						asm_username = username;
						rac_username = username;
					}
					oraBaseDir = RacProvisioningHelper.getOraBaseCandidate(pageInfo, setupBean.getFirstPubNode(), username, password);
				} else {
					oraBaseDir = testHelp.getOraBaseCandidate();
				}
			}			
		}
		setOraBaseLocation(oraBaseDir);
		String PATH_SEP = isWindows ? "\\" : "/";
		// On Windows, the probed base directory is ignored and homes are placed under "C:". The
		// base location set just above stays empty.
		oraBaseDir = isWindows ? "C:" : oraBaseDir;
	        String version = srcSelBean.getSrcVersion();	                
	        // Strips the last four characters of the source version, e.g. "11.1.0.6.0" gives
	        // "11.1.0". A non-empty version shorter than four characters throws
	        // StringIndexOutOfBoundsException.
	        if(null != version && !version.equals("")) {
	        	int len = version.length();
	        	version = version.substring(0, len - 4);
	        } else {
	        	version = "11.1.0";
	        }
		if (isWindows) {
			// oraHomeName and asmHomeName are read here, so setHomeDetails must run before this
			// for the names to be filled in.
			setOraHomeLocation(oraBaseDir + PATH_SEP + "product" + PATH_SEP + version+ PATH_SEP + oraHomeName);
			setAsmHomeLocation(oraBaseDir + PATH_SEP + "product" + PATH_SEP + version+ PATH_SEP + asmHomeName);
			setAsmBaseLocation(oraBaseDir + PATH_SEP + "product");
			setRacBaseLocation(oraBaseDir + PATH_SEP + "product");
			setCrsHomeLocation("C:\\cluster");
			setScratchLocation("C:\\Temp\\rac");
		} else {
			// If no credentials were read (test run, or null beans), the user segment is empty,
			// giving paths such as "base//product/...".
			setOraHomeLocation(oraBaseDir + PATH_SEP + rac_username + PATH_SEP + "product" + PATH_SEP + version + PATH_SEP + oraHomeName);			
			setAsmHomeLocation(oraBaseDir + PATH_SEP + asm_username + PATH_SEP + "product" + PATH_SEP + version + PATH_SEP + asmHomeName);
			setAsmBaseLocation(oraBaseDir + PATH_SEP + asm_username);
			setRacBaseLocation(oraBaseDir + PATH_SEP + rac_username);
			setCrsHomeLocation("/u01/cluster");
			setScratchLocation("/tmp/rac");
		}
		setGdbName(GDB_DEF);
		LOGGER.debug("InstallInputsBean.setDefaults : Method Exit");
	}	
	
	//Starting with a default CRS name.
	public void setCRSName(Connection conn, String pubNodeList) {
		        
		int clusterNameCounter = 1;
		final String DEFAULT_CLUSTERNAME = "crs";
		String clusterName = DEFAULT_CLUSTERNAME + clusterNameCounter;
		
		// One bind variable per node name in the colon separated list
		String[] pubNodes = String.valueOf(pubNodeList).split(":", -1);
		// Builds one "?" per node for the IN list, e.g. "n1:n2" gives "(?,?)". The same list is
		// placed twice in the query, so it needs 2 * pubNodes.length bind values.
		StringBuilder placeholders = new StringBuilder("(");
		for (int i = 0; i < pubNodes.length; i++) {
			placeholders.append(i == 0 ? "?" : ",?");
		}
		String myPubNodeList = placeholders.append(")").toString();
		
		//The logic for identifying the CRS_NAME :
		// 1. Using the agent names, identify a cluster.
		// 2. If this cluster is the only cluster where all of these agents are part of, then show
		//    the name of this cluster as the CRS_NAME, and disable it from change.
                String LIST_OF_CLUSTER_NAMES_USING_AGENT_NAMES =" SELECT DISTINCT(target_name)" +
							   " FROM MGMT_TARGETS WHERE target_type='cluster' AND target_guid IN" +
							   " (SELECT ac.SOURCE_ME_GUID FROM GC_ASSOC_INSTANCES ac," +
							        " MGMT_TARGETS t WHERE ac.DEST_ME_GUID = t.target_guid" +
							        " AND t.target_name IN " + myPubNodeList +
							   " UNION SELECT ac.DEST_ME_GUID FROM GC_ASSOC_INSTANCES ac," +
							          " MGMT_TARGETS t WHERE ac.SOURCE_ME_GUID = t.target_guid" +
								      " AND t.target_name IN "+ myPubNodeList + ")";

		PreparedStatement pStmt = null;
		ResultSet rs = null;
		
		String query = LIST_OF_CLUSTER_NAMES;
		try {
			pStmt = conn.prepareStatement(LIST_OF_CLUSTER_NAMES_USING_AGENT_NAMES);
			pStmt.clearParameters();
			// Each node name is bound twice: first to the IN list of the first subquery (positions
			// 1..n), then to the one after UNION (positions n+1..2n). With nodes a and b the order
			// is a, b, a, b.
			for (int i = 0; i < pubNodes.length; i++) {
				pStmt.setString(i + 1, pubNodes[i]);
				pStmt.setString(pubNodes.length + i + 1, pubNodes[i]);
			}
			super.clearPriorSelection();
			rs = pStmt.executeQuery();
			int count = 0;
			while(rs.next()){
				count++;
				clusterName = rs.getString("target_name");
			}	

			// The cluster is taken as given, and the field locked, only when exactly one cluster
			// matches. With zero or several matches, clusterName is the last row read (or still
			// "crs1"). The loop below replaces it with a free crsN name.
			if(count != 1) {
				// No single cluster found, pick a default cluster name not used yet.
				JDBCUtil.close(pStmt, rs);
				pStmt = null;
				pStmt = conn.prepareStatement(query);
				pStmt.clearParameters();
				super.clearPriorSelection();
				rs = pStmt.executeQuery();			
				// All cluster names are read first, and after each bump the scan starts again,
				// so the chosen name never matches any existing cluster whatever the row order.
				List existingNames = new ArrayList();
				while(rs.next()){
					existingNames.add(rs.getString("target_name"));
				}
				for (int i = 0; i < existingNames.size(); i++) {
					// When the agent query returned several clusters, clusterName holds a real
					// cluster name here. The first clash then resets it to DEFAULT_CLUSTERNAME
					// plus the next counter.
					if(clusterName.equalsIgnoreCase((String) existingNames.get(i))) {
						clusterName = DEFAULT_CLUSTERNAME + ++clusterNameCounter;
						i = -1;
					}
				}
			}	
			else {
				this.setClusterNameFieldDisabled(true);
				LOGGER.debug("All nodes belong to agent cluster: " + clusterName + " Disabling the cluster name field");
			}

		} catch (Exception pe) {
			pe.printStackTrace();
		} finally {
			JDBCUtil.close(pStmt, rs);
			pStmt = null;
		}
		
		setClusterName(clusterName);
		LOGGER.debug("InstallInputBean.setCRSName() : Cluster name is set to  " + clusterName);
	}

	public void setConfigureIndHomes(boolean configureIndHomes) {
		this.configureIndHomes = configureIndHomes;
	}	
	
	public boolean getConfigureIndHomes() {
		return this.configureIndHomes;
	}	

	public FirePartialAction getConfigureIndHomesClicked() {
		return new FirePartialAction("chkBoxConfigIndHomesEvent", true, new String[] {"indHomeLocTable"});
	}	

	public boolean getConfigureAsmHomes() {
		// Independent ASM homes apply only when independent homes are configured and ASM is
		// selected.
		return (configureIndHomes && asmSelected);
	}

    public boolean getAsmDiskStringVisible() {
           // The disk string is shown only for ASM on non-Windows hosts, which matches its
           // "/dev/raw/" default.
           return (asmSelected && !isWindows); 
    }
	/**
         Method to get whether ASM is selected
         
         @return                                 true or false
     **/
    public boolean getAsmSelected() {
            return this.asmSelected;
    }
    
    /**
     Method to set whether ASM is selected
     
     @param  selected                        true or false
     @return                                 n/a
     **/
    public void setAsmSelected(boolean selected) {
            this.asmSelected = selected;
    }    
	
	public void setDbResponseFileLoc(String dbResponseFileLoc) {
		this.dbResponseFileLoc = dbResponseFileLoc;
	}

	public String getDbResponseFileLoc() {
		return dbResponseFileLoc;
	}

	public void setAsmResponseFileLoc(String asmResponseFileLoc) {
		this.asmResponseFileLoc = asmResponseFileLoc;
	}

	public String getAsmResponseFileLoc() {
		return asmResponseFileLoc;
	}

	public void setRecoveryLoc(String recoveryLoc) {
		this.recoveryLoc = recoveryLoc;
	}

	public String getRecoveryLoc() {
		return recoveryLoc;
	}

	public void setUseDbResponseFile(boolean useDbResponseFile) {
		this.useDbResponseFile = useDbResponseFile;
	}

	public boolean isUseDbResponseFile() {
		return useDbResponseFile;
	}

	public boolean isNoDbResponseFile() {
		return !useDbResponseFile;
	}	
	
	public boolean isDbResponseFileDisable() {
		return !(useDbResponseFile && checkCreateDb);
	}

	public boolean isRecoveryLocDisable() {
		// The recovery location field is enabled only for a file-system recovery location when
		// backup is enabled and DB creation is checked.
		return !(fsRecoveryLoc && !getDisableBackupAndRecovery());
	}	
	
	public void setUseAsmResponseFile(boolean useAsmResponseFile) {
		this.useAsmResponseFile = useAsmResponseFile;
	}

	public boolean isUseAsmResponseFile() {
		return useAsmResponseFile;
	}

	public boolean isNoAsmResponseFile() {
		return !useAsmResponseFile;
	}

	public void setEnableBackup(boolean enableBackup) {
		this.enableBackup = enableBackup;
	}

	public boolean getEnableBackup() {
		return enableBackup;
	}

	public boolean getDisableBackup() {
		return !this.enableBackup;
	}
	
	//Disable if either backup is not enabled or DB creation is not selected
	public boolean getDisableBackupAndRecovery() {
		// Backup fields require both backup enabled and DB creation selected. Clearing either one
		// disables them.
		return (!enableBackup || !checkCreateDb);
	}
	
	public void setFsRecoveryLoc(boolean fsRecoveryLoc) {
		this.fsRecoveryLoc = fsRecoveryLoc;
	}

	public boolean isFsRecoveryLoc() {
		return fsRecoveryLoc;
	}

	public boolean isAsmRecoveryLoc() {
		return !fsRecoveryLoc;
	}	

	public void setAddDbParams(String addDbParams) {
		this.addDbParams = addDbParams;
	}

	public String getAddDbParams() {
		return addDbParams;
	}

	public void setDbTemplateFile(String dbTemplateFile) {
		this.dbTemplateFile = dbTemplateFile;
	}

	public String getDbTemplateFile() {
		return dbTemplateFile;
	}

	public void setAddAsmParams(String addAsmParams) {
		this.addAsmParams = addAsmParams;
	}

	public String getAddAsmParams() {
		return addAsmParams;
	}

	public void setAsmTemplateFile(String asmTemplateFile) {
		this.asmTemplateFile = asmTemplateFile;
	}

	public String getAsmTemplateFile() {
		return asmTemplateFile;
	}

	public void setBrUsername(String brUsername) {
		this.brUsername = brUsername;
	}

	public String getBrUsername() {
		return brUsername;
	}

	public void setBrPassword(String brPassword) {
		this.brPassword = brPassword;
	}

	public String getBrPassword() {
		return brPassword;
	}

	public void setBrCfmPassword(String brCfmPassword) {
		this.brCfmPassword = brCfmPassword;
	}

	public String getBrCfmPassword() {
		return brCfmPassword;
	}

	public void setAsmPassword(String asmPassword) {
		this.asmPassword = asmPassword;
	}

	public String getAsmPassword() {
		return asmPassword;
	}	

	public void setAsmCfmPassword(String asmCfmPassword) {
		this.asmCfmPassword = asmCfmPassword;
	}

	/**
	 * Encrypts on each call, so the stored asmPassword stays plain, unlike the database passwords.
	 */
	public String getAsmPasswordObf() {
		return ProvisioningUtil.encrypt(this.asmPassword);
	}
	
	public String getAsmCfmPassword() {
		return asmCfmPassword;
	}	
	
	public FirePartialAction getUseDbRFClickedEvent() {
		return new FirePartialAction("useDbRFClick", true, new String[] {"useDbResponseFile", 
																		  "dbResponseFileLoc",
																		  "noDbResponseFile"}); 
	}

	public FirePartialAction getNoDbRFClickedEvent() {
		return new FirePartialAction("noDbRFClick", true, new String[] {"useDbResponseFile", 
																		  "dbResponseFileLoc",
																		  "noDbResponseFile"}); 
	}

	public FirePartialAction getUseAsmRFClickedEvent() {
		return new FirePartialAction("useAsmRFClick", true, new String[] {"useAsmResponseFile", 
																		  "asmResponseFileLoc",
																		  "noAsmResponseFile"}); 
	}

	public FirePartialAction getNoAsmRFClickedEvent() {
		return new FirePartialAction("noAsmRFClick", true, new String[] {"useAsmResponseFile", 
																			"asmResponseFileLoc",
																			"noAsmResponseFile"}); 
	}

	public FirePartialAction getEnableBackupEvent() {
		return new FirePartialAction("enableBackup", true, new String[] {"enableBackup", 
																		 "disableBackup",
																		 "fsRecoveryLoc",
																		 "recoveryLoc",
																		 "brUsername",
																		 "brPassword",
																		 "brCfmPassword",
																		 "recoveryLocLabel"});															
	}

	public FirePartialAction getDisableBackupEvent() {
		return new FirePartialAction("disableBackup", true, new String[] {"enableBackup", 
																			"disableBackup",
																			"fsRecoveryLoc",
																			"recoveryLoc",
																			"brUsername",
																			"brPassword",
																			"brCfmPassword",
																			"recoveryLocLabel"}); 
	}

	public FirePartialAction getFsRecoveryLocEvent() {
		return new FirePartialAction("fsRecoveryLoc", true, new String[] {"fsRecoveryLoc", 
																		  "recoveryLoc",
																		  "asmRecoveryLoc",}); 
	}

	public FirePartialAction getAsmRecoveryLocEvent() {
		return new FirePartialAction("asmRecoveryLoc", true, new String[] {"fsRecoveryLoc", 
																		   "recoveryLoc",
																		   "asmRecoveryLoc",}); 
	}
	
	public FirePartialAction getCheckCreateAsmClick() {
		return new FirePartialAction("checkCreateAsm", true, new String[] {
				"asmRecoveryLoc",
				"useAsmResponseFile",
				"asmDiskString",
				"asmResponseFileLoc",
				"noAsmResponseFile",
				"asmPassword",
				"asmCfmPassword",
				"addAsmParams",
				"asmTemplateFile",
				"asmFieldLayout",
                                "createSpfileForASM",
                                "asmSpfileFileLoc"});
	}	
	
	public FirePartialAction getCheckCreateAsmSpfileClick() {
		return new FirePartialAction("checkCreateAsmSpfileClick", true, new String[] {"asmSpfileFileLoc"});
	}	

        public void setDiskString(String diskString) {
                this.diskString = diskString;
        }
        
        public String getDiskString() {
                return this.diskString;
        }
        
        public boolean isOraDataColumnDisabled() {
                boolean enabled = false;
                LOGGER.debug("************Printing values for all flags*******************");
                LOGGER.debug("dpAsmDisabled = " + dpAsmDisabled);
                LOGGER.debug("asmSelected = " + asmSelected);
                LOGGER.debug("checkCreateAsm = " + checkCreateAsm);
                LOGGER.debug("dpDbDisabled = " + dpDbDisabled);
                LOGGER.debug("checkCreateDb = " + checkCreateDb);
                LOGGER.debug("************Done Printing values for all flags**************");
                // ASM takes priority: the column is enabled when ASM steps are on, ASM is selected
                // and Create ASM is checked. Otherwise it is enabled when DB steps are on and
                // Create DB is checked. The method returns the negation of this.
                if(!dpAsmDisabled && asmSelected && checkCreateAsm) {
                        LOGGER.debug("ASM DP steps enabled and ASM selected, Create ASM checked");
                        enabled = true;
                } else if(!dpDbDisabled && checkCreateDb) {
                	LOGGER.debug("ASM not applicable/DP steps enabled and Create DB checked");
                        enabled = true;
                }
                
                LOGGER.debug("isOraDataColumnDisabled: " + !enabled);
                return !enabled;
        }

} // end of class
