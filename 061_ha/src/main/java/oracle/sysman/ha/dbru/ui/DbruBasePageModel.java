/*
 * Base model for wizard pages that hooks into the validation framework through IValidationIntg,
 * with default hooks that report no steps, no cache key and no databases for subclasses to
 * override. Pages share state through a DbruDataBean given by setDataBean, which must be set
 * before invalidateValidationResults or either warning check runs, since those read it without a
 * null check. Localized text comes from a bundle loaded at construction for the client locale. The
 * warning checks store messages in the bean's warning map under the caller's key, and only replace
 * an entry that is missing or not yet displayed.
 */
package oracle.sysman.ha.dbru.ui;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.config.ui.validation.IValidationIntg;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.config.validation.ValidationException;
import oracle.sysman.emo.config.validation.ValidationStep;
import oracle.sysman.ha.dbru.model.DBInfo;
import oracle.sysman.ha.dbru.model.DbruUtil;
import oracle.sysman.ha.dbru.model.DbruValidationMessage;

abstract public class DbruBasePageModel implements IValidationIntg {
	private DbruDataBean        m_dataBean;
	private boolean m_initialized;
	private ResourceBundle m_msgBundle = null;
	
	public DbruBasePageModel(){
		Locale locale = NLSUtil.getClientLocale();
		// The bundle is loaded once per instance, so a missing bundle fails construction.
		m_msgBundle     = ResourceBundle.getBundle("oracle.sysman.ha.dbru.ui.HaDbruUiMsg", locale);
	}

	public ArrayList<ValidationStep> getValidationRequestSteps() {
		// Null here means this page adds no validation steps.
		return null;
	}

	
	
	public void onReturnValidationResponse(boolean success) throws ValidationException {}

	
	
	public void beforeBeginRevalidation(){
		return;
	}
	
	//return a validation unique key
	public String getValidationCacheKey(){
		return null;
	}

	public boolean isSummaryMode(){
		return false;
	}
	
	   
    public void setDataBean(DbruDataBean dataBean){
    	m_dataBean = dataBean;
    }
    
    public DbruDataBean getDataBean() {
        return m_dataBean;
    }
    
    /**
     * initialize data for this wizard page
     * @throws UnsupportedOperationException
     */
    public void initializeData() throws UnsupportedOperationException {
    	// Subclasses that override this must set the flag themselves, or isInitialized stays
    	// false.
    	setInitialized(true);
    }

    public void setInitialized(boolean initialized){
    	m_initialized = initialized;
    }
    /**
     * 
     * @return boolean indicating if initialize() for this was already called.
     */
    public boolean isInitialized() {
        return m_initialized;
    }
	 /**
   * Return the management repos connection
   */
  public EMConnection getReposConn() throws SQLException
  {
    // Cast assumes the context connection is an EMConnection; any other type throws
    // ClassCastException.
    return (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
  }
  
  public ResourceBundle getMsgBundle(){
	  return m_msgBundle;
  }
  
  public void invalidateValidationResults()
  {
	 //always need to install validation listener
	 getDataBean().getValidationIntgBean().setValidationListener(this);
	 getDataBean().getValidationIntgBean().clearStepsCache();
	 getDataBean().getValidationIntgBean().clearUserResponse();  
	 // The hook runs after steps and user responses are cleared, so overrides see the emptied
	 // state.
	 previousValidationInvalidated();
	 getDataBean().getValidationIntgBean().clearValidationCountsCache();
  }
  
  public void previousValidationInvalidated(){
	  //by default do nothing. Subclasses may override this
  }
  
  public List<DbruValidationMessage> performLocalValidations() throws UnsupportedOperationException, ValidationException {
	  
	  // An empty, modifiable list means no local problems were found.
	  return new ArrayList<DbruValidationMessage>();
  }
  
  public List<DBInfo> getValidationDBList(){
	  return null;
  }
  
  protected static String substituteStartPattern(String pattern, String replacementSchemaName, String inputSource){
	  
	  // Only a leading match is replaced, e.g. pattern "a/", replacement "b/", input "a/x" gives
	  // "b/x"; a null inputSource throws.
	  if (inputSource.startsWith(pattern)) {
		  return replacementSchemaName + inputSource.substring(pattern.length());
	  } else{
		  return inputSource;
	  }
	  
  }
  
  public void performTnsnamesValidation(DBInfo dbInfo, String oms_perl_path, String warningKey){
	  HashMap<String, DbruValidationMessage> warningChecksMap=getDataBean().getWarningChecksMap();
	  DbruValidationMessage warningMessage = warningChecksMap.get(warningKey);
	  // A warning already shown on the UI is kept, so it is not rebuilt or replaced.
	  if(warningMessage == null || (warningMessage != null && !warningMessage.getIsDisplayedOnUi()) ){
		  // When this check is false, an existing undisplayed entry is left in the map, not
		  // removed.
		  if(DbruUtil.isTnsnamesOraPresentInBothLocation(dbInfo, oms_perl_path)){
			  warningMessage= new DbruValidationMessage(DbruValidationMessage.MessageType.WARNING, MessageFormat.format(getMsgBundle().getString("TNSNAMES_PRESENT_IN_BOTH_LOCATION_WARNING"), dbInfo.getSrcOracleHome(), dbInfo.getDestOracleHome()), false);
			  warningChecksMap.put(warningKey, warningMessage);
		  }
	  }
  }
  
  public void performFleetDeployedValidation(DBInfo dbInfo, String warningKey){
	  HashMap<String, DbruValidationMessage> warningChecksMap=getDataBean().getWarningChecksMap();
	  DbruValidationMessage warningMessage = warningChecksMap.get(warningKey);
	  if(warningMessage == null || (warningMessage != null && !warningMessage.getIsDisplayedOnUi()) ) {
		  // warningKey is also the bundle key, formatted with the source home as {0} and the
		  // destination home as {1}.
		  warningMessage= new DbruValidationMessage(DbruValidationMessage.MessageType.WARNING, MessageFormat.format(getMsgBundle().getString(warningKey), dbInfo.getSrcOracleHome(), dbInfo.getDestOracleHome()), false);
		  warningChecksMap.put(warningKey, warningMessage);
	  }
  }
}
