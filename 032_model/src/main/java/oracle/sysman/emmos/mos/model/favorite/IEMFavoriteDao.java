/*
 * Declares the favorite data operations: a callback for a favorite deleted in EM and
 * reconciliation of a user's favorites against a MOS session.
 */
package oracle.sysman.emmos.mos.model.favorite;

import oracle.mos.fwk.model.User;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite;

public interface IEMFavoriteDao
{
  public void emFavoriteDeleted(Favorite p_emDeletedFavorite);

  public void reconcileFavorites(User p_user, MOSSession p_mosSession) ;
}
