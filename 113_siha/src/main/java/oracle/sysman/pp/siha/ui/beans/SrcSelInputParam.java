package oracle.sysman.pp.siha.ui.beans;

public class SrcSelInputParam {
  private Object targetSelParam;

  public void setTargetSelParam(Object targetSelParam) {
    this.targetSelParam = targetSelParam;
  }
}
