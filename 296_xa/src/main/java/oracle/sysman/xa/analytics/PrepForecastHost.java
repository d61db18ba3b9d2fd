/*
 * Supplies a procedure Function whose execute method returns null for any context and arguments.
 * Its fields for a logger, resource bundle, locale, EM user and forecast parameters start out null
 * or empty.
 */
package oracle.sysman.xa.analytics;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class PrepForecastHost implements Function
{
  private static Logger  mLogger   = Logger.getLogger(PrepForecastHost.class);
  private ResourceBundle m_rb      = null;
  private Locale         m_locale  = null;
  private String         m_emUser  = "";

  private ForecastInputParams m_params = null;



  public PrepForecastHost()
  {
  }

  public Object execute(ExecutionContext execContext, Object[] arg) throws ProcedureException
  {

    return null;
  }

}
