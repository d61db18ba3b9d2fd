/*
 * Backs the describe page for a software library entity in create, view or edit mode.
 * initializeData reads the component state, name, description, mode and review mode from the
 * injected input map, then sets the provisioning context. It builds one row per non-hidden entity
 * property and, in view or edit mode, resolves the parent directory, type and subtype display
 * names. Name and description are kept locally and also written into the component state; the
 * getters prefer the local copy. Whether descriptions show is computed once from the rows, cached,
 * and also used for the column widths.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.MaturityType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyType;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibContext;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.swlib.generic.DBEntity;
import oracle.sysman.swlib.impl.component.properties.EntityPropertyTypeImpl;

public class DescribePageModel 
{
    Map             m_inputMap = null;
    String          m_entityName;
    String          m_desc;
    ComponentState  m_compState = null;
    /**
     * initializeData overwrites this default with the map value. The map must therefore supply
     * MODE_PARAM, because m_mode.equals is called on it directly there and in isReadyOnly.
     */
    String          m_mode = Constants.CREATE_MODE;
    String          m_reviewMode = "";
    String          m_typeDisplayName = null;
    String          m_subTypeDisplayName = null;
    String          m_parentDirectoryDisplayName = null;
    List<EntityPropRow> m_entityProperties = new ArrayList<EntityPropRow>();
    /**
     * Null means not yet computed; isDescriptionRendered fills it on first use.
     */
    Boolean         m_showDescription = null;
    
    @PostConstruct
    public void initializeData()
    {
        // m_inputMap must already be set through setRegionInputParam; a null map throws
        // NullPointerException here.
        m_compState = (ComponentState) m_inputMap.get(Constants.COMP_STATE_PARAM);
        m_entityName = (String) m_inputMap.get(Constants.ENTITY_DISPLAY_NAME);
        m_desc  = (String) m_inputMap.get(Constants.ENTITY_DESC);
        m_mode = (String) m_inputMap.get(Constants.MODE_PARAM);
        m_reviewMode = (String) m_inputMap.get(Constants.CREATE_REVIEW_MODE);        
        try
        {
            // The provisioning context is installed before the property dictionary is read or
            // categories are looked up.
            setSwlibContext();
            loadEntityProperties(m_compState.getEntityPropertyDictionary());
            if ((m_mode.equals(Constants.VIEW_MODE)) || (m_mode.equals(Constants.EDIT_MODE)))
            {
                ComponentManager mgr = ComponentManagerFactory.getInstance().getComponentManager();
                ComponentCategory parentCateogry = mgr.getCategory(m_compState.getParentUrn());
                m_parentDirectoryDisplayName = parentCateogry.getDisplayName(NLSUtil.getClientLocale());                
                ComponentType ct = m_compState.getType();
                m_typeDisplayName = ct.getDisplayName(NLSUtil.getClientLocale());                
                // Computed after the rows are loaded, so the cache reflects them. In create mode
                // it stays null until first requested.
                m_showDescription = isDescriptionRendered();
                // Subtype is optional; without one, m_subTypeDisplayName stays null.
                if ( (m_compState.getSubtype() != null ))
                {
                    ComponentSubtype cst = m_compState.getSubtype();
                    m_subTypeDisplayName = cst.getDisplayName(NLSUtil.getClientLocale());
                }
            }
        } catch(ComponentException ce)
        {
            throw new EMSystemException (MessageType.ERROR, new LocalizedMessage("An error was encountered while loading the page. Please see logs for detail."),
                null, ce);
        } catch(PropertyException pe)
        {
            throw new EMSystemException (MessageType.ERROR, new LocalizedMessage("An error was encountered while loading the page. Please see logs for detail."),
                null, pe);
        } catch(SQLException sqle)
        {
            throw new EMSystemException (MessageType.ERROR, new LocalizedMessage("An error was encountered while loading the page. Please see logs for detail."),
                null, sqle);
        }
    }

    public void setSwlibContext() throws SQLException, ComponentException 
    {
        EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
        ProvisioningRequest.setContext(new SWLibContext(emCtx.getConnection(), emCtx.getEMUser()));            
    }
    
    public List<EntityPropRow> getEntityProperties()
    {
        return m_entityProperties;
    }

    public String getMaturity()
    {
        // No null check: a state without a maturity type throws NullPointerException. getStatus
        // below behaves the same for the state type.
        MaturityType m = m_compState.getMaturity();
        return m.getKey().localize(NLSUtil.getClientLocale());
    }

    public String getStatus()
    {
        StateType s = m_compState.getStateType();
        return s.getKey().localize(NLSUtil.getClientLocale());
    }

    public String getTypeDisplayName()
    {
        return m_typeDisplayName;
    }

    public String getSubtypeDisplayName()
    {
        return m_subTypeDisplayName;
    }

    public String getParentDirectoryDisplayName()
    {
        return m_parentDirectoryDisplayName;
    }

    public boolean isReadyOnly()
    {
        // Read-only when mode is VIEW_MODE or review mode equals CREATE_REVIEW_MODE. For example,
        // edit mode with a null review mode is editable.
        if( 
            !(m_mode.equals(Constants.VIEW_MODE)) && 
            !(m_reviewMode != null && m_reviewMode.equals(Constants.CREATE_REVIEW_MODE))
        )
            return false;
        else 
            return true;
    }

    public String getMode()
    {
        return m_mode;
    }

    /**
     * A name entered or passed in through the map wins; otherwise the state's display name is
     * used.
     */
    public String getEntityName()
    {
        if( null != m_entityName)  
            return m_entityName;

        return m_compState.getDisplayName();
    }


    public void setEntityName(String entityName)
    {
        m_entityName = entityName;
        // Only the display name changes; the internal name that validateName compares against
        // stays as it was.
        m_compState.setDisplayName(entityName);
    }

    public String getDescription()
    {
        if( null != m_desc)  
            return m_desc;
        return m_compState.getDescription();
    }

    
    public void setDescription(String desc)
    {
        m_desc = desc;
        m_compState.setDescription(desc);
    }

    public void setRegionInputParam(Map inputMap)
    {
        m_inputMap = inputMap;
    }

    public Map getRegionInputParam()
    {
        return m_inputMap;
    }
    
    /**
     * Writes the dictionary back onto the state, then walks its type ids. Properties whose UI hint
     * is hidden are skipped. "Choices" is passed only when the property type has it, and the
     * initial value must be a String or the cast throws. Rows are appended, so a second call would
     * duplicate them.
     */
    private void loadEntityProperties(EntityPropertyDictionary epd) throws PropertyException, ComponentException
    {
        m_compState.setEntityPropertyDictionary(epd);
        for(String refID : epd.getTypeIds())
        {
            String displayName = epd.getDisplayName(refID, NLSUtil.getClientLocale());
            String description = epd.getDescription(refID, NLSUtil.getClientLocale());
            EntityPropertyTypeImpl ept = (EntityPropertyTypeImpl) epd.getType(refID);
            PropertyType pt = ept.getConfPropType();
            if(!ept.isUiHintHidden())
            {
                Object choices = null;
                if(pt.hasAttribute("Choices"))
                    choices = pt.getAttribute("Choices");
                String initialVal = (String) ept.getInitialValue();
                m_entityProperties.add(new EntityPropRow(epd, refID, initialVal, choices, displayName, description));
            }
        }
    }
    
     public void validateName (FacesContext facesContext, 
        UIComponent uIComponent,
        Object value) 
    {
        try 
        {
            String entityName = m_compState.getInternalName();
            // The lookup is skipped when the value equals the current internal name. Otherwise a
            // name already used under the parent directory's GUID raises EMApplicationException
            // with an HTML-formatted localized message.
            if( entityName == null || !entityName.equals(value))
            {
                EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
                boolean  exists = 
                    DBEntity.validateDupName(emCtx.getConnection(), emCtx.getEMUser(), m_compState.getParentUrn().getGuid(), (String)value);
                if( exists )
                {
                    Locale locale =  NLSUtil.getClientLocale();
                    String dupMsg1 = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "DUP_NAME_ERR_SHORT_MSG", locale);
                    String dupMsg2 = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "DUP_NAME_ERR_DETAIL_MSG", locale);                    
                    String msg = "<html><b>" +  dupMsg1 + "</b><br>" + dupMsg2 + "</html>";
                    throw new EMApplicationException( MessageType.ERROR, null, new LocalizedMessage(msg));               
                }
            }
        } catch(SQLException sqe)
        {
            throw new EMSystemException (MessageType.ERROR, new LocalizedMessage("An error was encountered while validating entity name. Please see logs for detail."),
            null, sqe);
        }
    }

    /**
     * Returns the cached answer once set. Otherwise it skips null rows and stops at the first row
     * with a non-empty description. The result is cached, so rows added later do not change it.
     */
    public boolean isDescriptionRendered()
    {
        if (m_showDescription != null)
        {
            return m_showDescription;
        }
        boolean result = false;
        if (m_entityProperties != null)
        {
            for (EntityPropRow epr : m_entityProperties)
            {
                if (epr == null)
                {
                    continue;
                }
                
                String desc = epr.getDescription();
                epr.getDisplayName();
                
                if(desc!=null && !"".equals(desc))
                {
                    result = true;
                    break;
                }
            }
        }
        m_showDescription = new Boolean(result);
        return result;
    }

    /**
     * 25% when a description column is shown, 50% otherwise; the value column always gets the same
     * width.
     */
    public String getNameColumnWidth()
    {
        if (isDescriptionRendered())
        {
            return "25%";
        }
        else
        {
            return "50%";
        }
    }
    public String getValueColumnWidth()
    {
        return getNameColumnWidth();
    }
}
