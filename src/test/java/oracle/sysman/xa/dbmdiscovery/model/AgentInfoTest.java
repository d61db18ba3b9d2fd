package oracle.sysman.xa.dbmdiscovery.model;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class AgentInfoTest {

    /** J304.1: a discovery agent shown on the prerequisite page reads its host and port from its URL. */
    @Test
    public void anAgentReadsItsHostAndPortFromItsUrl() {
        AgentInfo agent = new AgentInfo("https://db01.example:3872/emd/main/", Locale.ENGLISH);
        assertEquals("db01.example 3872", agent.getEmdHostName() + " " + agent.getEmdPort());
    }
}
