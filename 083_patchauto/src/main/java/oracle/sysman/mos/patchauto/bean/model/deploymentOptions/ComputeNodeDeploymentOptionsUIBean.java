/*
 * Backs the compute-node deployment-options page of a patch plan. init() loads each stored
 * deployment option from the step into a field, falling back to the field defaults when an option
 * is absent. It also fetches the plan's compute-node targets and the host named credentials. The
 * page reads these fields and the enum-derived choice lists. Its value-change listeners write each
 * edit back to the step with editDeploymentOption and enable, disable or show the bound components
 * through partial refresh. The security-context setup in run() must come before init(), because
 * init asks the security context for its credential service.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBean;
import oracle.sysman.mos.patchauto.model.entities.ComputeNodeTargetData;
import oracle.sysman.mos.patchauto.model.results.ComputeNodeTargetResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class ComputeNodeDeploymentOptionsUIBean extends EMPatchAutoBean
{     
  /**
   * Shared holder for the current option lookup; init() overwrites it for every key, and so does
   * isCreateBackupDisabled(), so it only reflects the latest lookup.
   */
  private OptionValue             parser;
  private String                  planName;
  private String                  _planGuid;
  private PlanType                planType;
  private boolean                 isUpdate           = false;
  private Option                  _option            = null;
  private static final Logger     LOGGER             = Logger.getLogger(ComputeNodeDeploymentOptionsUIBean.class);
  private RichSelectOneRadio      deploymentModeRadio;
  private RichSelectOneRadio      hostCredUseTypeRadio;
  private RichSelectOneChoice     allOrEachHostChoice;
  private RichSelectOneChoice     normalCredsChoice;
  private RichSelectOneChoice     privCredsChoice;
  private RichSelectOneChoice     conflictsChoice;
  private RichSelectBooleanCheckbox  allowRTComp;
  private RichSelectBooleanCheckbox  pauseAfterDeployChkBox;
  private RichSelectBooleanCheckbox  restartTargetChkBox;
  private RichSelectBooleanCheckbox  runPreScriptChkBox;
  private RichSelectBooleanCheckbox  runPostScriptChkBox;
  /**
   * Defaults are enum constant names, because choices carry name() as their value; they stay
   * selected until init() finds a stored option.
   */
  private String                  _optionVal         = DeploymentMode.Parallel.name();
  /**
   * This field and _allOrEachHost only drive which credential components are enabled; no listener
   * writes either of them to the step.
   */
  private String                  _preferOverride    = CredentialMode.Override.name();
  private String                  _allOrEachHost     = OverrideMode.AllHosts.name();
  private String                  _normalCred        = null;
  private String                  _privCred          = null;
  private String                  _conflictOption    = ConflictOption.Stop.name();
  private boolean                 allowSingleUserPackage;
  private boolean                 _pauseAfterDeploy  = false;
  private boolean                 _restartTarget     = false;
  private boolean                 _runPreScript      = false;
  private RichToolbar             _preScriptToolbar;
  private String                  _preScriptName;
  private boolean                 _runPostScript     = false;
  private RichToolbar             _postScriptToolbar;
  private String                  _postScriptName;
  private boolean                 _createBackup;

  /**
   * Option keys used both to look values up in init() and to write them back in the change
   * listeners, so a read and its matching write use the same string.
   */
  private static final String     DEPLOYMENT_MODE          = "DeploymentMode";
  private static final String     NORMAL_CRED_GUID         = "NormalCredGUID";
  private static final String     PRIV_CRED_GUID           = "PrivCredGUID";
  private static final String     ALLOW_SINGLE_USER        = "AllowSingleModelPackages";
  private static final String     CONFLICT_HANDLING        = "ConflictHandling";
  private static final String     PAUSE_AFTER_DEPLOY       = "PauseAfterDeploy";
  private static final String     RESTART_TARGET           = "RestartTarget";
  private static final String     RUN_PRE_SCRIPT           = "runPreScript";
  private static final String     PRE_SCRIPT_NAME          = "preScriptName";
  private static final String     RUN_POST_SCRIPT          = "runPostScript";
  private static final String     POST_SCRIPT_NAME         = "postScriptName";
  private static final String     CREATE_BACKUP            = "createBackup";
  /**
   * Only read, in isCreateBackupDisabled(); no listener writes this key.
   */
  private static final String     BACKUP_SCRIPT_EXIST      = "backupScriptExist";

  private List<ComputeNodeTargetData>    _listTargets;
  private List<EMCredentialInfo>         _listCreds;

  /**
   * Created in each constructor that takes a step, before init(), which calls
   * getComputeNodeTargets on it.
   */
  EmPlanHandler emPlanHandler = null;
  
  /**
   * Does not call init(), so the targets and credential lists stay null until init() or run()
   * runs.
   */
  public ComputeNodeDeploymentOptionsUIBean()
  {
    super();
  }
  
  public ComputeNodeDeploymentOptionsUIBean(Step step, String componentId)
  {
    // The cast throws ClassCastException if the given step is not a DeploymentOptionsStep.
    this.step = (DeploymentOptionsStep)step;
    if(emPlanHandler == null)
    {
      emPlanHandler = new EmPlanHandler();
    }
    init();
  }
  
  public ComputeNodeDeploymentOptionsUIBean(Step step, String compName, String optionName, List<String> affectedUiComponents)
  {
    super((DeploymentOptionsStep)step, compName, optionName, affectedUiComponents);
    this.step = (DeploymentOptionsStep)step;
    if(emPlanHandler == null)
    {
      emPlanHandler = new EmPlanHandler();
    }
    init();
  }
  
  /**
   * Installs a security context built from secCtxt's user and context type, then runs init() under
   * it.
   */
  public void run()
  {
    try
    {
      EMUserInfo emUserInfo = new EMUserInfo();
      emUserInfo.setEMUser(secCtxt.getEMUser());
      emUserInfo.setContextType(secCtxt.getContextType());
      EMSecurityContext.setSecurityContext(new EMSecurityContext(emUserInfo));
      
      init();
    }
    finally
    {
      // In finally, so the context is cleared even when init() throws.
      EMSecurityContext.clearSecurityContext();
    }
   
  }
  
  public void init() 
  {
    planName = step.getPlanDetails().getName();
    _planGuid =step.getPlanDetails().getPlanId();
    planType = step.getPlanDetails().getPlanType();
    // One try covers every lookup: if one throws, the options read before it keep their new
    // values, and the rest keep their current values.
    try
    {
      //AllowSingleModelPackages
      parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(),ALLOW_SINGLE_USER);
      if(parser != null)
      {
        // parseBoolean gives true only for "true" in any case, so a missing or malformed value
        // reads as false.
        allowSingleUserPackage = Boolean.parseBoolean(parser.getValue());
      }
      
      //DeploymentMode
      parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(),DEPLOYMENT_MODE);
      if(parser != null)
      {
        // Stored as read, without checking it against DeploymentMode, so the radio may get a value
        // that has no matching item.
        _optionVal = parser.getValue();
      }
      
      //NormalCredGUID
      parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(),NORMAL_CRED_GUID);
      if(parser != null)
      {
        _normalCred = parser.getValue();
      }
    
      //PrivCredGUID
      parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(),PRIV_CRED_GUID);
      if(parser != null)
      {
        _privCred = parser.getValue();
      }
      
      //ConflictHandling
      parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(),CONFLICT_HANDLING);
      if(parser != null)
      {
        _conflictOption = parser.getValue();
      }
      
      //PauseAfterDeploy
      parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(),PAUSE_AFTER_DEPLOY);
      if(parser != null)
      {
        _pauseAfterDeploy = Boolean.parseBoolean(parser.getValue());
      }
      
      //RestartTarget
      parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(),RESTART_TARGET);
      if(parser != null)
      {
        _restartTarget = Boolean.parseBoolean(parser.getValue());
      }
      
      //runPreScript 
      parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(),RUN_PRE_SCRIPT);
      if(parser != null)
      {
        _runPreScript = Boolean.parseBoolean(parser.getValue());
      }
      
      //preScriptName
      parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(),PRE_SCRIPT_NAME);
      if(parser != null)
      {
        _preScriptName = parser.getValue();
      }
      
      //runPostScript 
      parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(),RUN_POST_SCRIPT);
      if(parser != null)
      {
        _runPostScript = Boolean.parseBoolean(parser.getValue());
      }
      
      //postScriptName
      parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(),POST_SCRIPT_NAME);
      if(parser != null)
      {
        _postScriptName = parser.getValue();
      }
      
      //createBackup
      parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(), CREATE_BACKUP);
      if (parser != null)
      {
        _createBackup = Boolean.parseBoolean(parser.getValue());
      }
    } 
    catch(Exception e)
    {
      // The bundle message is prefixed to the exception text; the error is logged and not
      // rethrown, so loading goes on to targets and credentials.
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
      LOGGER.log(Level.SEVERE,message, e);
    }
    
    try
    {   
      ComputeNodeTargetResult result=emPlanHandler.getComputeNodeTargets(_planGuid);
      _listTargets = result.getTargets();
    }
    catch (PatchBusinessException e)
    {
      // On failure _listTargets keeps its previous value, which is null on the first call.
      LOGGER.log(Level.SEVERE, "Failed to fetch compute node targets for plan " + _planGuid, e);
    }
    
    //CredentialStore Credentials
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    
    // The same "host" string is passed for both type arguments of the named-credential search.
    String targetType = "host";
    try
    {
      // On failure _listCreds keeps its previous value, or becomes an empty list if it had none,
      // because getCredList() iterates it.
      _listCreds = cs.searchNamedCredentials("TARGETS", "", targetType, targetType, null);
    }
    catch (EMCredentialException e)
    {
      LOGGER.log(Level.SEVERE, "Failed to search host named credentials", e);
      if (_listCreds == null)
      {
        _listCreds = new ArrayList<EMCredentialInfo>();
      }
    }
  }
  
  /**
   * Null if the target fetch failed on the first init() or if init() never ran.
   */
  public List<ComputeNodeTargetData> getListTargets()
  {
    return _listTargets;
  }

  /**
   * Label comes from the enum's display string and value from name(); for example Rolling gives
   * label "Rolling" and value "Rolling", and that name is what changeDeploymentMode stores.
   */
  public List<SelectItem> getDeploymentModeList() {
    List<SelectItem> listOfItems = new ArrayList<SelectItem>();
    for( DeploymentMode dm : DeploymentMode.values() ){
      SelectItem si = new SelectItem();
      si.setLabel(dm.getString());
      si.setValue(dm.name());
      listOfItems.add(si);      
    }
    return listOfItems;
  }
  
  public List<SelectItem> getCredUseTypeList() {
    List<SelectItem> listOfItems = new ArrayList<SelectItem>();
    for( CredentialMode cm : CredentialMode.values() ){
      SelectItem si = new SelectItem();
      si.setLabel(cm.getString());
      si.setValue(cm.name());
      listOfItems.add(si);      
    }
    return listOfItems;
  }
  
  public List<SelectItem> getOverrideTypeList() {
    List<SelectItem> listOfItems = new ArrayList<SelectItem>();
    for( OverrideMode om : OverrideMode.values() ){
      SelectItem si = new SelectItem();
      si.setLabel(om.getString());
      si.setValue(om.name());
      listOfItems.add(si);      
    }
    return listOfItems;
  }
  
  /**
   * Labels are credential names and values are credential GUIDs, so the change listeners store a
   * GUID, not a name.
   */
  public List<SelectItem> getCredList() {
    List<SelectItem> listOfItems = new ArrayList<SelectItem>();
    for( EMCredentialInfo cred : _listCreds ){
      SelectItem si = new SelectItem();
      si.setLabel(cred.getCredName());
      si.setValue(cred.getCredentialGuid());
      listOfItems.add(si);      
    }
    return listOfItems;
  }

  public List<SelectItem> getConflictHandingList() {
    List<SelectItem> listOfItems = new ArrayList<SelectItem>();
    for( ConflictOption conf : ConflictOption.values()){
      SelectItem si = new SelectItem();
      si.setLabel(conf.getString());
      si.setValue(conf.name());
      listOfItems.add(si);      
    } 
    return listOfItems;
  }
  
  public void changeDeploymentMode( ValueChangeEvent valueChangeEvent ){   
    // code to store deployment mode
    _optionVal = valueChangeEvent.getNewValue().toString();
    step.editDeploymentOption(DEPLOYMENT_MODE, _optionVal, true);
  }
  
  /**
   * Enables credential components by mode. UsePrefer disables all three choices. Override enables
   * the all-or-each choice and leaves the normal and privileged choices enabled only for AllHosts.
   * For example, Override with EachHost leaves only the all-or-each choice enabled.
   */
  public void changeUseCredentialType( ValueChangeEvent valueChangeEvent ){
    _preferOverride = valueChangeEvent.getNewValue().toString();
   
    if(_preferOverride.equals(CredentialMode.UsePrefer.name()) ){
      allOrEachHostChoice.setDisabled(true);
      normalCredsChoice.setDisabled(true);
      privCredsChoice.setDisabled(true);
    }else{
      allOrEachHostChoice.setDisabled(false);
      normalCredsChoice.setDisabled(false);
      privCredsChoice.setDisabled(false);
      // Re-applies the host-scope rule, because switching to Override just re-enabled the
      // credential choices.
      if(_allOrEachHost.equals(OverrideMode.EachHost.name())){
        normalCredsChoice.setDisabled(true);
        privCredsChoice.setDisabled(true);
      }
    }
  
    // Partial targets make the page re-render these components, so the new disabled states show
    // without a full page refresh.
    AdfFacesContext.getCurrentInstance().addPartialTarget(allOrEachHostChoice); 
    AdfFacesContext.getCurrentInstance().addPartialTarget(normalCredsChoice);
    AdfFacesContext.getCurrentInstance().addPartialTarget(privCredsChoice);
  }
  
  /**
   * Applies only the host-scope rule; it does not check _preferOverride, so under UsePrefer it can
   * re-enable the credential choices.
   */
  public void changeAllOrEachHost( ValueChangeEvent valueChangeEvent ){
    _allOrEachHost = valueChangeEvent.getNewValue().toString();
      if(_allOrEachHost.equals(OverrideMode.EachHost.name())){
        normalCredsChoice.setDisabled(true);
        privCredsChoice.setDisabled(true);
      }else{
        normalCredsChoice.setDisabled(false);
        privCredsChoice.setDisabled(false);
      }
      AdfFacesContext.getCurrentInstance().addPartialTarget(normalCredsChoice);
      AdfFacesContext.getCurrentInstance().addPartialTarget(privCredsChoice);    
  }
  
  public void changeNormalCred( ValueChangeEvent valueChangeEvent ){
    _normalCred = valueChangeEvent.getNewValue().toString();
    step.editDeploymentOption(NORMAL_CRED_GUID, _normalCred, true);
  }
  
  public void changePrivCred( ValueChangeEvent valueChangeEvent ){
    _privCred = valueChangeEvent.getNewValue().toString();
    step.editDeploymentOption(PRIV_CRED_GUID, _privCred, true);
   
  }
  
  public void changeConflictChoice( ValueChangeEvent valueChangeEvent ) {
    _conflictOption = valueChangeEvent.getNewValue().toString();
    step.editDeploymentOption(CONFLICT_HANDLING, _conflictOption, true);
  }
  
  /**
   * The cast assumes the checkbox delivers a Boolean; appending "" turns it into "true" or
   * "false", which init() reads back with parseBoolean.
   */
  public void changeAllowSingleUserPackage( ValueChangeEvent valueChangeEvent ) {
    allowSingleUserPackage = (Boolean)valueChangeEvent.getNewValue(); 
    step.editDeploymentOption(ALLOW_SINGLE_USER, allowSingleUserPackage+"", true);
  }
  
  public void changePause( ValueChangeEvent valueChangeEvent ) {
    _pauseAfterDeploy = (Boolean)valueChangeEvent.getNewValue();
    step.editDeploymentOption(PAUSE_AFTER_DEPLOY, _pauseAfterDeploy+"", true);
  }
  
  public void changeRestartTarget( ValueChangeEvent valueChangeEvent ) {
    _restartTarget = (Boolean)valueChangeEvent.getNewValue();   
    step.editDeploymentOption(RESTART_TARGET, _restartTarget+"", true);
  }
  
  public void changeRunPreScript( ValueChangeEvent valueChangeEvent ) {
    _runPreScript = (Boolean)valueChangeEvent.getNewValue();  
    step.editDeploymentOption(RUN_PRE_SCRIPT, _runPreScript+"", true);
    // The script toolbar is shown exactly while the run-script box is checked.
    _preScriptToolbar.setVisible(_runPreScript);
    // Update toolbar component on UI
    AdfFacesContext.getCurrentInstance().addPartialTarget(_preScriptToolbar);
  }
  
  public void changePreScriptName( ValueChangeEvent valueChangeEvent ) {
    _preScriptName = valueChangeEvent.getNewValue().toString();  
    step.editDeploymentOption(PRE_SCRIPT_NAME, _preScriptName, true);
  }
  
  public void changeRunPostScript( ValueChangeEvent valueChangeEvent ) {
    _runPostScript = (Boolean)valueChangeEvent.getNewValue();  
    step.editDeploymentOption(RUN_POST_SCRIPT, _runPostScript+"", true);
    _postScriptToolbar.setVisible(_runPostScript);
    // Update toolbar component on UI
    AdfFacesContext.getCurrentInstance().addPartialTarget(_postScriptToolbar);
  }
  
  public void changePostScriptName( ValueChangeEvent valueChangeEvent ) {
    _postScriptName = valueChangeEvent.getNewValue().toString();  
    step.editDeploymentOption(POST_SCRIPT_NAME, _postScriptName, true);
  }
  
  /**
   * Reads the backup-script flag from the step on every call; a missing option or any exception
   * leaves backupScriptExists false, so the checkbox is disabled.
   */
  public boolean isCreateBackupDisabled() {
    boolean backupScriptExists = false;
    try
    {
      parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(), BACKUP_SCRIPT_EXIST);
      if (parser != null)
      {
        backupScriptExists = Boolean.parseBoolean(parser.getValue());
      }
    }
    catch (Exception e) {}
 
    return !backupScriptExists;
  }
  
  public void changeCreateBackup( ValueChangeEvent valueChangeEvent ) {
    _createBackup = (Boolean)valueChangeEvent.getNewValue();  
    step.editDeploymentOption(CREATE_BACKUP, _createBackup+"", true);
  }
  
  public void setDeploymentModeRadio(RichSelectOneRadio deploymentModeRadio)
  {
    this.deploymentModeRadio = deploymentModeRadio;
  }

  public RichSelectOneRadio getDeploymentModeRadio()
  {
    return deploymentModeRadio;
  }

  public void setOptionVal( String _optionVal ){
    this._optionVal = _optionVal;
  }
  
  public String getOptionVal(){
    return _optionVal;
  }
  
  public void setPreferOverride( String _preferOverride ){
    this._preferOverride = _preferOverride;
  }
  
  public String getPreferOverride(){
    return _preferOverride;
  }
  
  public void setHostCredUseTypeRadio(RichSelectOneRadio hostCredUseTypeRadio)
  {
    this.hostCredUseTypeRadio = hostCredUseTypeRadio;
  }

  public RichSelectOneRadio getHostCredUseTypeRadio()
  {
    return hostCredUseTypeRadio;
  }
  
  public void setAllOrEachHostChoice(RichSelectOneChoice allOrEachHostChoice){
    this.allOrEachHostChoice = allOrEachHostChoice;
  }

  public RichSelectOneChoice getAllOrEachHostChoice(){
    return allOrEachHostChoice;
  }
  
  public void setAllOrEachHost( String _allOrEachHost ){
    this._allOrEachHost = _allOrEachHost;
  }
  
  public String getAllOrEachHost(){
    return _allOrEachHost;
  }
  
  public void setNormalCredsChoice(RichSelectOneChoice normalCredsChoice){
    this.normalCredsChoice = normalCredsChoice;
  }
  
  public RichSelectOneChoice getNormalCredsChoice(){
    return normalCredsChoice;
  }
  
  public void setNormalCred( String _normalCred ){
    this._normalCred = _normalCred;
  }
  
  public String getNormalCred(){
    return _normalCred;
  }
  
  public void setAllowSingleUserPackage( boolean allowSingleUserpackage ){
    this.allowSingleUserPackage = allowSingleUserpackage;
  }
  
  public boolean isAllowSingleUserPackage(){
    return allowSingleUserPackage;
  }
  
  public void setAllowRTComp( RichSelectBooleanCheckbox allowRTComp ){
    this.allowRTComp = allowRTComp;
  }
  
  public RichSelectBooleanCheckbox getAllowRTComp(){
    return allowRTComp;
  }
  
  public void setPrivCredsChoice(RichSelectOneChoice privCredsChoice){
    this.privCredsChoice = privCredsChoice;
  }
  
  public RichSelectOneChoice getPrivCredsChoice(){
    return privCredsChoice;
  }

  public void setPrivCred( String _privCred ){
    this._privCred = _privCred;
  }
  
  public String getPrivCred(){
    return _privCred;
  }
  
  public void setConflictsChoice( RichSelectOneChoice conflictsChoice ) {
    this.conflictsChoice = conflictsChoice;
  }
  
  public RichSelectOneChoice getConflictsChoice() {
    return conflictsChoice;
  }  
  public void setPauseAfterDeployChkBox(RichSelectBooleanCheckbox pauseAfterDeployChkBox){
    this.pauseAfterDeployChkBox = pauseAfterDeployChkBox;
  }
  
  public RichSelectBooleanCheckbox getPauseAfterDeployChkBox(){
    return pauseAfterDeployChkBox;
  }
  
  public void setRestartTargetChkBox(RichSelectBooleanCheckbox restartTargetChkBox){
    this.restartTargetChkBox = restartTargetChkBox;
  }
  
  public RichSelectBooleanCheckbox getRestartTargetChkBox(){
    return restartTargetChkBox;
  }
  
  public void setPreScriptToolbar( RichToolbar toolbar ){
    _preScriptToolbar = toolbar;
  } 
  
  public RichToolbar getPreScriptToolbar(){
    return _preScriptToolbar;
  }
  
  public void setRunPreScriptChkBox( RichSelectBooleanCheckbox checkbox ) {
    this.runPreScriptChkBox = checkbox;
  }
  
  public RichSelectBooleanCheckbox getRunPreScriptChkBox() {
    return runPreScriptChkBox;
  }
  
  public void setPreScriptName( String name ){
    _preScriptName = name;
  }
  
  public String getPreScriptName(){
    return _preScriptName;
  }
  
  public void setPostScriptToolbar( RichToolbar toolbar ){
    _postScriptToolbar = toolbar;
  } 
  
  public RichToolbar getPostScriptToolbar(){
    return _postScriptToolbar;
  }
  
  public void setRunPostScriptChkBox( RichSelectBooleanCheckbox checkbox ) {
    this.runPostScriptChkBox = checkbox;
  }
  
  public RichSelectBooleanCheckbox getRunPostScriptChkBox() {
    return runPostScriptChkBox;
  }
  
  public void setPostScriptName( String name ){
    _postScriptName = name;
  }
  
  public String getPostScriptName(){
    return _postScriptName;
  }
  
  public void setConflictOption( String _conflictOption ) {
    this._conflictOption = _conflictOption;
  }
  
  public String getConflictOption(){
    return _conflictOption;
  }
  
  public void setPauseAfterDeploy( boolean _pauseAfterDeploy ) {
    this._pauseAfterDeploy = _pauseAfterDeploy;
  }
  
  public boolean isPauseAfterDeploy() {
    return _pauseAfterDeploy;
  }
  
  public void setRestartTarget( boolean _restartTarget ) {
    this._restartTarget = _restartTarget;
  }
  
  public boolean isRestartTarget() {
    return _restartTarget;
  }
  
  public void setRunPreScript( boolean _runPreScript ) {
    this._runPreScript = _runPreScript;
  }
  
  public boolean isRunPreScript() {
    return _runPreScript;
  }
  
  public void setRunPostScript( boolean runPostScript) {
    this._runPostScript = runPostScript;
  }
  
  public boolean isRunPostScript() {
    return _runPostScript;
  }
  
  public void setCreateBackup( boolean _createBackup ) {
    this._createBackup = _createBackup;
  }
  
  public boolean isCreateBackup() {
    return _createBackup;
  }
  
  /**
   * The next four enums share one pattern: name() is the value stored and compared, and the string
   * is only the display label.
   */
  public enum DeploymentMode 
  {
      Rolling("Rolling"),
      Parallel( "Parallel" );
  
      private String value;
      
      DeploymentMode( String v ) {       
          value = v;
      }
  
      /**
       * Enum constants are single shared instances, so this changes the label for every use of the
       * constant in the running application.
       */
      public void setString( String val ) {
          value=val;
      }
      
      public String getString() {
          return value;
      }
  }
  
  public enum CredentialMode 
  {
    /**
     * The label "Use" differs from the name; changeUseCredentialType compares against name(), that
     * is "UsePrefer".
     */
    UsePrefer("Use"),
    Override( "Override" );

    private String value;
    
    CredentialMode( String v ) {       
        value = v;
    }

    public void setString( String val ) {
        value=val;
    }
    
    public String getString() {
        return value;
    }    
  }
  
  public enum OverrideMode 
  {      
      AllHosts("All Host OS Targets"),
      EachHost( "Each Host OS Target" );
  
      private String value;
      
      OverrideMode( String v ) {       
          value = v;
      }
  
      public void setString( String val ) {
          value=val;
      }
      
      public String getString() {
          return value;
      }
  }
  
  public enum ConflictOption 
  {      
      Stop("Stop at Conflicts"),
      Else( "What Else to be Put Here?" );
  
      private String value;
      
      ConflictOption( String v ) {       
          value = v;
      }
  
      public void setString( String val ) {
          value=val;
      }
      
      public String getString() {
          return value;
      }
  }
}
