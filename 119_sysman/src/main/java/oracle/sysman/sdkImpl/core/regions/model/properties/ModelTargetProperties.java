package oracle.sysman.sdkImpl.core.regions.model.properties;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.eml.target.properties.PropertiesException;
import oracle.sysman.eml.target.properties.data.Property;
import oracle.sysman.eml.target.properties.data.TgtPropsBean;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Holds one target's properties and the visible INSTANCE subset, with a snapshot for restore and a
 * separate list handed out for editing.
 */
public class ModelTargetProperties
{
    private TgtPropsBean m_targetProperties = null;
    private String m_targetName;
    private String m_targetType;
    private ArrayList<Property> m_validProps = null;
    private ArrayList<Property> m_originalValidProps = null;
    private ArrayList<Property> m_editValidProps = null;
    private static Logger m_logger = Logger.getLogger(ModelTargetProperties.class);

    public ModelTargetProperties()
    {

    }

    /*
     * This function should be called only when target details are initialized for the model
     */
    public void initializeData()
    {
        // The bean is loaded once per instance; later calls only rebuild the filtered lists from
        // it.
        if (m_targetProperties == null)
        {
            Connection conn = null;
            try
            {
                conn = EMExecutionContext.getExecutionContext().getConnection();
                m_targetProperties = new TgtPropsBean(m_targetName, m_targetType, conn);
            } catch (SQLException se)
            {
                m_logger.warning("ModelTargetProperties: Exception while getting connection" + se.getMessage());
            } catch (PropertiesException pe)
            {
                m_logger.warning("ModelTargetProperties: Exception while fetching properties " + pe.getMessage());
            } finally
            {
                JDBCUtil.close(conn);
            }
        }
        /*
         * Populate Valid props from target properties; Iterate through all properties and add the valid properties to validProps
         */
        m_validProps = new ArrayList<Property>();
        // If loading failed above, the bean is still null and the lists stay empty.
        if (m_targetProperties == null)
        {
            m_originalValidProps = new ArrayList<Property>();
            return;
        }
        Iterator iter = m_targetProperties.getPropIterator();
        while (iter.hasNext())
        {
            Property prop = m_targetProperties.getPropertyCopyFromIterator((String) iter.next());
            // Only instance properties that are visible, apply to all versions and are not
            // credentials are kept.
            if (prop.m_propType.equals("INSTANCE") && !prop.m_hidden && prop.m_allVer && !prop.m_credential)
                m_validProps.add(prop);
        }
        // Shallow clone: the snapshot shares Property objects with m_validProps; edits are made on
        // separate copies.
        m_originalValidProps = (ArrayList<Property>) m_validProps.clone();
    }

    /**
     * Loads lazily on first call; repeated calls return the same list until useOriginalProperties
     * replaces it.
     */
    public ArrayList<Property> getValidProps()
    {
        if (m_validProps == null)
        {
            initializeData();
        }
        return m_validProps;
    }
    
    /**
     * Requires m_validProps to be loaded first; the returned list is what editProperties later
     * saves.
     */
    public ArrayList<Property> getEditValidProps()
    {
        m_editValidProps = new ArrayList<Property>();
        for (Property prop : m_validProps)
            m_editValidProps.add(m_targetProperties.getPropertyCopy(prop.getPropName(), "INSTANCE"));
        return m_editValidProps;
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public void setTargetName(String m_targetName)
    {
        this.m_targetName = m_targetName;
    }

    public String getTargetType()
    {
        return m_targetType;
    }

    public void setTargetType(String m_targetType)
    {
        this.m_targetType = m_targetType;
    }

    /**
     * Reset the modified properties to null.
     */
    public void resetEditValidProps()
    {
        m_editValidProps = null;
    }
    
    /**
     * Requires getEditValidProps to have been called since the last reset, otherwise the loop hits
     * a null list.
     */
    public void editProperties()
    {
        /**
         * iterate thru the modified properties and compare with the values in targetProperties if they have changed call save on tgtpropsbean.
         */
        
        for(Property editedProperty:m_editValidProps)
        {
            Property prop = m_targetProperties.getPropertyCopy(editedProperty.getPropName(), "INSTANCE");

            String newValue=editedProperty.getPropValue();
            // A null stored value and a null or empty new value count as equal, so clearing an
            // unset property writes nothing.
            if( (prop.m_propValue==null && (newValue==null || newValue.equals("")))||
               (prop.m_propValue!=null && prop.m_propValue.equals(newValue)))
                continue;
            try
            {
                // When the bean rejects the property, the save below still runs for any earlier
                // pending changes.
                m_targetProperties.setProperty(editedProperty);
            } catch (PropertiesException ex)
            {
                m_logger.warning("ModelTargetProperties: Invalid property: "+prop.m_propName, ex);
            }
            Connection conn = null;
            try
            {
                conn = EMExecutionContext.getExecutionContext().getConnection();
                // Each changed property is saved and committed in its own transaction, so a
                // failure leaves earlier ones committed.
                m_targetProperties.saveToDB(conn);
                conn.commit();
            } catch (SQLException ex)
            {
                m_logger.severe("ModelTargetProperties : Failed to save data." + ex);
                try
                {
                   // Skipped when getConnection itself threw and conn is still null.
                   if (conn != null)
                       conn.rollback();
                } catch (SQLException e)
                {
                    m_logger.warning("ModelTargetProperties : Failed to rollback txn" + e.getMessage());
                }
            } finally
            {
                JDBCUtil.close(conn);
            }
        }
        // The edits were made on copies, so the shown list and snapshot are rebuilt from the bean.
        initializeData();
    }
    
    /**
     * Restores the original properties as displayed on the properties definitions page.
     */
    public void useOriginalProperties()
    {
        // Replaces the list with a fresh copy so later edits do not alter the snapshot.
        m_validProps = (ArrayList<Property>) m_originalValidProps.clone();
    }
}
