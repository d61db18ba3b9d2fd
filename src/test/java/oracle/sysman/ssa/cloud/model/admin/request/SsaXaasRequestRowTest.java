package oracle.sysman.ssa.cloud.model.admin.request;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** A request's start, stored as wall time of its own zone, shows as that moment in the server's zone and the user's locale. */
public class SsaXaasRequestRowTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); }

    @Test
    public void startShowsInTheServerZone() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        SsaXaasRequestRow request = new SsaXaasRequestRow();
        request.setTimezone(TimeZone.getTimeZone("GMT+02:00"));
        Timestamp stored = Timestamp.valueOf("2026-01-10 10:00:00");

        request.setBeginDate(stored);

        Date moment = new Date(stored.getTime() + TimeZone.getDefault().getOffset(stored.getTime()) - 2 * 3600000L); // 08:00 GMT
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, Locale.ENGLISH).format(moment), request.getBeginDateStr());
    }
}
