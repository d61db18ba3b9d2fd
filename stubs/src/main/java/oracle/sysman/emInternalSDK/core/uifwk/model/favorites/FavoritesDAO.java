// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps each user's favorites (one per type and id), finds them by user, type and id or by user and types (those marked deleted only when asked for), updates and removes them.
package oracle.sysman.emInternalSDK.core.uifwk.model.favorites;

public class FavoritesDAO {
    private static final java.util.List<oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite> KEPT = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    public FavoritesDAO() {}
    private static boolean same(Favorite f, java.lang.String user, java.lang.String type, java.lang.String id) {
        return java.util.Objects.equals(f.username, user) && java.util.Objects.equals(f.getType(), type) && java.util.Objects.equals(f.getId(), id);
    }
    public boolean addFavorite(oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite favorite) {
        synchronized (KEPT) {
            removeFavorite(favorite);
            return KEPT.add(favorite);
        }
    }
    public oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite findFavorite(java.lang.String user, java.lang.String type, java.lang.String id) {
        synchronized (KEPT) {
            for (Favorite f : KEPT) if (same(f, user, type, id)) return f;
        }
        return null;
    }
    public java.util.List<oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite> findFavorites(java.lang.String emUser, java.lang.Object sourceTypes) {
        return findFavorites(emUser, sourceTypes instanceof java.util.Collection ? new java.util.HashSet<java.lang.String>((java.util.Collection<java.lang.String>) sourceTypes) : java.util.Collections.singleton((java.lang.String) sourceTypes), false);
    }
    public java.util.List<oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite> findFavorites(java.lang.String emUser, java.util.Set<java.lang.String> sourceTypes, boolean includeDeleted) {
        java.util.List<Favorite> found = new java.util.ArrayList<>();
        synchronized (KEPT) {
            for (Favorite f : KEPT) if (java.util.Objects.equals(f.username, emUser) && sourceTypes.contains(f.getType()) && (includeDeleted || !f.isDeleted())) found.add(f);
        }
        return found;
    }
    public boolean removeFavorite(oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite emFavorite) { return removeFavorite(emFavorite.username, emFavorite.getType(), emFavorite.getId()); }
    public boolean removeFavorite(java.lang.String user, java.lang.String type, java.lang.String id) { return KEPT.removeIf(f -> same(f, user, type, id)); }
    public oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite updateFavorite(oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite emFavorite) {
        addFavorite(emFavorite);
        return emFavorite;
    }
}
