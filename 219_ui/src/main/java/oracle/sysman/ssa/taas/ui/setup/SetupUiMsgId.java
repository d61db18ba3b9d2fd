/*
 * Groups message key strings for setup page errors and warnings; two constants hold keys that
 * differ from the constant's name.
 */
package oracle.sysman.ssa.taas.ui.setup;

public class SetupUiMsgId
{
  public static final String COMPONENT_ERROR_MSG           = "COMPONENT_ERROR_MSG";
  public static final String SWLIB_SQL_ERROR_MSG           = "SWLIB_SQL_ERROR_MSG";
  public static final String SWLIB_NOT_CONFIGURED_MSG      = "TAAS_COMMON_SWLIB_STORAGE_NOT_CONFIGURED";
  public static final String NO_DEPLOYMENT_PLAN_MSG        = "TAAS_COMMON_NO_DEPLOYMENT_PLAN_CREATED";
}
