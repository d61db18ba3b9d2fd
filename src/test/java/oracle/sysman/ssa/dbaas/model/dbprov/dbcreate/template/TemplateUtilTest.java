package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TemplateUtilTest {

    @Test
    public void sizesAreConvertedByUnitWithBytesAsDefault() {
        assertEquals(2048, TemplateUtil.getValueInMB("2", "GB"));
        assertEquals(300, TemplateUtil.getValueInMB("300", "mb"));
        assertEquals(1, TemplateUtil.getValueInMB("1536", "KB"));
        assertEquals(3, TemplateUtil.getValueInMB("3145728", null));

        assertEquals(2097152, TemplateUtil.getValueInKB("2", "GB"));
        assertEquals(5120, TemplateUtil.getValueInKB("5", "MB"));
        assertEquals(0, TemplateUtil.getValueInKB("1023", "bytes"));

        assertEquals(1073741824L * 3, TemplateUtil.getValueInBytes("3", "GB"));
        assertEquals(2048, TemplateUtil.getValueInBytes("2", "KB"));
        assertEquals(77, TemplateUtil.getValueInBytes("77", "bytes"));
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericValueIsRefused() {
        TemplateUtil.getValueInMB("2G", "GB");
    }
}
