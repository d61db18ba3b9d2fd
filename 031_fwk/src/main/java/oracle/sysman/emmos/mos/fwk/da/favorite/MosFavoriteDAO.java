package oracle.sysman.emmos.mos.fwk.da.favorite;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oracle.mos.fwk.extda.favorite.ExtMosFavoriteDAO;
import oracle.mos.fwk.extsvc.client.ExtSvcClientCoord;
import oracle.mos.fwk.extsvc.common.ExtSvcRequest;
import oracle.mos.fwk.extsvc.common.ExtSvcRequestContext;
import oracle.mos.fwk.extsvc.common.ExtSvcResponse;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.FwkModelConstants;
import oracle.mos.fwk.model.User;
import oracle.mos.fwk.model.favorite.FavoriteFolder;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.FavoritesDAO;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.FavoritesDAOFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.mos.model.favorite.FavoriteConstants;
import oracle.sysman.emmos.mos.model.favorite.IEMFavoriteDao;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;

public class MosFavoriteDAO extends ExtMosFavoriteDAO implements IEMFavoriteDao {

	 
	private static final ILogger logger = Maf.getLogger(MosFavoriteDAO.class);
	/**
	 * Shared by every instance. A cached pool creates threads on demand and reuses idle ones, so a
	 * pooled worker can carry thread-locals left by an earlier task. That is why each task sets
	 * its own session, and the reconcile task also clears its contexts.
	 */
	private static final ExecutorService executorService = Executors.newCachedThreadPool();
	 
	private String getEMUser()
	{
		EMExecutionContext emec = EMExecutionContext.getExecutionContext();
		return emec.getEMUser();
	}
	
	private FavoritesDAO getEMFavoritesDAO()
	{
		return FavoritesDAOFactory.getInstance().getFavoritesDAO();
	}
	
	private Favorite makeEMFavorite(String emUser, oracle.mos.fwk.model.favorite.Favorite f)
	{
		Favorite emFavorite = new Favorite();
		emFavorite.setUsername(emUser);
		emFavorite.setType(f.getSource());
		emFavorite.setId(f.getObjectId());
		emFavorite.setContext(f.getMosContext());
		// Name takes the title when non-empty, otherwise the description. If both are empty, the
		// name is left unset.
		if ( (f.getTitle() != null) && (f.getTitle().length() > 0) )
		{
			emFavorite.setName(f.getTitle());
		}
		else if ( (f.getDescription() != null) && (f.getDescription().length() > 0) )
		{
			emFavorite.setName(f.getDescription());
		}
		if ( f.getLastVisitDate() != null )
			emFavorite.setLastVisit( new Timestamp(f.getLastVisitDate().getTime()) );
		return emFavorite;
	}
	
	@Override
	public void addUpdateFavorite(oracle.mos.fwk.model.favorite.Favorite f, User user)  
	{
		// Sync with MOS happens only for PATCH favorites that EM actually accepted. If the add
		// fails, only a log line is written and MOS is never contacted.
		boolean added = getEMFavoritesDAO().addFavorite(makeEMFavorite(getEMUser(), f));
		if (!added) 
		{
			logger.info("Favorite not added: " + f.getSource() + " " + f.getObjectId());
		}
		else // successfully added to EM DB ..
		{
			//  if patch, then synchronize with the MOS Favorites data source
			if ( f.getSource().equals("PATCH") )
			{
				final oracle.mos.fwk.model.favorite.Favorite favorite = f;
				// This must be read on the request thread, before submit, because the worker
				// thread has no session of its own.
				final MOSSession mosSession = (MOSSession)MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);
				executorService.submit( new Runnable() 
				{
			        @Override
			        public void run() 
			        {
			        	// Pool threads do not see the request thread's MafThreadLocal values. The
			        	// session captured on the caller thread must be installed here before the
			        	// super call runs.
			        	MafThreadLocal.set( MosModelConstants.CURRENT_MOS_SESSION,  mosSession );
			        	superAddUpdateFavorite(favorite);
			        }  	
			    }  );				
			}
			
		}
	}
	
	private void superAddUpdateFavorite(oracle.mos.fwk.model.favorite.Favorite f)
	{
		// A null user is passed. The MOS side relies on the session installed on this thread by
		// the task.
		super.addUpdateFavorite(f,  null);
	}
	
	public List<oracle.mos.fwk.model.favorite.Favorite> getAllFavorites(User user) 
	{
		return getFavorites(user, FavoriteConstants.SUPPORTED_FAVORITE_TYPES);
	}

	@Override
	public List<oracle.mos.fwk.model.favorite.Favorite> getFavoritesBySource(User user,  String source) 
	{
		// A one-element set, so exactly one source is queried.
		return getFavorites(user, Collections.singleton(source));
	}
	
	private oracle.mos.fwk.model.favorite.Favorite makeMosFavorite(User user, Favorite emFavorite)
	{
		oracle.mos.fwk.model.favorite.Favorite f = new oracle.mos.fwk.model.favorite.Favorite();
		f.setUsername(user.getLoginName());
		f.setSource(emFavorite.getType());
		f.setObjectId(emFavorite.getId());
		f.setMosContext(emFavorite.getContext());
		// EM keeps a single name, so it becomes both title and description. A favorite
		// round-tripped through EM loses any separate description.
		f.setTitle(emFavorite.getName());
		f.setDescription(emFavorite.getName());
		
		if (emFavorite.getLastVisit() != null)
			f.setLastVisitDate(new Date(emFavorite.getLastVisit().getTime()));
		return f;
	}
	
	private List<oracle.mos.fwk.model.favorite.Favorite> getFavorites(User user, Set<String> sourceTypes) 
	{
		List<oracle.mos.fwk.model.favorite.Favorite> favorites = new ArrayList<oracle.mos.fwk.model.favorite.Favorite>();
		List<Favorite> emFavorites = getEMFavoritesDAO().findFavorites(getEMUser(), sourceTypes);
		Iterator iter = emFavorites.iterator();
		while(iter.hasNext())
		{
			Favorite emFavorite = (Favorite)iter.next();
			favorites.add(makeMosFavorite(user, emFavorite));
		}
		return favorites;		
	}

	@Override
	public void removeFavoritesBySource(User user,  String source) 
	{
		List<Favorite> emFavorites = getEMFavoritesDAO().findFavorites(getEMUser(),source);
		Iterator iter = emFavorites.iterator();
		while(iter.hasNext())
		{
			Favorite emFavorite = (Favorite)iter.next();
			// Non-PATCH favorites are hard-deleted. PATCH favorites are only marked deleted, so
			// reconcile can still find them and remove them from MOS.
			if ( !source.equals("PATCH") )
			{
				getEMFavoritesDAO().removeFavorite(getEMUser(),  emFavorite.getType(),  emFavorite.getId());
				logger.info("Favorite not deleted: " + emFavorite.getType() + " " + emFavorite.getId());
			}
			else
			{
				emFavorite.setDeleted(true);
				getEMFavoritesDAO().updateFavorite(emFavorite);
			}
		}
		
		// All soft-delete updates above are finished before the MOS removal is queued.
		if ( !source.equals("PATCH") )
			return;
		
		// we are deleting PATCH Favorites, need to synchronize with MOS Favorites database		
		final String mosSource = source;
		final MOSSession mosSession = (MOSSession)MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);
		executorService.submit( new Runnable() 
		{
	        @Override
	        public void run() 
	        {
	        	MafThreadLocal.set( MosModelConstants.CURRENT_MOS_SESSION,  mosSession );
	        	superRemoveFavoritesBySource(mosSource);
	        }  	
	    }  );				
	}
	
	private void superRemoveFavoritesBySource(String source)
	{
		super.removeFavoritesBySource(null,  source);
	}

	@Override
	public void removeFavorite(oracle.mos.fwk.model.favorite.Favorite f, User user) 
	{
		// if not a patch then remove immediately from EM
		if ( !f.getSource().equals("PATCH") )
		{
			boolean deleted = getEMFavoritesDAO().removeFavorite(getEMUser(), f.getSource(), f.getObjectId());
			if (!deleted) 
			{
				logger.info("Favorite not deleted: " + f.getSource() + " " + f.getObjectId());				
			}
		}
		else // its a patch, need to mark deleted so background thread takes care of removing from MOS data source
		{
			// A PATCH favorite already removed from EM is not sent to MOS again.
			Favorite emFavorite = getEMFavoritesDAO().findFavorite(getEMUser(),  f.getSource(),  f.getObjectId());
			if (emFavorite == null)
			{
				logger.info("Favorite not found, already deleted: " + f.getSource() + " " + f.getObjectId());	
				return;
			}
			
			// The row is kept with the deleted mark. If the asynchronous MOS removal fails,
			// reconcile still sees this row and retries through the deletedFavorites request.
			emFavorite.setDeleted(true);
			getEMFavoritesDAO().updateFavorite(emFavorite);
			
			final oracle.mos.fwk.model.favorite.Favorite favorite = f;
			final MOSSession mosSession = (MOSSession)MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);
			executorService.submit( new Runnable() 
			{
		        @Override
		        public void run() 
		        {
		        	MafThreadLocal.set( MosModelConstants.CURRENT_MOS_SESSION,  mosSession );
		        	superRemoveFavorite(favorite);
		        }  	
		    }  );	
		}
	}
	
	private void superRemoveFavorite(oracle.mos.fwk.model.favorite.Favorite f)
	{
		super.removeFavorite(f,  null);
	}
	
	public void emFavoriteDeleted(Favorite f)
	{
		// notify the MOS Favorites data source to also delete the favorite, then mark it deleted in EM
		
		final User user = (User)MafThreadLocal.get(FwkModelConstants.CURRENT_USER);
		// This is built from the CURRENT_USER thread-local on the calling thread. The worker never
		// reads that value itself.
		final oracle.mos.fwk.model.favorite.Favorite favorite = makeMosFavorite(user, f);
		final MOSSession mosSession = (MOSSession)MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);
		executorService.submit( new Runnable() 
		{
	        @Override
	        public void run() 
	        {
	        	MafThreadLocal.set( MosModelConstants.CURRENT_MOS_SESSION,  mosSession );
	        	superRemoveFavorite(favorite);
	        }  	
	    }  );				
		
		// The MOS removal is only queued, so this EM update may finish before or after it.
		f.setDeleted(true);
		getEMFavoritesDAO().updateFavorite(f);
	}
	
	/*
	 * Reconcile Favorites synchronizes the Favorites between EM and MOS.
	 * Flag E means that Favorite was added to EM database first
	 * Flag M means that Favorite is synchronized with the MOS database
	 * 
	 * If both lists have the same favorite:
	 * 		if it is deleted in EM, it is removed from both
	 * 		if the EM favorite flag contains E, the flag is changed to M
	 * If MOS favorite is not in EM favorite list, we add it to EM list, with flag M
	 * If EM favorite is not in MOS favorite list, 
	 * 		if the favorite has the E flag and is not deleted, we add it to MOS list
	 * 		otherwise it is removed from EM
	 */
	public void reconcileFavorites(final User user, final MOSSession mosSession)
	{
		final String emUser = getEMUser();
		final User mosUser = (User)MafThreadLocal.get(FwkModelConstants.CURRENT_USER);
		// Both contexts are captured on the calling thread and reinstalled on the worker. The
		// nested reconcile reads the EM user and DAO through them.
		final EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		final EMExecutionContext ec = EMExecutionContext.getExecutionContext();
		
		executorService.submit( new Runnable() 
		{
	        @Override
	        public void run() 
	        {
	        	MafThreadLocal.set( MosModelConstants.CURRENT_MOS_SESSION,  mosSession );
	        	
	        	try
	        	{
	        		EMSecurityContext.setSecurityContext(sc);
	        		EMExecutionContext.setExecutionContext(ec);
	        		reconcileFavorites(emUser,  user);
	        	}
	        	catch (Exception e)
	        	{
	        		// Exceptions end here, including the RuntimeException from the MOS call. The
	        		// caller of this overload never sees a failure.
	        		logger.severe("Reconcile Favorites caught exception: " + e.getMessage() );
	        	}
	        	finally
	        	{
    				// Each clear has its own try, so a failure clearing the security context still
    				// lets the execution context be cleared on this reused pool thread.
    				try { EMSecurityContext.clearSecurityContext(); } catch (Exception e) {}
    				try { EMExecutionContext.clearExecutionContext(); } catch (Exception e) {}	        		
	        	}
	        }	        	
	    }  );				
		
	}
	
	public void reconcileFavorites(String emUser, User mosUser)
	{
		// obtain EM Favorites
		List<Favorite> emFavorites = getEMFavoritesDAO().findFavorites(emUser, FavoriteConstants.RECONCILE_FAVORITE_TYPES, true);
		logger.info("Reconcile favorites, # of EM Favorites: " + emFavorites.size());
		
		// obtain MOS Favorites
		List<oracle.mos.fwk.model.favorite.Favorite> favorites = super.getFavoritesBySource(mosUser, null);
		List<Favorite> mosFavorites = new ArrayList<Favorite>();
		Iterator iter = favorites.iterator();
		while(iter.hasNext())
		{
			oracle.mos.fwk.model.favorite.Favorite f = (oracle.mos.fwk.model.favorite.Favorite)iter.next();
			// Only types in RECONCILE_FAVORITE_TYPES are compared. MOS favorites of other sources
			// are left untouched.
			if ( FavoriteConstants.RECONCILE_FAVORITE_TYPES.contains(f.getSource()))
			{
				// The MOS favorite is converted to the EM model under the EM user, so it can be
				// compared with EM rows and inserted directly.
				Favorite emFavorite = makeEMFavorite(emUser,f);
				mosFavorites.add(emFavorite);
			}
		}
		logger.info("Reconcile favorites, # of MOS Favorites: " + mosFavorites.size());
		
		List<oracle.mos.fwk.model.favorite.Favorite> newMOSFavorites = new ArrayList<oracle.mos.fwk.model.favorite.Favorite>();
		List<oracle.mos.fwk.model.favorite.Favorite> removeMOSFavorites = new ArrayList<oracle.mos.fwk.model.favorite.Favorite>();
		List<Favorite> newEMFavorites = new ArrayList<Favorite>();
		List<Favorite> removeEMFavorites = new ArrayList<Favorite>();
		
		for (int i=0; i<emFavorites.size(); i++)
		{
			Favorite emFavorite = emFavorites.get(i);
			// This is a linear scan per EM favorite, so matching costs EM count times MOS count
			// comparisons.
			Favorite mosFavorite = checkForFavorite(mosFavorites, emFavorite); 
			if (mosFavorite != null)  // contained in both
			{
				// deleted in EM, remove from both
				if (emFavorite.isDeleted())
				{
					removeEMFavorites.add(emFavorite);
					removeMOSFavorites.add(makeMosFavorite(mosUser, emFavorite));
				}					
				else if ( flagContainsValue(emFavorite, "E") ) 
				{
					// added on the EM side and already in both, mark as synchronized
					emFavorite.setFlag("M");
					getEMFavoritesDAO().updateFavorite(emFavorite);
				}
				// Matched MOS entries are dropped from the list. After the loop, only favorites
				// that exist in MOS but not in EM remain, and these are added to EM below.
				mosFavorites.remove(mosFavorite);				
			}
			else   // in EM List but not MOS List
			{
				// add it to MOS if it has the E flag and is not deleted, otherwise remove it from EM
				if ( (flagContainsValue(emFavorite, "E")) && (! emFavorite.isDeleted()))
				{
					newEMFavorites.add(emFavorite);
					newMOSFavorites.add(makeMosFavorite(mosUser, emFavorite));
				}
				else
					getEMFavoritesDAO().removeFavorite(emFavorite);
			}
		}
		
		// MOS Favorites not in EM List
		logger.info("Reconcile favorites, # of MOS Favorites to add to EM: " + mosFavorites.size());
		logger.info("Reconcile favorites, # of EM Favorites to add to MOS: " + newMOSFavorites.size());
		logger.info("Reconcile favorites, # of EM Favorites to remove from MOS: " + removeMOSFavorites.size());
		// These MOS-only entries are written to EM before the MOS request is sent. They stay in EM
		// even if that request fails.
		Iterator<Favorite> it = mosFavorites.iterator();
		while (it.hasNext())
		{
			Favorite f = it.next();
			f.setUsername(emUser);
			f.setFlag("M");
			getEMFavoritesDAO().addFavorite(f);
		}
		
		// With nothing to send, the method returns early. newEMFavorites is then necessarily empty
		// too, since every entry added to it also goes into newMOSFavorites.
		if (newMOSFavorites.isEmpty() && removeMOSFavorites.isEmpty())
		{
			// nothing to do
			return;
		}
		else
		{
			// send the added and deleted Favorites to MOS to reconcile
			try
			{
				ExtSvcClientCoord svcClient = ExtSvcClientCoord.instance();
				ExtSvcRequestContext reqContext = svcClient.getExtSvcRequestContext();
	
				ExtSvcRequest request = new ExtSvcRequest();
				request.setBaseUrl("/oauth/main");
				request.setCmdGroup("fwk");
				request.setCmdName("reconcileFavorites");
				request.setCmdVersion("6.1");
				if (!newMOSFavorites.isEmpty())
					request.addParameter("addedFavorites", newMOSFavorites);
				if (!removeMOSFavorites.isEmpty())
					request.addParameter("deletedFavorites", removeMOSFavorites);
				ExtSvcResponse resp = svcClient.sendCommandRequest(reqContext, request);
				String status = (String) resp.getResult();
				// Any result other than SUCCESS aborts the steps below. EM-added entries keep flag
				// E, and deleted entries stay in EM, so the next reconcile sends them again.
				if ( !status.equals("SUCCESS"))
				{
					// something went wrong, do not want to reconcile
					throw new RuntimeException("Could not reconcile Favorites");
				}
			}
			catch (Exception ex)
			{
				logger.severe("Caught exception when reconciling Favorites: " + ex);				
				// Only the message is kept, so the cause's stack trace is lost. The asynchronous
				// wrapper catches this and logs it.
				throw new RuntimeException(ex.getMessage());
			}
			// if it was a success, continue
		}
		
		// update flag on the EM Favorites added to MOS to M (indicates that they are sync'ed up)
		// remove from EM the deleted Favorites
		it = newEMFavorites.iterator();
		while (it.hasNext())
		{
			Favorite f = it.next();
			f.setFlag("M");
			getEMFavoritesDAO().updateFavorite(f);
		}
		
		it = removeEMFavorites.iterator();
		while (it.hasNext())
		{
			Favorite f = it.next();
			getEMFavoritesDAO().removeFavorite(f);
		}
	}
	
	public boolean flagContainsValue(Favorite f, String value)
	{
		// This is a substring test, so a flag such as "EM" would match both "E" and "M". A null
		// flag never matches.
		if (f.getFlag() != null)
			return f.getFlag().contains(value);
		return false;		
	}
	
	public Favorite checkForFavorite(List<Favorite> mosFavorites, Favorite emFavorite)
	{
		if (mosFavorites == null)
			return null;
		
		Iterator<Favorite> it = mosFavorites.iterator();
		while ( it.hasNext() )
		{
			Favorite f = it.next();
			// Two favorites are the same when both id and type are equal. Name, context and last
			// visit are not compared.
			if ( f.getId().equals(emFavorite.getId()) && f.getType().equals(emFavorite.getType()) )
				return f;
		}
		return null;
	}
	
	//
	// Favorite Folders are not supported, these only log the call
	//
	public void addUpdateFavoriteFolder(FavoriteFolder f, User user) 
	{
		logger.info("MosFavoriteDAO addUpdateFavoriteFolder called");
	}
	
	public List<FavoriteFolder> getAllFavoriteFolders(User user) 
	{
		logger.info("MosFavoriteDAO getAllFavoriteFolders called");
		return Collections.emptyList();
	}
	
	public void removeFavoriteFolder(FavoriteFolder f, User user)
	{
		logger.info("MosFavoriteDAO removeFavoriteFolder called");
	}
}
