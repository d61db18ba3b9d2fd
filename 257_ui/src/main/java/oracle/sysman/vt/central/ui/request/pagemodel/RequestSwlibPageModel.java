/*
 * Page model for a region that lists requests tied to one software library entity.
 * setRegionInputParam must supply the input map before the @PostConstruct initializeProps runs.
 * initializeProps reads the ComponentState and mode from that map and caches the entity name,
 * description and URN string. getFilterParams turns the cached URN string into one equality filter
 * on the request source binary id, and requestState is only stored and returned.
 */
package oracle.sysman.vt.central.ui.request.pagemodel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.search.Filter;
import oracle.sysman.vt.central.model.search.SearchOperator;
import oracle.sysman.vt.central.model.search.SearchProperty;

public class RequestSwlibPageModel extends EMObject
{
    // ##############################
    // Data members
    // ##############################
    private static Logger logger = Logger.getLogger(RequestSwlibPageModel.class);

    private ComponentState m_compState = null;
    /**
     * Region inputs, read under Constants.COMP_STATE_PARAM and Constants.MODE_PARAM.
     */
    private Map m_inputMap = null;

    private String m_entityName = null;
    private String m_entityDesc = null;
    /**
     * String form of the component URN; getFilterParams builds its filter from this value.
     */
    private String m_guid = null;
    private String uiMode = null;
    private Object requestState = null;
    private Object filterParams = null;

    // ##############################
    // Methods
    // ##############################

    /**
     * read the component state and mode from the region input parameters
     * 
     */
    @PostConstruct
    public void initializeProps()
    {
        logger.fine("entering initialize props");
        // With no map, nothing is read, so m_guid stays null and getFilterParams returns null.
        if (m_inputMap == null) {
            logger.warning("initializeProps : inputMap is null", new Object[0]);
            return;
        }

        // get parameter values
        m_compState = (ComponentState) m_inputMap.get(Constants.COMP_STATE_PARAM);
        uiMode = (String) m_inputMap.get(Constants.MODE_PARAM);
        m_entityName = m_compState.getDisplayName();
        m_entityDesc = m_compState.getDescription();
        m_guid = m_compState.getUrn().toString();
        URN urn = m_compState.getUrn();
        urn.getServiceId();
        logger.warning("initializeProps: name=" + m_entityName + ", desc=" + m_entityDesc + ", uiMode=" + uiMode + ", guid=" + m_guid,
                new Object[0]);

    }

    /**
     * set Map containing all the input parameters
     * 
     * @param inputMap
     */
    public void setRegionInputParam(Map inputMap)
    {
        logger.fine("set region input param");
        m_inputMap = inputMap;

    }

    /**
     * 
     * get Map containing all the input parameters
     * 
     * @return inputMap
     */
    public Map getRegionInputParam()
    {
        logger.fine("get region input param");
        return m_inputMap;
    }

    public void setRequestState(Object requestState)
    {
        this.requestState = requestState;
    }

    public Object getRequestState()
    {
        logger.fine("getRequestState");
        return this.requestState;
    }

    public void setFilterParams(Object filterParams)
    {
        this.filterParams = filterParams;
    }

    /**
     * build a filter on the request source binary id of the current entity
     * 
     * @return filter parameters, or null when no entity guid is known
     */
    public Object getFilterParams()
    {
        logger.fine("getFilterParams");
        // Produces a one-element list with an EQUALS filter when m_guid is set, and null rather
        // than an empty list otherwise.
        List<Filter> filters = new ArrayList<Filter>();
        if (m_guid != null) {
            Filter filter = SearchProperty.REQ_SOURCE_BINARY_ID.getFilter(SearchOperator.EQUALS, m_guid);
            filters.add(filter);
        }
        else {
            filters = null;
        }
        return filters;
    }
}
