/*
 * Holds the answer to a metric history request, which is an optional target, a metric name and a
 * list of collection results, and converts it to and from a JAXB entry. packEntry wraps each
 * result in a list entry through CxlUtils and adds one list element to the entry. unpackEntry
 * reads that element back and feeds each child through add. contentString gives a readable summary
 * of the same fields.
 */
package oracle.sysman.gcagent.cxl;

import java.util.List;

import javax.xml.bind.JAXBElement;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMCollectionResultList;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.jaxb.cxl.JaxbEntry;
import oracle.sysman.gcagent.jaxb.cxl.JaxbList;
import oracle.sysman.gcagent.jaxb.cxl.JaxbListEntry;
import oracle.sysman.gcagent.jaxb.cxl.ObjectFactory;
import oracle.sysman.gcagent.oms.TMCollectionResultListImpl;

public class GetMetricHistoryResponse extends TMResponse
{
    private static final Logger s_log = LoggerFactory.getLogger(GetMetricHistoryResponse.class);

    public void setTargetId(TargetID targetId) { this.targetId = targetId; }
    
    public void setMetricName(String metricName) { this.metricName = metricName; }
    
    /**
     * Returns null until the first add, or an unpack with at least one child, creates the list.
     */
    public TMCollectionResultList getResultList() { return tmCollectionResult; }
    
    public void add(TMCollectionResult r)
    {
        // The list is created lazily, so an empty response never allocates one. Unpacking also
        // appends here, adding to any results already present rather than replacing them.
        if (tmCollectionResult == null) tmCollectionResult = new TMCollectionResultListImpl();
        
        tmCollectionResult.add(r);
    }
    
    @Override
    protected String contentString()
    {
        StringBuffer content = new StringBuffer();
        
        // For example, a target, metric "cpu" and one result give the target text, a space,
        // "metric:cpu " and then the list's own string form.
        if (targetId != null) content.append(targetId).append(' ');
        
        if (metricName != null) content.append("metric:").append(metricName).append(' ');

        if (tmCollectionResult != null) content.append(tmCollectionResult.toString());

        return content.toString();
    }
    
    @Override
    protected void packEntry(JaxbEntry entry)
    {
        // Nothing is written for a null or empty list, so the entry then has no content and
        // unpackEntry returns at its empty check.
        if (tmCollectionResult == null || tmCollectionResult.isEmpty()) return;
        
        ObjectFactory factory = getObjectFactory();
        
        JaxbList results = factory.createJaxbList();
        
        List<JaxbListEntry> children = results.getListEntry();
        
        for (TMCollectionResult r: tmCollectionResult)
        {
            JaxbListEntry le = factory.createJaxbListEntry();
            CxlUtils.packCollectionResult(le, r);
            children.add(le);
        }
        
        // All results go into a single list element, which is the first content item unpackEntry
        // looks for.
        entry.getContent().add(factory.createJaxbEntryList(results));
    }

    @Override
    protected void unpackEntry(JaxbEntry entry)
    {
        List<Object> objs = entry.getContent();
        if (objs.isEmpty()) return;
        // Only the first content item is read; any shape other than a JAXBElement wrapping a
        // JaxbList is silently ignored.
        Object rvObj = objs.get(0);
        
        if (!(rvObj instanceof JAXBElement)) return;
        Object tmCollectionResultObj = ((JAXBElement<?>) rvObj).getValue();
        
        if (!(tmCollectionResultObj instanceof JaxbList)) return;
        JaxbList tmCollectionList = (JaxbList) tmCollectionResultObj;
        
        List<JaxbListEntry> children = tmCollectionList.getListEntry();
        
        for (JaxbListEntry child: children)
        {
            add(CxlUtils.unpackCollectionResult(child));
        }
    }

    TMCollectionResultListImpl tmCollectionResult;
    TargetID targetId;
    String metricName;
    
}
