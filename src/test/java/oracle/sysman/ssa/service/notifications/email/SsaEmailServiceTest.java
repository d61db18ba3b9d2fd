package oracle.sysman.ssa.service.notifications.email;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.sysman.ssa.service.RequestStatus;
import oracle.sysman.ssa.service.notifications.entity.SsaStatusNotifyBean;

import org.junit.Test;

/** J199.3: a request status mail names the request and its status. */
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

        assertEquals("[Email request status notify: req1, Incomplete]", subjects.toString());
    }
}
