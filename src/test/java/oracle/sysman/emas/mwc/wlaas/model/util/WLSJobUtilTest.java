package oracle.sysman.emas.mwc.wlaas.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import javax.management.ObjectName;

import org.junit.Test;

public class WLSJobUtilTest {

    @Test
    public void fetchedDataSourcesAreReadFromTheJobResult() throws Exception {
        WLSJobUtil.JobResult result = WLSJobUtil.parseResult(
            "<result><exit-code>0</exit-code><message>done</message><contents>"
            + "<jdbc-data-source><data-source-name>AppDS</data-source-name><driver-name>oracle.jdbc.OracleDriver</driver-name>"
            + "<url>jdbc:oracle:thin:@db:1521/svc</url>"
            + "<properties><property><name> user </name><value>scott</value></property></properties>"
            + "<jndi-names><jndi-name>jdbc/app</jndi-name></jndi-names>"
            + "<targets><target>com.bea:Name=cluster1,Type=Cluster</target></targets>"
            + "</jdbc-data-source></contents></result>");
        assertTrue(result.isSucceeded());
        assertEquals("done", result.getMessage());
        Collection<DataSourceInfo> dss = WLSJobUtil.parseDataSourceFetchResult(result.getContents());
        assertEquals(1, dss.size());
        DataSourceInfo ds = dss.iterator().next();
        assertEquals("AppDS", ds.getDsName());
        assertEquals("jdbc:oracle:thin:@db:1521/svc", ds.getDbUrl());
        assertEquals("scott", ds.getProperties().get("user"));
        assertEquals("jdbc/app", ds.getJndiName()[0]);
        assertEquals("cluster1", ds.getTargets()[0].getKeyProperty("Name"));
    }

    @Test
    public void nonZeroExitCodeAndTestResultsPerServer() throws Exception {
        WLSJobUtil.JobResult result = WLSJobUtil.parseResult(
            "<result><exit-code>1</exit-code><contents><test-result><server>ms1</server><message>OK</message></test-result>"
            + "<test-result><server>ms2</server><message>refused</message></test-result></contents></result>");
        assertFalse(result.isSucceeded());
        Map<String, String> tests = WLSJobUtil.parseDataSourceSourceTestResult(result.getContents());
        assertEquals("refused", tests.get("ms2"));
        assertEquals(2, tests.size());
        assertNull(WLSJobUtil.parseResult(null));
    }

    @Test
    public void dataSourceWrittenForTheCreateJobReadsBack() throws Exception {
        DataSourceInfo ds = new DataSourceInfo();
        ds.setDsName("AppDS");
        ds.setDbUrl("jdbc:oracle:thin:@db:1521/svc");
        ds.setJndiName(new String[] {"jdbc/app"});
        String xml = ds.toXmlString();
        Collection<DataSourceInfo> dss = WLSJobUtil.parseDataSourceFetchResult(
            WLSJobUtil.parseResult("<result><exit-code>0</exit-code><contents>" + xml + "</contents></result>").getContents());
        DataSourceInfo back = dss.iterator().next();
        assertEquals("AppDS", back.getDsName());
        assertEquals("jdbc:oracle:thin:@db:1521/svc", back.getDbUrl());
        assertEquals("jdbc/app", back.getJndiName()[0]);
    }

    @Test
    public void allJndiNamesAndTargetsOfADataSourceReadBack() throws Exception {
        DataSourceInfo ds = new DataSourceInfo();
        ds.setDsName("AppDS");
        ds.setJndiName(new String[] {"jdbc/app", "jdbc/app2"});
        ds.setTargets(new ObjectName[] {new ObjectName("com.bea:Name=cluster1,Type=Cluster"),
            new ObjectName("com.bea:Name=ms1,Type=Server")});
        DataSourceInfo back = WLSJobUtil.parseDataSourceFetchResult(
            WLSJobUtil.parseResult("<result><exit-code>0</exit-code><contents>" + ds.toXmlString() + "</contents></result>").getContents()).iterator().next();
        assertEquals(Arrays.asList("jdbc/app", "jdbc/app2"), Arrays.asList(back.getJndiName()));
        assertEquals("AppDS (cluster1,ms1)", back.toString());
    }
}
