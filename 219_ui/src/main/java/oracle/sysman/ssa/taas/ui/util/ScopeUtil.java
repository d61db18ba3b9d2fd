package oracle.sysman.ssa.taas.ui.util;

import java.util.Map;

import javax.faces.context.FacesContext;

import org.apache.myfaces.trinidad.context.RequestContext;

public final class ScopeUtil
{
    public static final byte ADF_SCOPE_APPLICATOIN = 0;
    public static final byte ADF_SCOPE_SESSION = 1;
    public static final byte ADF_SCOPE_PAGEFLOW = 2;
    public static final byte ADF_SCOPE_REQUEST = 3;
    public static final byte ADF_SCOPE_VIEW = 4;
    public static final byte ADF_SCOPE_BACKINGBEAN = 5;
    
    /**
     * Captured once at class load, so the application, page flow and view scopes come from the
     * request context current at that moment, while session and request come from each call's
     * FacesContext.
     */
    private static final RequestContext REQUEST_CTX = RequestContext.getCurrentInstance();
    
    private ScopeUtil()
    {
    }


    /**
     * 
     * @param scope
     * @return Map of particular ADF variale scope
     */
    private static Map<String, Object> getScopeMap( int scope )
    {
        Map<String, Object> vals = null;

        switch (scope)
        {
        case ADF_SCOPE_APPLICATOIN:
            vals = REQUEST_CTX.getApplicationScopedConcurrentMap();
            break;
        case ADF_SCOPE_SESSION:
            vals =
                FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
            break;
        case ADF_SCOPE_PAGEFLOW:
            vals = REQUEST_CTX.getPageFlowScope();
            break;
        case ADF_SCOPE_REQUEST:
            vals =
                FacesContext.getCurrentInstance().getExternalContext().getRequestMap();
            break;
        case ADF_SCOPE_VIEW:
            vals = REQUEST_CTX.getViewMap();
            break;
        case ADF_SCOPE_BACKINGBEAN:
        {
            throw new RuntimeException("Not implemented: " + scope);
        }
        default:
        {
            throw new IllegalArgumentException("Invalid Scope: " + scope);
        }
        }

        return vals;
    }
    
    /**
     * A null scope map makes put a silent no-op and get or remove return null.
     */
    public static void putVarInScope(byte scope, String name, Object value)
    {
        Map<String, Object> vals = getScopeMap(scope);

        if (vals != null)
        {
            vals.put(name, value);
        }
    }

    public static Object getVarFromScope( byte scope, String name )
    {
        Map<String, Object> vals = getScopeMap( scope );
        
        return vals == null ? null : vals.get( name );
    }

    public static Object removeVarFromScope( byte scope, String name )
    {
        Map<String, Object> vals = getScopeMap( scope );
        
        return vals == null ? null : vals.remove( name );
    }
}
