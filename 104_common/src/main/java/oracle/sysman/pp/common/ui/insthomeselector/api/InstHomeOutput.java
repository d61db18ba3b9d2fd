/*
 * Holds one InstHomeData result, exposed through a getter and a setter.
 */
package oracle.sysman.pp.common.ui.insthomeselector.api;

import oracle.sysman.pp.common.ui.insthomeselector.beans.InstHomeData;

public interface InstHomeOutput
{
  public InstHomeData getInstHomeData();
  
  public void setInstHomeData(InstHomeData instHomeData);
}
