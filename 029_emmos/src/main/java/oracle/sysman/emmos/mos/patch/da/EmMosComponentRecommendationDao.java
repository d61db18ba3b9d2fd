package oracle.sysman.emmos.mos.patch.da;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

import oracle.mos.fwk.database.JavaBeanResult;
import oracle.mos.fwk.database.ccr.CCRConnectionCache;
import oracle.mos.fwk.database.query.SQLQueryUtils;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.FwkModelConstants;
import oracle.mos.fwk.model.User;
import oracle.mos.fwk.model.services.ccr.CCRService;
import oracle.mos.fwk.model.services.common.ServiceLocator;
import oracle.mos.patch.dao.ComponentRecommendationsDaoCommon;
import oracle.mos.patch.model.entities.componentrecommendations.ComponentBasedPatchRecommendation;
import oracle.mos.patch.model.entities.componentrecommendations.ProductComponent;

/**
 * Queries local MOS data through the CCR entity manager of the current user.
 */
public class EmMosComponentRecommendationDao extends ComponentRecommendationsDaoCommon {

	private EntityManagerFactory emf = null;

	/**
	 * Constructor
	 */
	public EmMosComponentRecommendationDao() {
		super();
	}

	public EmMosComponentRecommendationDao(EntityManagerFactory emf) {
		super();
		this.emf = emf;
	}

	/**
	 * Call a query against local repository of MOS data
	 * @param sql
	 * @param sqlParams
	 * @return
	 */
	public List<ComponentBasedPatchRecommendation> queryRecommendations(String sql, List<String> sqlParams) {
		List<ComponentBasedPatchRecommendation> retVal = null;
		EntityManager emConn = null;
		try {
			// Each query gets its own entity manager, always closed in finally, even when the
			// query fails.
			emConn = getConnection();
			Query query = SQLQueryUtils.getQueryWithParams(emConn, sql, sqlParams);
			JavaBeanResult.setQueryResultClass(query, ComponentBasedPatchRecommendation.class);
			// Unchecked: the result class set just above decides what the elements are.
			retVal = query.getResultList();
		} finally {
			if (emConn != null) {
				emConn.close();
			}
		}
		return retVal;
	}

	/**
	 * Call a query against local repository of MOS data
	 * @param sql
	 * @param sqlParams
	 * @return
	 */
	public List<ProductComponent> queryProductComponents(String sql, List<String> sqlParams) {
		List<ProductComponent> retVal = null;
		EntityManager emConn = null;
		try {
			emConn = getConnection();
			Query query = SQLQueryUtils.getQueryWithParams(emConn, sql, sqlParams);
			JavaBeanResult.setQueryResultClass(query, ProductComponent.class);
			retVal = query.getResultList();
		} finally {
			if (emConn != null) {
				emConn.close();
			}
		}
		return retVal;
	}

	/**
	 * Return an EM connection
	 * @return
	 */
	private EntityManager getConnection() {
		EntityManager emconn = null;
		// Needs a current user on the thread; without one this throws NullPointerException.
		User user = (User)MafThreadLocal.get(FwkModelConstants.CURRENT_USER);
		emconn = CCRConnectionCache.getEntityManager(this.getEntityManagerfactory(), user.getCsis());
		return emconn;
	}

	/**
	 * Return the CCR Entity Manager Factory. It is not expected that this class be used in a context without the CCR Service available
	 * @return
	 */
	private EntityManagerFactory getEntityManagerfactory() {
		// Resolved lazily once and then cached, unless a factory was passed to the constructor.
		if (emf == null) {
			CCRService ccrService = ServiceLocator.getInstance().getCCRService();
			emf = ccrService.getEMF_FOR_UI();
		}
		return emf;
	}

}
