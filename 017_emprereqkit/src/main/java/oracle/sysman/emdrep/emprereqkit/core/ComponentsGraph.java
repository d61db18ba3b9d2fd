package oracle.sysman.emdrep.emprereqkit.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;

/**
 * Directed graph of the components: a vertex per component id, an edge from a component to each
 * component it depends on (vertices are numbered in the order they are added).
 */
public class ComponentsGraph
{
	private List<Vertex> vertexList = new ArrayList<Vertex>();
	private List<List<Integer>> successors = new ArrayList<List<Integer>>();

	public void addVertex(String lab)
	{
		vertexList.add(new Vertex(lab));
		successors.add(new ArrayList<Integer>());
	}

	public void addEdge(int start, int end)
	{
		successors.get(start).add(end);
	}

	/**
	 * Topological sort: each component comes before the components it depends on. Vertices without
	 * a remaining successor are taken from the end of the array backwards, the lowest-numbered one
	 * first. Returns null when the dependencies form a cycle.
	 */
	public String[] topo(EMPrereqKitLogger logger)
	{
		int nVerts = vertexList.size();
		String[] sortedArray = new String[nVerts];
		boolean[] removed = new boolean[nVerts];
		for (int pos = nVerts - 1; pos >= 0; pos--)
		{
			int currentVertex = noSuccessors(removed);
			if (currentVertex == -1)
			{
				logger.logDebug("the component graph has a cycle");
				return null;
			}
			sortedArray[pos] = vertexList.get(currentVertex).label;
			removed[currentVertex] = true;
		}
		logger.logDebug("components in topological order: " + Arrays.toString(sortedArray));
		return sortedArray;
	}

	/** The first vertex still in the graph whose successors have all been taken out, or -1. */
	private int noSuccessors(boolean[] removed)
	{
		for (int row = 0; row < removed.length; row++)
		{
			if (removed[row])
				continue;
			boolean isEdge = false;
			for (int col : successors.get(row))
			{
				if (!removed[col])
				{
					isEdge = true;
					break;
				}
			}
			if (!isEdge)
				return row;
		}
		return -1;
	}
}
