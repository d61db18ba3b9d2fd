/*
 * Backing bean for saving a selected target as a template: it holds the page's form values and
 * drives navigation away from the page. initializeData must run first, because it loads the
 * selected targets from view scope, stores the calling page's ViewParam and derives the default
 * template name. onCancel and onClickSubmitButton both build their navigation outcome from that
 * stored ViewParam. On submit, the bean sets a fresh provisioning context, asks the software
 * library manager for the user-specific folder, and turns any failure into an
 * EMApplicationException that carries a localized message from the console bundle.
 */
package oracle.sysman.ssa.console.ui.operation;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.ui.swlib.SSASwlibManager;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSASaveAsTemplateModelBean  extends EMObject
{
  /**
   * One logger shared by all instances; in this class it is used only by the submit failure paths.
   */
  private static Logger logger = Logger.getLogger( SSASaveAsTemplateModelBean.class );
  /**
   * Bundle base name for every LocalizedMessage thrown from onClickSubmitButton; the message keys
   * passed with it must exist in this bundle.
   */
  private static String  SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
  private List<SSATarget> selectedSSATargets = new ArrayList<SSATarget>();
  private String templateName = null;
  private String requestName = null;
  boolean HAEnabled = false;
  int memory = 1;
  int cpuCount = 1;
  /**
   * Defaults to 60 and can be changed through setTemplateNameMaxLength; the bean itself never
   * checks templateName against it.
   */
  int templateNameMaxLength = 60;
  boolean eTGTOvm321 = false;
  private String m_targetName;
  private String m_calculatedServerName;
  private String m_targetType;
  private String  m_targetGuid;

  private String currentNicName;
  private String navigationURL;
  private String preformAction;
  private String m_repoName = null;
  /**
   * Custom memory and CPU start at 0, unlike memory and cpuCount, which start at 1.
   */
  private int customMemory = 0;
  private int customCpuCount = 0;

  private String serverName;

  // this holds the procedural information from calling page
  private ViewParam previousViewParam;
  private String actionOutcome = null;


  /**
   * Loads the selected targets and the previous view parameter, and sets the default template name.
   */
  public void initializeData()
  {
    // The generic cast is unchecked, so only a value that is not a List fails here; wrong element
    // types surface later, where the list is read. This replaces the empty list set at
    // construction.
    selectedSSATargets = (List<SSATarget>) AdfUtil.resolveVariable("viewScope.keyAttrs.selectedSSATargets");


    // this holds the procedural information from calling page
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    // The inter-page parameter "PREVIOUS_VIEW_PARAM" identifies the calling page; onCancel and
    // onClickSubmitButton navigate with it, so a missing entry leaves them with a null ViewParam.
    setPreviousViewParam((ViewParam) ipmBean.getParams().get("PREVIOUS_VIEW_PARAM"));


    // Runs last and reads m_targetName, so the target name must be set before initializeData; if
    // it is still null, string concatenation gives "Template-null".
    setDefaultTemplateName();
  } // initializeData

  private void  setVirtualizationContext() throws SQLException
  {
  }









  public void setTargetName(String m_targetName) {
    this.m_targetName = m_targetName;
  }

  public String getTargetName() {
    return m_targetName;
  }

  public void setTargetType(String m_targetType) {
    this.m_targetType = m_targetType;
  }

  public String getTargetType() {
    return m_targetType;
  }

  public void setSelectedSSATargets(List<SSATarget> selectedSSATargets) {
    this.selectedSSATargets = selectedSSATargets;
  }

  public List<SSATarget> getSelectedSSATargets() {
    return selectedSSATargets;
  }

  public void setActionOutcome(String _actionOutcome) {
    actionOutcome = _actionOutcome;
  }

  public String getActionOutcome() {
    return actionOutcome;
  }



  ///////////// Tags ///////////
  public void setTags(String  tags) {
    
  }

  public void getTags() {
    
  }

  public int getTagsMaxLength()
  {
    // Fixed limit of 128, independent of any bean state.
    return 128;
  }

    public boolean iseTGTOvm321()
    {
        return eTGTOvm321;
    }

  //////////// OS image /////////////
  public void setCurrentNicName(String nicName)
  {
    currentNicName = nicName;

  }

  public String getCurrentNicName()
  {
    return currentNicName;
  }

  private void setDefaultTemplateName()
  {
    // Example: target name "vm01" gives "Template-vm01".
    templateName = "Template-"+ m_targetName;

  }





  public void setNavigationURL(String navigationURL) {
    this.navigationURL = navigationURL;
  }

  public String getNavigationURL() {
    return navigationURL;
  }

  public void setPreformAction(String preformAction) {
    this.preformAction = preformAction;
  }

  public String getPreformAction() {
    return preformAction;
  }


  public void setRepoName(String repoName)
  {
    m_repoName = repoName;
  }

  public String getRepoName()
  {
    return m_repoName;
  }

  public void setCustomMemory(int _customMemory)
  {
    customMemory = _customMemory;
  }

  public int getCustomMemory()
  {
    return customMemory;
  }

  public void setCustomCpuCount(int _customCpuCount)
  {
    customCpuCount = _customCpuCount;
  }

  public int getCustomCpuCount()
  {
    return customCpuCount;
  }

  /**
   * Returns the outcome string that SSAModelUtil computes for the calling page.
   */
  public String onCancel()
  {
    // lets determine the navigation
    return SSAModelUtil.navigateToView(previousViewParam);
  }


  public void  onClickSubmitButton(ActionEvent actionEvent)
  {

    //navigate back to the previous view
    setActionOutcome(SSAModelUtil.navigateToView(previousViewParam));


    // Get work flow's top level folder
    // check if this top level folder is still there.
    SSASwlibManager  swlibManager =  null;
    String userSpecificFolderPath = null;
    String[] userSpecificFolderArray;

    try
    {
        // The provisioning context is installed before the library manager is obtained and used,
        // so the folder lookup below runs under a new request context.
        ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());

        swlibManager =  SSASwlibManager.getInstance();

        // The first element of the returned array is read as the folder path below.
        userSpecificFolderArray = swlibManager.ensureUserSpecificSwlibFolderForSSA();
    }
    catch (ComponentException ce)
    {
        // ComponentException is caught before the Throwable clause; the log text differs, but the
        // same message key is thrown.
        logger.severe("A ComponentException occurred while getting the user specified top level folder in the method onClickSubmitButton. Please check if the folder has been deleted.", ce);
        throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE,
                "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"),
                new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE,
                "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"));

    }
    catch (Throwable th)
    {
      // Any other failure, including Errors, is logged with its cause and mapped to the same
      // top-level-folder message, so the caller sees one error for every lookup failure.
      logger.severe("An exception occurred while getting the user specified top level folder in the method onClickSubmitButton. Please check if the folder has been deleted.", th);


      throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE,
                "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"),
                new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE,
                "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"));
    }
    try
    {
        // An empty or null array makes this line throw, and the Throwable clause maps that to the
        // top-level-folder message.
        userSpecificFolderPath = userSpecificFolderArray[0];
    }
    catch (EMApplicationException ae)
    {
        // Only an EMApplicationException from this block maps to the name-exists message key.
        throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE,
                  "SSA_SAVE_AS_TEMPLATE_NAME_EXISTS_ERROR"),
                  new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE,
                  "SSA_SAVE_AS_TEMPLATE_NAME_EXISTS_ERROR"));
    }
    catch (Throwable th)
    {
        // The cause is not passed to the logger here, so the stack trace is lost before the
        // top-level-folder error is thrown.
        logger.severe("An error occrred in the method onClickSubmitButton. A Template with this name already exists." );

        throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE,
                "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"),
                new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE,
                "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"));
    }




    Connection conn = null;


    String methodName = "onClickSubmitButton()";

   
  } // onClickSubmitButton


  public void setTemplateNameMaxLength(int templateNameMaxLength) {
    this.templateNameMaxLength = templateNameMaxLength;
  }

  public int getTemplateNameMaxLength() {
    return templateNameMaxLength;
  }
  public String getCalculatedServerName() {
    return m_calculatedServerName;
  }


  public void setPreviousViewParam(ViewParam previousViewParam)
  {
    this.previousViewParam = previousViewParam;
  }



  public void setRequestName(String requestName)
  {
    this.requestName = requestName;
  }

  public String getRequestName()
  {
    return requestName;
  }
}
