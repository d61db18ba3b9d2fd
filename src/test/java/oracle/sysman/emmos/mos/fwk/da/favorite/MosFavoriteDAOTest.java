package oracle.sysman.emmos.mos.fwk.da.favorite;

import static org.junit.Assert.*;

import java.util.List;

import oracle.mos.fwk.model.User;
import oracle.mos.fwk.model.favorite.Favorite;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** A favorite saved for the signed-in user is listed by its source, under its title, until it is removed. */
public class MosFavoriteDAOTest
{
    @After
    public void signOut ()
    {
        EMSecurityContext.clearSecurityContext ();
    }

    private static void signIn (String user)
    {
        EMUserInfo info = new EMUserInfo ();
        info.setEMUser (user);
        EMSecurityContext.setSecurityContext (new EMSecurityContext (info));
    }

    @Test
    public void favoriteSavedListedAndRemoved ()
    {
        Favorite f = new Favorite ();
        f.setSource ("DOC");
        f.setObjectId ("doc1");
        f.setDescription ("Upgrade notes");
        MosFavoriteDAO dao = new MosFavoriteDAO ();
        signIn ("user1");
        dao.addUpdateFavorite (f, null);

        List<Favorite> listed = dao.getFavoritesBySource (new User (), "DOC");
        assertEquals (1, listed.size ());
        assertEquals ("doc1", listed.get (0).getObjectId ());
        assertEquals ("Upgrade notes", listed.get (0).getTitle ());

        signIn ("user2");
        assertTrue (dao.getFavoritesBySource (new User (), "DOC").isEmpty ());

        signIn ("user1");
        dao.removeFavorite (f, null);
        assertTrue (dao.getFavoritesBySource (new User (), "DOC").isEmpty ());
    }
}
