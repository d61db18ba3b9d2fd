package oracle.sysman.ssa.taas.ui.trialhome.common;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.report.common.TaasReportDAO;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTrial;
import oracle.sysman.ssa.taas.ui.common.EntityDetailParam;
import oracle.sysman.ssa.taas.ui.trialhome.TrialHomeAdapter;
import oracle.sysman.ssa.taas.ui.util.DateUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * Backing model for a trial home page. It copies a Trial and its related test, asset, driver and
 * environment into plain fields that the page reads.
 */
public abstract class AbstractTrialHomeViewModel extends EMObject
{
	/** AutoRefreshFrequency"Auto Refresh: Off" drop down list option text */
	public static final String TAAS_TRIALHOME_OLT_PAGE_AUTO_REFESH_OFF_TXT                        = "TAAS_TRIALHOME_PAGE_AUTO_REFESH_OFF_TXT";
	
	/** AutoRefreshFrequency"Auto Refresh: 30 secs" drop down list option text */
	public static final String TAAS_TRIALHOME_OLT_PAGE_AUTO_REFESH_30_SEC_TXT                        = "TAAS_TRIALHOME_PAGE_AUTO_REFESH_30_SEC_TXT";
	
	/** AutoRefreshFrequency"Auto Refresh: 1 minute" drop down list option text */
	public static final String TAAS_TRIALHOME_OLT_PAGE_AUTO_REFESH_1_MIN_TXT                        = "TAAS_TRIALHOME_PAGE_AUTO_REFESH_1_MIN_TXT";
	
	/** AutoRefreshFrequency"Auto Refresh: 3 minutes" drop down list option text */
	public static final String TAAS_TRIALHOME_OLT_PAGE_AUTO_REFESH_3_MIN_TXT                        = "TAAS_TRIALHOME_PAGE_AUTO_REFESH_3_MIN_TXT";
	
	/**
	 * Polling intervals in milliseconds, offered as select values. For example, 3 * 60 * 1000 =
	 * 180000. AUTO_REFRESH_OFF (-1) is the value for no polling, and it matches the initial
	 * m_autoRefreshFrequency.
	 */
	public static final int AUTO_REFRESH_OFF       = -1;
	public static final int AUTO_REFRESH_30_SECS   = 30 * 1000;
	public static final int AUTO_REFRESH_1_MIN     = 1  * 60 * 1000;
	public static final int AUTO_REFRESH_3_MINS    = 3  * 60 * 1000;
	
	private static final Logger m_logger = Logger.getLogger( AbstractTrialHomeViewModel.class );

	//Shared information
	private Trial m_trial;
	
	//try operation
	private boolean m_existingSystem;
	private String m_systemGuid;
	private String m_serverGuid;

	//Trial header section
	private int  m_trialId = 0;
	private String m_trialName;
	private Date m_startTime;
	private Date m_endTime;
	private String m_testName;
	private TestAsset m_testAsset;
	private String m_testAssetName;
	private EnvironmentInstance m_envInst;
	private String m_envInstName;
	private EntityDetailParam m_envEntityDetailParam;
	private int m_status;  
	private TestDriverInstance m_tdInst;
	private String m_tdInstName;
	private Date m_refreshTime = new Date();
	private int m_autoRefreshFrequency = -1;
	private String m_tdAccessUrl;
	private Test m_test;
	private TestDriverType m_tdt;
	private String m_tdVersion;
	
	private List<SelectItem> s_pollingIntervalList;
	
	 @PostConstruct
	 public void initializeTrialData() {
	 }
	
	@Override
	public void reset()
	{
		// Reloads from the database only when a trial id has been recorded. An id of 0 means no
		// trial was ever loaded. An id of -1, set after a null trial, still triggers a reload
		// attempt with that id.
		super.reset();
		
		//Reload the trial data
		if( m_trialId != 0 )
		{
			//Read trial from database and reinitialize the model
			this.setTrialId( m_trialId );
			
			//Sync the test environment model
			AbstractTestEnvironmentViewModel testEnvModel = AbstractTestEnvironmentViewModel.getInstance();
			// The environment view model may not be available in the current scope, so the sync is
			// skipped when it is null.
			if( testEnvModel != null )
			{
				testEnvModel.refresh();
			}
		}
	}
	
	/**
	 * @return Returns the tdAccessUrl.
	 */
	public String getTdAccessUrl() {
		return this.m_tdAccessUrl;
	}
	
	/**
	 * @param refreshTime: The refresh time to be set
	 */
	public void setRefreshTime( Date refreshTime )
	{
		this.m_refreshTime = refreshTime;
	}
	
	/**
	 * Return a string value which supposed to display on JSF page
	 * @return "<b> " + this.getRefreshTime() + " </b>"
	 */
	public String getFormattedRefreshTime()
	{
		// Returns null rather than "<b> null </b>" when no refresh time is set.
		String time = this.getRefreshTime();
		
		if( time == null )
		{
			return null;
		}
		else 
		{
			return "<b> " + time + " </b>";
		}
	}	
	
	/**
	 * Gets the Refresh time of the Trial Check in current locale
	 * @return formatted refresh time
	 */
	public String getRefreshTime()
	{
		if( m_refreshTime != null )
		{
			// The calendar is used only to get the client locale's default time zone id for the
			// formatted output.
			GregorianCalendar cal = new GregorianCalendar( NLSUtil.getClientLocale() );
			//the date is formatted in the client locale format and with time-zone names
			return NLSUtil.getFormattedDateWithTZ( NLSUtil.getClientLocale(), m_refreshTime, cal.getTimeZone().getID() );
		}
		else
		{
			return null;
		}
	}

	/**
	 * @return The Date of the Refresh time of the table
	 */
	public Date getRefreshDateTime()
	{
		return this.m_refreshTime;
	}
	
	/**
	 * Save the trialId and then read the Trial to initial the model
	 * @param idStr: trial id in String format
	 */
	public void setTrialIdStr( String idStr )
	{
		// Throws NumberFormatException for a non-numeric string and NullPointerException for a
		// null string. Neither is caught here.
		int id = Integer.valueOf( idStr );
		this.setTrialId( id );
	}
	
	/**
	 * Set a new Trial from TrialId and try to read the Trial object from database.
	 * @param id
	 */
	public void setTrialId( Integer id )
	{
		// A TestConsoleException is swallowed and leaves the model's previous state unchanged. A
		// lookup that returns null instead resets the model through setTrial(null).
		try {
			Trial trial = TestConsoleManager.getInstanceByTrialId(id).getTrial( id );
			this.setTrial( trial );
		} catch (TestConsoleException e) {
		}
	}

	public void initializeModel(TrialHomeAdapter adapter)
	{
		this.initializeModel( adapter.getTrial(), 
							  adapter.getTest(), 
							  null, 
							  adapter.getTestDriverType(), 
							  null,
							  null, 
							  adapter.getTestConsoleManager() );
	}
	
	/**
	 * Any argument other than trial may be null, and a null argument is loaded from the managers
	 * using ids on the trial or test. Passing preloaded objects avoids those lookups. m_trialId is
	 * updated only at the end, so a TestConsoleException partway through keeps the old id while
	 * the earlier fields are already overwritten.
	 */
	protected void initializeModel( Trial trial, 
			                        Test test, 
			                        TestAsset testAsset, 
			                        TestDriverType tdt, 
  				                    EnvironmentInstance envInst, 
			                        TestDriverInstance tdInst, 
			                        TestConsoleManager tcMgr)
	{
		this.m_trial = trial;
		
		if( trial != null )
		{
			try
			{
				if (tcMgr == null) {
					tcMgr = TestConsoleManager.getInstanceByTrialId(trial.getTrialId());
				}

				//Trial header section
				this.m_trialName    = trial.getName();
				this.m_status       = trial.getStatus();
				this.m_tdAccessUrl  = trial.getTdAccessUrl();
				this.m_startTime    = trial.getStartTime();
				this.m_endTime      = trial.getEndTime();
				this.m_envInstName  = trial.getEnvInstanceName();
				this.m_tdInstName   = trial.getTdInstanceName();
				
				//try operation
				this.m_existingSystem = false;
				// Any positive EXISTING_SYSTEM value marks the trial as run on an existing system.
				// A null, zero or negative value does not.
				Long existingSystemNum = trial.getLong( "EXISTING_SYSTEM" );
				if( existingSystemNum != null )
				{
					if( existingSystemNum.longValue() > 0 )
					{
						this.m_existingSystem = true;
					}
				}

				if (test == null) {
					this.m_test = tcMgr.getTest(trial.getTestId());
				} else {
					this.m_test = test;
				}
				// The test is required here. A null result from getTest fails with
				// NullPointerException, which the TestConsoleException handler does not catch.
				this.m_testName = m_test.getName();

				if( m_existingSystem )
				{
					this.m_systemGuid = this.m_test.getString( "SYSTEM_GUID" );
					this.m_serverGuid = this.m_test.getString( "SERVER_GUID" );
				}
				else {
					this.m_systemGuid = null;
					this.m_serverGuid = null;
				}
				
				// An OftTrial never has its asset looked up, so its asset name stays null unless
				// an asset is passed in.
				if( testAsset == null && !( trial instanceof OftTrial ) ) {
					this.m_testAsset = tcMgr.getTestAsset(this.m_test.getAssetId());
				} else {
					this.m_testAsset = testAsset;
				}

				if( m_testAsset != null ) {
					m_testAssetName = m_testAsset.getName();
				} else {
					m_testAssetName = null;
				}

				if (tdt == null) {
					m_tdt = TestDriverManager.getInstance().getTestDriverType( this.m_test.getTestDriverTypeId());
				} else {
					m_tdt = tdt;
				}

				// Environment lookup failures are contained: they are logged and leave the
				// environment fields null, while the rest of the model still loads.
				try 
				{
					if (envInst != null) {
						this.m_envInst = envInst;
					} else {
						int envInstId = Long.valueOf( this.m_trial.getEnvInstanceId() ).intValue();
						EnvironmentManager em = EnvironmentManager.getInstance();
						this.m_envInst = em.listEnvInstance( envInstId );
					}

					if( this.m_envInst != null ) {
						Environment env = this.m_envInst.getEnvironment();
						// Defaults to an empty string when the environment has no application.
						String appName = "";
						if( env.getEnvironmentApp() != null ) {
							appName = env.getEnvironmentApp().getName();
						}
						this.m_envEntityDetailParam = new EntityDetailParam( env.getSource(), null, true, env.getDescription(), appName );
					} else {
						this.m_envEntityDetailParam = null;
					}
				} catch (Exception e) {
					m_logger.severe( "Unexpected exception to find environment instance: id=" + trial.getEnvInstanceId(), e );
					this.m_envInst = null;
					this.m_envEntityDetailParam = null;
				}

				if (tdInst == null) {
					m_tdInst = TestDriverManager.getInstance().getTestDriverInstance(trial.getTdInstanceId());
				} else {
					m_tdInst = tdInst;
				}

				// m_tdVersion is only assigned when a driver instance exists, so a missing
				// instance keeps the version from the previously loaded trial.
				if( this.m_tdInst != null ) {
					this.m_tdVersion = new TaasReportDAO().getTdVersion(this.m_tdInst.getTestDriverId());
	        	}

				// The long trial id is narrowed to int and truncates values beyond the int range.
				this.m_trialId = Long.valueOf( trial.getTrialId() ).intValue();
        
			} catch (TestConsoleException e) {
				m_logger.severe( "An error occurred while reading trial details " +  e );
			}
		}
		else
		{
			// A null trial clears the header and uses -1 for the id and status. m_existingSystem
			// and the GUIDs are not cleared here.
			this.m_trialId = -1;
			this.m_trialName = null;
			this.m_status = -1;
			this.m_startTime = null;
			this.m_endTime = null;
			this.m_envInstName = null;
			this.m_tdInstName = null;
			this.m_testName = null;
			this.m_envEntityDetailParam = null;
			this.m_testAssetName = null;
			this.m_testAsset = null;
			this.m_envInst = null;
			this.m_tdInst = null;
			this.m_tdAccessUrl = null;
			this.m_test = null;
			this.m_tdt = null;
			this.m_tdVersion = null;
		}
	}

	/**
	 * Reset the view model based on the given Trial object
	 * @param trial The Trial object set to the view model
	 */
	public void setTrial( Trial trial )
	{
		this.initializeModel( trial, null, null, null, null, null, null );
	}
	
	public String getTrialExecLogs() throws TestConsoleException {
		// Uses the cached trial when present, and otherwise fetches it again by the current id.
		Trial trial = m_trial != null ? m_trial : TestConsoleManager.getInstanceByTrialId(this.getTrialId()).getTrial(this.getTrialId());
		if(trial != null)
			return trial.getTrialExecLogs();
		return null;
	}

	public TestDriverType getTestDriverType() {
		return m_tdt;
	}

	public Test getTest() {
		return m_test;
	}

	/**
	 * @return Returns the trial.
	 */
	public Trial getTrial() {
		return m_trial;
	}
	
	/**
	 * @return Returns the trialId.
	 */
	public int getTrialId() {
		return this.m_trialId;
	}
	
	/**
	 * @return Returns the trialName.
	 */
	public String getTrialName() {
		return this.m_trialName;
	}

	/**
	 * @return Returns the startTime.
	 */
	public Date getStartTime() {
		return this.m_startTime;
	}
	
	/**
	 * @return Returns the startTime
	 */
	public String getFormattedStartTime()
	{
		return DateUtil.getDefaultFormattedDate( this.m_startTime );	
	}
	
	/**
	 * @return Returns the endTime.
	 */
	public Date getEndTime() {
		return this.m_endTime;
	}
	
	/**
	 * @return Returns the endTime
	 */
	public String getFormattedEndTime()
	{
		return DateUtil.getDefaultFormattedDate( this.m_endTime );	
	}
	
	/**
	 * @return Returns the trial status in Integer
	 */
	public int getStatusCode() {
		return this.m_status;
	}
	
	/**
	 * @return Returns the localized trial status value in String format.
	 */
	public String getStatus() {
		return TrialStatus.fromIntValue(m_status).getLocalizedString();
	}
	
	/**
	 * @return Returns test name
	 */
	public String getTestName()
	{
		return this.m_testName;
	}

	/**
	 * @return Returns test environment name
	 */
	public String getTestEnvironmentName()
	{
		if( m_envInst != null ) {
			return m_envInst.getName();
		} else if( m_trial != null ) {
			return m_trial.getEnvInstanceName();
		} else {
			return null;
		}
	}

	/**
	 * @return EntityDetailParam of Test Environment
	 */
	public EntityDetailParam getTestEnvEntityDetailParam() {
		return this.m_envEntityDetailParam;
	}

	/**
	 * @return Returns test asset name
	 */
	public String getTestAssetName() {
		return this.m_testAssetName;
	}
	
	public TestAsset getTestAsset() {
		return this.m_testAsset;
	}

	public EnvironmentInstance getEnvInst() {
		return this.m_envInst;
	}
	
	public TestDriverInstance getTdInst() {
		return this.m_tdInst;
	}
	
	/**
	 * @param autoRefreshFrequency the auto refresh frequency timer to set
	 */
	public void setAutoRefreshFrequency( int autoRefreshFrequency )
	{
		this.m_autoRefreshFrequency = autoRefreshFrequency;
	}
	
	/**
	 * Get the auto refresh frequency timer
	 */
	public int getAutoRefreshFrequency()
	{
		return m_autoRefreshFrequency;
	}
	
	/**
	 * Get the predefined polling interval list
	 * @return: the polling interval list
	 */
	public List<SelectItem> getPollingIntervalList()
	{
		// The list is built lazily once per model instance. Its labels use the bundle as of first
		// access.
		if( this.s_pollingIntervalList == null )
		{
			this.s_pollingIntervalList = new ArrayList<SelectItem>();
			
			//Option 1. Off
			SelectItem item = new SelectItem( AUTO_REFRESH_OFF, MessageUtil.getDefaultBundleString( TAAS_TRIALHOME_OLT_PAGE_AUTO_REFESH_OFF_TXT) );
			this.s_pollingIntervalList.add( item );

			//Option 2. 30 second
			item = new SelectItem( AUTO_REFRESH_30_SECS , MessageUtil.getDefaultBundleString( TAAS_TRIALHOME_OLT_PAGE_AUTO_REFESH_30_SEC_TXT ) );
			this.s_pollingIntervalList.add( item );

			//Option 3. 1 minute
			item = new SelectItem( AUTO_REFRESH_1_MIN , MessageUtil.getDefaultBundleString( TAAS_TRIALHOME_OLT_PAGE_AUTO_REFESH_1_MIN_TXT ) );
			this.s_pollingIntervalList.add( item );
			
			//option 4. 3 minute
			item = new SelectItem( AUTO_REFRESH_3_MINS , MessageUtil.getDefaultBundleString( TAAS_TRIALHOME_OLT_PAGE_AUTO_REFESH_3_MIN_TXT ) );
			this.s_pollingIntervalList.add( item );
		}
		
		return this.s_pollingIntervalList;
	}
	
	public boolean isExistingSystem() {
		return this.m_existingSystem;
	}

	public String getSystemGuid() {
		return this.m_systemGuid;
	}

	public String getServerGuid() {
		return this.m_serverGuid;
	}

	public String getEnvInstName() {
		return this.m_envInstName;
	}
	
	public String getTdInstName() {
		return this.m_tdInstName;
	}

	public String getTdVersion() {
		return this.m_tdVersion;
	}

	public String getNavSource() {
		String navSource = (String) AdfUtil.resolveVariable( "pageFlowScope.navSource" );
		return (navSource == null) ? "taas-my-test" : navSource;
	}
	
	public boolean getDisableStop(){
		boolean retVal = true;
		// Stop is enabled only while the status code equals 32. Every other status disables it.
		if(this.getStatusCode() == 32){
			retVal = false;
		}
		return retVal;
	}

}
