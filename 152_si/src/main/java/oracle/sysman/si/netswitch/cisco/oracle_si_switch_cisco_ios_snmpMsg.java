package oracle.sysman.si.netswitch.cisco;

import java.util.ListResourceBundle;

/**
 * Base bundle of oracle_si_switch_cisco_ios_snmpMsg; the locale bundles beside it fall back to it.
 * The code looks up no fixed key in it, so it holds none.
 */
public class oracle_si_switch_cisco_ios_snmpMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
      };
}
