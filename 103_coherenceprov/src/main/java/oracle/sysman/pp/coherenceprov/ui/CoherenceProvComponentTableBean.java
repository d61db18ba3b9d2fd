package oracle.sysman.pp.coherenceprov.ui;

import java.util.Comparator;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.util.SelComponentUtil;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.pp.coherenceprov.rb.CoherenceProvResourceBundle;
import oracle.sysman.pp.coherenceprov.ui.model.CoherenceNodeInfo;

/**
 * Table bean for the Coherence component selection page; it also holds the wizard mode, the
 * selected node name, a location filter and a message for display.
 */
public class CoherenceProvComponentTableBean extends ComponentTableBean
{
    // final constants to distinguish add/edit wizard
    public static final String ADD_MODE       = "ADD_MODE";
    /**
     * The three mode strings are plain values stored through setMode; nothing in this class
     * compares against them.
     */
    public static final String EDIT_MODE      = "EDIT_MODE";
    public static final String COPY_FROM_MODE = "COPY_FROM_MODE";

    /**
     * Bundle that supplies the column header labels; setCoherenceTableColInfo needs it set, so the
     * constructor loads it before building columns.
     */
    private ResourceBundle m_selectCompRsrcBundle;
    /**
     * Bundle that setErrorMsg looks message ids up in.
     */
    private ResourceBundle m_coherenceRsrcBundle;
    
    // coherenceProvSelCompTable filter
    private String m_componentLocationFilter;
    // informational message
     private String m_informationMessage;
    // add node name
    private String m_selectedNodeName;
    // add, edit, copyFrom mode
    private String m_mode;
    // add/edit wizard
    private CoherenceNodeInfo m_newCoherenceNode;    
    
    // Component table columns
    String cols[] = { "SC_COMP_NAME_CH", "SC_COMP_REVISION_CH",
                      "SC_COMP_LOCATION"
                    };
    
    /**
     * Initialize the columns for the Coherence component table.
     */
    public void initializeCoherenceCols()
    {
        // Marks every column in cols as rendered; a key added to cols is rendered without further
        // change here.
        for( int i=0; i<cols.length; i++ ){
            setUIData(cols[i], "render", new Boolean( true ) );
        }
    }
    
    /**
     * Set table columns in the Coherence component table.
     */
    public void setCoherenceTableColInfo()
    {
        // One ColumnInfo per entry in cols, in the same order, so cols decides both header order
        // and sort keys.
        int noOfCols = cols.length;
        ColumnInfo[] colInfo = new ColumnInfo[noOfCols];
        // Get various columns information
        String colName = null;
        Comparator cmp = null;
        for( int colIdx = 0; colIdx < noOfCols; colIdx++){
            String column = cols[colIdx];
            // The column key doubles as the resource key, so each entry in cols must exist in the
            // select-component bundle or getString throws.
            colName = m_selectCompRsrcBundle.getString( column );
            // The comparator is named after the column key, so sorting works on the field with
            // that name.
            cmp = new NamedStringComparator( column );
            colInfo[colIdx] = new ColumnInfo(colName, cmp, true);
        }
        
        // Replaces the table's column set outright with exactly these columns.
        getTable().setColumnInfo(colInfo);
    }  
    
    public CoherenceProvComponentTableBean( HttpServletRequest request )
    {
        // Must run first: both column setup calls below work on the table the superclass builds
        // from the request.
        super( request );
        // The return value is discarded; the call has no effect on this bean.
        request.getParameter( "event" );
        m_selectCompRsrcBundle = SelComponentUtil.getResourceBundle( request );
        String coherenceRBName =
            CoherenceProvResourceBundle.class.getName();
        m_coherenceRsrcBundle =
            NLSUtil.getBundle( coherenceRBName,
                               request );
        // Runs after both bundles are loaded, because setCoherenceTableColInfo reads
        // m_selectCompRsrcBundle.
        initializeCoherenceCols();
        setCoherenceTableColInfo();
    }
    
    public void setInformationMessage( String informationMessage )
    {
        m_informationMessage = informationMessage;
    }
    
    public String getInformationMessage()
    {
        return m_informationMessage;
    }
    
    /*
     * This function is used to set the errorMessage
     * in the text field for form submission failure
     */
    public void setErrorMsg(HttpServletRequest request,
        String msgId)
    {
        // The page reads msgInfo from the request attribute; any earlier msgInfo on the same
        // request is replaced.
        HashMap msgInfo = new HashMap();   
   
        // Format the error message
        String errMsg = m_coherenceRsrcBundle.getString(msgId);
        // msgType, errorMsg and render are the keys the page reads for the message box.
        msgInfo.put("msgType", "error");
        msgInfo.put("errorMsg", errMsg);
        msgInfo.put("render", Boolean.TRUE);
        request.setAttribute("msgInfo", msgInfo);
    }
    //Overloaded setErrorMsg
    public void setErrorMsg(HttpServletRequest request,
            String msg,
            boolean isResourceId)
        {
            // Same as the other setErrorMsg, except msg is used verbatim unless isResourceId is
            // true.
            HashMap msgInfo = new HashMap();   
       
            // Format the error message
            String errMsg = msg;
            if( isResourceId == true ){
                // A missing key makes the bundle throw rather than return the raw id.
                errMsg = m_coherenceRsrcBundle.getString(msg);
            }
            msgInfo.put("msgType", "error");
            msgInfo.put("errorMsg", errMsg);
            msgInfo.put("render", Boolean.TRUE);
            request.setAttribute("msgInfo", msgInfo);
        }  
    
    /**
     * @param newCoherenceNode The newCoherenceNode to set.
     */
    public void setNewCoherenceNode( CoherenceNodeInfo newCoherenceNode )
    {
        m_newCoherenceNode = newCoherenceNode;
    }

    /**
     * @return Returns the newCoherenceNode.
     */
    public CoherenceNodeInfo getNewCoherenceNode()
    {
        return m_newCoherenceNode;
    }
    
    /**
     * @param componentLocationFilter The componentLocationFilter to set.
     */
   public void setComponentLocationFilter( String componentLocationFilter )
   {
       m_componentLocationFilter = componentLocationFilter;
   }

   /**
    * @return Returns the componentLocationFilter.
    */
   public String getComponentLocationFilter()
   {
       return m_componentLocationFilter;
   }

   /**
    * @param selectedNodeName The selectedNodeName to set.
    */
   public void setSelectedNodeName( String selectedNodeName )
   {
       m_selectedNodeName = selectedNodeName;
   }

   /**
    * @return Returns the selectedNodeName.
    */
   public String getSelectedNodeName()
   {
       return m_selectedNodeName;
   }
   /**
    * @param mode The mode to set.
    */
   public void setMode( String mode )
   {
       m_mode = mode;
   }
   /**
    * @return Returns the mode.
    */
   public String getMode()
   {
       return m_mode;
   }
}
