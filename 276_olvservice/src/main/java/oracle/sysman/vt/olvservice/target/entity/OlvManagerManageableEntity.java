/*
 * Models a manager target as an EM manageable entity whose type is always the manager type
 * constant, and carries what is needed to reach that manager: its URL, login credentials, target
 * UUID, the agent URL passed to the base class, and a live-sync flag. The constructor hands these
 * to init. Description and the three timeout values are set only through setters, and the timeouts
 * keep their field defaults until then.
 */
package oracle.sysman.vt.olvservice.target.entity;

import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.vt.olvservice.target.util.OlvTargetConstants;

public class OlvManagerManageableEntity extends ManageableEntity  {
    
    private String targetUuid;
    private String url;
    private String username;
    private String password;
    private String description;
    private String liveSyncEnabled;
    
    /**
     * Default timeout values used until a setter replaces them. No setter checks the value, so
     * zero or negative numbers are stored as given.
     */
    private int productTimeoutSettings = 60;
    private int olvmJobShortRunningTimeout = 5;
    private int sshServiceTimeoutSettings = 10;
    
    /**
     * The entity type is fixed to the manager constant, so only the target name varies. The
     * description is not among the arguments and stays null until setDescription is called.
     */
    public OlvManagerManageableEntity(String targetName, String targetUuid, String emdUrl, String olvmUrl, String olvmUsername, String olvmPassword, String liveSyncEnabled) {
    super(OlvTargetConstants.ORACLE_VT_OLV_MANAGER, targetName);
    this.init(targetUuid, emdUrl, olvmUrl, olvmUsername, olvmPassword, liveSyncEnabled);
    }
    /**
     * Every argument is stored without checks, so null values pass through unchanged. The agent
     * URL goes to the base class through setAgent rather than to a field of this class.
     */
    private void init(String targetUuid, String emdUrl, String olvmUrl, String olvmUsername, String olvmPassword, String liveSyncEnabled){
    this.targetUuid = targetUuid;
    setAgent(emdUrl);
    this.url  = olvmUrl;
    this.username=olvmUsername;
    this.password=olvmPassword;
    // The live-sync flag is kept as the raw String it arrives as. It is not parsed into a boolean
    // here.
    this.liveSyncEnabled = liveSyncEnabled;
    }
    public void setTargetUuid(String targetUuid) {
        this.targetUuid = targetUuid;
    }

    public String getTargetUuid() {
        return targetUuid;
    }
    
    public void setUsername(String usr) {
        this.username = usr;
    }
   
    public String getUsername() {
        return username;
    }
    /**
     * The password is held in plain form in this field and is returned unchanged by getPassword.
     */
    public void setPassword(String passwd) {
        this.password = passwd;
    }
   
    public String getPassword() {
        return password;
    }
    
    public void setUrl(String url) {
        this.url=url;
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
    
    public void setLiveSyncEnabled(String liveSyncEnabled){
        this.liveSyncEnabled = liveSyncEnabled;
    }
    
    public String getLiveSyncEnabled(){
        return liveSyncEnabled;
    }
    
        
    /**
     * The new value replaces the default of 60 outright.
     */
    public void setProductTimeoutSettings(int timeoutInMinute){
        this.productTimeoutSettings = timeoutInMinute;
        
    }
    public int getProductTimeoutSettings(){
        return productTimeoutSettings;
    }
    
    public void setSshServiceTimeoutSettings(int sshServiceTimeoutSettings) {
        this.sshServiceTimeoutSettings = sshServiceTimeoutSettings;
    }
    
    public int getSshServiceTimeoutSettings() {
        return sshServiceTimeoutSettings;
    }
    
    /**
     * The new value replaces the default of 5 outright.
     */
    public void setOlvmJobShortRunningTimeout(int olvmJobShortRunningTimeout){
        this.olvmJobShortRunningTimeout = olvmJobShortRunningTimeout;
    }
    
    public int getOlvmJobShortRunningTimeout(){
        return olvmJobShortRunningTimeout;
    }
    
    
    

}
