// Stand-in for a class of the project's own package emgc.provision.component.spi (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.component.spi;

public class DynamicTypeSubtypeData {
    public DynamicTypeSubtypeData() {}
    public void addSubtype(oracle.sysman.emgc.provision.component.ComponentType a0, oracle.sysman.emgc.provision.component.ComponentTypeMetadata configMetadata) {}
    public void addTopLevelType(oracle.sysman.emgc.provision.component.ComponentType swretemplateType, oracle.sysman.emgc.provision.component.ComponentTypeMetadata swrecompTypeMetadata) {}
    public oracle.sysman.emgc.provision.component.ComponentTypeMetadata getComponentTypeDataForType(oracle.sysman.emgc.provision.component.ComponentType curr) { return null; }
    public oracle.sysman.emgc.provision.component.ComponentType[] getExistingTypesForAddingSubtypes() { return new oracle.sysman.emgc.provision.component.ComponentType[0]; }
    public oracle.sysman.emgc.provision.component.ComponentTypeMetadata[] getNewSubtypesForType(oracle.sysman.emgc.provision.component.ComponentType curr) { return new oracle.sysman.emgc.provision.component.ComponentTypeMetadata[0]; }
    public oracle.sysman.emgc.provision.component.ComponentType[] getNewTopLevelTypes() { return new oracle.sysman.emgc.provision.component.ComponentType[0]; }
}
