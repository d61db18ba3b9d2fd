/*
 * Reconciles favorites for the MOS session given at construction, using the user held in the
 * current thread's framework context and a DAO created by the framework.
 */
package oracle.sysman.emmos.mos.model.favorite;

import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.FwkModelConstants;
import oracle.mos.fwk.model.User;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;

public class FavoriteWorker
{
  private MOSSession mosSession = null;
  public FavoriteWorker(MOSSession mosSession)
  {
    this.mosSession = mosSession;
  }

  public void doReconcile()
  {
    IEMFavoriteDao emFavoriteDao =
      (IEMFavoriteDao)Maf.createInstance(IEMFavoriteDao.class);

    // Read from thread-local state, so doReconcile takes the user of whichever thread calls it.
    User user = (User)MafThreadLocal.get(FwkModelConstants.CURRENT_USER);

    emFavoriteDao.reconcileFavorites(user, mosSession);
  }
}
