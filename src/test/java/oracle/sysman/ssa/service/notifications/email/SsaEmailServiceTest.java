package oracle.sysman.ssa.service.notifications.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import oracle.sysman.ssa.console.model.SsaConsoleModelMsg;
import oracle.sysman.ssa.service.RequestStatus;
import oracle.sysman.ssa.service.notifications.entity.SsaRequestNotifyBean;
import oracle.sysman.ssa.service.notifications.entity.SsaStatusNotifyBean;

import org.junit.Test;

/** A request status mail names the request and its status; an expiry mail lists each server. */
public class SsaEmailServiceTest {

    @Test
    public void statusMailNamesTheRequestAndItsStatus() throws Exception {
        SsaStatusNotifyBean request = new SsaStatusNotifyBean();
        request.setRequestName("req1");
        request.setEmailId("user1@example.com");
        request.setLocale("en_US");
        final List<String> subjects = new ArrayList<String>();
        new SsaEmailService() {
            @Override public void sendSsaNotification(String to, String subject, String msg, SsaFormatEmailMsg.MsgFormat type, Locale l) {
                subjects.add(subject);
            }
        }.sendRequestStatusNotification(Collections.singletonMap("user1", request), SsaFormatEmailMsg.MsgFormat.TEXT,
                                        Locale.ENGLISH, RequestStatus.INCOMPLETE);

        ResourceBundle model = ResourceBundle.getBundle(SsaConsoleModelMsg.class.getName(), Locale.US);
        String status = model.getString("INCOMPLETE");
        assertEquals(Arrays.asList(MessageFormat.format(model.getString("EMAIL_REQUEST_STATUS_NOTIFY"), "req1", status)), subjects);
        assertTrue(subjects.get(0), subjects.get(0).contains("req1") && subjects.get(0).contains(status));
    }

    @Test
    public void expiryMailListsTheServerItsDateAndDaysLeft() {
        SsaRequestNotifyBean server = new SsaRequestNotifyBean();
        server.setTargetName("serverweb01.example");
        server.setEndDate(new java.util.Date(1767225600000L));
        server.setExpireInDays("3");
        SsaFormatEmailMsg mail = new SsaFormatEmailMsg(SsaFormatEmailMsg.MsgFormat.TEXT, Locale.ENGLISH);

        String msg = mail.getMsgString(Arrays.asList(server), SsaFormatEmailMsg.SsaServiceType.VT_SERVER);
        assertTrue(msg, msg.matches("\n.*\n\n.*serverweb01\\.example\n.*"
                                    + Pattern.quote(mail.getFormattedDate(server.getEndDate())) + "\n.*3\n\n"));
    }
}
