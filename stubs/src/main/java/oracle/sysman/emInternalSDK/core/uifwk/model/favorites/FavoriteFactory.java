// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.uifwk.model.favorites;

public class FavoriteFactory {
    public FavoriteFactory() {}
    public static oracle.sysman.emInternalSDK.core.uifwk.model.favorites.FavoriteFactory getInstance() { return new oracle.sysman.emInternalSDK.core.uifwk.model.favorites.FavoriteFactory(); }
    public void registerFavoriteProvider(java.lang.String a0, oracle.sysman.emfa.view.fa.FASavedSearchHandler handler) {}
}
