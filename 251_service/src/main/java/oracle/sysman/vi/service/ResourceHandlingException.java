/*
 * Exception carrying a Type category, an optional QueryResult and a map of keyed details. toString
 * renders all three as one JSON text.
 */
package oracle.sysman.vi.service;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.resource.QueryResult;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class ResourceHandlingException extends Exception
{
    public static enum Type 
    {
        AbnormalCondition,
        MissingProvider,
        ExecutionError,
        QueryError,
        ObjectInitError,
        UnexpectedResult,
        ModelNotFound;
    };

    private Type                         type;
    private QueryResult                  queryResult;
    /**
     * Keys are free-form strings, and a repeated addInfo key replaces the earlier value.
     */
    private HashMap<String, Object>      infos = new HashMap<String,Object>();

    public ResourceHandlingException(final Type type)
    {
        this.type = type;
    }
    
    public void addInfo(final String key,
                        final Object value)
    {
        this.infos.put(key,
                       value);
    }
    
    public void setQueryResult(final QueryResult queryResult)
    {
        this.queryResult = queryResult;
    }
    
    public QueryResult getQueryResult()
    {
        return(this.queryResult);
    }
    
    public Type getType()
    {
        return(this.type);
    }

    @Override
    public String toString()
    {
        // The query result's own text is embedded as a parsed JSON object when it parses.
        // Otherwise it is stored as a plain string, so toString still succeeds.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type",
                getType().toString());
        map.put("infos",
                infos);
        if (getQueryResult() != null)
        {
            try
            {
                map.put("queryResult",
                        new JSONObject(getQueryResult().toString()));
            }
            catch (JSONException exception)
            {
                map.put("queryResult",
                        getQueryResult().toString());
            }
        }
        
        return(new JSONObject(map).toString());
    }
}
