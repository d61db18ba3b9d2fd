package oracle.sysman.ha.fabr.pojo.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by FabrProcedure and FabrUtil.
 */
public class HaFabrPojoMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "INVALID_INPUT", "Invalid input: {0}" },
        { "MISSING_DP", "Missing DP" },
        { "OSBCLIENT_MAPPING_ERR", "Osbclient mapping err: {0}" },
      };
}
