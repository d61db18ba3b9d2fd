// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. It keeps the values set on it and gives them back.
// A target found by discovery: it keeps its type, name, display name, associations, properties, members and memberships, answers its name as its text, and writes its type, names, properties and associations into the <Targets> document.
package oracle.sysman.emSDK.emd.dtd;

public class TargetInstance {
    private java.lang.Object emdUrl;
    private java.lang.String gUID;
    private java.lang.String m_host;
    private java.lang.String tZRegion;
    private java.lang.String typeDisplayName;
    public TargetInstance() {}
    private java.lang.String type, name, displayName;
    private oracle.sysman.emSDK.emd.dtd.TargetProperties properties = new oracle.sysman.emSDK.emd.dtd.TargetProperties();
    public TargetInstance(java.lang.String type, java.lang.String name) { this.type = type; this.name = name; }
    public TargetInstance(java.lang.String type, java.lang.String name, java.lang.String displayName, java.lang.String version, java.lang.String host) { this.type = type; this.name = name; this.displayName = displayName; this.m_host = host; }
    private final java.util.Vector<oracle.sysman.emSDK.emd.dtd.AssocTargetInstance> assocs = new java.util.Vector<>();
    public void addAssocTargetInstance(oracle.sysman.emSDK.emd.dtd.AssocTargetInstance assoc) { assocs.add(assoc); }
    private final java.util.Vector<oracle.sysman.emSDK.emd.dtd.Member> members = new java.util.Vector<>();
    private final java.util.Vector<oracle.sysman.emSDK.emd.dtd.CompositeTarget> memberships = new java.util.Vector<>();
    /** A copy holding this target's type, names, agent URL, host, GUID, time zone, associations, members and memberships, with its own copy of the properties. */
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        TargetInstance c = new TargetInstance(type, name, displayName, null, m_host);
        c.emdUrl = emdUrl; c.gUID = gUID; c.tZRegion = tZRegion; c.typeDisplayName = typeDisplayName;
        for (java.util.Enumeration e = properties.elements(); e.hasMoreElements();) {
            oracle.sysman.emSDK.emd.dtd.TargetProperty p = (oracle.sysman.emSDK.emd.dtd.TargetProperty) e.nextElement();
            oracle.sysman.emSDK.emd.dtd.TargetProperty q = new oracle.sysman.emSDK.emd.dtd.TargetProperty(p.getName(), p.getValue(), p.getType());
            q.setEncrypted(p.isEncrypted());
            c.properties.setProperty(q);
        }
        c.assocs.addAll(assocs); c.members.addAll(members); c.memberships.addAll(memberships);
        return c;
    }
    public void addMember(oracle.sysman.emSDK.emd.dtd.Member mem) { members.add(mem); }
    public void addMembership(oracle.sysman.emSDK.emd.dtd.CompositeTarget comp) { memberships.add(comp); }
    public void addProperty(oracle.sysman.emSDK.emd.dtd.TargetProperty serviceNameProp) { properties.setProperty(serviceNameProp); }
    public java.util.Vector<oracle.sysman.emSDK.emd.dtd.AssocTargetInstance> getAssocTargetInstances() { return assocs; }
    public java.lang.String getDisplayName() { return displayName; }
    public java.lang.String getEmdUrl() { return (java.lang.String) emdUrl; }
    public java.lang.String getGUID() { return gUID; }
    public java.lang.String getHost() { return m_host; }
    public java.util.Vector getMembers() { return members; }
    public java.util.Vector getMemberships() { return memberships; }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emSDK.emd.dtd.TargetProperties getProperties() { return properties; }
    public java.lang.String getProperty(java.lang.String name) { return properties.getValue(name); }
    public java.lang.Object getStatus() { return null; }
    public java.lang.String getTZRegion() { return tZRegion; }
    public java.lang.String getType() { return type; }
    public java.lang.String getTypeDisplayName() { return typeDisplayName; }
    /**
     * Writes {@code <Target TYPE="..." NAME="..." DISPLAY_NAME="...">} (the display name when one is set) with a
     * {@code <Property NAME="..." VALUE="..."/>} per property and an {@code <AssocTargetInstance ASSOCIATION_NAME="..."
     * ASSOC_TGT_NAME="..." ASSOC_TGT_TYPE="..."/>} per association (with {@code SOURCE_TGT_NAME}/{@code SOURCE_TGT_TYPE}
     * when it names its source); a value marked encrypted is written only when the writer is told not to encrypt (this
     * stand-in has no key), else left out.
     */
    public void printXml(oracle.sysman.emSDK.xml.XmlPrintWriter xml) {
        xml.println("<Target TYPE=\"" + oracle.sysman.emSDK.xml.XmlPrintWriter.escape(type) + "\" NAME=\""
                    + oracle.sysman.emSDK.xml.XmlPrintWriter.escape(name) + "\""
                    + (displayName == null ? "" : " DISPLAY_NAME=\"" + oracle.sysman.emSDK.xml.XmlPrintWriter.escape(displayName) + "\"") + ">");
        for (java.util.Enumeration e = properties.elements(); e.hasMoreElements();) {
            oracle.sysman.emSDK.emd.dtd.TargetProperty p = (oracle.sysman.emSDK.emd.dtd.TargetProperty) e.nextElement();
            if (p.isEncrypted() && !xml.isDontEncrypt()) continue;
            xml.println("  <Property NAME=\"" + oracle.sysman.emSDK.xml.XmlPrintWriter.escape(p.getName()) + "\" VALUE=\""
                        + oracle.sysman.emSDK.xml.XmlPrintWriter.escape(p.getValue()) + "\"/>");
        }
        for (oracle.sysman.emSDK.emd.dtd.AssocTargetInstance a : assocs) {
            xml.println("  <AssocTargetInstance ASSOCIATION_NAME=\"" + oracle.sysman.emSDK.xml.XmlPrintWriter.escape(a.getAssociationName())
                        + "\" ASSOC_TGT_NAME=\"" + oracle.sysman.emSDK.xml.XmlPrintWriter.escape(a.getAssocTgtName())
                        + "\" ASSOC_TGT_TYPE=\"" + oracle.sysman.emSDK.xml.XmlPrintWriter.escape(a.getAssocTgtType()) + "\""
                        + (a.getSourceTgtName() == null ? "" : " SOURCE_TGT_NAME=\"" + oracle.sysman.emSDK.xml.XmlPrintWriter.escape(a.getSourceTgtName())
                           + "\" SOURCE_TGT_TYPE=\"" + oracle.sysman.emSDK.xml.XmlPrintWriter.escape(a.getSourceTgtType()) + "\"") + "/>");
        }
        xml.println("</Target>");
    }
    public void setDisplayName(java.lang.Object displayName) { this.displayName = displayName == null ? null : displayName.toString(); }
    public void setEmdUrl(java.lang.Object emdUrl) { this.emdUrl = emdUrl; }
    public void setGUID(java.lang.String gUID) { this.gUID = gUID; }
    public void setHost(java.lang.String host) { this.m_host = host; }
    public void setName(java.lang.Object m_wlsTargetName) { this.name = m_wlsTargetName == null ? null : m_wlsTargetName.toString(); }
    public void setProperties(oracle.sysman.emSDK.emd.dtd.TargetProperties clusterTgtprop) { this.properties = clusterTgtprop; }
    public void setTZRegion(java.lang.String timezone) { this.tZRegion = timezone; }
    public void setType(java.lang.String m_wlsTargetType) { this.type = m_wlsTargetType; }
    public void setTypeDisplayName(java.lang.String typeDisplayName) { this.typeDisplayName = typeDisplayName; }
    public java.lang.String toString() { return name; }
    /** The agent-side form of this target: its type, name, properties, agent URL, host and time zone. */
    public oracle.sysman.emSDK.agent.client.TMTargetInstance toTMTargetInstance() {
        final java.util.List<oracle.sysman.emSDK.agent.client.TMTargetInstanceProperty> l = new java.util.ArrayList<>();
        for (java.util.Enumeration e = properties.elements(); e.hasMoreElements();) {
            oracle.sysman.emSDK.emd.dtd.TargetProperty p = (oracle.sysman.emSDK.emd.dtd.TargetProperty) e.nextElement();
            oracle.sysman.emSDK.agent.client.TMTargetInstanceProperty tp = new oracle.sysman.emSDK.agent.client.TMTargetInstanceProperty();
            tp.setName(p.getName());
            tp.setValue(p.getValue());
            tp.setEncrypted(p.isEncrypted());
            l.add(tp);
        }
        final java.lang.String t = type, n = name, url = getEmdUrl(), h = m_host, tz = tZRegion;
        return new oracle.sysman.emSDK.agent.client.TMTargetInstance() {
            public java.lang.String getName() { return n; }
            public java.lang.String getType() { return t; }
            public java.util.List<oracle.sysman.emSDK.agent.client.TMTargetInstanceProperty> getProperties() { return l; }
            public java.lang.String getEmdUrl() { return url; }
            public java.lang.String getHost() { return h; }
            public java.lang.String getTZRegion() { return tz; }
        };
    }
}
