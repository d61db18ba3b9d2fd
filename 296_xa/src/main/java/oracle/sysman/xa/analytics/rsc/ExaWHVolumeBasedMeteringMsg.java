package oracle.sysman.xa.analytics.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by ExaWHVolBasedMeteringIntegrator.
 */
public class ExaWHVolumeBasedMeteringMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "EXAWH_METERING_NOT_SETUP", "Exawh metering not setup" },
        { "EXAWH_PASSPHRASE_LIMITATION", "Exawh passphrase limitation" },
        { "FULL_OPSI_ERROR", "Full opsi error: {0}, {1}, {2}" },
        { "OPSI_ERROR_UNAUTHORIZED_FROM_POST_USAGE", "Opsi error unauthorized from post usage" },
        { "OPSI_ERROR_UNAUTHORIZED_FROM_SETUP", "Opsi error unauthorized from setup" },
      };
}
