// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.nav;

public class Link {
    private java.lang.String m_destination;
    private java.lang.String name;
    private java.lang.String text;
    public Link() {}
    public java.lang.Object getDestination() { return m_destination; }
    public java.lang.String getName() { return name; }
    public java.lang.String getText() { return text; }
    public void setDestination(java.lang.String destination) { this.m_destination = destination; }
    public void setLocale(java.util.Locale locale) {}
    public void setName(java.lang.String name) { this.name = name; }
    public void setProperty(java.lang.String a0, java.lang.Object a1) {}
    public void setRendered(boolean a0) {}
    public void setText(java.lang.String text) { this.text = text; }
}
