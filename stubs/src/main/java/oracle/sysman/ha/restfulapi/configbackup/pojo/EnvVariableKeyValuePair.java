// Stand-in for a class of the project's own package ha.restfulapi.configbackup.pojo (part 075) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class EnvVariableKeyValuePair {
    public EnvVariableKeyValuePair() {}
    public EnvVariableKeyValuePair(java.lang.String a0, java.lang.String a1) {}
}
