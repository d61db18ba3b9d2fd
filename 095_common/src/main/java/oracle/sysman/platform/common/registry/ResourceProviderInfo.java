/*
 * Describes one resource provider endpoint by host name, port, service name and resource root. The
 * constructor assigns all four through the setters, and each stays changeable afterward. Every
 * field takes part in equals and hashCode, so changing one while an instance sits in a hash-based
 * set or map leaves it under its old hash.
 */
package oracle.sysman.platform.common.registry;

import java.util.Objects;

public class ResourceProviderInfo {
    private String hostName;
    private int port;
    private String microServiceName;
    private String resourceRoot;

    public ResourceProviderInfo (String hostName, int port, String microServiceName, String resourceRoot) {
        setHostName(hostName);
        setPort(port);
        setMicroServiceName(microServiceName);
        setResourceRoot(resourceRoot);
    }

    /**
     * @param hostName the hostName to set
     */
    public void setHostName (String hostName) {
        this.hostName = hostName;
    }

    /**
     * @return the hostName
     */
    public String getHostName () {
        return hostName;
    }

    /**
     * @param port the port to set
     */
    public void setPort (int port) {
        this.port = port;
    }

    /**
     * @return the port
     */
    public int getPort () {
        return port;
    }

    /**
     * @param microServiceName the microServiceName to set
     */
    public void setMicroServiceName (String microServiceName) {
        this.microServiceName = microServiceName;
    }

    /**
     * @return the microServiceName
     */
    public String getMicroServiceName () {
        return microServiceName;
    }

    /**
     * @param resourceRoot the resourceRoot to set
     */
    public void setResourceRoot (String resourceRoot) {
        this.resourceRoot = resourceRoot;
    }

    /**
     * @return the resourceRoot
     */
    public String getResourceRoot () {
        return resourceRoot;
    }

    @Override
    public int hashCode () {
        // Folds each field in with multiplier 17 from seed 5, nulls counting as 0 and overflow
        // wrapping; all-null fields with port 0 give 85, 1445, 24565 and finally 417605.
        int hash = 5;
        hash = 17 * hash + Objects.hashCode(this.hostName);
        hash = 17 * hash + this.port;
        hash = 17 * hash + Objects.hashCode(this.microServiceName);
        hash = 17 * hash + Objects.hashCode(this.resourceRoot);
        return hash;
    }

    @Override
    public boolean equals (Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so a subclass instance never equals a ResourceProviderInfo even
        // when all fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ResourceProviderInfo other = (ResourceProviderInfo) obj;
        // Null-safe match: two nulls are equal, null against a value is not.
        if ((this.hostName == null) ? (other.hostName != null) : !this.hostName.equals(other.hostName)) {
            return false;
        }
        if (this.port != other.port) {
            return false;
        }
        if ((this.microServiceName == null) ? (other.microServiceName != null) : !this.microServiceName.equals(other.microServiceName)) {
            return false;
        }
        if ((this.resourceRoot == null) ? (other.resourceRoot != null) : !this.resourceRoot.equals(other.resourceRoot)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString () {
        StringBuilder buf = new StringBuilder();
        // A null field prints as "null", for example "hostName=null port=0 microServiceName=null
        // resourceRoot=null".
        buf.append("hostName=").append(hostName)
           .append(" port=").append(port)
           .append(" microServiceName=").append(microServiceName)
           .append(" resourceRoot=").append(resourceRoot);
        return buf.toString();
    }
}
