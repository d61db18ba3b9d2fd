/*
 * Reads the list of type-registration class names from the MGMT_PROV_TYPE_REG table, in sequence
 * order, over a repository connection obtained from the ProvisionContext. getTypeRegistryClassses
 * runs the query and hands the result set to constructList, which rewrites two specific class
 * names to their counterparts in the metadata.copy package. Any SQL or other failure is logged and
 * rethrown as ComponentException with the type-registration fetch error key. The context given to
 * the constructor must be non-null for getConnection to succeed.
 */
package oracle.sysman.emgc.provision.impl.component.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.component.CompImplRsrc;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

@Deprecated
public class TypeRegistrationDAO
{
    private static final Category s_log = 
        Category.getInstance(TypeRegistrationDAO.class);
    private ProvisionContext   _context         = null;
    
    /**
     * Ascending SEQ_NUM keeps the returned array in registration order.
     */
    private String FIND_TYPE_CLASSES_QUERY =
    " SELECT CLASSNAME FROM MGMT_PROV_TYPE_REG ORDER BY SEQ_NUM ASC";
    
    public String[] getTypeRegistryClassses() throws ComponentException
    {

        debug("TypeRegistrationDAO: Entered getTypeRegistryClassses()");
        // This list is replaced by constructList's result; an empty table yields an empty array,
        // not an exception.
        List list = new ArrayList();
        Connection con = getConnection();
        PreparedStatement pstmt = null;
        ResultSet      rs       = null;
        try
        {
            pstmt = con.prepareStatement(FIND_TYPE_CLASSES_QUERY);
            rs = pstmt.executeQuery();
            list = constructList(rs);
        }
        catch (SQLException e)
        {
            s_log.error("Failed, exception Trace is:", e);
            throw new ComponentException(
                    CompImplRsrc.ERR_FETCHING_TYPE_REG_CLASSES, e);
        }
        catch (Exception e)
        {
            s_log.error("Failed, exception Trace is:", e);
            throw new ComponentException(
                    CompImplRsrc.ERR_FETCHING_TYPE_REG_CLASSES, e);
        }
        finally
        {
            // Null checks are needed because prepareStatement or executeQuery may fail before
            // these are assigned.
            if (rs != null)
            {
                JDBCUtil.close(rs);
            }
            if (pstmt != null)
            {
                JDBCUtil.close(pstmt);
            }
        }
        debug("TypeRegistrationDAO: Leaving getTypeRegistryClassses()");
        // Passing a zero-length String array makes toArray return a String[], so the cast
        // succeeds.
        return (String[])list.toArray(new String[0]);
    }

    private List constructList(ResultSet rs) throws ComponentException
    {
        String className;
        List list = new ArrayList();
        try
        {
            while (rs.next())
            {
                className = rs.getString("CLASSNAME");
                // Only these two exact names are remapped; every other value, including a null
                // CLASSNAME, is added as read.
                if ("oracle.sysman.pp.common.config.api.ComponentDefinition".equals(className))
                {
                    className = "oracle.sysman.emgc.provision.impl.component.metadata.copy.ComponentDefinition";
                }
                if ("oracle.sysman.pp.virtualization.service.rscmgmt.api.GVMComponentsDefinition".equals(className))
                {
                    className = "oracle.sysman.emgc.provision.impl.component.metadata.copy.GVMComponentsDefinition";
                }
                list.add(className);
            }
            return list;
        }
        catch (Exception e)
        {
            s_log.error("Failed, exception Trace is:", e);
            throw new ComponentException(
                    CompImplRsrc.ERR_FETCHING_TYPE_REG_CLASSES, e);
        } 
    }

    public TypeRegistrationDAO(ProvisionContext context)
    {
        _context = context;
    }

    public ProvisionContext getDaoContext()
    {
        return _context;
    }

    public Connection getConnection() throws ComponentException
    {
        Connection con = null;
        // A null context fails fast with its own error key before any repository access.
        if (_context == null)
        {
            throw new ComponentException(CompImplRsrc.ERR_DAO_CONTEXT_NULL);
        }
        try
        {
            con = _context.getRepositoryConnection();
        }
        catch (Exception e)
        {
            // Any failure to obtain the connection is wrapped with the connection error key,
            // keeping the cause.
            throw new ComponentException(CompImplRsrc.ERR_DAO_CONNECTION, e);
        }
        return con;

    }

    protected void debug(String message)
    {

        // Entry and exit messages are written at INFO level, guarded so no string is built when
        // INFO is disabled.
        if (s_log.isInfoEnabled())
        {
            s_log.info(message);

        }
    }
}
