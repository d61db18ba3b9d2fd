/*
 * Describes one bound statement parameter: its 1-based JDBC index, its direction, its
 * java.sql.Types code and its value. Direction is a bit mask in which PARAM_IN_OUT is 3, which is
 * PARAM_INPUT (1) | PARAM_OUTPUT (2), so both direction tests are true for it. The constructor is
 * private, so instances come only from the three factories. The setters are protected, which still
 * lets DAO in the same package store output values.
 */
package oracle.sysman.sdksmf.core.model.dao;

public class DAOParameter {
    public static final int PARAM_INPUT  = 1;
    public static final int PARAM_OUTPUT = 2;
    public static final int PARAM_IN_OUT = 3;

    private int index;
    private int type;
    private int sqlType;
    private Object value;

    private DAOParameter(int index, int type, int sqlType, Object value) {
        this.setIndex(index);
        this.setType(type);
        this.setSqlType(sqlType);
        this.setValue(value);
    }
    
    public static DAOParameter createInputParameter(int index, int sqlType, Object value) {
        return new DAOParameter(index, PARAM_INPUT, sqlType, value);
    }    

    public static DAOParameter createOutputParameter(int index, int sqlType) {
        return new DAOParameter(index, PARAM_OUTPUT, sqlType, null);
    }

    public static DAOParameter createInOutParameter(int index, int sqlType, Object value) {
        return new DAOParameter(index, PARAM_IN_OUT, sqlType, value);
    }

    public boolean isInputParameter() {
        // Example: type 3 & 1 gives 1, so true; type 2 & 1 gives 0, so false.
        int match = this.type & PARAM_INPUT;
        return (match>0);   
    }
    
    public boolean isOutputParameter() {
        int match = this.type & PARAM_OUTPUT;
        return (match>0);  
    }

    protected void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    protected void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    protected void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    protected void setSqlType(int sqlType) {
        this.sqlType = sqlType;
    }

    public int getSqlType() {
        return this.sqlType;
    }
    
    /**
     * The value is converted with toString, so a null value throws NullPointerException.
     */
    public String getString() {
        return (getValue().toString());
    }

    /**
     * Example: a value of "42" gives 42; a non-numeric value throws NumberFormatException.
     */
    public int getInt() {
        return (Integer.parseInt(getString()));
    }

}
