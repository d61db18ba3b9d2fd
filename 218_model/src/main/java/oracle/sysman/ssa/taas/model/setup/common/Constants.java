/*
 * Shared constants: codes for property value types, a property name, and the arguments used to
 * create the applications root module.
 */
package oracle.sysman.ssa.taas.model.setup.common;

public class Constants
{
  public static final int PROPERTY_TYPE_STRING = 1;
  public static final int PROPERTY_TYPE_NUMBER = 2;
  public static final int PROPERTY_TYPE_DATE = 3;
  
  public static final String APPLICATION_PROP_DESCRIPTION = "Description";
  
  /**
   * Passed together with APPLICATIONS_AM_CONTEXT to Configuration.createRootApplicationModule.
   */
  public static final String APPLICATIONS_AM_ID = "oracle.sysman.ssa.taas.model.setup.applicationModule.ApplicationsAM";
  
  public static final String APPLICATIONS_AM_CONTEXT = "ApplicationsAMLocal";
}
