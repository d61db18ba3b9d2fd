// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.uifwk.model.favorites.command;

public class FavoriteCommandResult {
    public static final java.lang.Object NONE = null;
    public static final oracle.sysman.emInternalSDK.core.uifwk.model.favorites.command.FavoriteCommandResult TYPE = new oracle.sysman.emInternalSDK.core.uifwk.model.favorites.command.FavoriteCommandResult();
    public FavoriteCommandResult() {}
    public FavoriteCommandResult(java.lang.Object a0, java.lang.Object a1) {}
}
