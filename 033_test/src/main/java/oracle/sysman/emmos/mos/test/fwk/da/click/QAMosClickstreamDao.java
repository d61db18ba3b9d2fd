/*
 * Tests clickstream data access in three ways. One test checks that the framework factory returns
 * the MOS implementation for the clickstream DAO interface. The other two check that a single
 * insert and a batch insert each grow the clickstream list held in the MOS session by the number
 * of records sent. One DAO, built once before any test runs, is shared by both insert checks. Each
 * insert test hands a public method name to QAHelper.doTest. That method logs in, fails at once
 * without a database connection, records the current list size, inserts, and then compares the new
 * size.
 */
package oracle.sysman.emmos.mos.test.fwk.da.click;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import oracle.mos.fwk.dao.click.IClickstreamDao;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.model.click.ClickstreamData;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.mos.fwk.da.click.MosClickstreamDao;
import oracle.sysman.emmos.mos.test.util.QAHelper;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test class for Clickstream Data Access
 */
public class QAMosClickstreamDao extends QAMOSHttpBase
{
    /**
     * Set once by initClickstreamTests before the tests run, then used by both insert methods.
     */
    private static MosClickstreamDao clickstreamDao;

    /**
     * This method is responsible for Init Clickstream Tests
     */
    @BeforeClass
    public static void initClickstreamTests()
    {
        clickstreamDao = new MosClickstreamDao();
    }

    /**
     * Test DAO
     * 
     * @throws Exception
     */
    @Test
    public void testClickstreamDAO() throws Exception
    {
        // This local variable hides the static field. The check covers what Maf.createInstance
        // returns for the interface, not the instance built in setup.
        IClickstreamDao clickstreamDao = (IClickstreamDao) Maf.createInstance(IClickstreamDao.class);
        Assert.assertTrue("IClickstreamDao implementation returned is not correct", clickstreamDao instanceof MosClickstreamDao);
    }

    /**
     * Test insertClickstreamData
     * 
     * @throws Exception
     */
    @Test
    public void testInsertClickstreamData() throws Exception
    {
        // The work method is named here as a string, so renaming doTestInsertClickstreamData means
        // changing this string too.
        QAHelper.doTest(this, "doTestInsertClickstreamData");
    }

    /**
     * Builds one record with fixed category, type, guid, source and P1 to P15 values. Only the
     * timestamp differs between calls, since it is read from the clock at build time.
     */
    private ClickstreamData createClickstreamData()
    {
        ClickstreamData clickData = new ClickstreamData();
        clickData.setActionCategory("KM");
        clickData.setActionType("KM_SHOW");
        clickData.setGuid("7700EB38333F4B77E040548C38E06795");
        clickData.setSourceSystem("EMMOSTEST");
        clickData.setP1("P1");
        clickData.setP2("P2");
        clickData.setP3("P3");
        clickData.setP4("P4");
        clickData.setP5("P5");
        clickData.setP6("P6");
        clickData.setP7("P7");
        clickData.setP8("P8");
        clickData.setP9("P9");
        clickData.setP10("P10");
        clickData.setP11("P11");
        clickData.setP12("P12");
        clickData.setP13("P13");
        clickData.setP14("P14");
        clickData.setP15("P15");
        clickData.setTimestamp(new Timestamp(System.currentTimeMillis()));
        return clickData;
    }

    public void doTestInsertClickstreamData() throws Exception
    {
        // The login comes first so that the security context and connection below are available. A
        // null connection fails the test before any insert.
        performEMLogin();
        EMSecurityContext.getSecurityContext();
        Connection conn = EMSecurityContext.getConnection();
        if (conn == null)
        {
            Assert.assertTrue("Failed to get connection: connection is null", false);
        }        
        MOSSession mosSession = getMOSSession();
        // Stays zero when the session has no clickstream_data list yet, so a first insert is
        // expected to leave a list of size 1.
        int clickCount = 0;
        List<ClickstreamData> curList = (List<ClickstreamData>) mosSession.getProperty("clickstream_data");
        if (curList != null)
        {
            clickCount = curList.size();
        }
        // The insert is expected to append to the session list. For example, 3 entries before
        // means exactly 4 after, and a null list afterwards fails the test.
        clickstreamDao.insertClickstreamData(createClickstreamData());
        curList = (List<ClickstreamData>) mosSession.getProperty("clickstream_data");
        Assert.assertNotNull("Clickstream data returned from the MOS Session is null", curList);
        Assert.assertTrue("Incorrect number of Clickstream Data object saved in MOS Session", clickCount + 1 == curList.size());
    }

    /**
     * Test batchInsertClickStreamData
     * 
     * @throws Exception
     */
    @Test
    public void testBatchInsertClickstreamData() throws Exception
    {
        QAHelper.doTest(this, "doTestBatchInsertClickstreamData");
    }

    public void doTestBatchInsertClickstreamData() throws Exception
    {
        performEMLogin();
        EMSecurityContext.getSecurityContext();
        Connection conn = EMSecurityContext.getConnection();
        if (conn == null)
        {
            Assert.assertTrue("Failed to get connection: connection is null", false);
        }        
        MOSSession mosSession = getMOSSession();
        int clickCount = 0;
        List<ClickstreamData> curList = (List<ClickstreamData>) mosSession.getProperty("clickstream_data");
        if (curList != null)
        {
            clickCount = curList.size();
        }
        // Two records go in one batch call. For example, 5 session entries before the call must
        // become 7 after it.
        ArrayList<ClickstreamData> cData = new ArrayList<ClickstreamData>();
        cData.add(createClickstreamData());
        cData.add(createClickstreamData());
        clickstreamDao.batchInsertClickStreamData(cData);
        
        curList = (List<ClickstreamData>) mosSession.getProperty("clickstream_data");
        Assert.assertNotNull("Clickstream data returned from the MOS Session is null", curList);
        Assert.assertTrue("Incorrect number of Clickstream Data object saved in MOS Session", clickCount + 2 == curList.size());
    }
}
