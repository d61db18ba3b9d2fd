package oracle.sysman.pp.common.ui.sourceselection.api;

/**
 *  Interface holding the input and output params of the source selection bean
 **/
public interface SrcSelParam
{
  /**
  * Retrieve input params for source selection
  */
  public SrcSelInput getSrcSelInputParam();
  /**
   * Retrieve out params as the bean is being interacted with.
   */
  public SrcSelOutput getSrcSelOutputParam();
}
