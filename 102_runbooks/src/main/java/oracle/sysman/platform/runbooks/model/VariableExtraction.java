/*
 * Holds the settings for extracting one named variable: rows chosen by integer index, columns
 * chosen by name, and a value type. It is a plain mutable bean with getters and setters. The only
 * logic is in getValueSpec, which supplies a default when no value spec has been set.
 */
package oracle.sysman.platform.runbooks.model;

import java.util.List;

public class VariableExtraction 
{
    String variableName;
    RowSpec rowSpec;
    ColumnSpec columnSpec;
    ValueSpec valueSpec;
    
    
    public String getVariableName()
    {
        return variableName;
    }
    public void setVariableName(String variableName)
    {
        this.variableName = variableName;
    }
    public RowSpec getRowSpec()
    {
        return rowSpec;
    }
    public void setRowSpec(RowSpec rowSpec)
    {
        this.rowSpec = rowSpec;
    }
    public ColumnSpec getColumnSpec()
    {
        return columnSpec;
    }
    public void setColumnSpec(ColumnSpec columnSpec)
    {
        this.columnSpec = columnSpec;
    }
    public ValueSpec getValueSpec()
    {
        // When no spec is set, a new one of type "singleCell" is created and stored, so later
        // calls return that same instance. Setting null makes the next call create the default
        // again.
        if(valueSpec == null)
        {
            valueSpec = new ValueSpec();
            valueSpec.setType("singleCell");
        }
        
        return valueSpec;
    }
    public void setValueSpec(ValueSpec valueSpec)
    {
        this.valueSpec = valueSpec;
    }
    
    
    public static class RowSpec
    {
        List<Integer> indices;

        public List<Integer> getIndices()
        {
            return indices;
        }

        /**
         * The caller's list is stored as is, so later changes to it are seen here.
         */
        public void setIndices(List<Integer> indices)
        {
            this.indices = indices;
        }
    }
    
    public static class ColumnSpec
    {
        List<String> columnNames;

        public List<String> getColumnNames() 
        {
            return columnNames;
        }

        public void setColumnNames(List<String> columnNames) 
        {
            this.columnNames = columnNames;
        }
    }
    
    public static class ValueSpec
    {
        String type;

        public String getType()
        {
            return type;
        }

        public void setType(String type)
        {
            this.type = type;
        }
    }
}
