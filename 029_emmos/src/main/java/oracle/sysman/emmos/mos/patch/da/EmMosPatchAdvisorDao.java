package oracle.sysman.emmos.mos.patch.da;

import java.math.BigDecimal;
import java.sql.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

import oracle.mos.fwk.database.JavaBeanResult;
import oracle.mos.fwk.database.ccr.CCRConnectionCache;
import oracle.mos.fwk.database.ccr.CCREntityManagerFactory;
import oracle.mos.fwk.database.query.SQLQueryUtils;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.FwkModelConstants;
import oracle.mos.fwk.model.User;
import oracle.mos.fwk.model.services.ccr.CCRService;
import oracle.mos.fwk.model.services.common.ServiceLocator;
import oracle.mos.patch.dao.PatchAdvisorCommonDao;
import oracle.mos.patch.dao.PatchAdvisorDao;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.advisor.SearchResult;
import oracle.xdb.XMLType;

/*
 Data access object for the patch advisor.
 Runs the component/product list, product release, parent product and
 patch search queries against the CCR repository.
 */
public class EmMosPatchAdvisorDao extends PatchAdvisorCommonDao implements PatchAdvisorDao
{

  private static final ILogger LOGGER = Maf.getLogger(EmMosPatchAdvisorDao.class);
  private EntityManagerFactory emf;


  public EmMosPatchAdvisorDao()
  {
    
  }
  
  /**
   * A factory passed here replaces the lazy lookup in getEntityManagerfactory.
   */
  public EmMosPatchAdvisorDao(final EntityManagerFactory emf)
  {
    this.emf=emf;
  }

  /**
   * Runs the given query to get the list of Component Products and its releases.
   *
   * @return The XML String with the list of component products and its releases, or null.
   *
   * @throws PatchBusinessException if the query fails.
   *
   */
  @Override
  protected String queryComponentProductReleases(final String sql)
                                          throws PatchBusinessException
  {
    String response=null;
    EntityManager emconn = null; 
    XMLType xml_response = null;

    try
    {
      // Unlike the other queries, this one uses a private entity manager from the shared CCR
      // factory and is not tied to the current user's CSI.
      EntityManagerFactory emfFactory = 
        CCREntityManagerFactory.getInstance().getEntityManagerFactory();
      
      // Get Connection to CCR using CCRConnectionCache
      emconn = CCRConnectionCache.getPrivateEntityManager(emfFactory);
             
      final Query query = SQLQueryUtils.getQuery(emconn, sql);
      
      // getSingleResult expects exactly one row, and zero or several rows end up as
      // PatchBusinessException. The value may arrive as an XMLType or as a plain String, and both
      // are returned as a String.
      final Object obj_response = query.getSingleResult();

      // CLOB is exposed as XMLTYPE object from EM
      // This needs to be converted to String before sending it across to UI layers.
      if (obj_response instanceof XMLType) 
      {
        xml_response = (XMLType) obj_response;
        response = xml_response.getStringVal();

      } 
      else 
      {
        response=(String)obj_response;;
      }
    }
    catch (final Exception e)
    {
      final String message = "***PATCH*** queryComponentProductReleases: ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);

      throw new PatchBusinessException(message, e);
    }
    finally
    {
      // The entity manager is closed on every path, including the failure path after the exception
      // has been wrapped.
      if(emconn !=null)
        emconn.close();
    }
    return response;   
  }


  /**
   * Runs the given query to get the product releases associated to a given structure.
   *
   * @param sql the query to run
   * @param sqlParams the query parameters
   * @return The XML String with the associated product releases, or null.
   *
   * @throws PatchBusinessException if the query fails.
   *
   */
  @Override
  protected String queryUsedWithProductReleases(final String sql,
                                                final List<String> sqlParams)
                                         throws PatchBusinessException 
  {
    
    String response = null;
    EntityManager emconn = null;
    
    XMLType xml_response = null;

    try 
    {
      // Get Connection to CCR using CCRConnectionCache
      emconn = getConnection();
      final Query query =  SQLQueryUtils.getQueryWithParams(emconn, sql, sqlParams);

     
      final Object obj_response = query.getSingleResult();

      // CLOB is exposed as XMLTYPE object from EM
      // This needs to be converted to String before sending it across to UI layers.
      if (obj_response instanceof XMLType) 
      {
        xml_response = (XMLType) obj_response;
        response = xml_response.getStringVal();
      } 
      else 
      {
        response = (String) obj_response;
      }
    } 
    catch (final Exception e) 
    {
      final String message = "***PATCH*** queryUsedWithProductReleases: ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);

      throw new PatchBusinessException(message, e);
    } 
    finally 
    {

      if(emconn !=null)
        emconn.close();


    }
    return response;
  }


  @Override
  protected boolean queryProductHasParent(final String sql, final String releaseId)
                                   throws PatchBusinessException {
    boolean response = false;
    EntityManager emconn = null;
    List<String> sqlParams = new ArrayList<String>();
    sqlParams.add(releaseId);

    try {

      emconn = getConnection();  
      final Query query =  SQLQueryUtils.getQueryWithParams(emconn, sql, sqlParams);
           
      final List responseList = query.getResultList();

      // Any row at all counts as having a parent. The row contents are not read.
      if (responseList != null && responseList.size() > 0) {
        response = true;
      }
      // responseList will be null or record set.
    } catch (final Exception e) {
      final String message = "***PATCH*** queryProductHasParent: ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);

      throw new PatchBusinessException(message, e);
    } finally {

      if(emconn !=null)
        emconn.close();

    }
    return response;
  }

  @Override
  protected List<String> queryComponentProductParent(final String sql, final String releaseId)
                                              throws PatchBusinessException {
    
    // Returns an empty list, never null, when nothing matches.
    List<String> responseList = new ArrayList<String>();
    EntityManager emconn = null;
    List<String> sqlParams = new ArrayList<String>();
    sqlParams.add(releaseId);

    try {

      emconn = getConnection();  
      final Query query = SQLQueryUtils.getQueryWithParams(emconn, sql, sqlParams);
      
             
      // The parent ids come back as NUMBER values. toPlainString keeps them free of exponent
      // notation, so an id of 1E+3 becomes "1000".
      final List<BigDecimal> rawResults = query.getResultList();

      
      if (rawResults != null && rawResults.size() > 0) {
        for (BigDecimal result : rawResults ){
           responseList.add(result.toPlainString());
        }        
      }
    } catch (final Exception e) {
      final String message = "***PATCH*** queryComponentProductParent: ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);

      throw new PatchBusinessException(message, e);
    } finally {

      if(emconn !=null)
        emconn.close();

    }
    return responseList;
  }

  @Override
  protected List<SearchResult> queryPatchAdvisorSearch(final String sql, final List sqlParams)
                                    throws PatchBusinessException {

    
    List<SearchResult> response = new ArrayList<SearchResult>();
    EntityManager emconn = null;

    try {

      emconn = getConnection();  

      final Query query = SQLQueryUtils.getQuery(emconn, sql);
      // Bind positions are 1-based, so list index i goes to placeholder i + 1, and the list order
      // must match the placeholder order in the SQL.
      for (int i = 0; i < sqlParams.size(); i++) {
        final Object param = sqlParams.get(i);
        // A String[] parameter is bound as a SQL collection. Element 0 names the collection type
        // and the rest are the values, so {"T", "a", "b"} binds the array ["a", "b"] of type T.
        if (param instanceof String[]) {
          final String[] values = (String[]) param;
          // values[0] = column type name 
          final Array sqlArray = SQLQueryUtils.getSQLArray(emconn, Arrays.copyOfRange(values, 1, values.length), values[0]);
          query.setParameter(i + 1, sqlArray);

        } else {
          query.setParameter(i + 1, param);
        }
      }

      // Rows are mapped onto SearchResult beans, so the query's column names must line up with
      // that class's properties.
      JavaBeanResult.setQueryResultClass(query, SearchResult.class);
      response = query.getResultList();

    } catch (final Exception e) {
      final String message = "***PATCH*** queryPatchAdvisorSearch: ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);

      throw new PatchBusinessException(message, e);
    } finally {
      if(emconn !=null)
        emconn.close();

    }
    return response;
  }
  
  /**
   * Expects a User under CURRENT_USER in the thread-local. Without one, user.getCsis() throws
   * NullPointerException, which the callers wrap in PatchBusinessException.
   */
  private EntityManager getConnection() {
    EntityManager emconn = null; 
    final User user = (User) MafThreadLocal.get(FwkModelConstants.CURRENT_USER);
    emconn = CCRConnectionCache.getEntityManager(getEntityManagerfactory(),user.getCsis());
    return emconn;
  }
  
  private EntityManagerFactory getEntityManagerfactory(){
    if (emf == null) {
            CCRService ccrService = ServiceLocator.getInstance().getCCRService();
            emf = ccrService.getEMF_FOR_UI();
     }

    return emf;
  }
  
}
