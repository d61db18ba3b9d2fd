// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.template.initparam.schema;

public class Parameter {
    public Parameter() {}
    public oracle.sysman.ssa.dbaas.template.initparam.schema.Description getDescription() { return new oracle.sysman.ssa.dbaas.template.initparam.schema.Description(); }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getValue() { return null; }
    public void setDescription(java.lang.String a0) {}
    public void setDisplayName(java.lang.String key) {}
    public void setDisplayValue(java.lang.String displayValue) {}
    public void setEnable(oracle.sysman.ssa.dbaas.template.initparam.schema.EditEnable a0) {}
    public void setLock(oracle.sysman.ssa.dbaas.template.initparam.schema.Lock a0) {}
    public void setModified(oracle.sysman.ssa.dbaas.template.initparam.schema.Modified a0) {}
    public void setName(java.lang.String name) {}
    public void setType(java.lang.String a0) {}
    public void setValue(java.lang.String a0) {}
}
