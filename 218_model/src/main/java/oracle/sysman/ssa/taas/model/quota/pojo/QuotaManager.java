/*
 * Reads and writes quotas and usages through ADF view objects taken from an application module
 * that every view-based method gets from QMServiceHelper and releases in a finally block. Quota
 * and usage rows are master rows linked to child property rows; the load helpers advance a view by
 * one row and copy that row and its children into a Quota or Usage. getUserQuota combines a user's
 * role quotas by taking the largest value of each limit, and getTotalUsage sums usages in status
 * 0. acquire calls a stored procedure over a JDBC connection from the security context instead.
 */
package oracle.sysman.ssa.taas.model.quota.pojo;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jbo.RowIterator;
import oracle.jbo.server.ViewLinkImpl;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.quota.applicationModule.QuotaAMImpl;
import oracle.sysman.ssa.taas.model.quota.service.QMServiceHelper;
import oracle.sysman.ssa.taas.model.quota.view.QuotaPropsVOImpl;
import oracle.sysman.ssa.taas.model.quota.view.QuotaPropsVORowImpl;
import oracle.sysman.ssa.taas.model.quota.view.QuotaVOImpl;
import oracle.sysman.ssa.taas.model.quota.view.QuotaVORowImpl;
import oracle.sysman.ssa.taas.model.quota.view.UsagePropsVOImpl;
import oracle.sysman.ssa.taas.model.quota.view.UsagePropsVORowImpl;
import oracle.sysman.ssa.taas.model.quota.view.UsageVOImpl;
import oracle.sysman.ssa.taas.model.quota.view.UsageVORowImpl;
import oracle.sysman.ssa.taas.model.quota.view.UserGrantedRolesVOImpl;
import oracle.sysman.ssa.taas.model.quota.view.UserGrantedRolesVORowImpl;

public class QuotaManager
{
    /**
     * Holder idiom: the singleton is built when getInstance first touches this class, and class
     * initialization makes that construction happen once even under concurrent calls.
     */
    private static class SingletonHolder
    {
        public static final QuotaManager instance = new QuotaManager();
    }
    
    /**
     * Logger object.
     */
    private final static Logger _logger = Logger.getLogger(QuotaManager.class); 
    
    /**
     * Private, so the holder's field is the only instance.
     */
    private QuotaManager()
    {
    }

    public static QuotaManager getInstance()
    {
        return SingletonHolder.instance;
    }

    /**
     * Looks up quotas by role name and loads only the first matching row, or returns null when
     * none match; if several quotas share a role, the others are ignored.
     */
    public Quota getQuota(String roleName)
    {
        Quota ret = null;
        QuotaAMImpl am = null;
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            ViewLinkImpl vl = am.getQuotaPropsViewLink();
            QuotaVOImpl primaryVO = (QuotaVOImpl) vl.getSource();
            // The where clause replaces any clause the view had, and the bind variable is defined
            // before its value is set so the query can resolve :RoleName.
            primaryVO.setWhereClause("ROLE_NAME = :RoleName");
            primaryVO.defineNamedWhereClauseParam("RoleName", null, null);
            primaryVO.setNamedWhereClauseParam("RoleName", roleName);
            primaryVO.executeQuery();
    
            if(primaryVO.hasNext())
            {
                ret = new Quota();
                // loadQuotaData calls next() itself, so the hasNext check must come first.
                loadQuotaData(ret, primaryVO);
            }
        }
        finally
        {
            // am stays null if createQuotaAM throws, in which case there is nothing to release.
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }

        return ret;
    }


    /**
     * Same lookup as the role-name version but keyed on QUOTA_ID; returns null for an unknown id.
     */
    public Quota getQuota(long quotaId)
    {
        Quota ret = null;
        QuotaAMImpl am = null;
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            ViewLinkImpl vl = am.getQuotaPropsViewLink();
            QuotaVOImpl primaryVO = (QuotaVOImpl) vl.getSource();
            primaryVO.setWhereClause("QUOTA_ID = :QuotaId");
            primaryVO.defineNamedWhereClauseParam("QuotaId", null, null);
            primaryVO.setNamedWhereClauseParam("QuotaId", quotaId);
            primaryVO.executeQuery();
    
            if(primaryVO.hasNext())
            {
                ret = new Quota();
                loadQuotaData(ret, primaryVO);
            }
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
        
        return ret;
    }

    /**
     * Inserts one master row for the role and then one property row per map key, all committed
     * together in a single transaction; the generated id is copied into newQuota only after the
     * commit succeeds.
     */
    public void createQuota(Quota newQuota) throws SQLException
    {
        QuotaAMImpl am = null;
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            ViewLinkImpl vl = am.getQuotaPropsViewLink();
            QuotaVOImpl primaryVO = (QuotaVOImpl) vl.getSource();
            QuotaPropsVOImpl propsVO = (QuotaPropsVOImpl) vl.getDestination();
            
            // The master row must be inserted before the property rows, because each child takes
            // its quota id from this row.
            QuotaVORowImpl row = (QuotaVORowImpl) (primaryVO.createRow());
            row.setRoleName(newQuota.getRoleName());
            primaryVO.insertRow(row);
            
            Map props = newQuota.getMap();
            Iterator<String> iterator = props.keySet().iterator();
            Set<String> keys = props.keySet();
            Iterator it = keys.iterator();
            
            // Each key becomes one child row, which storeProperty fills for that key; an empty map
            // gives a quota row with no property rows.
            while(it.hasNext())
            {
                String key = (String) it.next();
                QuotaPropsVORowImpl propRow = (QuotaPropsVORowImpl) (propsVO.createRow());
                propRow.setQuotaId(row.getQuotaId().getSequenceNumber());
                newQuota.storeProperty(key, propRow);
                propsVO.insertRow(propRow);
            }
    
            am.getTransaction().commit();
            // If commit throws, this line is never reached and newQuota keeps its previous id.
            newQuota.setQuotaId(row.getQuotaId().getSequenceNumber().longValue());
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
    }

    /**
     * Finds the quota rows with newQuota's id, overwrites their role name and passes each row's
     * linked property rows to storeProperties before one commit. An id with no row changes
     * nothing, but commit still runs.
     */
    public void updateQuota(Quota newQuota) throws SQLException
    {
        QuotaAMImpl am = null;
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            ViewLinkImpl vl = am.getQuotaPropsViewLink();
            QuotaVOImpl primaryVO = (QuotaVOImpl) vl.getSource();
            QuotaPropsVOImpl propsVO = (QuotaPropsVOImpl) vl.getDestination();
            primaryVO.setWhereClause("QUOTA_ID = :QuotaId");
            primaryVO.defineNamedWhereClauseParam("QuotaId", null, null);
            primaryVO.setNamedWhereClauseParam("QuotaId", newQuota.getQuotaId());
            primaryVO.executeQuery();
            
            while(primaryVO.hasNext())
            {
                QuotaVORowImpl row = (QuotaVORowImpl) (primaryVO.next());
                row.setRoleName(newQuota.getRoleName());
                RowIterator ri = row.getQuotaProps();
                newQuota.storeProperties(ri);
            }
    
            am.getTransaction().commit();
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
    }

    /**
     * Removes every quota row with the given id and commits; an unknown id leaves the data
     * unchanged.
     */
    public void deleteQuota(long quotaId)
    {
        QuotaAMImpl am = null;
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            ViewLinkImpl vl = am.getQuotaPropsViewLink();
            QuotaVOImpl primaryVO = (QuotaVOImpl) vl.getSource();
            QuotaPropsVOImpl propsVO = (QuotaPropsVOImpl) vl.getDestination();
            primaryVO.setWhereClause("QUOTA_ID = :QuotaId");
            primaryVO.defineNamedWhereClauseParam("QuotaId", null, null);
            primaryVO.setNamedWhereClauseParam("QuotaId", quotaId);
            primaryVO.executeQuery();
           
            while(primaryVO.hasNext())
            {
                QuotaVORowImpl row = (QuotaVORowImpl) (primaryVO.next());
                row.remove();
            }
    
            am.getTransaction().commit();
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
    }
    
    /**
     * Sums the limits of every usage row for the user whose STATUS is 0. For example, two such
     * rows with 2 and 3 CPUs and memory 1.5 and 2.0 give 5 CPUs and 3.5 memory. A Usage with the
     * username set is returned even when no row matches.
     */
    public Usage getTotalUsage(String username)
    {
        Usage ret = new Usage();

        ret.setUsername(username);
        
        QuotaAMImpl am = null;
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            ViewLinkImpl vl = am.getUsagePropsViewLink();
            UsageVOImpl primaryVO = (UsageVOImpl) vl.getSource();
            UsagePropsVOImpl propsVO = (UsagePropsVOImpl) vl.getDestination();
            primaryVO.setWhereClause("USERNAME = :Username AND STATUS = 0");
            primaryVO.defineNamedWhereClauseParam("Username", null, null);
            primaryVO.setNamedWhereClauseParam("Username", username);
            primaryVO.executeQuery();
         
            while(primaryVO.hasNext())
            {
                Usage temp = new Usage();
                loadUsageData(temp, primaryVO);
                // Each limit is accumulated by reading the running total and adding the current
                // row's value; the five limits are summed independently.
                long totalCpu = ret.getNumOfCpu() + temp.getNumOfCpu();
                ret.setNumOfCpu(totalCpu);
                
                float totalMemory = ret.getMemory() + temp.getMemory();
                ret.setMemory(totalMemory);
                
                long totalInstance = ret.getNumOfInstance() + temp.getNumOfInstance();
                ret.setNumOfInstance(totalInstance);
                
                float totalStorage = ret.getStorageSize() + temp.getStorageSize();
                ret.setStorageSize(totalStorage);
                
                long totalVU = ret.getNumOfVu() + temp.getNumOfVu();
                ret.setNumOfVu(totalVU);
            }
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
        
        return ret;
    }
    
    /**
     * Same summation as the per-user version, over every usage row with STATUS 0 regardless of
     * user.
     */
    public Usage getTotalUsage()
    {
        Usage ret = new Usage();

        ret.setUsername("");
        
        QuotaAMImpl am = null;
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            ViewLinkImpl vl = am.getUsagePropsViewLink();
            UsageVOImpl primaryVO = (UsageVOImpl) vl.getSource();
            UsagePropsVOImpl propsVO = (UsagePropsVOImpl) vl.getDestination();
            // This clause has no bind variable, so none is defined or set before the query.
            primaryVO.setWhereClause("STATUS = 0");
            primaryVO.executeQuery();
         
            while(primaryVO.hasNext())
            {
                Usage temp = new Usage();
                loadUsageData(temp, primaryVO);
                long totalCpu = ret.getNumOfCpu() + temp.getNumOfCpu();
                ret.setNumOfCpu(totalCpu);
                
                float totalMemory = ret.getMemory() + temp.getMemory();
                ret.setMemory(totalMemory);
                
                long totalInstance = ret.getNumOfInstance() + temp.getNumOfInstance();
                ret.setNumOfInstance(totalInstance);
                
                float totalStorage = ret.getStorageSize() + temp.getStorageSize();
                ret.setStorageSize(totalStorage);
                
                long totalVU = ret.getNumOfVu() + temp.getNumOfVu();
                ret.setNumOfVu(totalVU);
            }
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
        
        return ret;
    }
    
    /**
     * Returns the first usage with the given id, or null when none matches.
     */
    public Usage getUsage(long usageId)
    {
        Usage ret = null;
        QuotaAMImpl am = null;
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            ViewLinkImpl vl = am.getUsagePropsViewLink();
            UsageVOImpl primaryVO = (UsageVOImpl) vl.getSource();
            primaryVO.setWhereClause("USAGE_ID = :UsageId");
            primaryVO.defineNamedWhereClauseParam("UsageId", null, null);
            primaryVO.setNamedWhereClauseParam("UsageId", usageId);
            primaryVO.executeQuery();
    
            if(primaryVO.hasNext())
            {
                ret = new Usage();
                loadUsageData(ret, primaryVO);
            }
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
        
        return ret;
    }

    /**
     * Lists every usage whose STATUS equals the enum's stored value; a null status throws
     * NullPointerException before the query runs, and the module is still released.
     */
    public List<Usage> listUsageByStatus(UsageStatus status)
    {
        List<Usage> ret = new ArrayList<Usage>();
        QuotaAMImpl am = null;
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            ViewLinkImpl vl = am.getUsagePropsViewLink();
            UsageVOImpl primaryVO = (UsageVOImpl) vl.getSource();
            primaryVO.setWhereClause(" STATUS = :status");
            primaryVO.defineNamedWhereClauseParam("status", null, null);
            primaryVO.setNamedWhereClauseParam("status", status.getValue());
            primaryVO.executeQuery();

            // Each row becomes a new Usage; no matching rows yields an empty list, not null.
            while(primaryVO.hasNext())
            {
                Usage temp = new Usage();
                loadUsageData(temp, primaryVO);
                ret.add(temp);
            }
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
        
        return ret;
    }
    
    /**
     * Clears any where clause left on the source view, then lists every usage.
     */
    public List<Usage> listUsage()
    {
        // No matching rows yields an empty list rather than null.
        List<Usage> ret = new ArrayList<Usage>();
        QuotaAMImpl am = null;
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            ViewLinkImpl vl = am.getUsagePropsViewLink();
            UsageVOImpl primaryVO = (UsageVOImpl) vl.getSource();
            primaryVO.setWhereClause(null);
            primaryVO.executeQuery();

            while(primaryVO.hasNext())
            {
                Usage temp = new Usage();
                loadUsageData(temp, primaryVO);
                ret.add(temp);
            }
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
        
        return ret;
    }

    /**
     * Inserts one usage master row holding the username and numeric status, then one property row
     * per key in the usage's map, and commits them together. The generated id is written back into
     * newUsage only after the commit. A null status throws NullPointerException before anything is
     * inserted.
     */
    public void createUsage(Usage newUsage) throws SQLException
    {
        QuotaAMImpl am = null;
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            ViewLinkImpl vl = am.getUsagePropsViewLink();
            UsageVOImpl primaryVO = (UsageVOImpl) vl.getSource();
            UsagePropsVOImpl propsVO = (UsagePropsVOImpl) vl.getDestination();
            
            UsageVORowImpl row = (UsageVORowImpl) (primaryVO.createRow());
            row.setUsername(newUsage.getUsername());
            row.setStatus(new oracle.jbo.domain.Number(newUsage.getStatus().getValue()));
            primaryVO.insertRow(row);
            
            Map props = newUsage.getMap();
            Iterator<String> iterator = props.keySet().iterator();
            Set<String> keys = props.keySet();
            Iterator it = keys.iterator();
            
            while(it.hasNext())
            {
                String key = (String) it.next();
                UsagePropsVORowImpl propRow = (UsagePropsVORowImpl) (propsVO.createRow());
                // Children take their usage id from the master row, so the master row has to be
                // inserted first.
                propRow.setUsageId(row.getUsageId().getSequenceNumber());
                newUsage.storeProperty(key, propRow);
                propsVO.insertRow(propRow);
            }
    
            am.getTransaction().commit();
            // Reached only after a successful commit; on failure newUsage keeps its old id.
            newUsage.setUsageId(row.getUsageId().getSequenceNumber().longValue());
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
    }

    /**
     * Overwrites username and status on every row with newUsage's id and passes the linked
     * property rows to storeProperties, then commits. An id with no row leaves the data unchanged.
     */
    public void updateUsage(Usage newUsage) throws SQLException
    {
        QuotaAMImpl am = null;
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            ViewLinkImpl vl = am.getUsagePropsViewLink();
            UsageVOImpl primaryVO = (UsageVOImpl) vl.getSource();
            UsagePropsVOImpl propsVO = (UsagePropsVOImpl) vl.getDestination();
            primaryVO.setWhereClause("USAGE_ID = :UsageId");
            primaryVO.defineNamedWhereClauseParam("UsageId", null, null);
            primaryVO.setNamedWhereClauseParam("UsageId", newUsage.getUsageId());
            primaryVO.executeQuery();
            
            while(primaryVO.hasNext())
            {
                UsageVORowImpl row = (UsageVORowImpl) (primaryVO.next());
                row.setUsername(newUsage.getUsername());
                row.setStatus(new oracle.jbo.domain.Number(newUsage.getStatus().getValue()));
                RowIterator ri = row.getUsageProps();
                newUsage.storeProperties(ri);
            }

            am.getTransaction().commit();
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
    }

    /**
     * Removes every usage row with the given id and commits; an unknown id changes nothing.
     */
    public void deleteUsage(long usageId)
    {
        QuotaAMImpl am = null;
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            ViewLinkImpl vl = am.getUsagePropsViewLink();
            UsageVOImpl primaryVO = (UsageVOImpl) vl.getSource();
            UsagePropsVOImpl propsVO = (UsagePropsVOImpl) vl.getDestination();
            primaryVO.setWhereClause("USAGE_ID = :UsageId");
            primaryVO.defineNamedWhereClauseParam("UsageId", null, null);
            primaryVO.setNamedWhereClauseParam("UsageId", usageId);
            primaryVO.executeQuery();
           
            while(primaryVO.hasNext())
            {
                UsageVORowImpl row = (UsageVORowImpl) (primaryVO.next());
                row.remove();
            }
    
            am.getTransaction().commit();
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
    }

    /**
     * Combines the quotas of all roles granted to the user by keeping, for each limit, the largest
     * value seen. For example, role A with 4 CPUs and 2 instances and role B with 2 CPUs and 5
     * instances give 4 CPUs and 5 instances. The result starts as an empty Quota whose getters
     * report 0, so a user with no quota-bearing roles gets all zeros, and no limit ends below 0.
     */
    public Quota getUserQuota(String username)
    {
        QuotaAMImpl am = null;
        Quota q = new Quota();
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            UserGrantedRolesVOImpl view = am.getUserGrantedRolesView();
            view.setUsername(username);
            view.executeQuery();
            
            while( view.hasNext())
            {
                UserGrantedRolesVORowImpl row = (UserGrantedRolesVORowImpl) view.next();
                String role = row.getRoleName();
                // getQuota gets and releases its own module, so two modules are held at once while
                // this loop runs.
                Quota temp = getQuota(role);
                
                // Roles without a quota row add nothing to the result.
                if( temp == null)
                {
                    continue;
                }

                // The Quota getters treat an absent limit as 0, so the first quota-bearing role
                // raises every positive limit above the starting value.
                if(temp.getNumOfCpu() > q.getNumOfCpu())
                {
                    q.setNumOfCpu(temp.getNumOfCpu());
                }
                
                if(temp.getNumOfInstance() > q.getNumOfInstance())
                {
                    q.setNumOfInstance(temp.getNumOfInstance());
                }
                
                if(temp.getMemory() > q.getMemory())
                {
                    q.setMemory(temp.getMemory());
                }
                
                if(temp.getStorageSize() > q.getStorageSize())
                {
                    q.setStorageSize(temp.getStorageSize());
                }
                
                if(temp.getNumOfVu() > q.getNumOfVu())
                {
                    q.setNumOfVu(temp.getNumOfVu());
                }
            }
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
        
        return q;
    }

    /**
     * Asks the database procedure to record a usage and returns true only when it reports a
     * positive usage id, which is then stored in newUsage. A null username returns false without
     * any database call. A SQLException is logged and also gives false.
     */
    public boolean acquire(Usage newUsage)
    {
        boolean ret = false;
        String username = newUsage.getUsername();
        
        if(username == null)
        {
            return ret;
        }

        Connection conn = null;
        CallableStatement stmt = null;
        
        try
        {
            // Get a connection from the created one 
            EMSecurityContext.getSecurityContext();
            // The connection comes from the security context and is not closed here; the finally
            // block closes only the statement.
            conn = EMSecurityContext.getConnection();
            stmt = conn.prepareCall("{call MGMT_TAAS_GENERAL.ACQUIRE_USAGE(?, ?, ?, ?, ?, ?, ?, ?, ?)}");
            // A missing creation date stays null instead of causing a NullPointerException.
            java.sql.Date creationDate = newUsage.getCreationDate() == null ? null : new java.sql.Date(newUsage.getCreationDate().getTime());
            // Parameter positions must match the procedure's parameter order: username, instances,
            // CPUs, VU count, memory, storage size, creation date, trial id, then the output id.
            stmt.setString(1, newUsage.getUsername());
            stmt.setLong(2, newUsage.getNumOfInstance());
            stmt.setLong(3, newUsage.getNumOfCpu());
            stmt.setLong(4, newUsage.getNumOfVu());
            stmt.setFloat(5, newUsage.getMemory());
            stmt.setFloat(6, newUsage.getStorageSize());
            stmt.setDate(7, creationDate);
            stmt.setLong(8, newUsage.getTrialId());
            stmt.registerOutParameter(9, java.sql.Types.INTEGER);
            stmt.execute();
            int usageId = stmt.getInt(9);

            // An output id of 0 or less counts as failure, and newUsage's id is left as it was.
            if(usageId > 0)
            {
                ret = true;
                newUsage.setUsageId(usageId);
            }
        }
        catch(SQLException se)
        {
            _logger.warning("Failed to acquire usage for user: " + username, se);
        }
        finally
        {
            JDBCUtil.close(stmt);
        }
        
        return ret;
    }

    /**
     * Finds the usage property rows whose TRIAL_ID number equals trialId and loads the owning
     * usage of each through getUsage. The result has one entry per matching property row, so a
     * usage with two such rows appears twice. Ids of 0 or less, and ids with no usage row, are
     * skipped.
     */
    public List<Usage> getUsageByTrialId(long trialId)
    {
        QuotaAMImpl am = null;
        List<Usage> ret = new ArrayList<Usage>();
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            UsagePropsVOImpl propsVO = am.getUsagePropsView();
            // The props view is queried directly instead of through the link, because the filter
            // is on the property rows themselves.
            propsVO.setWhereClause("PROP_NAME= 'TRIAL_ID' AND PROP_VALUE_NUMBER = :TrialId");
            propsVO.defineNamedWhereClauseParam("TrialId", null, null);
            propsVO.setNamedWhereClauseParam("TrialId", trialId);
            propsVO.executeQuery();
            
            while(propsVO.hasNext())
            {
                UsagePropsVORowImpl row = (UsagePropsVORowImpl) propsVO.next();
                oracle.jbo.domain.Number usageId = row.getUsageId();
                long temp = usageId.longValue();
                
                if(temp > 0)
                {
                    // getUsage gets its own module while this one is still held.
                    Usage u = getUsage(temp);
                    
                    if(u != null)
                    {
                        ret.add(u);
                    }
                }
            }
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
        
        return ret;
    }

    /**
     * Marks the usage Released and writes it back through updateUsage. A SQLException is only
     * logged, so the caller cannot tell whether the row was updated, while the passed object keeps
     * the Released status either way.
     */
    public void release(Usage usage)
    {
        try
        {
            usage.getUsername();
            usage.setStatus(UsageStatus.Released);
            updateUsage(usage);
        }
        catch(SQLException se)
        {
            _logger.warning("Exception occured when trying to release usage ", se);
        }
      
    }

    
    /**
     * Clears any where clause left on the source view, then loads every quota row.
     */
    public List<Quota> listQuota()
    {
        List<Quota> ret = new ArrayList<Quota>();
        QuotaAMImpl am = null;
        
        try
        {
            am = QMServiceHelper.createQuotaAM();
            ViewLinkImpl vl = am.getQuotaPropsViewLink();
            QuotaVOImpl primaryVO = (QuotaVOImpl) vl.getSource();
            // A null clause drops any filter set earlier on this view.
            primaryVO.setWhereClause(null);
            primaryVO.executeQuery();

            while(primaryVO.hasNext())
            {
                Quota temp = new Quota();
                loadQuotaData(temp, primaryVO);
                ret.add(temp);
            }
        }
        finally
        {
            if(am != null)
            {
                QMServiceHelper.releaseQuotaAM(am);
            }
        }
        
        return ret;
    }

    /**
     * Advances the view by exactly one row, so the caller must check hasNext first. It copies the
     * id and role name, then loads the limits from that row's linked property rows.
     */
    private void loadQuotaData(Quota quota, QuotaVOImpl view)
    {
        QuotaVORowImpl row = (QuotaVORowImpl) (view.next());
        quota.setQuotaId(row.getQuotaId().getValue());
        quota.setRoleName(row.getRoleName());
        quota.loadProperties(row.getQuotaProps());
    }
    
    /**
     * Same one-row advance as loadQuotaData, for usages.
     */
    private void loadUsageData(Usage usage, UsageVOImpl view)
    {
        UsageVORowImpl row = (UsageVORowImpl) (view.next());
        usage.setUsageId(row.getUsageId().getValue());
        usage.setUsername(row.getUsername());
        
        // A status that cannot be read or mapped to a UsageStatus is logged and skipped, leaving
        // the usage's existing status, and loading continues with the properties.
        try
        {
            usage.setStatus(UsageStatus.find(row.getStatus().intValue()));
        }
        catch(Exception e)
        {
            _logger.warning("Failed to load usage status.", e);
        }
        
        usage.loadProperties(row.getUsageProps());
    }
}
