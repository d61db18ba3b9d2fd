// Stand-in for a class of the project's own package gcagent.metadata.event (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.event;

public class Target {
    public Target() {}
    public oracle.sysman.emSDK.agent.TargetID getID() { return new oracle.sysman.emSDK.agent.TargetID(); }
}
