/*
 * Holds names shared across the test driver model: the driver type names passed to
 * TestDriverManager, the application module definition, configuration and data control names used
 * by TDMServiceHelper, and keys for driver parameter and property maps.
 */
package oracle.sysman.ssa.taas.model.tdm.util;

/**
 * <code>TDMConstants</code> defines commonly used constants for test drivers
 *
 * 
 */
public class TDMConstants
{
  public static final String TAAS_TEST_DRIVER_TYPE_NAME_OLT = "OLT";
  public static final String TAAS_TEST_DRIVER_TYPE_NAME_OFT = "OFT";
  /**
   * This holds the same string as TDMServiceHelper.TAAS_OLD_VERSION_PROPERTY_NAME.
   */
  public static final String TAAS_OFT_VERSION_PROPERTY_NAME = "custom:agent:OATS_VERSION";
  public static final String TAAS_TEST_DRIVER_TYPE_NAME_CUSTOM="CUSTOM";

  public static final String TAAS_TEST_DRIVER_APPLICATION_MODULE = "oracle.sysman.ssa.taas.model.tdm.applicationModule.TestDriverAM";
  public static final String TAAS_TEST_DRIVER_APPLICATION_MODULE_CONFIG = "TestDriverAMLocal";
  public static final String TAAS_TEST_DRIVER_DATA_CONTROL = "TestDriverAMDataControl";

  /* Keys for TestDriver Params, Inst Props, Props and Type Props */
  public static final String TD_PARAM_PROPS_KEY = "TestDriverParamProps";
  public static final String TD_INST_PROPS_KEY = "TestDriverInstProperty";
  public static final String TD_PROPS_KEY = "TestDriverProperty";
  public static final String TD_TYPE_PROPS_KEY = "TestDriverTypeProperty";


}
