package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo;

import java.net.URI;

/**
 * The dispatch URI of a session identifier. Its scheme selects the session class registered
 * with SessionManager; its query, if any, is read by the session helpers.
 */
public class Uri
{
    private final URI uri;

    public Uri(URI uri)
    {
        this.uri = uri;
    }

    public String getScheme()
    {
        return uri.getScheme();
    }

    public String getQuery()
    {
        return uri.getQuery();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof Uri && uri.equals(((Uri) obj).uri);
    }

    @Override
    public int hashCode()
    {
        return uri.hashCode();
    }

    @Override
    public String toString()
    {
        return uri.toString();
    }
}
