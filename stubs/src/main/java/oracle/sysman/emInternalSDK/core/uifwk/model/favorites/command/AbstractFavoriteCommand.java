// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.uifwk.model.favorites.command;

public class AbstractFavoriteCommand {
    public oracle.sysman.emInternalSDK.core.uifwk.model.favorites.command.M_favorite m_favorite;
    public AbstractFavoriteCommand() {}
    public AbstractFavoriteCommand(oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite favorite) {}
}
