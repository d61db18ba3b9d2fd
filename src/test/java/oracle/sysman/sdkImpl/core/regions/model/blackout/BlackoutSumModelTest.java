package oracle.sysman.sdkImpl.core.regions.model.blackout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle;
import oracle.sysman.platform.events.model.EventUtility;

import org.junit.After;
import org.junit.Test;

public class BlackoutSumModelTest
{
    @After
    public void clear()
    {
        EMExecutionContext.setConnection(null);
        FacesContext.getCurrentInstance().release();
    }

    /** A target's blackout shows its reason and its start in the blackout's own time zone. */
    @Test
    public void blackoutShowsItsReasonAndStartInItsZone() throws Exception
    {
        faces();
        Timestamp start = Timestamp.valueOf("2026-01-10 08:00:00");
        Object[] fields = new Object[19];
        fields[0] = "blackout1";
        fields[1] = "patching";
        fields[2] = start;
        fields[6] = BigDecimal.ONE;
        fields[7] = "America/New_York";
        BlackoutSumModel model = loadOne(fields);

        BlackoutSumDetails row = model.getBlackoutDetails().get(0);
        Date shown = EventUtility.getConvertedTimestamp(start, TimeZone.getDefault().getID(), "America/New_York");
        assertEquals(Arrays.asList("patching", DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.getDefault()).format(shown) + " EST"),
                     Arrays.asList(row.getBlackoutReason(), row.getBlackoutStartTime()));
    }

    /** Loads the region of host1 from a repository that answers one blackout row with these fields. */
    private BlackoutSumModel loadOne(Object[] fields) throws Exception
    {
        final ARRAY blackouts = new ARRAY(null, null, new Object[] { new STRUCT(null, null, fields) });
        final Object call = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { OracleCallableStatement.class },
            (p, m, a) -> "getARRAY".equals(m.getName()) && Integer.valueOf(3).equals(a[0]) ? blackouts
                       : m.getReturnType() == int.class ? 0 : m.getReturnType() == boolean.class ? false : null);
        EMExecutionContext.setConnection((OracleConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { OracleConnection.class }, (p, m, a) -> "prepareCall".equals(m.getName()) ? call : null));
        BlackoutSumModel model = new BlackoutSumModel();
        model.setTargetName("host1");
        model.setTargetType("host");
        model.initializeData();
        return model;
    }

    private static void faces()
    {
        final ExternalContext external = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getRequest() { return null; }
        };
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public ExternalContext getExternalContext() { return external; }
            public void release() { setCurrentInstance(null); }
        };
    }

    /** When the repository cannot give a target's blackout summary, the region shows no blackout (in the page's language) instead of failing. */
    @Test
    public void failedSummaryShowsNoBlackout()
    {
        faces();
        EMExecutionContext.setConnection((OracleConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { OracleConnection.class }, (p, m, a) -> {
                if (m.getName().startsWith("prepare"))
                    throw new SQLException("repository down");
                return null;
            }));
        BlackoutSumModel model = new BlackoutSumModel();
        model.setTargetName("host1");
        model.setTargetType("host");

        model.initializeData();
        assertFalse(model.isUnderBlackout());
        assertTrue(model.getBlackoutDetails().isEmpty());
    }

    /** A blackout that repeats every ninety minutes shows that interval, not one hour. */
    @Test
    public void ninetyMinuteRepeatShowsInMinutes() throws Exception
    {
        faces();
        Object[] fields = new Object[19];
        fields[0] = "blackout1";
        fields[9] = new BigDecimal(2);
        fields[12] = new BigDecimal(30);
        fields[13] = BigDecimal.ONE;
        fields[14] = new BigDecimal(90);
        BlackoutSumModel model = loadOne(fields);

        Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        String minutes = ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale).getString("MINUTES");
        String repeat = ResourceBundle.getBundle(BlackoutResourceBundle.class.getName(), locale).getString("REPEAT_INTERVAL_DEF");
        assertEquals(MessageFormat.format(repeat, new Integer(90), minutes), model.getBlackoutDetails().get(0).getRepeat());
    }
}
