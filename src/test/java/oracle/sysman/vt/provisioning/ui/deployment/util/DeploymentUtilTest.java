package oracle.sysman.vt.provisioning.ui.deployment.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualNicConfigurationImpl;

import org.junit.Test;

/** Input checks of the deploy-VM trains (static IPs, host names, MACs, names, tags). */
public class DeploymentUtilTest {

    @Test
    public void networkValuesMustBeWellFormed() {
        assertTrue(DeploymentUtil.checkIfIPFormatCorrect("10.0.255.1"));
        assertFalse(DeploymentUtil.checkIfIPFormatCorrect("10.0.256.1"));
        assertFalse(DeploymentUtil.checkIfIPFormatCorrect("10.0.1"));
        assertTrue(DeploymentUtil.checkIfHostnameFormatCorrect("vm-01.example.com"));
        assertFalse(DeploymentUtil.checkIfHostnameFormatCorrect("vm_01"));
        assertFalse(DeploymentUtil.checkIfHostnameFormatCorrect("-vm"));
        assertTrue(DeploymentUtil.checkIfMacAddressFormatCorrect("00:21:f6:0A:1b:ff"));
        assertFalse(DeploymentUtil.checkIfMacAddressFormatCorrect("00-21-f6-0a-1b-ff"));
        assertFalse(DeploymentUtil.checkIfMacAddressFormatCorrect("00:21:f6:0a:1b"));
    }

    @Test
    public void namesTagsAndListsFollowTheirCharacterRules() {
        assertFalse(DeploymentUtil.containsNonAlphaNumeric("vm_1.a-b:c/d"));
        assertTrue(DeploymentUtil.containsNonAlphaNumeric("vm 1"));
        assertTrue(DeploymentUtil.containsNonAlphaNumericOfDeploymentPlan("plan/1"));
        assertFalse(DeploymentUtil.containsNonAlphaNumericOfDeploymentPlan("  "));
        assertTrue(DeploymentUtil.validateTagString("web,db-tier,app_1"));
        assertFalse(DeploymentUtil.validateTagString("web, db"));
        assertTrue(DeploymentUtil.checkIfDigit("12a"));
        assertFalse(DeploymentUtil.checkIfDigit("120"));
        assertEquals(Arrays.asList("a", "", "b"), DeploymentUtil.convertCommaSeparatedStringToList(" a ,, b ,"));
    }

    @Test
    public void transferNicBeanDataCopiesTheStaticAddress() {
        VirtualNicConfiguration source = VirtualNicConfiguration.getInstance();
        source.getStaticNicConfiguration().setStaticIp("10.0.0.5");
        source.getStaticNicConfiguration().setHostname("vm1.example.com");
        VirtualNicConfiguration target = new VirtualNicConfigurationImpl();
        DeploymentUtil.transferNicBeanData(source, target);
        assertEquals("10.0.0.5", target.getStaticNicConfiguration().getStaticIp());
        assertEquals("vm1.example.com", target.getStaticNicConfiguration().getHostname());
    }
}
