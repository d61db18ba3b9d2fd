/*
 * Drives the wizard step where the user chooses whether to use a saved configuration and, if so,
 * which one. Each event first refreshes the shared ConfigurationBean from the posted checkbox and
 * table selection. Table paging and sorting are handled here, and other events go on to the train
 * wizard base class. Moving forward validates that a configuration is selected when the option is
 * on. It then stores the chosen template in the session data map under CONFIGURATION_TEMPLATE, or
 * removes it when the option is off, and the page is rendered with its save button hidden.
 */
package oracle.sysman.pp.racprov.ui.eleven2.ctlrs;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.config.api.ConfigurationTemplate;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ConfigurationBean;

import org.apache.log4j.Category;

/**
 * The controller for Select Configuration page.
 */

public class SelectConfigurationCtlr extends RAC112TrainWizardCtlr
{
  Category LOGGER = Category.getInstance(SelectConfigurationCtlr.class);


  /**
   * Inherited Javadoc
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    LOGGER.debug("Entered handleEvent");
    HttpServletRequest request = pageInfo.getServletRequest();
    ConfigurationBean configBean = getConfigurationBean(request);

    String event = request.getParameter("event");
    String source = request.getParameter("source");
    LOGGER.debug("Event = " + event + ", Source = " + source);

    // Set the bean in the request.
    request.setAttribute("CONFIGURATION_BEAN", configBean);

    // Update the bean only when an event was fired.
    if (!ProvisioningUtil.isNullOrEmpty(event))
    {
      // Update the bean from the form.
      updateForm(pageInfo);
    }
    // This runs after updateForm, so the checkbox and selection are recorded before paging; a null
    // source never equals the table name, and returning null skips the base class entirely.
    if ("goto".equals(event) && configBean.getTableName().equals(source))
    {
      doTableGoto(configBean, request);
      return null;
    }

    // Perform the sort if necessary
    if ("sort".equals(event))
    {
      doSort(configBean, request);
    }


    // Let the superclass handle the event.
    return super.handleEvent(pageInfo);
  }

  /**
   * Inherited Javadoc
   */
  protected void updateForm(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String useConfigComponent = request.getParameter("useConfigComponent");
    LOGGER.debug("Value of useConfigComponent: " + useConfigComponent);
    ConfigurationBean configBean = getConfigurationBean(request);

    // Only the exact string "true" turns the option on; an absent or unchecked box turns it off.
    if ("true".equals(useConfigComponent))
    {
      configBean.setUseConfigurationComponent(true);
    }
    else
    {
      configBean.setUseConfigurationComponent(false);
    }
    // The table's single selection is read on every update, whatever the checkbox value.
    configBean.updateSingleSelection(request);
  }

  /**
   * Inherited Javadoc
   */
  protected void initializeHelpTopicLink(HttpServletRequest request)
  {
    setHelpTopic(request, "paf_cs_rac_gi_cnt");
  }

  /**
   * Inherited Javadoc
   */
  protected PageForward doNext(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ConfigurationBean configBean = getConfigurationBean(request);

    // Returning null skips both storing the template and the base doNext.
    boolean result = doValidation(pageInfo);
    if (!result)
    {
      return null;
    }
    // Turning the option off removes any template stored on an earlier pass, so it does not remain
    // in the session data map.
    if (configBean.isUseConfigurationComponent())
    {
      ConfigurationTemplate configTemplate = configBean.getSelectedConfiguration(request);
      setInSessionDataMap(request, "CONFIGURATION_TEMPLATE", configTemplate);
      LOGGER.debug("Set Configuration Template in session");
    }
    else
    {
      removeFromSessionDataMap(request, "CONFIGURATION_TEMPLATE");
      LOGGER.debug("Removed Configuration Template from session");
    }

    setParamsToRuntimeData(request, null);

    return super.doNext(pageInfo);
  }

  /**
   * If the configuration component option is selected, checks that a
   * configuration has been chosen.
   * 
   * @throws IOException
   * @throws ServletException
   */
  protected boolean doValidation(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ConfigurationBean configBean = getConfigurationBean(request);

    boolean success = true;
    // With the option off no selection is needed, and validation always passes.
    if (configBean.isUseConfigurationComponent())
    {
      ConfigurationTemplate configTemplate = configBean.getSelectedConfiguration(request);
      if (configTemplate == null)
      {
        setErrorMsg(pageInfo, "SELECT_CONFIG_COMPONENT_ERROR_TITLE", "SELECT_CONFIG_COMPONENT_ERROR_MSG");
        success = false;
      }
    }
    return success;
  }

  /**
   * Hides the save button before preparing the page data.
   * 
   * @throws IOException
   * @throws ServletException
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    LOGGER.debug("Entered parepareData");
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("saveButtonRendered", "false");

    return super.prepareData(pageInfo);
  }
}
