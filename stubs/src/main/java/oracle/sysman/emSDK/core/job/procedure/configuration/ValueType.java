// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the kinds of a procedure configuration's values.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public enum ValueType {
    LIST, MAP, SCALAR, SWLIBREF, CONFIGDATA;
}
