package oracle.sysman.db.provisioning.model.sidb.dp.rb;

import java.util.ListResourceBundle;

/**
 * Default messages read by ConvertToRacInitializeDP and PDBInitializeDP.
 * The code looks up no fixed key in it, so it holds none.
 */
public class DbProvisioningDPErrMsg extends ListResourceBundle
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
