/*
 * Prepares and validates the details page of a far sync creation flow against a source database.
 * initializeData copies the source connection, target name and type from the shared data bean,
 * then initializeFSDataBean seeds that bean with RAC credentials, version flags, broker presence,
 * open-mode and repository checks, directories, destination home and host credentials.
 * performValidations later checks the destination host, home, SID, spfile name and credentials,
 * validates both homes, optionally prepares a broker config bean, re-derives directories, connects
 * ASM or sets OMF locations, and runs the creation bean's page checks. Helpers report problems
 * through a shared Hashtable whose "mainText" entry processError turns into a ValidationException.
 */
package oracle.sysman.ha.dataguard.ui.farsync;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.db.dg.crt.CreateConfigBean;
import oracle.sysman.db.dg.rsc.DGMsg;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.util.dbclone.DBCloneController;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emInternalSDK.db.ROOHConfig;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.config.validation.ValidationException;
import oracle.sysman.emo.util.dbclone.xml.TemplateManager;
import oracle.sysman.ha.dataguard.model.DGValidationMessage;
import oracle.sysman.ha.dataguard.model.DataGuardUtil;

public class FarSyncDetailsPageModel extends FarSyncBasePageModel {
	static final Log4jLogger s_log = Log4jLogger
			.getInstance(FarSyncDetailsPageModel.class);

	/**
	 * Shared wizard bean, assigned from getDataBean at the start of initializeFSDataBean;
	 * performValidations skips its own checks while it is still null.
	 */
	FarSyncDataBean m_dataBean;
	private EMConnection m_sourceDBConn;
	private String m_srcDBTargetName;
	private String m_srcDBTargetType;

	// stbyCreateBean
	private CreateConfigBean createConfigBean;

	/**
	 * Destination Oracle home chosen before initialization; when empty, initializeFSDataBean fills
	 * it with the source home before storing it in the bean.
	 */
	private String m_destOracleHome;

	@Override
	public void initializeData() throws Exception{
		// These three fields must be set before initializeFSDataBean runs, because it reads the
		// connection and the target type without null checks.
		m_sourceDBConn = getDataBean().getSrcDBConnection();
		m_srcDBTargetName = getDataBean().getTarget();
		m_srcDBTargetType = getDataBean().getType();
		initializeFSDataBean();
		
		
	}

	/**
	 * Initialize main page data bean, also initialize DB side of things The DB
	 * connections has to be already initialized in the data bean before calling
	 * this method.
	 * 
	 * @throws VxxStandbyException
	 */
	public void initializeFSDataBean() throws Exception {
		try {
			m_dataBean = getDataBean();
			m_dataBean.setStorageType("FILE_SYSTEM");
			m_dataBean.setBeanLocale(getLocale());

			// One table is shared by the checks below, and processError runs after each one, so
			// the flow stops at the first check that writes a "mainText" entry.
			Hashtable errors = new Hashtable();

			DBCloneController
					._isTargetDb11gNotRac(m_dataBean, m_sourceDBConn,
							m_srcDBTargetName, m_dataBean.getCloneBundle(),
							errors);

			processError(errors);

			boolean isRAC = false;

			// Only the type string "rac_database", in any letter case, marks the source as RAC.
			if (m_srcDBTargetType.equalsIgnoreCase("rac_database"))
				isRAC = true;

			// ASSERT: Target DB Context initialization
			if (isRAC) {

				// For RAC, the bean receives the source connection's user, password, role and
				// descriptor in this fixed order, at indexes 0 to 3.
				String creds[] = new String[4];
				creds[0] = m_sourceDBConn.getUsername();
				creds[1] = m_sourceDBConn.getPassword();
				creds[2] = m_sourceDBConn.getConnectingRole();
				creds[3] = m_sourceDBConn.getConnectionDescriptor();

				m_dataBean.setBeanPrmyCreds(creds);
				m_dataBean._setSrcDbName(m_srcDBTargetName);

				// Intialize the Primary Target
				m_dataBean.setPrmyTarget(m_srcDBTargetName, m_srcDBTargetType,
						true);
			} else {
				// Not RAC, initialize the target only
				m_dataBean.setPrmyTarget(m_srcDBTargetName, m_srcDBTargetType,
						true);
			}

			m_dataBean.setIsRac(isRAC);

			// Initialize the Db version for source target
			String targetDBVersion = m_sourceDBConn.getDBVersion();
			m_dataBean.setSrcHomeVersion(targetDBVersion);

			// also seed is11gOrHigher
			boolean isTarget11g = false;

			// A source version that compares at or above 11.0.0.0.0 sets the flag to true. For
			// example, 12.1.0.2.0 gives true and 10.2.0.5.0 leaves it false.
			if (TemplateManager.compareVersion(targetDBVersion, "11.0.0.0.0") >= 0)
				isTarget11g = true;

			m_dataBean.setIs11gOrHigher(isTarget11g);

			// initialize the context target
			m_dataBean.setContextTarget(m_srcDBTargetName, m_srcDBTargetType);

			// Need to call this to get Standby BEan properly initialized
			m_dataBean.initAddBean();

			// initAddBean must run first. The creation bean fetched here is then marked as
			// add-site when a broker configuration already exists on the source connection.
			createConfigBean = m_dataBean.getAddBean();

			// Check if Data Guard Broker is configured
			// with current connection instance
			boolean isDGBrokerConfigExisting = DataGuardUtil
					.doesDGConfigExist(m_sourceDBConn);

			createConfigBean.setIsAddSite(isDGBrokerConfigExisting);
			m_dataBean.setUsingBroker(isDGBrokerConfigExisting);

			// check if Target is open
			DBCloneController.checkTargetDBOpenMode(m_dataBean, errors,
					m_dataBean.getCloneBundle());

			processError(errors);

			// check if target is a repository database
			DBCloneController.checkTargetDBisRepositoryDB(null, m_dataBean,
					errors, m_dataBean.getCloneBundle());
			processError(errors);

			// Initialize Unique Sequence
			m_dataBean.setUniqueSequence(errors);
			processError(errors);

			// Populate perl on OMS
			m_dataBean.setPerlLocationOnOMS(getDataBean().getOmsPerlPath());

			// Evaluate and initialize various directories
			m_dataBean.setDefaultBeanProperties(errors, "source");
			processError(errors);

			// An empty destination home falls back to the source Oracle home before it is stored
			// as the host home.
			if (StandbyUtil.checkEmpty(m_destOracleHome))
				m_destOracleHome = m_dataBean.getSrcOracleHome();

			m_dataBean.setHostOH(m_destOracleHome);

			
			// Dest host name was not provided hence default to src host name
			if ((StandbyUtil.checkEmpty(m_dataBean.getDestHostName()))) {
				// When no destination host was given, the source host name is stored as the
				// selected host.
				m_dataBean.setSelectedHostOH(m_dataBean.getSrcHostName());
			}

			// Destination directory defaults are derived only after the host home and selected
			// host have been set above.
			m_dataBean.setDefaultBeanProperties(errors, "destination");
			processError(errors);

			m_dataBean.setStorageType("FILE_SYSTEM");
			// Credential references and names are copied last, once the host names are known.
			populateCreds();
			 
		} catch (VxxStandbyException e) {
			// If the standby exception's own error table has a "mainText" entry, it is converted
			// to a ValidationException. Otherwise the original exception is rethrown.
			processError(e.errors);
			throw e;
		}
	}

	/**
	 * Each credential segment bean is optional, and a null bean leaves the matching reference and
	 * name untouched. Host credential names are resolved against the host they apply to, and the
	 * Windows service credential is resolved against the destination host. The ASM credential is
	 * read only when the bean reports ASM.
	 */
	private void populateCreds() throws EMCredentialException{
		//*** Target host
		EMCredsSegmentBean destHostCredsBean = m_dataBean.getDestHostCredsBean();
		if (destHostCredsBean  != null) {
			EMCredentialReference destHostCredRef = destHostCredsBean.getCredentialReference();
			m_dataBean.setDestHostCredRef(destHostCredRef);
			String credsName = DataGuardUtil.getCredName(destHostCredRef,m_dataBean.getDestHostName(),"host");
			m_dataBean.setDestHostCredsName(credsName);
		}

		//*** Source host
		EMCredsSegmentBean srcHostCredsBean = m_dataBean.getSrcHostCredsBean();
		if (srcHostCredsBean != null) {
			EMCredentialReference srcHostCredRef = srcHostCredsBean.getCredentialReference();
			m_dataBean.setSrcHostCredRef(srcHostCredRef);
			String credsName = DataGuardUtil.getCredName(srcHostCredRef,m_dataBean.getSrcHostName(),"host"); 
			m_dataBean.setSrcHostCredsName(credsName);
		}
		// **ASM cred
		if (m_dataBean.isAsm()) {
			EMCredsSegmentBean asmCredBean = m_dataBean.getAsmCredsBean();
			if (asmCredBean != null){
				EMCredentialReference asmCredRef = asmCredBean.getCredentialReference();
				m_dataBean.setAsmCredsRef(asmCredRef);
				String credsName = ConfigUtil.getCredName(asmCredRef);
				m_dataBean.setAsmCredName(credsName);
			}
		}
		// Windows Svc Host
		EMCredsSegmentBean winSvcHostCredsBean = m_dataBean.getWinSvcHostCredsBean();
		if (winSvcHostCredsBean  != null) {
			EMCredentialReference winSvcHostCredRef = winSvcHostCredsBean.getCredentialReference();
			m_dataBean.setWinSvcHostCredRef(winSvcHostCredRef);
			String credsName = DataGuardUtil.getCredName(winSvcHostCredRef,m_dataBean.getDestHostName(),"host");
			m_dataBean.setWinSvcHostCredsName(credsName);
		}
	}

	/**
	 * With no initialized data bean, only the superclass validations run. Otherwise each check
	 * throws on its first failure, so later steps can rely on the destination host, home, SID,
	 * spfile name, standby target name and both host credential names being present.
	 */
	@Override
	public List<DGValidationMessage> performValidations() throws Exception {

		if (m_dataBean != null) {
			String destHost = m_dataBean.getDestHostName();
			if (DataGuardUtil.isNullOrEmpty(destHost))
				throw new ValidationException(
						getMsgBundle()
								.getString("ERR_DEST_HOST_MISSING"));

			// Host and home are trimmed before they are stored, and the empty checks run on the
			// trimmed values, so a value made only of spaces is rejected.
			m_dataBean.setSelectedHostOH(destHost.trim());
			// The home is read back from the bean rather than from m_destOracleHome, so it
			// reflects what the page stored.
			String oh = m_dataBean.getDestOracleHome();

			if (DataGuardUtil.isNullOrEmpty(oh))
				throw new ValidationException(
						getMsgBundle().getString(
								"ERR_DEST_ORACLE_HOME_MISSING"));

			m_dataBean.setHostOH(oh.trim());

			if (DataGuardUtil.isNullOrEmpty(m_dataBean.getDestSid())
					|| DataGuardUtil.isNullOrEmpty(m_dataBean.getSpName())
					|| DataGuardUtil.isNullOrEmpty(m_dataBean
							.getStbyTargetName()))
				throw new ValidationException(getMsgBundle().getString(
						"ERR_MISSING_REQUIRED_FS_ATTRIBS"));

			// Both host credential names are required because validateOracleHomes below takes each
			// name along with its reference.
			if (DataGuardUtil.isNullOrEmpty(m_dataBean.getSrcHostCredName())
					|| DataGuardUtil.isNullOrEmpty(m_dataBean
							.getDestHostCredName()))
				throw new ValidationException(getMsgBundle().getString(
						"ERR_MISSING_CRED_NAMES"));

			// The returned array holds the source home version at index 0 and the destination home
			// version at index 1; the Windows and SID checks below use the destination version.
			String[] src_dest_home_version = StandbyUtil.validateOracleHomes(
					m_dataBean.isRAC(null), getReposConn(),
					m_dataBean.getTarget(), m_dataBean.getSrcHostName(),
					m_dataBean.getSrcOracleHome(), m_dataBean.getOmsPerlPath(),
					m_dataBean.getSrcHostCredRef(),
					m_dataBean.getSrcHostCredName(),
					m_dataBean.getDestHostName(), m_dataBean.getDestOracleHome(),
					m_dataBean.getDestHostCredName(), m_dataBean.getDestHostCredRef(),
					getMsgBundle());

			// *** Set source and dest home versions
			m_dataBean.setSrcHomeVersion(src_dest_home_version[0]);
			m_dataBean.setDestHomeVersion(src_dest_home_version[1]);

			// *** validate data for Windows platform
			if (m_dataBean.isNT()) {
				// Windows only. The service user is checked against the destination home and its
				// version, so this must follow the home version lookup.
				ConfigUtil.validateWindowsSvcUser(m_dataBean.getDestHostName(), m_dataBean.getDestOracleHome(), m_dataBean.getDestHostCredRef(),  m_dataBean.getWinSvcHostCredRef(), m_dataBean.getDestHomeVersion(), m_dataBean.getOmsPerlPath());
			}

			// Fetch the ORACLE_BASE configuration of the destination home
			ROOHConfig roohConfig = ConfigUtil.getROOHConfig(getReposConn(),
					m_dataBean.getDestHostName(),
					m_dataBean.getDestHostCredRef(), m_dataBean.getOmsPerlPath(),
					m_dataBean.getDestOracleHome());

			// The SID check needs the destination home's ORACLE_BASE configuration. A null result
			// becomes a plain Exception whose message names the home and the host.
			if (roohConfig == null) {
				throw new Exception(MessageFormat.format(
						getMsgBundle().getString(
								"FETCH_ROOH_POJO_FOR_OH_ERROR"), m_dataBean
								.getDestOracleHome(),
								m_dataBean.getDestHostName()));
			}

			String destOracleBaseConfig = roohConfig.getOracleBaseConfig();

			// Validate Target Dest Sid
			StandbyUtil.isDestSidOk(m_dataBean.getDestHostName(),
					m_dataBean.getDestSid(), m_dataBean.getDestOracleHome(),
					destOracleBaseConfig, m_dataBean.isNT(), getReposConn(),
					m_dataBean.getDestHostCredRef(),
					m_dataBean.getDestHomeVersion(), m_dataBean.getOmsPerlPath(),
					NLSUtil.getClientLocale(), getMsgBundle());

			// Validate Spfile name
			StandbyUtil.validateSpName(m_dataBean.getSpName(),
					getMsgBundle());

			// The broker flag was set during initialization from whether a broker configuration
			// exists. Only in that case is a ConfigBean prepared, using the DG message bundle in
			// the client locale.
			if (m_dataBean.getUsingBroker()) {
				// Init the configBean

				// Res bundle for DG
				ResourceBundle dgBundle = ResourceBundle.getBundle(
						DGMsg.class.getName(), NLSUtil.getClientLocale());

				ConfigBean configBean = StandbyUtil.prepareConfigBean(
						m_dataBean.getTarget(), m_dataBean.getType(),
						m_dataBean.getDbCredRef(), m_dataBean.getSrcHostCredRef(),
						getServletContext(), getReposConn(), dgBundle);

				m_dataBean.setConfigBean(configBean);
			}

			// A fresh error table is used here. The directories are derived again because the
			// host, home and versions may have changed since initialization.
			Hashtable errors = new Hashtable();
			m_dataBean.setRepConnection(getReposConn());

			// Reinit the directories
			m_dataBean.setDefaultBeanProperties(errors, "source");
			processError(errors);

			m_dataBean.setDefaultBeanProperties(errors, "destination");
			processError(errors);

			// ***** ASM Specific Stuffs
			if (m_dataBean.getStorageType().equals("ASM_STORAGE")) {
				// Only the value "ASM_STORAGE" takes the ASM connection path. Any other storage
				// type switches all directories to OMF conversion and initializes OMF locations.
				validateAndConnectASM();
			} else {
				// Initialize the specific directory types
				m_dataBean.setAllDir("CONVERT_OMF");
				m_dataBean.initOmfLocations(errors);
				processError(errors);
			}
			
			// Validate the details in createConfigBean  
			validateCreateConfigBean();
			
			//Destination global db name
			m_dataBean.setDestGlobalDbName(m_dataBean.getSrcDbName());
			
		}
		// By this point the destination global name has been set to the source database name,
		// after all page checks have passed.
		return super.performValidations();
	}

	/**
	 * Requires a non-empty ASM credential name and an ASM target discovered on the destination
	 * host, and throws a ValidationException otherwise. It then derives ASM defaults, stores the
	 * connection service, opens and keeps the ASM connection, and loads disk group defaults,
	 * stopping at the first "mainText" error.
	 */
	private void validateAndConnectASM() throws ValidationException,
			SQLException {
		Hashtable errors = new Hashtable();
		// validate that an ASM credential name was provided
		if ((m_dataBean.getAsmCredName() != null)
				&& (!m_dataBean.getAsmCredName().isEmpty())) {
			// *** ASM
			if (!StandbyUtil.isAsmTargetOnHost(getReposConn(),
					m_dataBean.getDestHostName())) { // No ASM target on
														// Standby Host
				throw new ValidationException(
						MessageFormat
								.format(getMsgBundle()
										.getString(
												"NO_ASM_TARGET_DISCOVERED_ON_DESTINATION_HOST_ERR"),
										m_dataBean
												.getDestHostName()));
			} else {// ASM instance exists

				m_dataBean.setIsASMInstanceExist(true);
				// Set targetDBName before creating connections for Dest Host
				m_dataBean.setTargetDbName(m_dataBean.getTarget());
				m_dataBean.setType(m_dataBean.getType());

				m_dataBean.setDefaultBeanProperties(null, errors);
				processError(errors);
				m_dataBean.setMoreDefaultBeanProperties(errors);
				processError(errors);
				// Initialize the connection service
				ConnectionService connSrv = (ConnectionService) ServiceUtil
						.getService(getServletContext(),
								ConnectionService.class.getName());
				m_dataBean.setConnectionService(connSrv);
				// ***Begin connection for ASM target
				OracleConnection asmTgtConnection = m_dataBean
						.getASMConnection(errors, getLocale());
				processError(errors);
				// we store the connection
				m_dataBean.setAsmTargetConnection(asmTgtConnection);
				// Init the diskgroup info
				m_dataBean.setDefaultDiskGroupsForLovs(errors);
				processError(errors);
				// The connected flag is set only when the table holds no entries at all. This is
				// stricter than processError, which looks only at "mainText".
				if (errors.isEmpty()) {
					m_dataBean.setAsmConnected(true);
				}

			}
		} else { // ASM credential required
			throw new ValidationException(getMsgBundle().getString(
					"ERR_MISSING_ASM_CRED_NAME"));
		}

	}

	/**
	 * Runs the creation bean's validations for pages 1, 3, 4 and 5 in that order, and the first
	 * one that throws stops the rest.
	 */
	private void validateCreateConfigBean() throws VxxStandbyException, SQLException {
		// Run validations for each page of wizard
		CreateConfigBean crtConfigBean = m_dataBean.getAddBean();

		// Wizard page 1
		crtConfigBean.validatePage1();

		// Wizard page 3
		crtConfigBean.validatePage3();

		// Wizard page 4
		crtConfigBean.validatePage4();

		// Wizard page 5
		crtConfigBean.validatePage5();
	}

	
	/**
	 * Only the "mainText" entry counts here. A null or empty value lets the flow continue, and
	 * other keys in the table are ignored.
	 */
	private void processError(Hashtable errors) throws ValidationException {
		String error = (String) errors.get("mainText");
		if (error != null && !error.isEmpty())
			throw new ValidationException(error);
	}

	public void setSourceDBConn(EMConnection m_sourceDBConn) {
		this.m_sourceDBConn = m_sourceDBConn;
	}

	public EMConnection getSourceDBConn() {
		return m_sourceDBConn;
	}

	public void setSrcDBTargetName(String m_srcDBTargetName) {
		this.m_srcDBTargetName = m_srcDBTargetName;
	}

	public String getSrcDBTargetName() {
		return m_srcDBTargetName;
	}

	public void setSrcDBTargetType(String m_srcDBTargetType) {
		this.m_srcDBTargetType = m_srcDBTargetType;
	}

	public String getSrcDBTargetType() {
		return m_srcDBTargetType;
	}

	public void setCreateConfigBean(CreateConfigBean createConfigBean) {
		this.createConfigBean = createConfigBean;
	}

	public CreateConfigBean getCreateConfigBean() {
		return createConfigBean;
	}
	

	/**
	 * A home set before initialization overrides the source-home default that initializeFSDataBean
	 * would otherwise apply.
	 */
	public void setDestOracleHome(String m_destOracleHome) {
		this.m_destOracleHome = m_destOracleHome;
	}

	public String getDestOracleHome() {
		return m_destOracleHome;
	}

}
