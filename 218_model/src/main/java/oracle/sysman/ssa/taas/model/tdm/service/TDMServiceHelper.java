/*
 * Gives service code static access to the test driver application module, the ids of the OLT, OFT
 * and CUSTOM driver types, instance status lookup, date wrapping and localized messages. A module
 * is either created fresh as a root, which the caller must release, or taken from the current ADF
 * binding context's data control, which may give null. The type-id and status lookups catch any
 * exception, log a warning, and return a fallback (0 or Scheduled). canDeleteTestDriver creates
 * its own root module, queries running instances and releases the module in its finally block.
 */
package oracle.sysman.ssa.taas.model.tdm.service;

import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.tdm.applicationModule.TestDriverAMImpl;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.util.TDMConstants;

/**
 * The TDMServiceHelper<code>TDMServiceHelper</code> class is a helper class used by service layer classes to access test driver properties
 *
 *
 */
public class TDMServiceHelper
{
  /* Logger object for this class */
  private static final Logger _logger = Logger.getLogger(TDMServiceHelper.class);
  private static final String TAAS_MODEL_PROPERTIES_FILE = "oracle.sysman.ssa.taas.model.SsaTaasModelMsg";
  private static final String EXCEPTION_TEST_DRIVER_TYPE_NOT_FOUND = "EXCEPTION_TEST_DRIVER_TYPE_NOT_FOUND";
  public static final String TAAS_OLD_VERSION_PROPERTY_NAME = "custom:agent:OATS_VERSION";


  /**
   * This method creates a new root Test driver ApplicationModule; the caller has to release it
   * @Return TestDriverAMImpl
   */
  public static TestDriverAMImpl getTestDriverApplicationModule()
  {
    String amDef = TDMConstants.TAAS_TEST_DRIVER_APPLICATION_MODULE;
    String config = TDMConstants.TAAS_TEST_DRIVER_APPLICATION_MODULE_CONFIG;
    // Each call creates a new root module that must be passed to
    // Configuration.releaseRootApplicationModule, as canDeleteTestDriver does.
    ApplicationModule am = Configuration.createRootApplicationModule(amDef, config);
    return (TestDriverAMImpl) am;
  }


  /**
   * This method will return Test driver ApplicationModule object from ADF context
   * @Return TestDriverAMImpl
   */

  public static TestDriverAMImpl getTestDriverApplicationModuleFromContext()
  {
    DCDataControl dc = getTestDriverDataControl();

    // Null comes back when no data control of that name is found in the current binding context.
    if(dc != null) { return (TestDriverAMImpl) (TestDriverAMImpl) dc.getApplicationModule(); }
    return null;
  }

  /**
   * This method will return Test driver DataControl object from ADF context
   * @Return DCDataControl
   */

  public static DCDataControl getTestDriverDataControl()
  {
    // The lookup is by name in the current binding context, and the result may be null, which
    // getTestDriverApplicationModuleFromContext checks.
    DCDataControl dc = (DCDataControl) BindingContext.getCurrent().findDataControl(TDMConstants.TAAS_TEST_DRIVER_DATA_CONTROL);

    return dc;
  }

  public static long getOLTTestDriverTypeId()
  {
    // 0 is returned whenever the lookup throws, including a NullPointerException from getId if
    // getTestDriverType returns null.
    long OLTTestDriverId = 0;
    try
    {
      OLTTestDriverId = TestDriverManager.getInstance().getTestDriverType(TDMConstants.TAAS_TEST_DRIVER_TYPE_NAME_OLT).getId();
    }
    catch (Exception ex)
    {
      // The warning text is the bundle entry with the type name filled in as its first argument; a
      // missing key makes getString throw MissingResourceException from inside this catch block.
      _logger.warning(TDMServiceHelper.getFormattedStringFromResourceBundle(EXCEPTION_TEST_DRIVER_TYPE_NOT_FOUND, new Object[] { TDMConstants.TAAS_TEST_DRIVER_TYPE_NAME_OLT }), ex);

    }
    return OLTTestDriverId;
  }

  public static long getOFTTestDriverTypeId()
  {
    long OFTTestDriverId = 0;
    try
    {
      OFTTestDriverId = TestDriverManager.getInstance().getTestDriverType(TDMConstants.TAAS_TEST_DRIVER_TYPE_NAME_OFT).getId();
    }
    catch (Exception ex)
    {
      _logger.warning(TDMServiceHelper.getFormattedStringFromResourceBundle(EXCEPTION_TEST_DRIVER_TYPE_NOT_FOUND, new Object[] { TDMConstants.TAAS_TEST_DRIVER_TYPE_NAME_OFT }), ex);
    }
    return OFTTestDriverId;
  }

  public static long getCustomTestDriverTypeId()
  {
    long customTestDriverId = 0;
    try
    {
      customTestDriverId = TestDriverManager.getInstance().getTestDriverType(TDMConstants.TAAS_TEST_DRIVER_TYPE_NAME_CUSTOM).getId();
    }
    catch (Exception ex)
    {
      _logger.warning(TDMServiceHelper.getFormattedStringFromResourceBundle(EXCEPTION_TEST_DRIVER_TYPE_NOT_FOUND, new Object[] { TDMConstants.TAAS_TEST_DRIVER_TYPE_NAME_CUSTOM }), ex);
    }
    return customTestDriverId;
  }

  public static InstanceStatus getTestDriverInstStatus(final int status)
  {
    // Scheduled is kept as the result if find throws for an unknown status value.
    InstanceStatus instanceStatus = InstanceStatus.Scheduled;
    try
    {
      instanceStatus = InstanceStatus.find(status);
    }
    catch (Exception ex)
    {
      _logger.warning(ex.getLocalizedMessage(), ex);
    }

    return instanceStatus;
  }

  public static EMDate formatDateToEMDate(final Date date)
  {
    EMDate formattedDate = new EMDate(date);
    return formattedDate;
  }

  public static String getStringFromResourceBundle(final String key)
  {
    // The bundle is resolved on each call for the client locale; getString throws
    // MissingResourceException when the key is absent.
    ResourceBundle resourceBundle = ResourceBundle.getBundle(TAAS_MODEL_PROPERTIES_FILE, NLSUtil.getClientLocale());
    String enUS = null;
    enUS = resourceBundle.getString(key);
    return enUS;
  }

  public static String getFormattedStringFromResourceBundle(final String key, final Object[] args)
  {
    // Arguments fill the numbered placeholders in order, so a pattern such as "Type {0} not found"
    // with { "OFT" } becomes "Type OFT not found".
    return MessageFormat.format(TDMServiceHelper.getStringFromResourceBundle(key), args);
  }

  public static boolean canDeleteTestDriver(final long driverId)
  {
    TestDriverAMImpl tdAM = null;
    try
    {
      tdAM = TDMServiceHelper.getTestDriverApplicationModule();

      ViewObject voTestDrvInst = tdAM.getTestDriverInstVO();

      if(voTestDrvInst != null)
      {
        // This limits the query to instances of the given driver whose status is Testing; each
        // named parameter is defined before it is given a value.
        String whereClause = "TestDriverInstEO.TEST_DRV_ID = :DriverId and TEST_DRV_STATUS = :Status";
        voTestDrvInst.setWhereClause(whereClause);
        voTestDrvInst.defineNamedWhereClauseParam("DriverId", null, null);
        voTestDrvInst.defineNamedWhereClauseParam("Status", null, null);
        voTestDrvInst.setNamedWhereClauseParam("DriverId", driverId);
        voTestDrvInst.setNamedWhereClauseParam("Status", InstanceStatus.Testing.getValue());
        voTestDrvInst.executeQuery();
        // A single matching row means a test is running on this driver, so deletion is refused.
        if(voTestDrvInst.hasNext())//Test is in progress
        {
          return false;
        }
      }
      return true;
    }
    finally
    {
      // This runs after either return and after any exception; passing false releases the module
      // without removing it.
      if (tdAM != null)
        Configuration.releaseRootApplicationModule(tdAM, false);
    }
  }

}
