package oracle.sysman.ssa.taas.model.setup.vo;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;

import org.junit.Test;

public class ApplicationVORowImplTest
{
    /** The description is stored as the application's text property row and read back from it. */
    @Test
    public void descriptionIsStoredAsATextPropertyAndReadBack()
    {
        final List<ApplicationPropertyVORowImpl> rows = new ArrayList<ApplicationPropertyVORowImpl>();
        final RowIterator properties = new RowIterator() {
            public Object createRow() { return new ApplicationPropertyVORowImpl(); }
            public void insertRow(Object row) { rows.add((ApplicationPropertyVORowImpl) row); }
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
