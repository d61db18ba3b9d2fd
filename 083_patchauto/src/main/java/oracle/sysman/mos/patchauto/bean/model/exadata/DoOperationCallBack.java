/*
 * One-method hook that DoOperationView calls after running, cancelling, closing or applying an
 * operation.
 */
package oracle.sysman.mos.patchauto.bean.model.exadata;

public interface DoOperationCallBack
{
  public void handleCallBack();
}
