package oracle.sysman.ssa.console.model.dao;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.ssa.console.model.SSAPublishedAssemblyData;

import org.junit.Test;

/** Published assemblies: named assemblies are sorted by name, and those without a name come after them. */
public class SSAPublishedAssemblyComparatorTest {

    private static SSAPublishedAssemblyData assembly(String name) {
        ComponentState state = new ComponentState();
        state.setDisplayName(name);
        SSAPublishedAssemblyData data = new SSAPublishedAssemblyData();
        data.setComponentSummary(new ComponentSummary(new Component(new URN(), state, null)));
        return data;
    }

    private static List<String> names(List<SSAPublishedAssemblyData> list) {
        List<String> names = new ArrayList<String>();
        for (SSAPublishedAssemblyData data : list)
            names.add(data.getComponentDispName());
        return names;
    }

    @Test
    public void unnamedAssembliesDoNotStopTheSort() {
        List<SSAPublishedAssemblyData> list = new ArrayList<SSAPublishedAssemblyData>(
            Arrays.asList(assembly("web"), assembly(""), assembly("db"), assembly(null), assembly("app")));

        Collections.sort(list, new SSAPublishedAssemblyComparator());

        assertEquals(Arrays.asList("app", "db", "web", "", null), names(list));
    }
}
