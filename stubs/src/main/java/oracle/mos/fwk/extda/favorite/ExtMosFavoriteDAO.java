// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.extda.favorite;

public class ExtMosFavoriteDAO implements oracle.mos.fwk.dao.favorite.IFavoriteDAO {
    public ExtMosFavoriteDAO() {}
    public void addUpdateFavorite(oracle.mos.fwk.model.favorite.Favorite f, oracle.mos.fwk.model.User user) {}
    public java.util.List<oracle.mos.fwk.model.favorite.Favorite> getAllFavorites(oracle.mos.fwk.model.User user) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.mos.fwk.model.favorite.Favorite> getFavoritesBySource(oracle.mos.fwk.model.User user, java.lang.String source) { return new java.util.ArrayList<>(); }
    public void removeFavorite(oracle.mos.fwk.model.favorite.Favorite f, oracle.mos.fwk.model.User user) {}
    public void removeFavoritesBySource(oracle.mos.fwk.model.User user, java.lang.String source) {}
}
