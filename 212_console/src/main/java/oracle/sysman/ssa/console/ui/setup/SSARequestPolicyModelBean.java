/*
 * Backs the request policy setup page: each policy value lives in an ADF attribute binding, and
 * the bean reads and writes those bindings while keeping its own copy of the last numeric limit
 * the user chose. In the bindings, -1 (UNLIMITED) means "no restriction", so the restricted and
 * unrestricted checkbox setters swap -1 in or out without losing the user's number. reset() rolls
 * back the setup transaction, reloads the local fields and records a snapshot of the network
 * restriction flag. On save, the view bean calls getValidRequestSettings() first and
 * updateAssociatedNetworks() next, before it commits the transaction.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.model.BindingContext;
import oracle.binding.AttributeBinding;
import oracle.binding.BindingContainer;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.ui.swlib.SSASwlibManager;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/**
 * Model bean for request policy page
 */
public class SSARequestPolicyModelBean extends EMObject
{
  /**
   * Value written to a numeric binding to mean "no restriction"; the Unrestricted getters test for
   * exactly this value.
   */
  private static final int UNLIMITED = -1;
  /**
   * Number shown in the input box when the stored setting is unlimited or null, so that switching
   * back to restricted writes 1 instead of -1.
   */
  private static final int DEFAULT_RESTRICTION = 1;

  /**
   * Integer codes stored in the NetworkRestriction binding; getNetworkRestricted treats null or
   * any value other than 1 as unrestricted.
   */
  private static final int NETWORK_UNRESTRICTION = 0;
  private static final int NETWORK_RESTRICTION = 1;

  /**
   * Last restricted value the user entered for each setting; it changes only when the user edits
   * the number (keepAsLastValue true) or in reset(), never when a checkbox writes UNLIMITED.
   */
  private int reservationLength;
  private int retirementPeriod;
  private String defaultDurationLength;
  private int archiveFrequency;
  /**
   * Snapshot of the network restriction flag taken in reset(); updateAssociatedNetworks compares
   * the binding against it to decide whether role network mappings need updating.
   */
  private boolean networkRestriction = false;
  /**
   * Summary text, detail text and client component ids for the two FacesMessages that
   * getValidRequestSettings adds when only one of duration length and duration unit is set.
   */
  private String defaultDurationsummaryMsg = "NULL";
  private String defaultDurationdetailMsg = "Default Duration can not be NULL.";
  private String defaultDurationcomponentID = "emT:lrmd1:insRetirement";
  private String defaultDurationdetailUOMMsg = "Default Duration-Unit Of Measurement can not be NULL.";
  private String defaultDurationcomponentUOMID = "emT:lrmd1:socRetirement";

  /**
   * Results of getValidRequestSettings: 0 means the default duration would end after the
   * retirement period, 1 passes, and 2 means a message has already been queued on the duration
   * field.
   */
  public static Integer INVALID_REQUEST_CODE = 0;
  public static Integer VALID_REQUEST_CODE = 1;
  public static Integer DEFAULT_DURATION_NULL_CODE = 2;

  // required to hold information of the swlib folder URN selected by
  // selector
  private String swlibFolderURNString;

  // hold the complete path name of the swlib folder to display
  // to the user
  private String swlibFolderName;

  // used to pass in input parameters to the software library component when
  // used
  private Map swlibFolderSelectorInputParamMap;

  private static Logger logger = Logger
      .getLogger(SSARequestPolicyModelBean.class);

  /**
   * Resolves the bindings for the current page at each call instead of caching them, so every
   * getter and setter sees the binding entry of the request being served.
   */
  private BindingContainer getBindings()
  {
    return BindingContext.getCurrent().getCurrentBindingsEntry();
  }

  @PostConstruct
  public void reset()
  {
    try
    {
      // Discards pending edits in the setup application module so that the values loaded below
      // come from the saved state; a failure here is logged and loading still continues.
      SSASetupViewHelper.rollbackSSASetupAppModuleTransaction();
    } catch (Exception e)
    {
      logger.severe("Exception while rolling back tx in reset method", e);
    }

    try
    {
      // Initialize reservation length. If it's "No restriction", i.e.
      // UNLIMITED, set the value of reservationLength to default restriction.
      BindingContainer bindings = getBindings();
      AttributeBinding attr = (AttributeBinding) bindings
                 .getControlBinding("FutureReservationLength");
      oracle.jbo.domain.Number number =
          (oracle.jbo.domain.Number) attr.getInputValue();
      // Example: a binding value of 30 sets reservationLength to 30, while -1 or null leaves it at
      // DEFAULT_RESTRICTION (1) so the input shows 1 when the restricted option is chosen.
      int value = (number != null) ? number.intValue() : UNLIMITED;
      boolean restricted = value != UNLIMITED;
      reservationLength = restricted ? value : DEFAULT_RESTRICTION;

      // Initialize retirement period
      // Set retirementPeriod to default if current setting is "No
      // Restriction"
      attr = (AttributeBinding) bindings
              .getControlBinding("DefaultRetirementPeriod");
      number = (oracle.jbo.domain.Number) attr.getInputValue();
      value = (number != null) ? number.intValue() : UNLIMITED;
      restricted = (value != UNLIMITED);
      retirementPeriod = restricted ? value : DEFAULT_RESTRICTION;

      // Initialize default duration length. If null keep it null!
      attr = (AttributeBinding) bindings
              .getControlBinding("DefaultDurationLength");
      number = (oracle.jbo.domain.Number) attr.getInputValue();
      // Kept as a String, and null when unset, because getValidRequestSettings uses null to tell
      // "no default duration" apart from a number.
      defaultDurationLength = (number != null) ? Integer.toString(number
          .intValue()): null;

      // Initialize archive Frequency. If it's "No restriction", i.e.
      // UNLIMITED, set the value of archiveFrequency to default restriction.
      try
      {
        // Runs in its own try block so that a failure on the archive or network settings is logged
        // and the software library folder is still loaded below.
        attr = (AttributeBinding) bindings
              .getControlBinding("MaximumArchiveDuration");
        // this attribute binding may be null
        if (attr != null)
        {
         number = (oracle.jbo.domain.Number) attr.getInputValue();
         value = (number != null) ? number.intValue() : UNLIMITED;
         restricted = value != UNLIMITED;
         archiveFrequency = restricted ? value : DEFAULT_RESTRICTION;
        }
        // load network restriction settings
        networkRestriction = getNetworkRestricted();
      }
      catch (Exception ex1)
      {
        // log the exception, but don't send it up to the parent
        logger
            .severe(
                "An exception occurred while loading request setting 'MaximumArchiveDuration' in the SSA setup in the method reset",
                ex1);
      }
      attr = (AttributeBinding) bindings
      .getControlBinding("TopLevelSwlibFolderUrn");
      if (attr != null)
      {
        swlibFolderURNString = (String) attr.getInputValue();
        if (!SSAModelUtil.isEmpty(swlibFolderURNString))
        {
          // create new provisioning context
          ProvisioningRequest
              .setContext(SwlibProvisionContextImpl.createNewInstance());
          swlibFolderName = SSASwlibManager.getInstance()
              .getFullPathNameForEntity(swlibFolderURNString);
        }
        else
        {
          swlibFolderName = null;
        }
      }
    } catch (ComponentException ce)
    {
      logger
          .severe(
              "A ComponentException occurred while loading request setting in the SSA setup in the method reset",
              ce);
    } catch (UrnException ue)
    {
      logger
          .severe(
              "An UrnException occurred while loading request setting in the SSA setup in the method reset",
              ue);
    } catch (Exception ex)
    {
      logger
          .severe(
              "An exception occurred while loading request setting in the SSA setup in the method reset",
              ex);
    }
  }

  public void setReservationLengthUnrestricted(boolean unrestricted)
  {
    // Checkbox setter: true writes UNLIMITED into the binding and false writes back the remembered
    // number; keepAsLastValue is false so the remembered number survives the toggle.
    setReservationLengthImpl(unrestricted ? UNLIMITED : reservationLength, false);
  }

  public boolean getReservationLengthUnrestricted()
  {
    // A null binding value counts as restricted, so the Restricted getter returns true for a
    // setting that was never saved.
    oracle.jbo.domain.Number num = (oracle.jbo.domain.Number) ((AttributeBinding) getBindings()
        .getControlBinding("FutureReservationLength")).getInputValue();

    if (num != null)
    {
      return num.intValue() == UNLIMITED;
    }

    return false;
  }

  public void setReservationLengthRestricted(boolean restricted)
  {
    setReservationLengthImpl(restricted ? reservationLength : UNLIMITED, false);
  }

  public boolean getReservationLengthRestricted()
  {
    return !getReservationLengthUnrestricted();
  }

  public void setReservationLength(int reservationLength)
  {
    setReservationLengthImpl(reservationLength, true);
  }

  /**
   * Writes the binding first and then, only for real user input, updates the remembered value.
   * Example: with 10 remembered, checking unrestricted writes -1, and unchecking it writes 10
   * again.
   */
  private void setReservationLengthImpl(int reservationLength, boolean keepAsLastValue)
  {
    ((AttributeBinding) getBindings().getControlBinding(
        "FutureReservationLength")).setInputValue(new oracle.jbo.domain.Number(
        reservationLength));

    if (keepAsLastValue)
    {
      this.reservationLength = reservationLength;
    }
  }

  public int getReservationLength()
  {
    return reservationLength;
  }

  public void setArchiveFrequencyUnrestricted(boolean unrestricted)
  {
    // Same toggle pattern as the reservation length, applied to the MaximumArchiveDuration
    // binding.
    setArchiveFrequencyImpl(unrestricted ? UNLIMITED : archiveFrequency, false);
  }

  public boolean getArchiveFrequencyUnrestricted()
  {
    oracle.jbo.domain.Number num = (oracle.jbo.domain.Number) ((AttributeBinding) getBindings()
        .getControlBinding("MaximumArchiveDuration")).getInputValue();

    if (num != null)
    {
      return num.intValue() == UNLIMITED;
    }

    return false;
  }

  public void setArchiveFrequencyRestricted(boolean restricted)
  {
    setArchiveFrequencyImpl(restricted ? archiveFrequency : UNLIMITED, false);
  }

  public boolean getArchiveFrequencyRestricted()
  {
    return !getArchiveFrequencyUnrestricted();
  }

  public void setArchiveFrequency(int archiveFrequency)
  {
    setArchiveFrequencyImpl(archiveFrequency, true);
  }

  /**
   * Unlike reset(), this casts the MaximumArchiveDuration binding without a null check, so it
   * needs that binding to exist on the page.
   */
  private void setArchiveFrequencyImpl(int archiveFrequency, boolean keepAsLastValue)
  {
    ((AttributeBinding) getBindings().getControlBinding(
        "MaximumArchiveDuration")).setInputValue(new oracle.jbo.domain.Number(
        archiveFrequency));

    if (keepAsLastValue)
    {
      this.archiveFrequency = archiveFrequency;
    }
  }

  public int getArchiveFrequency()
  {
    return archiveFrequency;
  }

  public void setNetworkUnrestricted(boolean unrestricted)
  {
    setNetworkRestricted(!unrestricted);
  }

  public void setNetworkRestricted(boolean restricted)
  {
    // Writes a plain Integer 1 or 0, which is the type getNetworkRestricted casts the binding
    // value back to.
    AttributeBinding bind = (AttributeBinding)getBindings().getControlBinding("NetworkRestriction");
    int value = restricted ? NETWORK_RESTRICTION:NETWORK_UNRESTRICTION;
    bind.setInputValue(value);
  }

  public boolean getNetworkUnrestricted()
  {
    return !getNetworkRestricted();
  }

  public boolean getNetworkRestricted()
  {
    AttributeBinding bind = (AttributeBinding)getBindings().getControlBinding("NetworkRestriction");
    Integer value = (Integer)bind.getInputValue();
    return (value != null && value.intValue() == NETWORK_RESTRICTION);
  }

  public void setRetirementPeriodUnrestricted(boolean unrestrcited)
  {
    // Same toggle pattern on the DefaultRetirementPeriod binding, keeping retirementPeriod as the
    // value to restore.
    setRetirementPeriodImpl(unrestrcited ? UNLIMITED : retirementPeriod, false);
  }

  public boolean getRetirementPeriodUnrestricted()
  {
    oracle.jbo.domain.Number num = (oracle.jbo.domain.Number) ((AttributeBinding) getBindings()
        .getControlBinding("DefaultRetirementPeriod")).getInputValue();

    if (num != null)
    {
      return num.intValue() == UNLIMITED;
    }

    return false;
  }

  public void setRetirementPeriodRestricted(boolean restrcited)
  {
    setRetirementPeriodImpl(restrcited ? retirementPeriod : UNLIMITED, false);
  }

  public boolean getRetirementPeriodRestricted()
  {
    return !getRetirementPeriodUnrestricted();
  }

  public void setRetirementPeriod(int retirementPeriod)
  {
    setRetirementPeriodImpl(retirementPeriod, true);
  }

  private void setRetirementPeriodImpl(int retirementPeriod, boolean keepAsLastValue)
  {
    ((AttributeBinding) getBindings().getControlBinding(
        "DefaultRetirementPeriod")).setInputValue(new oracle.jbo.domain.Number(
        retirementPeriod));

    if (keepAsLastValue)
    {
      this.retirementPeriod = retirementPeriod;
    }
  }

  public int getRetirementPeriod()
  {
    return retirementPeriod;
  }

  public void setDefaultDurationLength(String defaultDurationLength)
  {
    setDefaultDurationLengthImpl(defaultDurationLength, true);
  }

  /**
   * Throws NumberFormatException for a non-numeric string, before the binding or field is
   * changed; a null or empty string clears the setting.
   */
  private void setDefaultDurationLengthImpl(String defaultDurationLength, boolean keepAsLastValue)
  {
    ((AttributeBinding) getBindings().getControlBinding(
        "DefaultDurationLength")).setInputValue(SSAModelUtil.isEmpty(defaultDurationLength) ? null : new oracle.jbo.domain.Number(
        Integer.parseInt(defaultDurationLength)));

    if (keepAsLastValue)
    {
      this.defaultDurationLength = SSAModelUtil.isEmpty(defaultDurationLength) ? null : defaultDurationLength;
    }
  }

  public String getDefaultDurationLength()
  {
    return defaultDurationLength;
  }

  /**
   * Prepare parameters for software library folder selector component.
   */
  public void prepareSwlibFolderSelectorParam()
  {
    // Builds a new map on each open of the selector dialog, so options from an earlier opening do
    // not carry over.
    swlibFolderSelectorInputParamMap = new HashMap();
    swlibFolderSelectorInputParamMap.put(Constants.FD_SEL_ROOT_ALLOWED, "false");
    swlibFolderSelectorInputParamMap.put(Constants.FD_SEL_ID_TO_PPR, "okbutton");
    // make the parent folder visible on the selector
    swlibFolderSelectorInputParamMap.put(
        Constants.FD_SEL_PARENT_FOLDER_VISIBLE,
        Constants.FD_SEL_PARENT_FOLDER_VISIBLE);
  }

  public Map getSwlibFolderSelectorInputParamMap()
  {
    return swlibFolderSelectorInputParamMap;
  }

  /**
   * Reads the parameter map returned by SwlibFolderSelector component.
   *
   * @param returnParamMap
   *          Parameter map returned by selector
   */
  public void handleFolderSelection(Map returnParamMap)
  {
    // A null URN in the returned map leaves the current folder, its display name and the binding
    // unchanged.
    URN selectedFolderURN = (URN) returnParamMap
        .get(Constants.FD_SEL_SELECTED_FD_URN);

    if (selectedFolderURN != null)
    {
      swlibFolderURNString = selectedFolderURN.toString();
      // The display name comes from the selector's full path entry, while the URN string is the
      // value written into the TopLevelSwlibFolderUrn binding.
      swlibFolderName = (String) returnParamMap
          .get(Constants.FD_SEL_FULL_PATH_SEL_FD);
      setSwlibFolderName(swlibFolderURNString);
    }
  }

  public String getSwlibFolderName()
  {
    return swlibFolderName;
  }

  public void setSwlibFolderName(String folderName)
  {
    ((AttributeBinding) getBindings().getControlBinding("TopLevelSwlibFolderUrn")).setInputValue(folderName);
  }

  /**
   * Stored as Integer 1 for enabled and 0 for disabled; the getter treats null and any value other
   * than 1 as false.
   */
  public void setEnableAgentPush(boolean enabled)
  {
    Integer val = new Integer(0);

    if(enabled)
    {
      val = new Integer(1);
    }
    ((AttributeBinding) getBindings().getControlBinding("EnableAgentPush")).setInputValue(val);
  }

  public boolean getEnableAgentPush()
  {
    Integer val = (Integer) ((AttributeBinding) getBindings().getControlBinding("EnableAgentPush")).getInputValue();

    if (val != null)
    {
      return val.intValue() == 1;
    }

    return false;
  }

  public void setDisableCleanUp(boolean cleanup)
  {
    Integer val = new Integer(0);

    if(cleanup)
    {
      val = new Integer(1);
    }
    // Both the bindings and the DisableCleanUp binding are checked for null, so on a page without
    // this attribute the setter does nothing and the getter returns false.
    BindingContainer bindings = getBindings();
    if (bindings != null)
    {
      AttributeBinding attr = (AttributeBinding)
               bindings.getControlBinding("DisableCleanUp");
      if (attr != null)
      {
        attr.setInputValue(val);
      }
    }
  }

  public boolean getDisableCleanUp()
  {
    Integer val = null;
    BindingContainer bindings = getBindings();
    if (bindings != null)
    {
      AttributeBinding attr = (AttributeBinding)
               bindings.getControlBinding("DisableCleanUp");
      if (attr != null)
      {
        val = (Integer) attr.getInputValue();
      }
    }

    if (val != null)
    {
      return val.intValue() == 1;
    }

    return false;
  }

    public Integer getValidRequestSettings()
    {
        Integer returnInt;
        Integer defaultDurationUom = (Integer) ((AttributeBinding) getBindings()
                                    .getControlBinding("DefaultDurationUom")).getInputValue();
        //check all value null - success
        if (defaultDurationLength == null && defaultDurationUom == null)
            return VALID_REQUEST_CODE;

        //check defaultDuration null - failure
        if (defaultDurationLength == null && defaultDurationUom != null){
            FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR,defaultDurationsummaryMsg, defaultDurationdetailMsg);
            FacesContext.getCurrentInstance().addMessage(defaultDurationcomponentID, message);
            return DEFAULT_DURATION_NULL_CODE;
        }

        //check uom null - failure
        if (defaultDurationLength != null && defaultDurationUom == null){
            FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR,defaultDurationsummaryMsg, defaultDurationdetailUOMMsg);
            FacesContext.getCurrentInstance().addMessage(defaultDurationcomponentUOMID, message);
            return DEFAULT_DURATION_NULL_CODE;
        }

        //check for default duration timestamp > default retirement period
        if (getRetirementPeriodRestricted()){
        Timestamp startTime = SSAModelUtil.getCurrentTimestamp();
        Timestamp defaultDurationTimestamp = SSAModelUtil.getTimestamp(startTime,Integer.parseInt(getDefaultDurationLength()),defaultDurationUom);
        Integer defaultRetirementUom = (Integer)((AttributeBinding) getBindings()
                                    .getControlBinding("DefaultRetirementUom")).getInputValue();
        Timestamp defaultRetirementTimestamp = SSAModelUtil.getTimestamp(startTime,getRetirementPeriod(),defaultRetirementUom);
        Boolean temp = defaultDurationTimestamp.after(defaultRetirementTimestamp);
        returnInt = temp ?  INVALID_REQUEST_CODE : VALID_REQUEST_CODE;
        }else
        returnInt = VALID_REQUEST_CODE;

        return returnInt;
    }

  public void handleReservationNoRestrictionValue(
      ValueChangeEvent valueChangeEvent)
  {

    // Only a change to true writes UNLIMITED; a change to false does not restore the remembered
    // number here.
    Boolean reservationLengthUnrestricted = (Boolean) valueChangeEvent
        .getNewValue();

    if (reservationLengthUnrestricted)
    {
      setReservationLengthImpl(UNLIMITED, false);
    }
  }

  public void handleDurationNoRestrictionValue(
      ValueChangeEvent valueChangeEvent)
  {

    Boolean defaultDurationUnrestricted = (Boolean) valueChangeEvent
        .getNewValue();

    if (defaultDurationUnrestricted)
    {
      // Sets the retirement period binding, not the default duration, to UNLIMITED when the
      // checkbox turns on.
      setRetirementPeriodImpl(UNLIMITED, false);
    }
  }

  public void updateAssociatedNetworks()
  {
    boolean nwResNew = getNetworkRestricted();
    // Does nothing if the flag in the binding still matches the snapshot from reset() or from the
    // last successful update.
    if(nwResNew == networkRestriction)
    {
      return;
    }

    boolean isRestriction = nwResNew;
    try
    {
      // Uses the connection of the current execution context for the role network mapping update;
      // exceptions are logged and not rethrown, so the caller goes on to commit.
      EMExecutionContext execCtxt = EMExecutionContext.getExecutionContext();
      Connection con = execCtxt.getConnection();
      new SsaSetupUtilDao(con).updateAssociatedNetworks(isRestriction);
      // The snapshot is updated only if the role network mappings were updated; on failure the
      // next save compares against the old value again.
      networkRestriction = nwResNew;
    }catch(Exception ex)
    {
      logger.severe("An exception occurred while updating role network mapping when change the network restriction setting", ex);
    }
  }
}
