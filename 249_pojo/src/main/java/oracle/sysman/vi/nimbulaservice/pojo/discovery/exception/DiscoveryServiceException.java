package oracle.sysman.vi.nimbulaservice.pojo.discovery.exception;

/**
 * Raised when a discovery of a compute-site environment can't be carried out: keeps its message and cause.
 **/
public class DiscoveryServiceException extends RuntimeException
{
    public DiscoveryServiceException(Exception e)
    {
        super(e);
    }

    public DiscoveryServiceException(String message, Exception e)
    {
        super(message, e);
    }
}
