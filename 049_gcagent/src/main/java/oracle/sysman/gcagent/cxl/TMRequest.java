package oracle.sysman.gcagent.cxl;

/**
 * Base of the requests that start an operation on the agent.
 */
public class TMRequest {
}
