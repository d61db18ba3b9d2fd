/*
 * Holds the wizard state for creating a far sync instance on top of CreateBean, adding fields for
 * the source target, credentials, storage type and procedure details. Credential segment beans are
 * created lazily on first access and then served from the superclass, and the credential
 * references are cached in turn from those beans. The storage type decides where the recovery and
 * database areas go: file system and Exascale values map to plain paths, and ASM_STORAGE maps to
 * disk groups. setStorageType must be called before any area getter, setter or storage flag, since
 * each of them dereferences the stored type.
 */
package oracle.sysman.ha.dataguard.ui.farsync;

import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.db.dg.crt.CreateBean;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emo.config.util.ConfigUtil;

public class FarSyncDataBean extends CreateBean
{
    private String              m_target;
    private String              m_type;
    private EMCredentialReference   m_dbCredRef;
    private EMConnection            m_srcDBConnection;

    private String          m_omsPerlPath;
    private String      m_srcHostCredName;
    private String      m_destHostCredName;
    private String      m_winSvcHostCredsName;
    private String      m_asmCredName;

    private boolean     m_isAsm = false;
    
    private String m_srcHomeVersion;
    private String m_procedureName;
    private String m_procedureDesc;
    /**
     * Caches the resolved Oracle base; getSrcOracleBase fills it on its first call.
     */
    private String m_srcOraBase;
    
  

    private ConfigBean      m_configBean;

    private String redoDestStandbys;
    /**
     * Defaults to true, so a new listener for the far sync is assumed unless a caller turns it
     * off.
     */
    private boolean         m_isNewListenerForFS = true;
    private OracleConnection    m_asmTargetConnection;


    // Storage type can be Exascale    
    private String m_storageType;


    public String getTarget() { return m_target; }
    public void setTarget( String target ) { m_target = target; }

    public String getType() { return m_type; }
    public void setType( String type ) { m_type = type; }

    public EMCredentialReference getDbCredRef() { return m_dbCredRef; }
    public void setDbCredRef( EMCredentialReference dbCredRef ) {
        m_dbCredRef = dbCredRef;
    }    

    public EMConnection getSrcDBConnection() { return m_srcDBConnection; }
    public void setSrcDBConnection( EMConnection srcDBConnection ) {
        m_srcDBConnection = srcDBConnection;
    }  


    public void setOmsPerlPath( String path ){
        m_omsPerlPath = path;
    }
    protected String getOmsPerlPath(){
        return m_omsPerlPath;
    }

      
     public void setSrcHostCredsName( String credsName ) {
     m_srcHostCredName = credsName;
     }
     public String getSrcHostCredName() {
     return m_srcHostCredName;
     }

   
     public void setDestHostCredsName( String credsName ) {
     m_destHostCredName = credsName;
     }
     public String getDestHostCredName() {
     return m_destHostCredName;
     }

   
    public void setWinSvcHostCredsName( String m_winSvcHostCredsName ) {
    this.m_winSvcHostCredsName = m_winSvcHostCredsName;
    }
    public String getWinSvcHostCredsName() {
    return m_winSvcHostCredsName;
    }

 /**
  * Lazily creates the Windows service host credential bean on first access; later calls return the
  * same superclass instance.
  */
 public EMCredsSegmentBean getWinSvcHostCredsBean() {
    if ( super.getWinSvcHostCredsBean() == null ) {  
        initWinSvcHostCredsBean();
    }
    
    return super.getWinSvcHostCredsBean();
 }

 public EMCredsSegmentBean getSrcHostCredsBean() {
    if ( super.getSrcHostCredsBean() == null ) {
        // The source host credential segment is created for the source host name with the host
        // credential type.
        initSrcHostCredsBean( getSrcHostName(), "host" );
    }
    return super.getSrcHostCredsBean();
 }

  public EMCredsSegmentBean getDestHostCredsBean() {
     if ( super.getDestHostCredsBean() == null ) {
       initDestHostCredsBean();
     }
    return super.getDestHostCredsBean();
 }

  public void setAsmCredName( String asmCredName ) {
    m_asmCredName = asmCredName;
    }
    public String getAsmCredName() {
    return m_asmCredName;
    }
    /**
     * Unlike the other credential getters, this one clears the title and instruction on every
     * call, so text set elsewhere is wiped each time the bean is fetched.
     */
    public EMCredsSegmentBean getAsmCredsBean() {
      EMCredsSegmentBean asmCredsBean = super.getAsmCredsBean();
    
    if ( asmCredsBean == null ) {  
        initAsmCreds();
    }

    asmCredsBean = super.getAsmCredsBean();

    asmCredsBean.setTitle("");
    asmCredsBean.setInstruction("");

    return asmCredsBean;
 }

   public boolean isAsm(){
        return m_isAsm;
    }
    public void setAsm(boolean isASM){
        m_isAsm = isASM;
    }
    
      public String getSrcHomeVersion(){
        return m_srcHomeVersion;
    }
    public void setSrcHomeVersion(String srcHomeVersion){
        m_srcHomeVersion = srcHomeVersion;
    }
    
    public String getProcedureName(){
        return m_procedureName;
    }
    public void setProcedureName(String procedureName){
        m_procedureName = procedureName;
    }

    /**
     * Resolves the Oracle base once and caches it. Any exception, including a credential failure
     * from getSrcHostCredRef, falls back to the source Oracle home. That fallback is cached too,
     * so later calls do not retry. m_omsPerlPath should be set first because it is passed through
     * unchanged.
     */
    public String getSrcOracleBase() {

        if( m_srcOraBase == null ){
            try {
                m_srcOraBase = ConfigUtil.getOracleBase( ( EMConnection ) getRepConnection(), getSrcHostName(), getSrcHostCredRef(),
                                                         m_omsPerlPath, getSrcOracleHome() );
            } catch( Exception ex ) {
               m_srcOraBase = getSrcOracleHome();
            }
        }

        return m_srcOraBase;
        
    }

 
     public ConfigBean getConfigBean() { return m_configBean; }
    public void setConfigBean( ConfigBean configBean ) { m_configBean = configBean; }

    /**
     * Prefers the execution-context connection and falls back to the superclass connection only
     * when obtaining it throws SQLException.
     */
    public OracleConnection getRepConnection() {
       
      OracleConnection repConn = null;
       
        try
        {
            repConn = (OracleConnection)EMExecutionContext.getExecutionContext().getConnection();
        }
        catch (SQLException ex )
        {
         repConn =   super.getRepConnection();
        }
        return repConn;
    }

    /**
     * Caches the reference taken from the source host credential bean on the first call.
     * getSrcHostCredsBean creates that bean if needed, and credential errors propagate to the
     * caller.
     */
    public EMCredentialReference getSrcHostCredRef() throws EMCredentialException {
      
        
        try {
            
        if ( m_srcHostCredRef == null ) {       
            m_srcHostCredRef = getSrcHostCredsBean().getCredentialReference();
        }

         return m_srcHostCredRef;
        }
       
        catch ( EMCredentialException e ) {
            throw e;
        }
    }        
       
    /**
     * Uses the same caching as getSrcHostCredRef, but against the destination host credential
     * bean.
     */
    public EMCredentialReference getDestHostCredRef() throws EMCredentialException {
      
        try {
            if ( m_destHostCredRef == null )  {      
       m_destHostCredRef = getDestHostCredsBean().getCredentialReference();
        }
        return m_destHostCredRef;
        } catch( EMCredentialException e ) {
         throw e;
        }
    }

    public boolean isNewListenerForFS(){
        return m_isNewListenerForFS;
    }
    public void setNewListenerForFS( boolean isNewListener ){
        m_isNewListenerForFS = isNewListener;
    }

    public String getRedoDestStandbys() { return redoDestStandbys; }
    public void setRedoDestStandbys( String   dest ) { redoDestStandbys = dest; }
     /**
      * Routes the location by storage type. File system and Exascale set both the standby archive
      * destination and the recovery area to the path. ASM_STORAGE treats the location as a disk
      * group name. Any other type leaves the state unchanged.
      */
     public void setRecoveryArea( String loc) {

          if( getStorageType().equalsIgnoreCase("FILE_SYSTEM") || getStorageType().equalsIgnoreCase("EXASCALE")) {
                getAddBean().setStbyArchDest(loc);
                super.setRecoveryArea(loc);
            } else if( getStorageType().equalsIgnoreCase("ASM_STORAGE")) {
                setDiskGroupForRF(loc);
                
            } 
     
    }
 public void  setDiskGroupForRF(String name){
  
   // The archive destination stores the disk group with a leading plus, so DATA becomes +DATA,
   // while the superclass receives the bare name.
   getAddBean().setStbyArchDest("+"+name);
   super.setDiskGroupForRF(name);
}
  
    /**
     * ASM_STORAGE stores the location as the data file disk group; types that match no branch are
     * ignored.
     */
    public void setDatabaseArea( String loc) {

        if( getStorageType().equalsIgnoreCase("FILE_SYSTEM") || getStorageType().equalsIgnoreCase("EXASCALE")) {
            super.setDatabaseArea(loc);
        } else if (getStorageType().equalsIgnoreCase("ASM_STORAGE")) {
            super.setDiskGroupForDF(loc);
        } 
       
    }
    
    public String getProcedureDesc() { return m_procedureDesc; }
    
    public void setProcedureDesc( String message ) { m_procedureDesc = message;

    }

    // ****
    // * @return : ASM target connection
    public OracleConnection getAsmTargetConnection() {
        
        return m_asmTargetConnection;
    }

    /**
     * Setting ASM target connection
     * @param conn
     */
    public void setAsmTargetConnection( OracleConnection conn) {
        m_asmTargetConnection = conn;
    }

    /**
     * Any type other than file system or Exascale, including ASM_STORAGE and unknown values, reads
     * the recovery disk group.
     */
    public String getRecoveryArea() {
        
        if( getStorageType().equalsIgnoreCase("FILE_SYSTEM") || getStorageType().equalsIgnoreCase("EXASCALE")) {
            return super.getRecoveryArea(); 
        } else {
            return super.getDiskGroupForRF();
        }

    }
    
    public String getDatabaseArea() {
        
        if( getStorageType().equalsIgnoreCase("FILE_SYSTEM") || getStorageType().equalsIgnoreCase("EXASCALE")) {
            return super.getDatabaseArea(); 
        } else {
            return super.getDiskGroupForDF();
        }
        
    
    }

    /**
     * The recovery area size is the superclass destination size under another name.
     */
    public String getRecoveryAreaSize() {
         return super.getDestSize();
    }
    
    public void setRecoveryAreaSize( String size ) {
         super.setDestSize(size);
      
    }
    
    /**
     * True only for ASM_STORAGE, compared case-insensitively.
     */
    public boolean getConvertASMFlag() {
  
        if( getStorageType().equalsIgnoreCase("ASM_STORAGE") ) {
            return true;
        }else {
            return false;
        }
    
    }
    
    public boolean getExascaleFlag() {
          
            if( getStorageType().equalsIgnoreCase("EXASCALE") ) {
                return true;
            }
            else {
                return false;
            }
    }

    public String getStorageType() {
        return m_storageType;
    }
    
    public void setStorageType(String type) 
    {
        m_storageType = type;
    }

    public String getDestSid () {

        return super.getDestSid();

    }

    /**
     * Trims surrounding whitespace, so " orcl " is stored as "orcl"; a null argument throws
     * NullPointerException.
     */
    public void setDestSid( String sid) {

        super.setDestSid(sid.trim());

    }

    public String getSpName () {

        return super.getSpName();

    }

    /**
     * Trimmed the same way as the SID, with the same null behaviour.
     */
    public void setSpName( String spName) {

        super.setSpName(spName.trim());

    }

    public String getStbyTargetName () {

        return super.getStbyTargetName();

    }

    /**
     * Trimmed the same way as the SID before it is handed to the superclass.
     */
    public void setStbyTargetName( String stbyTargetName) {

        super.setStbyTargetName(stbyTargetName.trim());

    }


}
