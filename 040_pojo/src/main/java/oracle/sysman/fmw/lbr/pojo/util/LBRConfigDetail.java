package oracle.sysman.fmw.lbr.pojo.util;

/**
 * This class represents LBR config details of a service instance in memory.
 * <B>LBRConfigDetail</B> contains all the LBR related configuration information required for
 * a service instance to be managed.
 */
public class LBRConfigDetail
{
    // Id of this config detail entry
    private Integer lbrConfigId;

    //Service instance id for which the router is being configured
    private String serviceInstanceId;

    //LBR Id for which the configuration to be performed
    private Integer lbrId;

    //What type of traffic such as TCP or HTTP for which the routers gets configured
    private String trafficType;

    //Protocol at router level such as TCP, HTTP, HTTPS etc
    private String protocol;

    //LBR host name for which the config is being performed
    private String lbrHost;

    //Port at which the routing needs to be done
    private Integer port;

    //uri at which the routing needs to be done.  This may be null.
    private String uri;

    /**
     * Full constructor covering every field.
     */
    public LBRConfigDetail( Integer lbrConfigId, String serviceInstanceId, Integer lbrId, String trafficType,
                            String protocol, String lbrHost, Integer port, String uri )
    {
        this.lbrConfigId = lbrConfigId;
        this.serviceInstanceId = serviceInstanceId;
        this.lbrId = lbrId;
        this.trafficType = trafficType;
        this.protocol = protocol;
        this.lbrHost = lbrHost;
        this.port = port;
        this.uri = uri;
    }

    /**
     * Leaves lbrConfigId, trafficType and uri null, to be set later through setters if needed.
     */
    public LBRConfigDetail( String serviceInstanceId, Integer lbrId, String protocol, String lbrHost, Integer port )
    {
        this.serviceInstanceId = serviceInstanceId;
        this.lbrId = lbrId;
        this.protocol = protocol;
        this.lbrHost = lbrHost;
        this.port = port;
    }

    public void setLbrConfigId( Integer lbrConfigId )
    {
        this.lbrConfigId = lbrConfigId;
    }

    public Integer getLbrConfigId()
    {
        return lbrConfigId;
    }

    public void setServiceInstanceId( String serviceInstanceId )
    {
        this.serviceInstanceId = serviceInstanceId;
    }

    public String getServiceInstanceId()
    {
        return serviceInstanceId;
    }

    public void setLbrId( Integer lbrId )
    {
        this.lbrId = lbrId;
    }

    public Integer getLbrId()
    {
        return lbrId;
    }

    public void setTrafficType( String trafficType )
    {
        this.trafficType = trafficType;
    }

    public String getTrafficType()
    {
        return trafficType;
    }

    public void setProtocol( String protocol )
    {
        this.protocol = protocol;
    }

    public String getProtocol()
    {
        return protocol;
    }

    public void setLbrHost( String lbrHost )
    {
        this.lbrHost = lbrHost;
    }

    public String getLbrHost()
    {
        return lbrHost;
    }

    public void setPort( Integer port )
    {
        this.port = port;
    }

    public Integer getPort()
    {
        return port;
    }


    public void setUri( String uri )
    {
        this.uri = uri;
    }

    public String getUri()
    {
        return uri;
    }

    /**
     * Omits lbrConfigId; all other fields are printed even when null, as "null".
     */
    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder();
        // Example output: "[ Service Instance Id=s1, LBR Id=3, Traffic Type=null, Protocol=http,
        // LBR Host=h, Port=7777, URI=null]".
        result.append( "[ Service Instance Id=" + serviceInstanceId );
        result.append( ", LBR Id=" + lbrId );
        result.append( ", Traffic Type=" + trafficType );
        result.append( ", Protocol=" + protocol );
        result.append( ", LBR Host=" + lbrHost );
        result.append( ", Port=" + port );
        result.append( ", URI=" + uri + "]" );
        return result.toString();

    }
}
