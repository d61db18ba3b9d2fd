/*
 * Builds the URL that opens the Data Guard application page for a pluggable database target in the
 * current JSF request. getJetUrl reads the target and type request parameters, resolves the target
 * GUID over the security-context connection, and adds the username when a target connection is
 * available. The URL is a fixed path plus a property map rendered by URLUtil. getJetUrl does not
 * read the target name and type properties.
 */
package oracle.sysman.ha.dataguard.dgpdb.home;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class DgPdbHomeBean
{

 private static final  Logger  s_log = Logger.getLogger("oracle.sysman.ha.dataguard.dgpdb.home.DgPdbHomeBean");
    
 // ********************************************************************** 
 // ** instance variables                                               ** 
 // ********************************************************************** 

 // ********************************************************************** 
 // ** the target name                                                  ** 
 // ********************************************************************** 
 private String m_targetName;
 public void setTargetName(String s) {m_targetName = s;}
 public String getTargetName() {return m_targetName;}
 
 // ********************************************************************** 
 // ** the target type                                                  ** 
 // ********************************************************************** 
 private String m_targetType;
 public void setTargetType(String s) {m_targetType = s;}
 public String getTargetType() {return m_targetType;}
 
/**
 * Derives everything from the live request, so it must run inside a JSF request where FacesContext
 * is available.
 */
public String getJetUrl(){
    ExternalContext  ec = FacesContext.getCurrentInstance().getExternalContext();
    // PageInfo wraps the servlet request, and the target and type parameters are read from that
    // request.
    PageInfo pageInfo = new PageInfo(ec.getRequestServletPath(),
            ec.getRequestMap(),
            ec.getRequestParameterMap(),
            (ServletContext)ec.getContext(),
            (HttpServletRequest)ec.getRequest(),
            (HttpServletResponse)ec.getResponse());
    String urlPath = "/em/db/dg/app/index.html";
    HashMap urlProperties = new HashMap();
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    Connection asmConnection = null;
    // Stays empty if the lookup throws, in which case the URL still carries empty dbguid and dbid
    // values.
    String targetguid = "";
    boolean m_fsTopoLayout = false;

    try
        {
            asmConnection = EMSecurityContext.getConnection();
            targetguid = StandbyUtil.getTargetGUID(pageInfo.getServletRequest().getParameter("target"),pageInfo.getServletRequest().getParameter("type"),asmConnection);
        }
    catch (SQLException sqle)
        {
            // A failed lookup is logged but not rethrown, so the page still receives a URL.
            s_log.severe("Error getting target guid "+sqle.getMessage());
        }
    // This call is outside the try, so it still runs after a failed GUID lookup; a null connection
    // here leaves the username out of the URL.
    EMTargetConnection targetConn = sc.getTargetConnection(pageInfo.getServletRequest().getParameter("target"), pageInfo.getServletRequest().getParameter("type"));
    // The same GUID is sent under two keys, so the two values always agree.
    urlProperties.put("dbguid", targetguid);
    urlProperties.put("dbid", targetguid);
    if (targetConn != null)
        urlProperties.put("username", targetConn.getUsername());
    
    urlProperties.put("dgMode", "pdbdg");
    // Joins urlPath with the collected properties; dgMode is always the same fixed value here.
    return URLUtil.getURL(urlPath, urlProperties);
}
 
}
