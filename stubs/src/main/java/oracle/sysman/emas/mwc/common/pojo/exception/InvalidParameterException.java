// Stand-in for a class of the project's own package emas.mwc.common.pojo.exception (part 008) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.pojo.exception;

public class InvalidParameterException extends java.lang.RuntimeException {
    public InvalidParameterException() {}
}
