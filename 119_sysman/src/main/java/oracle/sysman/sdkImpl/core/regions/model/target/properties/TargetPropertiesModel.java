/*
 * Loads and caches the property data a target-properties page shows for one target, together with
 * the list of lifecycle statuses a user can choose from. getProperties serves properties from the
 * held TargetPropertiesBean; if the bean has none, it calls initializeData with the stored target
 * name, type and flags. initializeData fills the bean from the repository through the connection
 * of the current EMExecutionContext, reads a localized lifecycle label, and builds the status
 * list. The remaining getters and setters only hold values for the page binding.
 */
package oracle.sysman.sdkImpl.core.regions.model.target.properties;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.target.properties.TargetProperties;
import oracle.sysman.emSDK.target.properties.TargetPropertiesBean;
import oracle.sysman.emSDK.target.properties.TargetPropertyDef;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.rsc.target.EMSysMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TargetPropertiesModel
{
    /**
     * Returned by getProperties only when the bean still holds no TargetProperties after a load
     * attempt; unless setProperties replaced it, that is this empty list.
     */
    List<TargetPropertyDef> m_properties = new ArrayList<TargetPropertyDef>();
    TargetPropertiesBean m_inputPropertiesBean = new TargetPropertiesBean();
    String m_targetType;
    List<NVPair> m_lifecycleStatuses = new ArrayList<NVPair>();
    String m_lifeCycleStatus = "";
    String m_targetName;
    String m_displayComputed = "false";
    String m_readOnly = "false";

    public void setProperties(ArrayList<TargetPropertyDef> properties)
    {
        m_properties = properties;
    }

    public List<TargetPropertyDef> getProperties()
    {
        // Properties already in the bean are returned as is, so the repository is queried only
        // while the bean is empty.
        if (m_inputPropertiesBean.getTgtProps() != null)
        {
            return m_inputPropertiesBean.getTgtProps().getTargetProperties();
        }
        // Passes the current bean back in, so initializeData keeps the same bean object and fills
        // it in place.
        initializeData(m_inputPropertiesBean, m_targetName, m_targetType, m_displayComputed, m_readOnly);
        if (m_inputPropertiesBean.getTgtProps() == null)
        {
            return m_properties;
        }
        return m_inputPropertiesBean.getTgtProps().getTargetProperties();
    }

    /**
     * Always returns "InitDone", whether or not the load succeeded, so callers cannot tell from
     * the return value that a SQLException occurred.
     */
    public String initializeData(TargetPropertiesBean tgtBean, String targetName, String targetType,
            String displayComputed, String readOnly)
    {
        m_inputPropertiesBean = tgtBean;
        setTargetName(targetName);
        setTargetType(targetType);
        setDisplayComputed(displayComputed);
        setReadOnly(readOnly);
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            // Only an empty bean triggers the repository read; a bean that already holds
            // properties is kept unchanged.
            if (m_inputPropertiesBean.getTgtProps() == null)
            {
                TargetProperties t = TargetProperties.getInstance(conn, NLSUtil.getClientLocale(), targetName,
                        targetType, true, true);
                m_inputPropertiesBean.setTgtProps(t);
            }
            ResourceBundle emsys = NLSUtil.getBundle(NLSUtil.getClientLocale(), EMSysMsg.class.getName());
            m_lifeCycleStatus = emsys.getString("EM__SYS__GTP_LIFECYCLE_STATUS");
            m_lifecycleStatuses = TargetUtil.getAllLifeCycleStatuses(conn, EMExecutionContext.getExecutionContext()
                    .getLocale());
            ResourceBundle r = ResourceBundle.getBundle(SDKUIMsg.class.getName(), EMExecutionContext
                    .getExecutionContext().getLocale());
            // Both bundles are looked up by class name, and the NONE label comes from the
            // execution context locale rather than the client locale.
            String none = r.getString("NONE");
            NVPair p = new NVPair(none, "");
            // Puts a "none" choice with an empty value first in the list. The list that
            // getAllLifeCycleStatuses returns must therefore accept insertions.
            m_lifecycleStatuses.add(0, p);
        }
        catch (SQLException se)
        {
            // The error is logged but not rethrown, so the bean and status list keep whatever was
            // set before the failing call.
            log.error("Error fetching Target properties from repos" + se);
            return "InitDone";
        }
        finally
        {
            // stmt and rs are never assigned here, so only the connection taken from the execution
            // context is actually open when this runs.
            JDBCUtil.close(conn, stmt, rs);
        }
        return "InitDone";
    }

    // ADF CODE START
    public void setInputPropertiesBean(TargetPropertiesBean inputPropertiesBean)
    {
        m_inputPropertiesBean = inputPropertiesBean;
    }

    public TargetPropertiesBean getInputPropertiesBean()
    {
        return m_inputPropertiesBean;
    }

    public void setLifecycleStatuses(List<NVPair> lifecycleStatuses)
    {
        m_lifecycleStatuses = lifecycleStatuses;
    }

    public List<NVPair> getLifecycleStatuses()
    {
        return m_lifecycleStatuses;
    }

    public void setLifeCycleStatus(String lifeCycleStatus)
    {
        m_lifeCycleStatus = lifeCycleStatus;
    }

    public String getLifeCycleStatus()
    {
        return m_lifeCycleStatus;
    }

    public void setTargetName(String targetName)
    {
        m_targetName = targetName;
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public void setTargetType(String targetType)
    {
        m_targetType = targetType;
    }

    public String getTargetType()
    {
        return m_targetType;
    }

    public void setDisplayComputed(String displayComputed)
    {
        m_displayComputed = displayComputed;
    }

    public String getDisplayComputed()
    {
        return m_displayComputed;
    }

    public void setReadOnly(String readOnly)
    {
        m_readOnly = readOnly;
    }

    public String getReadOnly()
    {
        return m_readOnly;
    }
    // ADF CODE END

    // Declare the log4j category.
    private static final Category log = Category.getInstance(TargetPropertiesModel.class);

}
