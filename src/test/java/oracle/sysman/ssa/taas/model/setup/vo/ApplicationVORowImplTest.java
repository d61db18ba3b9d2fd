package oracle.sysman.ssa.taas.model.setup.vo;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.sysman.emInternalSDK.core.testconsole.model.common.PropertyRow;

import org.junit.Test;

public class ApplicationVORowImplTest
{
    /** A property row that keeps its text value and type, as the application's property view does. */
    private static class TextPropertyRow implements PropertyRow
    {
        private Object text;
        private Number type;
        public Object getPropValueStr() { return text; }
        public void setPropValueStr(String value) { text = value; }
        public Number getPropType() { return type; }
        public void setPropType(Number value) { type = value; }
    }

    /** The description is stored as a text property and read back from it. */
    @Test
    public void descriptionIsStoredAsATextPropertyAndReadBack()
    {
        final List<TextPropertyRow> rows = new ArrayList<TextPropertyRow>();
        final RowIterator properties = new RowIterator() {
            public Object createRow() { return new TextPropertyRow(); }
            public void insertRow(Object row) { rows.add((TextPropertyRow) row); }
            public Row[] findByKey(Key key, int max) { return rows.toArray(new Row[0]); }
        };
        ApplicationVORowImpl application = new ApplicationVORowImpl() {
            public RowIterator getApplicationProperty() { return properties; }
        };

        application.setDescription("nightly load test target");

        assertEquals("nightly load test target", rows.get(0).getPropValueStr());
        assertEquals("nightly load test target", application.getDescription());
    }
}
