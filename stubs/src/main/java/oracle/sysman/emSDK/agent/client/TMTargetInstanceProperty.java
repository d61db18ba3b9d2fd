// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (the dynamic and encrypted flags false until set), and does no other work.
package oracle.sysman.emSDK.agent.client;

public class TMTargetInstanceProperty {
    private java.lang.Boolean dynamic;
    private java.lang.Boolean encrypted;
    private java.lang.String name;
    private boolean preserveCR;
    private java.lang.String value;
    public TMTargetInstanceProperty() {}
    public java.lang.String getName() { return name; }
    public java.lang.String getValue() { return value; }
    public boolean isDynamic() { return Boolean.TRUE.equals(dynamic); }
    public boolean isEncrypted() { return Boolean.TRUE.equals(encrypted); }
    public boolean isPreserveCR() { return preserveCR; }
    public boolean isSensitive() { return false; }
    public void setDynamic(java.lang.Boolean dynamic) { this.dynamic = dynamic; }
    public void setEncrypted(java.lang.Boolean encrypted) { this.encrypted = encrypted; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setPreserveCR(boolean preserveCR) { this.preserveCR = preserveCR; }
    public void setValue(java.lang.String value) { this.value = value; }
}
