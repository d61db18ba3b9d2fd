package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;

/**
 * This class is used to represent the OFT Test
 */
public class OftTest extends Test
{
  /**
   *  Key for storing the original URL's that need to be replaced.
   */
  final static String OFT_REPLACE_URLS = "OFT_REPLACE_URLS";

  /**
   *  List of the IDs of the OFT Test Assets.
   */
  List<Long> assetIds = new ArrayList<Long>();

  /**
   * List of URL replacements
   */
  List<OftReplaceUrlSetting> replaceUrlSettings;

  /**
   * Return an unmodifiable list of the asset IDs that are part of this Test.
   * 
   * @return An unmodifiable list of asset IDs
   */
  public List<Long> getTestAssetIds ()
  {
    // Callers cannot change the list; changes have to go through this package.
    return Collections.unmodifiableList (this.assetIds);
  }

  /**
   * Return a list of the Replacement settings for this Test.
   * 
   * @return A list of URL replacement settings
   */
  public List<OftReplaceUrlSetting> getReplaceUrlSettings ()
  {
    // Throws NullPointerException if replaceUrlSettings was never set, since the field has no
    // initial value.
    return Collections.unmodifiableList (this.replaceUrlSettings);
  }

}
