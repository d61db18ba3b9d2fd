package oracle.sysman.si.action.ui.model.ibswitch;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.si.action.ui.data.IBAdminCommand;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** An InfiniBand switch admin command is submitted with the parameters chosen for it. */
public class SiIbSwitchAdminModelBeanTest {

    @BeforeClass
    public static void locale() { EMExecutionContext ctx = new EMExecutionContext(); ctx.setLocale(Locale.ENGLISH); EMExecutionContext.setExecutionContext(ctx); }

    @AfterClass
    public static void clear() { EMExecutionContext.clearExecutionContext(); }

    @Test
    public void theSnmpSubscriptionCommandTakesItsFiveParametersInOrder() {
        SiIbSwitchAdminModelBean model = new SiIbSwitchAdminModelBean();
        IBAdminCommand command = new IBAdminCommand("spsh",
            Arrays.asList("set $USER_PARAM$", "destination=$USER_PARAM$", "destination_port=$USER_PARAM$",
                          "community_or_username=$USER_PARAM$", "level=minor snmp_version=$USER_PARAM$"),
            false, "Setup SNMP subscription");
        command.setCustomParameterCount(5);
        model.setSelectedCommand(command);
        model.getSelectedParameters().setParam1("/SP/alertmgmt/rules/1");
        model.getSelectedParameters().setParam2("192.0.2.10");
        model.getSelectedParameters().setParam3("162");
        model.getSelectedParameters().setParam4("public");
        model.getSelectedParameters().setParam5("2c");

        assertEquals("spsh set /SP/alertmgmt/rules/1 destination=192.0.2.10 destination_port=162"
            + " community_or_username=public level=minor snmp_version=2c", model.getAdminCmd());
    }
}
