/*
 * Builds the address of a schema objects page from a fixed path, adding an object type from the
 * page context's parameter map plus a resource URI and schema name derived from the target named
 * in the request. The getter recomputes the address on each call from the current JSF request, EM
 * page context, security context and repository connection, so it only works while a request is
 * being handled.
 */
package oracle.sysman.view.schemaobjects;

import java.util.Map;
import java.util.logging.Logger;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class SchemaObjectsView {

    private String jetUrl;

    /**
     * Used only to record a failure while the optional query parameters are built.
     */
    private Logger logger = Logger.getLogger(SchemaObjectsView.class.getName());

    public SchemaObjectsView() {
    }

    public String getJetUrl() {

        ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
        // Wraps the current JSF request and response so the target and type parameters can be read
        // from the servlet request.
        PageInfo pageInfo =
            new PageInfo(externalContext.getRequestServletPath(),
                         externalContext.getRequestMap(),
                         externalContext.getRequestParameterMap(),
                         (ServletContext)externalContext.getContext(),
                         (HttpServletRequest)externalContext.getRequest(),
                         (HttpServletResponse)externalContext.getResponse());
        EMContext emContext = EMContext.getCurrentEMContext();
        ContextObject pageContext = emContext.getPageContext();
        Map<String, Object> map = pageContext.getParamMap();

        StringBuffer url = new StringBuffer("/db/app/schemaObjects/schemaObjects.html");

        // Retrieve target name and target type from the request
        String targetName = pageInfo.getServletRequest().getParameter("target");
        String targetType = pageInfo.getServletRequest().getParameter("type");
        
        // If the page parameter map or either request parameter is missing, the bare page path is
        // returned with no query string.
        if(map != null && targetName != null && targetType != null) {

            String objectType = (String)map.get("objectType");

            if(objectType != null && objectType.length() > 0) {

                // Add query param _ojCoreRouter to the url with the object type as its value
                url.append("?_ojCoreRouter=");
                url.append(URLUtil.encode(objectType));
                
                // Any exception in the lookups below is logged and swallowed, so the caller still
                // gets a URL, with only the router parameter if the failure came before the
                // resource URI was appended.
                try {
                    EMSecurityContext secContext = EMSecurityContext.getSecurityContext();
                    EMConnection repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
                    
                    // Get user information
                    EMTargetConnection targetConn = secContext.getTargetConnection(targetName, targetType);
                    EMConnection conn = (EMConnection) targetConn.getConnection();         
                    // The schema name is the database user the target connection logs in as, not a
                    // value taken from the request.
                    String user = conn.getMetaData().getUserName();

                    // Get target GUID
                    ManageableEntity manageableEntity = new ManageableEntity(targetType, targetName);
                    EntityManager targetManager = EntityManager.instance();
                    // The GUID is resolved through the repository connection from the execution
                    // context, not through the target connection.
                    String targetGuid = targetManager.getEntityGuid(repConn, manageableEntity);
                    
                    // Append the resource URI built from the target GUID, user and object type
                    String resourceURI = "/databases/" + targetGuid + "/schemas/" + user + "/" + objectType;
                    url.append("&resourceURI=");
                    url.append(URLUtil.encode(resourceURI));
                    
                    // Append the schema name
                    url.append("&schemaName=");
                    url.append(URLUtil.encode(user));                   
                } catch(Exception e) {
                    logger.severe("Exception seen while constructing the URI string: " + e);
                }
            }
        }
        return url.toString();
    }

    /**
     * Stores the value in the field only; getJetUrl builds its result afresh and does not read
     * this field.
     */
    public void setJetUrl(String url) {
        jetUrl = url;
    }
}
