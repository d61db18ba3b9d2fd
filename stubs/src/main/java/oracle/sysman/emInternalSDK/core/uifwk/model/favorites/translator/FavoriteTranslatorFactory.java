// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.uifwk.model.favorites.translator;

public class FavoriteTranslatorFactory {
    public FavoriteTranslatorFactory() {}
    public static oracle.sysman.emInternalSDK.core.uifwk.model.favorites.translator.FavoriteTranslatorFactory getInstance() { return new oracle.sysman.emInternalSDK.core.uifwk.model.favorites.translator.FavoriteTranslatorFactory(); }
    public void registerFavoriteTranslator(oracle.sysman.emfa.view.fa.FASavedSearchHandler handler) {}
}
