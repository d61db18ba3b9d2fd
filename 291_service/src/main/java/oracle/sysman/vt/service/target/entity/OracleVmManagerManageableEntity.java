/*
 * Holds the connection settings and tuning values for one manager target: its identifier, agent,
 * manager and console URLs, login, live-sync flag and four timeouts. The main constructor fixes
 * the target type to TargetConstants.ORACLE_VM_MANAGER and hands the agent URL to the inherited
 * setAgent. Every other value lives in fields here that are read and replaced through plain
 * getters and setters.
 */
package oracle.sysman.vt.service.target.entity;

import oracle.sysman.emSDK.core.target.ManageableEntity;

public class OracleVmManagerManageableEntity extends ManageableEntity {

    private String targetUuid ;

    /**
     * ovm manager url
     */
    private String url ;

    private String consoleUrl ;

    private String username ;

    private String password ;

    private String description ;

	/**
	 * Stored as text, and the constructor takes it as given with no parsing.
	 */
	private String liveSyncEnabled;
	
	private String isExalogic;
	
    /**
     * These defaults apply until a setter overrides them, and the setters accept any int, so zero
     * or negative values are stored unchecked.
     */
    private int networkTimeoutSettings = 60;

    private int productTimeoutSettings  = 60;
    
    private int ovmJobShortRunningTimeout = 5;
    
    private int sshServiceTimeoutSettings = 10;
    
    /**
     * Description and the other flag field are not parameters here, so they stay null until their
     * setters run, and the timeouts keep their field defaults of 60, 60, 5 and 10.
     */
    public OracleVmManagerManageableEntity(String targetName,
				           String targetUuid,
				           String emdUrl,
				           String ovmmUrl,
				           String ovmmConsoleUrl,
				           String ovmUserName,
				           String ovmPassword,
					   String liveSyncEnabled
				           ) {

		super(TargetConstants.ORACLE_VM_MANAGER,
			  targetName);
	
		init(targetUuid,emdUrl,ovmmUrl,ovmmConsoleUrl,ovmUserName,ovmPassword,liveSyncEnabled);
    }

    private void init(String targetUuid,
			  String emdUrl,
		      String ovmmUrl,
		      String ovmmConsoleUrl,
		      String ovmUserName,
		      String ovmPassword,
			  String liveSyncEnabled
		      ) {
		
		this.targetUuid = targetUuid;
		// The agent URL goes to the inherited setAgent rather than to a field of this class, so no
		// getter here returns it.
		setAgent(emdUrl);
		this.url = ovmmUrl;
		this.consoleUrl = ovmmConsoleUrl;
		this.username = ovmUserName;
		this.password = ovmPassword;
		this.liveSyncEnabled = liveSyncEnabled;

    }
    
	public void setTargetUuid(String targetUuid) {
		this.targetUuid = targetUuid;
	}

	public String getTargetUuid() {
		return targetUuid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setLiveSyncEnabled(String liveSyncEnabled) {
		this.liveSyncEnabled = liveSyncEnabled;
	}

	public String getLiveSyncEnabled() {
		return liveSyncEnabled;
	}

	public void setConsoleUrl(String consoleUrl) {
		this.consoleUrl = consoleUrl;
	}

	public String getConsoleUrl() {
		return consoleUrl;
	}

	public void setIsExalogic(String isExalogic) {
		this.isExalogic = isExalogic;
	}

	public String getIsExalogic() {
		return isExalogic;
	}

	/**
	 * The parameter name speaks of minutes, but the value is stored as given with no conversion.
	 */
	public void setNetworkTimeoutSettings(int timeoutInMinute) {
		this.networkTimeoutSettings = timeoutInMinute;
	}

	public int getNetworkTimeoutSettings() {
		return networkTimeoutSettings;
	}

	public void setProductTimeoutSettings(int timeoutInMinute) {
		this.productTimeoutSettings = timeoutInMinute;
	}

	public int getProductTimeoutSettings() {
		return productTimeoutSettings;
	}

	public void setSshServiceTimeoutSettings(int sshServiceTimeoutSettings) {
		this.sshServiceTimeoutSettings = sshServiceTimeoutSettings;
	}

	public int getSshServiceTimeoutSettings() {
		return sshServiceTimeoutSettings;
	}

	public void setOvmJobShortRunningTimeout(int ovmJobShortRunningTimeout) {
		this.ovmJobShortRunningTimeout = ovmJobShortRunningTimeout;
	}

	public int getOvmJobShortRunningTimeout() {
		return ovmJobShortRunningTimeout;
	}

    
}
