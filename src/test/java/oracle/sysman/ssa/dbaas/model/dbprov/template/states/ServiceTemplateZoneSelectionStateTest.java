package oracle.sysman.ssa.dbaas.model.dbprov.template.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertySetter;
import oracle.sysman.swlib.spi.storage.AbstractFileSet;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.dbprov.template.DBServiceTemplateModel;

import org.junit.After;
import org.junit.Test;

/** The zone and pool step of the database service template wizard. */
public class ServiceTemplateZoneSelectionStateTest {

    private final List<Component> profiles = new ArrayList<Component>();

    @After
    public void clear() {
        new ResourceProviderManager().deleteResourceProvider(new ResourceProviderOperation("oracle_cloud_zone", "pool11g",
            new OperationContext(OperationContext.OPERATION_TYPE.DELETE)));
        for (Component c : profiles) ComponentManagerFactory.getInstance().getComponentManager().deleteComponent(c.getUrn());
    }

    /** A pool whose Oracle homes are 11.2 is refused for an RMAN backup profile of a 12.1 database. */
    @Test
    public void aPoolOfALowerVersionThanTheProfileIsRefused() throws Exception {
        ResourceProviderOperation pool = new ResourceProviderOperation("oracle_cloud_zone", "pool11g",
            new OperationContext(OperationContext.OPERATION_TYPE.CREATE));
        ReferencedSimpleValue version = new ReferencedSimpleValue();
        version.setSingleValue("11.2.0.4.0");
        pool.setCharacteristics(new ArrayList<Characteristic>(Arrays.asList(
            new Characteristic(new CfwEntityInfo("ORACLE.SYSMAN.CFW.VERSION"), null, version))));
        new ResourceProviderManager().createResourceProvider(pool);

        PropertySetter backupProps = new PropertySetter();
        backupProps.set("DBVersion", "12.1.0.2.0");
        backupProps.set("DBSID", "orcl");
        backupProps.set("DBName", "orcl.example.com");
        Component backup = component(new EntityPropertyDictionary(), backupProps);
        EntityPropertyDictionary profileDict = new EntityPropertyDictionary();
        profileDict.putType("DATA_CONTENT_MODE", profileDict.setInitialValue(new EntityPropertyType(), "RMAN"));
        PropertySetter profileProps = new PropertySetter();
        profileProps.set("DATA_CONTENT_ENTITY_URN", backup.getUrn().toString());
        Component profile = component(profileDict, profileProps);

        DBServiceTemplateModel model = new DBServiceTemplateModel(new ServiceTemplateContext());
        ScalarValue urn = new ScalarValue();
        urn.setActualValue(profile.getUrn().toString());
        model.getProcConfig().getConfigData().getVar("PROFILE_COMPONENT_URN").setValue(urn);
        ServiceTemplateZoneSelectionState state = new ServiceTemplateZoneSelectionState("zones", Locale.ENGLISH);
        state.setTemplateModel(model);
        ZonesAndPools row = new ZonesAndPools("zone1", "Z1");
        row.setPoolId("P1");
        row.setPoolName("pool11g");
        state.getInputParam().setZoneList(new ArrayList<ZonesAndPools>(Arrays.asList(row)));

        try {
            state.validate();
            fail("the pool's homes are older than the profile's database");
        } catch (StateValidationException e) {
            List<String> codes = new ArrayList<String>();
            for (StateFlowMessage m : e.getMessageList()) codes.add(m.getErrorCode());
            assertEquals(Arrays.asList("SRV_TEMPLATE_POOL_PROFILE_LOWER_VERSION_NOT_SUPPORTED"), codes);
        }
    }

    private Component component(EntityPropertyDictionary dict, PropertySetter props) throws Exception {
        ComponentState state = new ComponentState(ComponentType.COMPONENT, ComponentType.getSubtypeFromInternalName("SUB_DbProfile"));
        state.setEntityPropertyDictionary(dict);
        state.setConfigurationProperties(props);
        state.setFileSet(new AbstractFileSet());
        ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
        Component c = cmgr.newComponent(state);
        profiles.add(c);
        return c;
    }
}
