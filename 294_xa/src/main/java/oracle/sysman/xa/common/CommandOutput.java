/*
 * Holds one command output string behind a plain setter and getter, with no copying or checks; it
 * stays null until setCmdOutput is called.
 */
package oracle.sysman.xa.common;

/************************************************************************
 * 
 * A simple class that encapsulate the command output.
 * 
 **************************************************************************/

public class CommandOutput {

  /**
   * Package-private, so code in the same package can read or write it directly, bypassing the
   * accessors.
   */
  String m_cmdOutput = null;

  public CommandOutput() {

  }

  public void setCmdOutput(String cmdOutput) {
    m_cmdOutput = cmdOutput;
  }

  public String getCmdOutput() {
    return m_cmdOutput;
  }

}
