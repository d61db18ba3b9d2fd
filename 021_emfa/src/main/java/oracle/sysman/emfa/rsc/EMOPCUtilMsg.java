package oracle.sysman.emfa.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by CreateBusinessApplication, CreateRUEIKpi and CreateTargetList.
 */
public class EMOPCUtilMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ERROR_CREATE_BUSINESS_APP", "Error create business app" },
        { "ERROR_RESOLVE_NC", "Error resolve nc" },
        { "ERROR_SETVARIABLE", "Error setvariable" },
        { "INVALID_RUEI_URL", "Invalid ruei URL: {0}" },
        { "NONEED_PROCEED", "Noneed proceed" },
        { "PREREQ_FAIL", "Prereq fail: {0}" },
        { "PROCEDURE_EXCEPTION", "Procedure exception: {0}" },
        { "RUEI_COMMUNICATION_ERROR", "Ruei communication error: {0}, {1}" },
        { "RUEI_CONNECTION_ERROR", "Ruei connection error: {0}" },
      };
}
