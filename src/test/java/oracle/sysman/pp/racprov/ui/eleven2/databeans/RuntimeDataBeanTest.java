package oracle.sysman.pp.racprov.ui.eleven2.databeans;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RuntimeDataBeanTest {

    @Test
    public void libraryStepValuesBecomeVariables() {
        Map<String, String> lib = new HashMap<String, String>();
        lib.put("ORACLE_BASE", "/u01/app/oracle");
        Map<String, Object> runtimeObjects = new HashMap<String, Object>();
        runtimeObjects.put("LIB_STEP_DATA", lib);

        RuntimeDataBean bean = new RuntimeDataBean(runtimeObjects);

        assertEquals("/u01/app/oracle", bean.getVariableVal("ORACLE_BASE"));
    }
}
