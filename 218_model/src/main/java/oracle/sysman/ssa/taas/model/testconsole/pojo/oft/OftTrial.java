package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

/**
 * This class is used to represent the OFT Trial
 */
public class OftTrial extends Trial
{
  /**
   *  List of OFT Test Asset execution.
   */
  List<OFTAssetExecution> assetsConfig = new ArrayList<OFTAssetExecution>();
  
  /**
   * Retrieves an unmodifiable list of the information required for executing the test assets
   * @return An unmodifiable list of asset execution settings
   */
  public List<OFTAssetExecution> getAssetsConfig ()
  {
    // A read-only view of the live list, so later changes made inside the package still show
    // through it.
    return Collections.unmodifiableList (this.assetsConfig);
  }
}
