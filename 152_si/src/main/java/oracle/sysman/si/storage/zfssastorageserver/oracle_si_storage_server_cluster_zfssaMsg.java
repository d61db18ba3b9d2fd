package oracle.sysman.si.storage.zfssastorageserver;

import java.util.ListResourceBundle;

/**
 * Base bundle of oracle_si_storage_server_cluster_zfssaMsg; the locale bundles beside it fall back to it.
 * The code looks up no fixed key in it, so it holds none.
 */
public class oracle_si_storage_server_cluster_zfssaMsg extends ListResourceBundle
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
