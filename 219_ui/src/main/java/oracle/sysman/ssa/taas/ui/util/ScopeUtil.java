/*
 * Reads, writes and removes named variables in a chosen ADF or JSF scope, picked by one of the
 * byte codes declared below. Each public method fetches the scope's map through getScopeMap on
 * every call. When that map is null, it stores nothing or returns null.
 */
package oracle.sysman.ssa.taas.ui.util;

import java.util.Map;

import javax.faces.context.FacesContext;

import org.apache.myfaces.trinidad.context.RequestContext;

public final class ScopeUtil
{
    /**
     * These codes are the switch labels in getScopeMap: 0 to 4 resolve to a map, while 5 is
     * declared but rejected.
     */
    public static final byte ADF_SCOPE_APPLICATOIN = 0;
    public static final byte ADF_SCOPE_SESSION = 1;
    public static final byte ADF_SCOPE_PAGEFLOW = 2;
    public static final byte ADF_SCOPE_REQUEST = 3;
    public static final byte ADF_SCOPE_VIEW = 4;
    public static final byte ADF_SCOPE_BACKINGBEAN = 5;
    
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

        // The byte argument widens to int here. An unknown code such as 6 raises
        // IllegalArgumentException, while the backing-bean code 5 raises a plain RuntimeException.
        switch (scope)
        {
        case ADF_SCOPE_APPLICATOIN:
            // Application scope comes from Trinidad's concurrent map, while session and request
            // scopes come from the JSF external context.
            vals = RequestContext.getCurrentInstance().getApplicationScopedConcurrentMap();
            break;
        case ADF_SCOPE_SESSION:
            vals =
                FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
            break;
        case ADF_SCOPE_PAGEFLOW:
            vals = RequestContext.getCurrentInstance().getPageFlowScope();
            break;
        case ADF_SCOPE_REQUEST:
            vals =
                FacesContext.getCurrentInstance().getExternalContext().getRequestMap();
            break;
        case ADF_SCOPE_VIEW:
            vals = RequestContext.getCurrentInstance().getViewMap();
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
