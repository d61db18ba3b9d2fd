// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.uifwk.model.favorites;

public class FavoritesDAO {
    public FavoritesDAO() {}
    public boolean addFavorite(oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite a0) { return false; }
    public oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite findFavorite(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return new oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite> findFavorites(java.lang.String a0, java.lang.Object sourceTypes) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite> findFavorites(java.lang.String emUser, java.util.Set<java.lang.String> a1, boolean a2) { return new java.util.ArrayList<>(); }
    public boolean removeFavorite(oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite emFavorite) { return false; }
    public boolean removeFavorite(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return false; }
    public oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite updateFavorite(oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite emFavorite) { return new oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite(); }
}
