package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Names the sessions that may serve a request: the dispatch URI and the session and credential
 * properties of the request (see SessionManager.createSessionIdentifier). Two identifiers with
 * the same URI and properties share the cached sessions.
 */
public class SessionIdentifier
{
    private final Uri uri;
    private final Map<String, String> propertyMap;

    public SessionIdentifier(URI uri, Map<String, String> sessionPropMap)
    {
        this.uri = new Uri(uri);
        this.propertyMap = Collections.unmodifiableMap(new HashMap<String, String>(sessionPropMap));
    }

    public Uri getUri()
    {
        return uri;
    }

    public String getProperty(String key)
    {
        return propertyMap.get(key);
    }

    public Map<String, String> getPropertyMap()
    {
        return propertyMap;
    }

    /**
     * Seconds a released session may stay unused before it is closed.
     */
    public int getIdleTimeOutInSec()
    {
        return Integer.parseInt(getProperty(SessionManager.KEY_SESSION_IDLE_TIMEOUT_SECS,
            SessionManager.DEFAULT_SESSION_IDLE_TIMEOUT_SECS));
    }

    /**
     * Seconds a session may live from its creation, whatever its use.
     */
    public long getMaxSessionTimeInSec()
    {
        return Long.parseLong(getProperty(SessionManager.KEY_SESSION_MAX_LENGTH_HRS,
            SessionManager.DEFAULT_SESSION_MAX_LENGTH_HRS)) * 3600L;
    }

    private String getProperty(String key, String defaultValue)
    {
        String value = propertyMap.get(key);
        return value == null ? defaultValue : value.trim();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionIdentifier)) {
            return false;
        }
        SessionIdentifier other = (SessionIdentifier) obj;
        return uri.equals(other.uri) && propertyMap.equals(other.propertyMap);
    }

    @Override
    public int hashCode()
    {
        return 31 * uri.hashCode() + propertyMap.hashCode();
    }

    /**
     * The URI only: the properties carry credentials and this text goes to logs and messages.
     */
    @Override
    public String toString()
    {
        return uri.toString();
    }
}
