package oracle.sysman.emmos.mos.model.favorite;

import static org.junit.Assert.*;

import java.util.Collections;

import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.FavoritesDAO;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** Reconciling drops a patch favorite kept only here and never added here (support's list is empty). */
public class FavoriteWorkerTest
{
    @After
    public void signOut ()
    {
        EMSecurityContext.clearSecurityContext ();
    }

    @Test
    public void reconcileDropsAFavoriteKeptOnlyHere () throws Exception
    {
        EMUserInfo info = new EMUserInfo ();
        info.setEMUser ("user3");
        EMSecurityContext.setSecurityContext (new EMSecurityContext (info));
        FavoritesDAO store = new FavoritesDAO ();
        Favorite synced = new Favorite ();
        synced.setUsername ("user3");
        synced.setType (FavoriteConstants.FAV_TYPE_PATCH);
        synced.setId ("patch1");
        synced.setFlag ("M");
        store.addFavorite (synced);

        new FavoriteWorker (null).doReconcile ();
        for (int i = 0; i < 100 && store.findFavorite ("user3", FavoriteConstants.FAV_TYPE_PATCH, "patch1") != null; i++)
            Thread.sleep (50);
        assertNull (store.findFavorite ("user3", FavoriteConstants.FAV_TYPE_PATCH, "patch1"));
        assertEquals (Collections.emptyList (), store.findFavorites ("user3", FavoriteConstants.RECONCILE_FAVORITE_TYPES, true));
    }
}
