// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.pojo.template;

public class TemplateConfigParam {
    public TemplateConfigParam() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public java.util.List<oracle.sysman.ssa.cloudapi.pojo.template.TemplateConfigParam> getSubconfigurations() { return new java.util.ArrayList<>(); }
    public java.lang.String getValue() { return null; }
    public java.lang.Iterable<java.lang.String> getValues() { return new java.util.ArrayList<>(); }
    public boolean isRequired() { return false; }
    public boolean isSecret() { return false; }
    public void setDescription(java.lang.Object a0) {}
    public void setId(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setRequired(boolean a0) {}
    public void setSecret(boolean a0) {}
    public void setSubconfigurations(java.util.List<oracle.sysman.ssa.cloudapi.pojo.template.TemplateConfigParam> subconfigurations) {}
    public void setValue(java.lang.String a0) {}
    public void setValues(java.util.List<java.lang.String> svalues) {}
}
