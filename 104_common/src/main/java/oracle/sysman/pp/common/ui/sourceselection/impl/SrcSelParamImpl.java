/*
 * Pairs one input holder and one output holder, both created in the constructor so neither getter
 * returns null. The no-argument constructor delegates with isNg false, and isNg is passed only to
 * the output.
 */
package oracle.sysman.pp.common.ui.sourceselection.impl;

import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelInput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;

/*
 Concrete class implementation of interface.
*/
public class SrcSelParamImpl implements SrcSelParam
{
  private SrcSelInput srcSelInput = null;
  private SrcSelOutput srcSelOutput = null;

  public SrcSelParamImpl()
  {
    this(false);  
  }
  
  public SrcSelParamImpl(boolean isNg)
  {
    srcSelInput = new SrcSelInputImpl();
    srcSelOutput = new SrcSelOutputImpl(isNg);
  }

  public SrcSelInput getSrcSelInputParam()
  {
    return srcSelInput;
  }

  public SrcSelOutput getSrcSelOutputParam()
  {
    return srcSelOutput;
  }
}
