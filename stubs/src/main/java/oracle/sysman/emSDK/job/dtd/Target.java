// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name and type it is made with or given.
package oracle.sysman.emSDK.job.dtd;

public class Target extends oracle.sysman.emSDK.job.model.JobTarget {
    public Target() {}
    public Target(java.lang.Object agentHost, java.lang.Object type) { super(agentHost, type); }
    public void setName(java.lang.String name) throws org.xml.sax.SAXException { setNameAndType(name, getType()); }
    public void setType(java.lang.String type) throws org.xml.sax.SAXException { setNameAndType(getName(), type); }
}
