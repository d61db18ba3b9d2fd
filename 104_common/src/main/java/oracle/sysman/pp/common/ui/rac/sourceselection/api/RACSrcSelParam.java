package oracle.sysman.pp.common.ui.rac.sourceselection.api;

public interface RACSrcSelParam 
{

  /**
   * The implementation builds this once in its constructor and always returns that same instance.
   */
  RACSrcSelInput getSrcSelInputParam();
  
  /**
   * To avoid coupling between Source Selection bean and Input 
   * parameter, output is retrieved and information is set by 
   * machinery driver who has implemented the corresponding 
   * machinery drivers listener.
   */
  RACSrcSelOutput getSrcSelOutputParam();

}
