// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package org.dmtf.schemas.ovf.envelope._1;

public class DeploymentOptionSectionType extends org.dmtf.schemas.ovf.envelope._1.SectionType {
    public DeploymentOptionSectionType() {}
    public java.util.List<org.dmtf.schemas.ovf.envelope._1.DeploymentOptionSectionType.Configuration> getConfiguration() { return new java.util.ArrayList<>(); }
    public static class Configuration {
        public Configuration() {}
        public org.dmtf.schemas.ovf.envelope._1.Description getDescription() { return new org.dmtf.schemas.ovf.envelope._1.Description(); }
        public java.lang.String getId() { return null; }
        public org.dmtf.schemas.ovf.envelope._1.Label getLabel() { return new org.dmtf.schemas.ovf.envelope._1.Label(); }
        public boolean isDefault() { return false; }
    }
}
