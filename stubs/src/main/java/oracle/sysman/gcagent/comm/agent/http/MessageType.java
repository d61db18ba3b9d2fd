// Stand-in for a class of the project's own package gcagent.comm.agent.http (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.agent.http;

public enum MessageType {
    command, error, output, startup, status;
}
