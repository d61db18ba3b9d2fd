/*
 * Base class for DBaaS verbs. Once the execute of the parent SsaVerb succeeds, it loads the
 * SsaDbaasOMSSideMsg bundle for the command's locale and prints keyed messages from it, info
 * messages to m_out and errors to m_err.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.PrintStream;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.MessageUtil;
import oracle.sysman.ssa.emcli.oms.SsaVerb;

public class SsaDbaasVerb extends SsaVerb
{
  protected Locale         m_locale = null;
  protected ResourceBundle m_orb    = null;

  @Override
  public int execute( Command command, PrintStream out, PrintStream err )
  {
    int retCode = super.execute( command, out, err );
    if (0 != retCode)
    {
      return retCode;
    }
    // Reached only when the parent returns 0; otherwise m_locale and m_orb keep their null
    // defaults.
    m_locale = command.getLocale( );
    m_orb = ResourceBundle.getBundle( SsaDbaasOMSSideMsg.class.getName( ), m_locale );
    return 0;
  }
  
  @Override
  protected void printInfoMsg( String msgKey, String[] msgArgs )
  {
    String msg = MessageUtil.getMessage( m_orb, msgKey, msgArgs );
    m_out.println( msg );
  }

  
  @Override
  protected void printInfoMsg(
      String msgKey
    )
  {    
    String msg = MessageUtil.getMessage( m_orb, msgKey );
    m_out.println( msg );
  }

  @Override
  protected void printErrorMsg( String msgKey )
  {
    String msg = MessageUtil.getMessage( m_orb, msgKey );
    m_err.println( msg );
  }
  
}
