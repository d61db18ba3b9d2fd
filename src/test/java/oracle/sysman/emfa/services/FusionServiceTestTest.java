package oracle.sysman.emfa.services;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.aslm.chronos.data.TransactionData;

import org.junit.Test;

/** A service test's new password goes into the sensitive databank values and is read back from there. */
public class FusionServiceTestTest {

    @Test
    public void updatedPasswordIsReadBackFromSensitiveValues() {
        TransactionData data = new TransactionData();
        data.setProperty("databankValues", "UserName=app,Password=old,UrlContextRoot=/app1");
        FusionServiceTest test = new FusionServiceTest("login", "HTTP");
        test.setTransactionData(data);
        test.setPassword("new");
        test.updateKeyInformation();
        assertEquals("UserName=app,UrlContextRoot=/app1", data.getProperty("databankValues"));

        FusionServiceTest read = new FusionServiceTest("login", "HTTP");
        read.setTransactionData(data);
        read.extractKeyInformation();
        assertEquals("app", read.getUserName());
        assertEquals("new", read.getPassword());
        assertEquals("/app1", read.getContextURL());
    }

    // Databank values holding "=" or nothing are kept when the password is moved out
    @Test
    public void updateKeepsValuesWithEqualsOrEmpty() {
        TransactionData data = new TransactionData();
        data.setProperty("databankValues", "UserName=app,Password=old,Query=id=7,Tag=");
        FusionServiceTest test = new FusionServiceTest("login", "HTTP");
        test.setTransactionData(data);
        test.setPassword("new");
        test.updateKeyInformation();
        assertEquals("UserName=app,Query=id=7,Tag=", data.getProperty("databankValues"));
    }
}
