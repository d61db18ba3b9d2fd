// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.gcagent.common.comm;

public class ProtocolHeader {
    private java.lang.String headerName;
    private boolean optional;
    private boolean secureOnly;
    public ProtocolHeader() {}
    public ProtocolHeader(java.lang.String headerName) { this.headerName = headerName; }
    public ProtocolHeader(java.lang.String headerName, boolean optional) { this(headerName); this.optional = optional; }
    public ProtocolHeader(java.lang.String headerName, boolean optional, boolean secureOnly) { this(headerName, optional); this.secureOnly = secureOnly; }
    public java.lang.String getHeaderName() { return headerName; }
    public boolean isOptional() { return optional; }
    public boolean isSecureOnly() { return secureOnly; }
}
