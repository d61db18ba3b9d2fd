/*
 * Holds the result of the installed home selector as one InstHomeData value.
 * InstalledHomeDetailsImpl creates one, and a caller sets the data and later reads it back.
 */
package oracle.sysman.pp.common.ui.insthomeselector.impl;

import oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeOutput;
import oracle.sysman.pp.common.ui.insthomeselector.beans.InstHomeData;

/**
 * The output class for Install home selector.
 *
 */
public class InstHomeOutputImpl implements InstHomeOutput
{
  private InstHomeData data = null;

  /* (non-Javadoc)
   * @see oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeOutput#getInstHomeData()
   */
  public InstHomeData getInstHomeData()
  {
    // Returns null until setInstHomeData has been called, so callers must check before use.
    return data;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeOutput#setInstHomeData(oracle.sysman.pp.common.ui.insthomeselector.beans.InstHomeData)
   */
  public void setInstHomeData(InstHomeData data)
  {
    this.data = data;

  }

}
