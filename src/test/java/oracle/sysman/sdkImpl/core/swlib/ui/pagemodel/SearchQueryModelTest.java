package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.model.AttributeDescriptor;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;

import org.junit.Test;

public class SearchQueryModelTest {

    // The search query model describes each attribute of its page definition
    @Test
    public void describesEachAttributeOfThePage() {
        SearchQueryPageDef pageDef = new SearchQueryPageDef();
        pageDef.addAttributeDef("NAME", "Name", String.class, AttributeDescriptor.ComponentType.inputText,
                false, null, false, true, new UIFilter.MODE());
        List<AttributeDescriptor> attrs = new SearchQueryModel(new HashMap<String, QueryDescriptor>(), pageDef).getAttributes();
        assertEquals(1, attrs.size());
        assertEquals("NAME", attrs.get(0).getName());
        assertEquals("Name", attrs.get(0).getLabel());
    }

    // A saved search's descriptor starts on its first field (the basic query reads it);
    // removing that criterion removes the field from the saved search
    @Test
    public void descriptorCriteriaAreTheSavedSearchFields() {
        SearchQueryPageDef pageDef = new SearchQueryPageDef();
        pageDef.addAttributeDef("NAME", "Name", String.class, AttributeDescriptor.ComponentType.inputText,
                false, null, false, true, new UIFilter.MODE());
        SearchQueryPageDef.SavedSearchDef saved = pageDef.addSavedSearchDef("basic", false, null, false, true, false);
        saved.addSearchFieldDef("NAME", null, "db", null, true);
        SearchQueryDescriptor descriptor = new SearchQueryDescriptor(saved, pageDef);
        SearchAttributeCriterion current = (SearchAttributeCriterion) descriptor.getCurrentCriterion();
        assertEquals("NAME", current.getSearchFieldDef().getAttribute());
        descriptor.removeCriterion(current);
        assertTrue(saved.getSearchFields().isEmpty());
    }

    // a blank name given to a saved search keeps its name and its entry
    @Test
    public void aBlankNameKeepsTheSearchName() {
        SearchQueryPageDef pageDef = new SearchQueryPageDef();
        pageDef.addAttributeDef("NAME", "Name", String.class, AttributeDescriptor.ComponentType.inputText,
                false, null, false, true, new UIFilter.MODE());
        SearchQueryPageDef.SavedSearchDef saved = pageDef.addSavedSearchDef("basic", true, null, false, true, false);
        saved.addSearchFieldDef("NAME", null, "db", null, true);
        SearchQueryDescriptor descriptor = new SearchQueryDescriptor(saved, pageDef);
        Map<String, QueryDescriptor> queries = new HashMap<String, QueryDescriptor>();
        queries.put("basic", descriptor);
        new SearchQueryModel(queries, pageDef).update(descriptor, Collections.<String, Object>singletonMap("name", "   "));
        assertEquals("basic", descriptor.getName());
        assertEquals(descriptor, queries.get("basic"));
    }

    // a hint sent without a value leaves the saved search's flag as it was
    @Test
    public void aHintWithoutValueKeepsTheFlag() {
        SearchQueryPageDef pageDef = new SearchQueryPageDef();
        pageDef.addAttributeDef("NAME", "Name", String.class, AttributeDescriptor.ComponentType.inputText,
                false, null, false, true, new UIFilter.MODE());
        SearchQueryPageDef.SavedSearchDef saved = pageDef.addSavedSearchDef("basic", true, null, false, true, false);
        saved.addSearchFieldDef("NAME", null, "db", null, true);
        SearchQueryDescriptor descriptor = new SearchQueryDescriptor(saved, pageDef);
        descriptor.getUIHints().put("autoExecute", null);
        assertEquals(Boolean.TRUE, descriptor.getUIHints().get("autoExecute"));
    }

    // a saved search with no fields yet can be copied
    @Test
    public void aSavedSearchWithoutFieldsIsCopied() {
        SearchQueryPageDef pageDef = new SearchQueryPageDef();
        SearchQueryPageDef.SavedSearchDef copy = pageDef.cloneSavedSearchDef("copy", pageDef.addSavedSearchDef("basic", true, null, false, true, false));
        assertEquals("copy", copy.getName());
        assertNull(copy.getSearchFields());
    }
}
