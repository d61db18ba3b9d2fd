// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.environment;

public class Environment {
    public Environment() {}
    public Environment(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) {}
    public java.lang.String getCreatedBy() { return null; }
    public java.util.Date getCreationDate() { return null; }
    public java.lang.String getDescription() { return null; }
    public oracle.sysman.ssa.taas.model.environment.EnvironmentApplication getEnvironmentApp() { return new oracle.sysman.ssa.taas.model.environment.EnvironmentApplication(); }
    public java.lang.String getGUID() { return null; }
    public int getID() { return 0; }
    public java.util.Date getLastModificationDate() { return null; }
    public java.lang.Object getLastModifiedby() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getProperty(java.lang.String a0) { return null; }
    public java.util.Set<java.lang.String> getPublishedTo() { return new java.util.HashSet<>(); }
    public oracle.sysman.emSDK.swlib.URN getSource() { return new oracle.sysman.emSDK.swlib.URN(); }
    public java.lang.Object getSourcetype() { return null; }
    public java.lang.String getTag() { return null; }
    public java.lang.String getWebAppliance() { return null; }
    public void setCreatedBy(java.lang.String a0) {}
    public void setDescription(java.lang.String a0) {}
    public void setEnvironmentApp(oracle.sysman.ssa.taas.model.environment.EnvironmentApplication appCopy) {}
    public void setID(int a0) {}
    public void setLastModificationDate(java.util.Date a0) {}
    public void setLastModifiedBy(java.lang.Object a0) {}
    public void setName(java.lang.String a0) {}
    public void setPublishedTo(java.util.Set<java.lang.String> newGrantees) {}
    public void setSource(oracle.sysman.emSDK.swlib.URN a0) {}
    public void setSourcetype(java.lang.Object a0) {}
    public void setTag(java.lang.String a0) {}
    public void setWebAppliance(java.lang.String a0) {}
}
