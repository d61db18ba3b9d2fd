package oracle.sysman.emmos.mos.fwk.da.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.click.ClickstreamData;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;

import org.junit.After;
import org.junit.Test;

/** Clicks recorded in the thread's support-site session ride along on the next support request. */
public class MosClickstreamDaoTest {

    @After
    public void clear() {
        MafThreadLocal.clearAll();
    }

    @Test
    public void recordedClicksGoOutWithTheNextRequest() {
        MOSSession session = new MOSSession();
        MafThreadLocal.set(MosModelConstants.CURRENT_MOS_SESSION, session);
        new MosClickstreamDao().batchInsertClickStreamData(Arrays.asList(new ClickstreamData(), new ClickstreamData()));
        assertEquals(2, ((List<?>) session.getProperty(MosClickstreamDao.CLICKSTREAM_DATA)).size());

        Map<String, String> params = new HashMap<String, String>();
        new MosClickstreamConnEventListener().beforeSendRequest(null, "support", "/rest", params);

        assertTrue(params.containsKey("clickstreamData"));
        assertTrue(((List<?>) session.getProperty(MosClickstreamDao.CLICKSTREAM_DATA)).isEmpty());
    }
}
