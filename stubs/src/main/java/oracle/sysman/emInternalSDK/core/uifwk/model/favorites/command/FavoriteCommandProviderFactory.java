// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.uifwk.model.favorites.command;

public class FavoriteCommandProviderFactory {
    public FavoriteCommandProviderFactory() {}
    public static oracle.sysman.emInternalSDK.core.uifwk.model.favorites.command.FavoriteCommandProviderFactory getInstance() { return new oracle.sysman.emInternalSDK.core.uifwk.model.favorites.command.FavoriteCommandProviderFactory(); }
    public void registerFavoriteCommandProvider(oracle.sysman.emfa.view.fa.FASavedSearchHandler handler) {}
}
