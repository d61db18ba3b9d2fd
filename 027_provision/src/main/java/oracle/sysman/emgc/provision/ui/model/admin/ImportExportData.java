/*
 * Backs an import or export screen as a UIX data object: the constructor picks one mode and
 * creates only the matching holder, ImportData or ExportData, so the other stays null. Submitted
 * form parameters reach that holder's setParams through setFormValues. Paging events arrive
 * through handleGoto, and the renderer reads every value back by key through selectValue. In
 * export mode the holder also keeps a paged table of chosen components tracked by URN, and a
 * default export directory is chosen once at construction.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.SoftwareLibraryDirDetails;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.provision.common.ui.model.component.CompData;
import oracle.sysman.provision.common.ui.model.component.ComponentTableBean;

import org.apache.log4j.Category;

public class ImportExportData implements DataObject
{
    /**
     * Keys from here down to FORCE_IMP select single form values in selectValue: the first four
     * read the export holder and the last three read the import holder.
     */
    private static String EXP_DIR_LOC = "expDirLoc";

    private static String EXP_PAR_FILE_NAME = "expParFileName";

    private static String EXP_PASSWD = "expPasswd";

    private static String METADAT_EXP = "metadataExp";

    private static String PAR_FILE_LOC = "parFileLoc";

    private static String IMP_OW_PASSWD = "impOWPasswd";

    private static String FORCE_IMP = "forceImp";

    /**
     * These four keys expose the export table's paging state, and VALUE_KEY and MIN_VAL_KEY are
     * reported one-based.
     */
    private static final String MAX_VAL_KEY = "maxValue";

    private static final String BLOCK_SIZE_KEY = "blockSize";

    private static final String VALUE_KEY = "value";

    private static final String MIN_VAL_KEY = "minValue";

    private static final String EXPORT_ALL_KEY = "exportAllComps";

    private static final String EXPORT_SEL_KEY = "exportSelComps";

    private static final String EXPORT_OPTIONS_KEY = "exportOptions";

    /**
     * EXPORT_TYPE_SEL_KEY answers with one of the two values below, which are also the option
     * values built for EXPORT_OPTIONS_KEY, so the current choice always matches an option.
     */
    private static final String EXPORT_TYPE_SEL_KEY = "exportTypeSelected";

    private static final String EXPORT_ALL_COMPS_KEY = "allComps";

    private static final String EXPORT_SEL_COMPS_KEY = "selComps";

    /**
     * Fixed at construction, and decides which of the two holders below exists.
     */
    private boolean _isImportOp;

    private ExportData _expData;

    private ImportData _impData;

    static final Category LOGGER = Category.getInstance(ImportExportData.class
            .getName());

    /**
     * Only the holder for the chosen mode is created, so anything reading the other one gets null;
     * export mode also fills in a default directory straight away.
     */
    public ImportExportData(boolean isImportOp)
    {
        _isImportOp = isImportOp;
        if (isImportOp)
        {
            _impData = new ImportData();
        } else
        {
            _expData = new ExportData();
            initilizeDefaultDirectory(_expData);
        }
    }

    /**
     * Uses the library directory reporting the most free space as the default export location; the
     * table it reads comes from the component manager on each call.
     */
    private void initilizeDefaultDirectory(ExportData expData)
    {
        try
        {
            ComponentManagerFactory factory = ComponentManagerFactory
                    .getInstance();
            ComponentManager compMgr = factory.getComponentManager();
            SoftwareLibraryDirDetails[] dirs = compMgr
                    .getLibraryDirsDetail();
            if (dirs != null && dirs.length > 0)
            {
                // Starting at 0 with a strict greater-than means a directory must report positive
                // free space to be picked, and ties keep the earlier index; free spaces 0, 500,
                // 500 select index 1.
                long maxSpace = 0;
                int pointer = -1;
                for (int i = 0; i < dirs.length; i++)
                {
                    SoftwareLibraryDirDetails curr = dirs[i];
                    long freeSpace = curr.getFreeSpace();
                    if (freeSpace > maxSpace)
                    {
                        maxSpace = freeSpace;
                        pointer = i;
                    }
                }
                // pointer is still -1 only when no directory reported free space above 0, and the
                // first directory is then used anyway.
                if (pointer != -1)
                    expData.setExportDirLoc(dirs[pointer].getDirectory());
                else
                    expData.setExportDirLoc(dirs[0].getDirectory());
            }
        } catch (Exception e)
        {
            // Any failure from the factory, the manager or the directory details is only logged,
            // so construction still succeeds with no default location.
            LOGGER
                    .error(
                            "Error occurred while fetching uploaded Software Library locations.",
                            e);
        }
    }

    public boolean isImportOp()
    {
        return _isImportOp;
    }

    /**
     * Null in import mode, since the constructor creates this holder only for export.
     */
    ExportData getExportData()
    {
        return _expData;
    }

    /**
     * Null in export mode.
     */
    ImportData getImportData()
    {
        return _impData;
    }

    /**
     * The paging control sends a one-based row number, which setStartIndex turns into the
     * zero-based table start, so "21" sets start 20. Other sources are ignored, and a non-numeric
     * value throws NumberFormatException to the caller.
     */
    protected void handleGoto(String source, String value)
    {
        if (ExportData.TABLE_NAME.equals(source))
            _expData.setStartIndex(Integer.parseInt(value));
    }

    /**
     * Hands the request parameters to whichever holder this mode created, and each holder decides
     * which keys it reads.
     */
    protected void setFormValues(Map params)
    {
        if (!isImportOp())
            _expData.setParams(params);
        else
            _impData.setParams(params);
    }

    /**
     * Compares the key with each constant in turn and returns the matching value, or null for an
     * unknown key. Reading the holder this mode did not create throws NullPointerException, which
     * the catch logs, so the caller gets null instead of an exception.
     */
    @Override
    public Object selectValue(RenderingContext rc, Object key)
    {
        Object result = null;
        // The locale is used only for the localized option labels under EXPORT_OPTIONS_KEY.
        Locale locale = rc.getLocaleContext().getLocale();

        try
        {
            if (EXP_DIR_LOC.equals(key))
            {
                result = _expData.getExportDirLoc();
            } else if (EXP_PAR_FILE_NAME.equals(key))
            {
                result = _expData.getExportParFileName();
            } else if (EXP_PASSWD.equals(key))
            {
                result = _expData.getExportPasswd();
            } else if (METADAT_EXP.equals(key))
            {
                result = new Boolean(_expData.isMetadataExport());
            } else if (PAR_FILE_LOC.equals(key))
            {
                result =  _impData.getParFileLoc();
            } else if (IMP_OW_PASSWD.equals(key))
            {
                result = _impData.getImportOWPasswd();
            } else if (FORCE_IMP.equals(key))
            {
                result = new Boolean(_impData.isForce());
            }  else if (MAX_VAL_KEY.equals(key))
            {
                result =   new Integer(_expData.getTableData().getMax());
            } else if (BLOCK_SIZE_KEY.equals(key))
            {
                result =  new Integer(_expData.getTableData()
                        .getBlockSize());
            } else if (VALUE_KEY.equals(key))
            {
                // The table keeps a zero-based start while the paging control counts from 1, so a
                // start of 20 is reported as 21, which handleGoto later turns back into 20.
                result = new Integer(_expData.getTableData().getStart() + 1);
            } else if (MIN_VAL_KEY.equals(key))
            {
                // Shifted by one for the same reason as the value above.
                result =  new Integer(_expData.getTableData().getMin() + 1);
            }  else if (EXPORT_SEL_KEY.equals(key))
            {
                 result = new Boolean(!_expData.isExportAllComponents());
            }   else if (EXPORT_TYPE_SEL_KEY.equals(key))
            {
                if (_expData.isExportAllComponents())
                {
                    result = EXPORT_ALL_COMPS_KEY;
                } else
                {
                    result = EXPORT_SEL_COMPS_KEY;
                }
            } else if (EXPORT_OPTIONS_KEY.equals(key))
            {
                // The option list is built for each request in a local array, so its labels follow
                // the locale of the current request and no array is shared between threads.
                DictionaryData[] exportTypeVals = new DictionaryData[2];

                    // Each option holds a localized label under "text" and its value under
                    // VALUE_KEY.
                    exportTypeVals[0] = new DictionaryData();
                    exportTypeVals[0].put("text",
                            AdminModelRsrc.LBL_EXPORT_ALL_COMPS
                                    .localize(locale));
                    exportTypeVals[0].put(VALUE_KEY,
                            EXPORT_ALL_COMPS_KEY);

                    exportTypeVals[1] = new DictionaryData();
                    exportTypeVals[1].put("text",
                            AdminModelRsrc.LBL_EXPORT_SEL_COMPS
                                    .localize(locale));
                    exportTypeVals[1].put(VALUE_KEY,
                            EXPORT_SEL_COMPS_KEY);
                result = exportTypeVals;
            }
        } catch (Exception err)
        {
            // When a read fails, the assignment never happens, so the error is logged and null is
            // returned.
            rc.getErrorLog().logError(err);
        }
        return result;
    }

    /**
     * Holds the import form: parameter file location, overwrite password and force flag.
     */
    class ImportData
    {
        private String _parFileLoc;
        private String _impPasswd;
        /**
         * Force starts on, but the first setParams call replaces it with whether the form sent the
         * force key.
         */
        private boolean _force = true;

        private static final String PAR_FILE_KEY = "parFileLoc";

        private static final String FORCE_KEY = "force";

        private static final String TABLE_DATA = "exportTableData";

        private static final String PASSWD_KEY = "password";

        String getParFileLoc()
        {
            return _parFileLoc;
        }

        void setParFileLoc(String parFileLoc)
        {
            this._parFileLoc = parFileLoc;
        }

        String getImportOWPasswd()
        {
            return _impPasswd;
        }

        void setImportOWPasswd(String passwd)
        {
            this._impPasswd = passwd;
        }

        boolean isForce()
        {
            return _force;
        }

        void setForce(boolean force)
        {
            this._force = force;
        }

        /**
         * Force is true only when FORCE_KEY is present, whatever its value. A password exactly
         * equal to "***" keeps the stored one, while a missing password clears it to null. A
         * missing file location likewise clears the stored location.
         */
        protected void setParams(Map params)
        {
            String parFile = (String) params.get(PAR_FILE_KEY);
            String password = (String) params.get(PASSWD_KEY);
            boolean force = params.containsKey(FORCE_KEY);
            setParFileLoc(parFile);
            if (password == null || !password.equals("***")) 
            {
                setImportOWPasswd(password);
            }
            setForce(force);
        }
    }

    /**
     * Holds the export form fields and the table of components picked for export; addItem and
     * removeSelectedComps keep the rows of _tableData and the URNs in _urnSet in step, so each
     * component is listed at most once.
     */
    class ExportData
    {
        private static final String TABLE_NAME = "SelComponentsTable";

        /**
         * Request parameters whose names start with this prefix carry the indexes of selected
         * rows, read by removeSelectedComps.
         */
        private static final String SEL_KEY = TABLE_NAME + ":selected";

        private String _expDirLoc, _parFileName, _expPasswd;

        /**
         * Starts on, and setParams changes it only when the directory field is submitted.
         */
        private boolean _metadataExp = true;

        private GenDataObjectList _tableData;

        private boolean _allComps = false;

        /**
         * Kept between calls so that the next chooser bean can reuse the last search criteria.
         */
        private ComponentTableBean _compBean = null;

        private Set _urnSet = new HashSet();

        private static final String EVENT_KEY = "event";

        private static final String EVENT_GOTO_KEY = "goto";

        private static final String EVENT_RET_SEL_KEY = "";

        private static final String DIR_LOC_KEY = "directoryLocation";

        private static final String PAR_FILENAME_KEY = "parFileName";

        private static final String PASSWD_KEY = "password";

        private static final String METADAT_KEY = "metadata";

        ExportData()
        {
            _tableData = new GenDataObjectList(true, 20);
            // The start is zero-based here, while setStartIndex takes a one-based row.
            _tableData.setStart(0);
        }

        /**
         * Builds a fresh multi-select chooser bean on every call and carries over the previous
         * bean's search criteria when there was one. The callback event it sets is the same string
         * that setParams treats as a return and skips.
         */
        protected ComponentTableBean getComponentBeanForCompSel(
                HttpServletRequest request)
        {
            ComponentSearchCriteria sc = (_compBean == null) ? null : _compBean
                    .getCriteria();
            _compBean = new ComponentTableBean(request, 20);
            if (sc != null)
            {
                _compBean.setCriteria(sc);
            }
            _compBean.setCompTypeSrchCriteriaRender(true);
            _compBean.setCallBackEvent("returnFromCompSelect");
            _compBean.setSingleSelection(false);
            _compBean.setSearchOnFirstLoad(false);
            return _compBean;
        }

        protected GenDataObjectList getTableData()
        {
            return _tableData;
        }

        protected void setExportAllComponents(boolean val)
        {
            _allComps = val;
        }

        protected boolean isExportAllComponents()
        {
            return _allComps;
        }

        /**
         * Adds one row built from the component unless its URN is already listed, and reports
         * whether it did; adding the same component twice gives true, then false. A null
         * description is stored as an empty string.
         */
        protected boolean addItem(CompData cmpData)
        {
            DictionaryData rowData = new DictionaryData();
            boolean returnValue = false;
            String urn = cmpData.getUrn().toString();

            if (!_urnSet.contains(urn))
            {
                rowData.put("urn", cmpData.getUrn().toString());
                rowData.put("name", cmpData.getName());
                rowData.put("directory", cmpData
                        .getComponentLocation());
                String desc = cmpData.getDescription();
                rowData.put("description", (desc == null) ? "" : desc);
                rowData.put("revision", cmpData.getVersion());
                _tableData.addItem(rowData);
                returnValue = true;
                _urnSet.add(urn);
            }
            return returnValue;
        }

        /**
         * Removes the rows whose indexes arrive in SEL_KEY-prefixed parameters. Indexes are sorted
         * and removed from the highest down so that earlier removals don't shift rows still to go:
         * with rows 2 and 5 selected, row 5 goes first, whereas removing 2 first would move the
         * old row 5 to index 4. A non-numeric index throws NumberFormatException.
         */
        protected void removeSelectedComps(Map params)
        {
            List selectedRowsVals = new ArrayList();
            Iterator it = params.keySet().iterator();
            while (it.hasNext())
            {
                String key = (String) it.next();
                if (key.startsWith(SEL_KEY))
                {
                    selectedRowsVals.add(new Integer((String) params.get(key)));
                }
            }
            // With nothing selected, the table and its paging stay as they were.
            if (selectedRowsVals.isEmpty())
                return;
            Collections.sort(selectedRowsVals);
            for (int i = selectedRowsVals.size() - 1; i >= 0; i--)
            {
                int index = ((Integer) selectedRowsVals.get(i)).intValue();
                DataObject curr = _tableData.getItem(index);
                // The URN is read before the row is removed, so the duplicate set stays in step
                // with the table.
                String urn = (String) curr.selectValue(null, "urn");
                _urnSet.remove(urn);
                _tableData.removeItem(index);
            }
            // Repairs paging after removal: an empty table resets the start to 0, and a start at
            // or past the row count moves back one block. With block size 20, start 20 and 20 rows
            // left, setStartIndex(1) sets start 0.
            int startIdx = _tableData.getStart();
            int max = _tableData.getMax();
            if (max == 0)
            {
                setStartIndex(1);
            } else if (max <= startIdx)
            {
                setStartIndex(startIdx - _tableData.getBlockSize() + 1);
            }
        }

        /**
         * The goto and returnFromCompSelect events leave every field as it is. Fields are read
         * only when DIR_LOC_KEY is in the request, so other requests keep the stored values.
         */
        protected void setParams(Map params)
        {
            boolean proceed = true;
            String value = (String) params.get(EVENT_KEY);
            if (value != null)
            {
                if (EVENT_GOTO_KEY.equals(value)
                        || "returnFromCompSelect".equals(value))
                {
                    proceed = false;
                }
            }
            if (proceed)
            {
                if (params.containsKey(DIR_LOC_KEY))
                {
                    String dirLoc = (String) params.get(DIR_LOC_KEY);
                    setExportDirLoc(dirLoc);

                    String parFileName = (String) params.get(PAR_FILENAME_KEY);
                    setExportParFileName(parFileName);

                    String password = (String) params.get(PASSWD_KEY);
                    // Present means on and absent means off, whatever the parameter's value.
                    boolean metadataExport = params.containsKey(METADAT_KEY);
                    // Any password beginning with "***" keeps the stored one, and a missing
                    // password clears it to null.
                    if (password == null || !password.startsWith("***")) 
                    {
                        setExportPassword(password);
                    }

                    setMetadataExport(metadataExport);
                }
            }
        }

        protected String getExportDirLoc()
        {
            return _expDirLoc;
        }

        protected String getExportParFileName()
        {
            return _parFileName;
        }

        protected String getExportPasswd()
        {
            return _expPasswd;
        }

        protected boolean isMetadataExport()
        {
            return _metadataExp;
        }

        protected void setExportDirLoc(String dirLoc)
        {
            _expDirLoc = dirLoc;
        }

        protected void setExportParFileName(String parFileName)
        {
            _parFileName = parFileName;
        }

        protected void setExportPassword(String passwd)
        {
            _expPasswd = passwd;
        }

        protected void setMetadataExport(boolean metadataOnlyExport)
        {
            _metadataExp = metadataOnlyExport;
        }

        /**
         * Takes a one-based row number and stores it zero-based, so 1 means the first row.
         */
        protected void setStartIndex(int index)
        {
            _tableData.setStart(index - 1);
        }
    }
}
