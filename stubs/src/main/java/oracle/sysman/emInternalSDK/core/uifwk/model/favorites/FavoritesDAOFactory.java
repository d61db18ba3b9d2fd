// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.uifwk.model.favorites;

public class FavoritesDAOFactory {
    public FavoritesDAOFactory() {}
    public oracle.sysman.emInternalSDK.core.uifwk.model.favorites.FavoritesDAO getFavoritesDAO() { return new oracle.sysman.emInternalSDK.core.uifwk.model.favorites.FavoritesDAO(); }
    public static oracle.sysman.emInternalSDK.core.uifwk.model.favorites.FavoritesDAOFactory getInstance() { return new oracle.sysman.emInternalSDK.core.uifwk.model.favorites.FavoritesDAOFactory(); }
}
