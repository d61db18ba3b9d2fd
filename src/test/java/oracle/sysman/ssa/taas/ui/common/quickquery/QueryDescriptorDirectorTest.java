package oracle.sysman.ssa.taas.ui.common.quickquery;

import static org.junit.Assert.assertEquals;

import oracle.adf.view.rich.model.AttributeDescriptor;
import oracle.adf.view.rich.model.QueryDescriptor;

import org.junit.Test;

public class QueryDescriptorDirectorTest {

    // The quick query built from the search fields starts on the first field, which
    // processQuery reads by its name
    @Test
    public void currentCriterionIsTheFirstSearchField() {
        QueryDescriptorDirector director = new QueryDescriptorDirector();
        director.setBuilder(new AbstractQueryDescriptorBuilder() {
            @Override
            public void defineSearchFields() {
                addSearchFieldDef("name", "Name", String.class, AttributeDescriptor.ComponentType.inputText);
                addSearchFieldDef("owner", "Owner", String.class, AttributeDescriptor.ComponentType.inputText);
            }
        });
        director.buildDescriptor();
        QueryDescriptor descriptor = director.getQueryDescriptor();
        assertEquals("name", descriptor.getCurrentCriterion().getAttribute().getName());
        assertEquals(2, ((QueryDescriptorImpl) descriptor).getConjunctionCriterion().getCriterionList().size());
    }
}
