/*
 * Backs the database-configuration section of a provisioning form, holding the values the page
 * reads and writes through paired getters and setters. The constructor sets fixed defaults and
 * then calls setDefaults. setDefaults asks ProvCommonDAO for a unique Oracle home name and builds
 * default home, base and working directories from the platform and the chosen credentials. Several
 * read-only flags combine createDbInstance with other fields so that whole groups of page fields
 * turn off when no database is to be created. The FirePartialAction getters each build a new
 * action on every call, naming an event and the page ids tied to it.
 */
package oracle.sysman.pp.racprov.ui.eleven2.beans;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;

import org.apache.log4j.Category;

// Backing Bean for the database configuration section
public class DbConfigBean {
/**
 * Used only for the entry and exit debug messages in setDefaults.
 */
private static final Category LOGGER =
		Category.getInstance(DbConfigBean.class);

	private String gdbName ;//global database name
	private String password;
	private String cfmPassword;
	private boolean createDbInstance;
	private boolean useCustomResponseFile;
	private boolean useCustomTemplateFile;
	private boolean enableBackup;
	private String backupUsername;
	private String backupPassword;
	/**
	 * Defaults to "POLICY"; isPolicyManagedDisabled and isPolicyManagedEnabled compare it ignoring
	 * case, so "policy" counts as well.
	 */
	private String dbConfigType ;
	private String serverPoolName;
	private String cardinality;
	private String dbcaCmdLineFlags;
	private String racHomeLoc;
	private String racHomeName;
	private String racBaseLoc;
	private String addParams;
	private String workingDir;
	/**
	 * Chooses separators and default directories in setDefaults; changing it later through
	 * setWindows does not rebuild those paths.
	 */
	private boolean isWindows = false;
	
	private boolean advDbcaHideShowDisclosed;

	/**
	 * Only "SWLIB" or "DEST_HOST" are stored by the setters; the template option below follows the
	 * same rule.
	 */
	private String respFileOption;
	private String tempFileOption;
		
	private ComponentData tempFileComponent;
	private ComponentData respFileComponent;
	/**
	 * Filled from the component's location whenever a non-null component is set, and can also be
	 * set directly by the page.
	 */
	private String respFileComponentLoc;
	private String tempFileComponentLoc;
	private String respFileLoc;
	private String tempFileLoc;

    /**
     * Script for the page that opens a 900 by 700 dialog window posting back an event; the
     * template string differs only in its event name.
     */
    String selRespFilePopupLaunchStr ="openWindow(top, \"../../page/rfs/postBackWithEvent$event=handleCustomRespFileSwlibLaunch\", \"lovWindow\", {width:900, height:700}, true, \"dialog\", \"\")";
    String selTempFilePopupLaunchStr ="openWindow(top, \"../../page/rfs/postBackWithEvent$event=handleCustomTempFileSwlibLaunch\", \"lovWindow\", {width:900, height:700}, true, \"dialog\", \"\")";

    /**
     * Constructor collects selected targets and passes them to initialize appropriate data
     * 
     * @param selectedTargets
     */

    public DbConfigBean(List selectedTargets, CredsBean credsBean, Connection conn, boolean isWindows)
    {
    	//set defaults used
    	this.dbConfigType = "POLICY";
    	this.gdbName = "orcl";
    	this.racHomeName = "OraDb11g_home";
    	this.respFileOption = "SWLIB";
    	this.tempFileOption = "SWLIB";
    	// Must be assigned before setDefaults runs, because that method reads isWindows to choose
    	// paths.
    	this.isWindows = isWindows;

    	// Runs after the defaults above because it reads racHomeName to seed the home-name lookup.
    	setDefaults(selectedTargets, credsBean, conn); 

    }

    private void setDefaults(List selectedTargets, CredsBean credsBean, Connection conn)
    {
    	LOGGER.debug("DbConfigBean.setDefaults : Method Entry");
    	
    	List defaultNameList = new ArrayList(1);
    	String racHome = this.getRacHomeName();
    	defaultNameList.add(racHome);
    	// The default name is sent to the DAO, and only a result with exactly one entry replaces
    	// it; a null result or any other size keeps "OraDb11g_home".
    	List homeNameList = ProvCommonDAO.getUniqueHomeName(conn, defaultNameList);
    	if((homeNameList!=null) && (homeNameList.size() == 1))
    		racHome = (String) homeNameList.get(0);    		
    	this.setRacHomeName(racHome);
    	
    	String oraBaseDir = this.isWindows ? "C:\\app" : "/u01/app" ;
    	// Stays empty when credsBean is null, which gives paths with an empty user segment such as
    	// "/u01/app//product/11.2.0/OraDb11g_home".
    	String rac_username = "";
    	String pathSep = this.isWindows ? "\\" : "/" ;
    	String version = "11.2.0"; 
    	

    	if(credsBean !=null)
    	{
    		//if credentials chosen to be different for each product
    		if("E".equals(credsBean.getTargetsCredBean().getHomeCredsChoiceSel()))
    			rac_username = credsBean.getTargetsCredBean().getEachProductCreds("RAC").getUsername();
    		else
    			rac_username = credsBean.getTargetsCreds().getUsername();
        	
    	}

    	if(!this.isWindows)
    	{
    		// With user "oracle" this gives home "/u01/app/oracle/product/11.2.0/OraDb11g_home"
    		// and base "/u01/app/oracle".
    		this.setRacHomeLoc(oraBaseDir + pathSep + rac_username + pathSep + "product" + pathSep +
    				version + pathSep + this.racHomeName);
    		this.setRacBaseLoc(oraBaseDir + pathSep + rac_username);
    		this.setWorkingDir("/tmp/rac");
    	}
    	else
    	{
    		// strip a leading domain from the user name
    		int pathSepIndex = rac_username.indexOf(pathSep);
    		// Only the first backslash is used, so "DOM\bob" becomes "bob" and the home
    		// "C:\app\bob\product\11.2.0\OraDb11g_home"; a name ending in its only backslash is
    		// left whole.
    		if(pathSepIndex != -1 && pathSepIndex != (rac_username.length()-1))
    			rac_username = rac_username.substring(pathSepIndex+1);
    		this.setRacHomeLoc(oraBaseDir + pathSep + rac_username + pathSep + "product" + pathSep +
    					version + pathSep + this.racHomeName);
    		this.setRacBaseLoc(oraBaseDir + pathSep + rac_username );
    		this.setWorkingDir("C:\\Temp\\rac");    		
    	}
    	
    	LOGGER.debug("DbConfigBean.setDefaults : Method Exit");
    }
    
    public void setGdbName(String gdbName)
    {
    	this.gdbName = gdbName;
    }
    
    public String getGdbName()
    {
    	return gdbName;
    }

    public String getSelRespFilePopupLaunchStr()
     {
     	return selRespFilePopupLaunchStr;
     }

    public String getSelTempFilePopupLaunchStr()
    {
    	return selTempFilePopupLaunchStr;
    }
    public void setRespFileComponentLoc(String respFileComponentLoc)
    {
    	this.respFileComponentLoc = respFileComponentLoc;
    }
    public String getRespFileComponentLoc()
    {
      	return respFileComponentLoc;
    }
    public void setTempFileComponentLoc(String tempFileComponentLoc)
    {
    	this.tempFileComponentLoc = tempFileComponentLoc;
    }
    public String getTempFileComponentLoc()
    {
     	return tempFileComponentLoc;
    }
    public void setRespFileComponent(ComponentData component)
    {
    	this.respFileComponent=component;
    	// A null component is stored, but the earlier location is left in place rather than
    	// cleared.
    	if(this.respFileComponent == null)
    		return;
    	this.respFileComponentLoc = this.respFileComponent.getComponentLocation();
    }
    public ComponentData getRespFileComponent()
    {
    	return respFileComponent;
    }
    public void setTempFileComponent(ComponentData component)
    {
    	this.tempFileComponent=component;
    	if(this.tempFileComponent == null)
    		return;
    	this.tempFileComponentLoc = this.tempFileComponent.getComponentLocation();
    }
    public ComponentData getTempFileComponent()
    {
    	return tempFileComponent;
    }
    public void setRespFileOption(String option)
    {
    	// Any other value, null included, is ignored silently and the previous option stays.
    	if("SWLIB".equals(option) || "DEST_HOST".equals(option))
    		this.respFileOption = option;
    }
    public String getRespFileOption()
    {
    	return this.respFileOption;
    }
    public void setTempFileOption(String option)
    {
    	if("SWLIB".equals(option) || "DEST_HOST".equals(option))
    		this.tempFileOption = option;
    }
    public String getTempFileOption()
    {
    	return this.tempFileOption;
    }
    public void setRespFileLoc(String loc)
    {
    	this.respFileLoc = loc;
    }
    public String getRespFileLoc()
    {
    	return this.respFileLoc;
    }
    public void setTempFileLoc(String loc)
    {
    	this.tempFileLoc = loc;
    }
    public String getTempFileLoc()
    {
    	return this.tempFileLoc;
    }
    
	public void setPassword(String password)
	{
		this.password = password;
	}
	
	public String getPassword()
	{
		return password;
	}

	public void setCfmPassword(String cfmPassword)
	{
		this.cfmPassword = cfmPassword;
	}
	
	public String getCfmPassword()
	{
		return cfmPassword;
	}
	
	public void setCreateDbInstance(boolean createDbInstance)
	{
		this.createDbInstance = createDbInstance;
	}
	
	public boolean isCreateDbInstance()
	{
		return this.createDbInstance;
	}
	
	/**
	 * True whenever no database is to be created, so every database field on the page follows that
	 * one checkbox.
	 */
	public boolean isDbFieldsDisabled()
	{
		return !this.createDbInstance;
	}
	
	public void setUseCustomResponseFile(boolean useCustomResponseFile)
	{
		this.useCustomResponseFile = useCustomResponseFile;
	}
	
	public boolean isUseCustomResponseFile()
	{
		return this.useCustomResponseFile;
	}

	public void setUseCustomTemplateFile(boolean useCustomTemplateFile)
	{
		this.useCustomTemplateFile = useCustomTemplateFile;
	}
	
	public boolean isUseCustomTemplateFile()
	{
		return this.useCustomTemplateFile;
	}
	
	public void setEnableBackup(boolean enableBackup)
	{
		this.enableBackup = enableBackup;
	}
	
	public boolean isEnableBackup()
	{
		// The stored flag is kept as entered, so after createDbInstance is cleared and then set
		// again, the earlier backup choice shows up again.
		return this.enableBackup&&this.createDbInstance;
	}
	
	public void setBackupUsername(String backupUsername)
	{
		this.backupUsername = backupUsername;
	}
	
	public String getBackupUsername()
	{
		return backupUsername;
	}

	public void setBackupPassword(String backupPassword)
	{
		this.backupPassword = backupPassword;
	}
	
	public String getBackupPassword()
	{
		return backupPassword;
	}
	
	public void setDbConfigType(String dbConfigType)
	{
		this.dbConfigType = dbConfigType;
	}
	
	public String getDbConfigType()
	{
		return this.dbConfigType;
	}

	public void setServerPoolName(String serverPoolName)
	{
		this.serverPoolName = serverPoolName;
	}
	
	public String getServerPoolName()
	{
		return serverPoolName;
	}

	public void setCardinality(String cardinality)
	{
		this.cardinality = cardinality;
	}
	
	public String getCardinality()
	{
		return cardinality;
	}

	public void setDbcaCmdLineFlags(String dbcaCmdLineFlags)
	{
		this.dbcaCmdLineFlags = dbcaCmdLineFlags;
	}
	
	public String getDbcaCmdLineFlags()
	{
		return dbcaCmdLineFlags;
	}
	
	public boolean getDbcaCmdLineFlagsDisplayed()
	{
		// The triple negation equals one negation: true only when the flags are neither null nor
		// empty, as decided by ProvisioningUtil.
		return !!!ProvisioningUtil.isNullOrEmpty(dbcaCmdLineFlags);
	}
	
	public void setRacHomeLoc(String racHomeLoc)
	{
		this.racHomeLoc = racHomeLoc;
	}
	
	public String getRacHomeLoc()
	{
		return racHomeLoc;
	}

	public void setRacHomeName(String racHomeName)
	{
		this.racHomeName = racHomeName;
	}
	
	public String getRacHomeName()
	{
		return racHomeName;
	}
	
	public void setRacBaseLoc(String racBaseLoc)
	{
		this.racBaseLoc = racBaseLoc;
	}
	
	public String getRacBaseLoc()
	{
		return racBaseLoc;
	}

	public void setAddParams(String addParams)
	{
		this.addParams = addParams;
	}
	
	public String getAddParams()
	{
		return addParams;
	}
	
	public void setWorkingDir(String workingDir)
	{
		this.workingDir = workingDir;
	}
	
	public String getWorkingDir()
	{
		return workingDir;
	}
	
	public void setAdvDbcaHideShowDisclosed(boolean advDbcaHideShowDisclosed)
	{
		this.advDbcaHideShowDisclosed = advDbcaHideShowDisclosed;
	}
	
	public boolean isAdvDbcaHideShowDisclosed()
	{
		// Same pattern as isEnableBackup: the disclosure reads as closed while createDbInstance is
		// false, whatever was stored.
		return this.advDbcaHideShowDisclosed && this.createDbInstance;
	}

	/*
	 * Partial Submit section
	 *
	 * Following are Actions & Events
	 *
	 */
	
	public FirePartialAction getEnableBackupClickedEvent()
	{
		// Ticking the backup box affects only the three backup credential fields.
		return new FirePartialAction("clkEnableBackup", true,
				new String[]{"backupUsername", "backupPassword", "backupCfmPassword"});	
	}
	
	public FirePartialAction getCreateDatabaseClickedEvent()
	{
		// Lists every field whose enabled state depends on createDbInstance, including the backup
		// and policy-managed fields, so all of them change together.
		return new FirePartialAction("clkCreateDatabase", true,
				new String[]{"gdbName", "password", "cfmPassword", "advOptionsHideShow", 
			"backupUsername", "backupPassword", "backupCfmPassword", "useCustomRspFile", "useCustomTmpFile","serverPoolName", "cardinality", "advParam", "dbConfigTypeAdmin", "dbConfigTypePolicy","enableBackup"});
	}
	
	public FirePartialAction getUseCustomRspFileClickedEvent()
	{
		return new FirePartialAction("clkUseCustomRspFile", true,
				new String []{"useCustomRspFile", "respFileOptionDetails"});	
	}
	
	public FirePartialAction getUseCustomTmpFileClickedEvent()
	{
		return new FirePartialAction("clkUseCustomTmpFile", true,
				new String[]{"useCustomTmpFile", "tempFileOptionDetails"});	
	}
	
	public FirePartialAction getCustomRspFileOptionClickedEvent()
	{
		// Switching between software library and destination host affects only the details area
		// for the response file.
		return new FirePartialAction("clkCustomRspFileOption", true, 
				new String []{"respFileOptionDetails"});	
	}
	
	public FirePartialAction getCustomTmpFileOptionClickedEvent()
	{
		return new FirePartialAction("clkCustomTmpFileOption", true, 
				new String[]{"tempFileOptionDetails"});	
	}
	
	public FirePartialAction getDbConfigTypeClickedEvent()
	{
		// Lists the two fields governed by isPolicyManagedDisabled, which changes with
		// dbConfigType.
		return new FirePartialAction("clkDbConfigType", true, new String[]{"serverPoolName", "cardinality"});
	}
	
	public boolean isBackupDisabled()
	{
		// Always the exact negation of isEnableBackup; for example, enableBackup true with
		// createDbInstance false gives disabled true.
		return !this.enableBackup||!this.createDbInstance;
	}
	
    public boolean isPolicyManagedDisabled()
    {
        // For example, createDbInstance true with dbConfigType "ADMIN" gives true, and with
        // "policy" gives false.
        return !this.createDbInstance || !"POLICY".equalsIgnoreCase(this.dbConfigType);
    }

	public boolean isWindows()
	{
		return this.isWindows;
	}

	public void setWindows(boolean isWindows)
	{
		this.isWindows = isWindows;
	}
	
	public boolean isPolicyManagedEnabled()
	{
		// Always the exact negation of isPolicyManagedDisabled, for pages that need the positive
		// form.
		return this.createDbInstance && "POLICY".equalsIgnoreCase(this.dbConfigType);
	}
}
