/*
 * Holds the state that the scripts and the view share: the current graph, the selected vertices,
 * the default spring strength and the window that shows the GraphView. Scripts replace the graph
 * with setGraph and the selection with setSelection. The view's timer reads the graph and the
 * strength on each tick, and the queries below derive vertex and edge lists from the current
 * selection.
 */
package org.nishiohirokazu.grinEdit;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

import org.nishiohirokazu.graph.Edge;
import org.nishiohirokazu.graph.Graph;
import org.nishiohirokazu.graph.Vertex;

/**
 * The one mediator between the scripts and the editor: it holds the current graph, its selection,
 * the default spring strength and the main window with its menu bar.
 */
public class Mediator {
    public static Mediator instance;

    /**
     * Fields are set in declaration order, so graph and defaultSpringStrength already hold values
     * when the view below starts its timer.
     */
    private volatile Graph graph = new Graph();
    private volatile Set<Vertex> selection = Collections.emptySet();
    private volatile double defaultSpringStrength = 1.0;
    private final JMenuBar menuBar = new JMenuBar();
    private final MenuWrapper menuWrapper = new MenuWrapper(menuBar);
    private final GraphView view = new GraphView(this);
    private final JFrame window = new JFrame("Graph Editor");

    public Mediator() {
        window.setJMenuBar(menuBar);
        window.add(view);
        window.pack();
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

    public void setGraph(Graph g) {
        // Cleared first, so no vertex of the old graph stays selected.
        selection = Collections.emptySet();
        graph = g;
        view.repaint();
    }

    public Graph getGraph() {
        return graph;
    }

    public void setDefaultSpringStrength(double x) {
        defaultSpringStrength = x;
    }

    public double getDefaultSpringStrength() {
        return defaultSpringStrength;
    }

    public MenuWrapper getMenuWrapper() {
        return menuWrapper;
    }

    public JFrame getWindow() {
        return window;
    }

    public void repaint() {
        view.repaint();
    }

    public Vector<Vertex> getVertexList() {
        // Returns a copy, so changing it leaves the graph alone.
        return new Vector<Vertex>(graph.vertices);
    }

    public boolean isSelected(Vertex v) {
        return selection.contains(v);
    }

    /**
     * Lists in graph order, not selection order; selected vertices outside the graph are left out.
     */
    public Vector<Vertex> getSelectedVertex() {
        Vector<Vertex> result = new Vector<Vertex>();
        for (Vertex v : graph.vertices) {
            if (isSelected(v)) {
                result.add(v);
            }
        }
        return result;
    }

    public Vector<Edge> getSelectedEdges() {
        return edgesWithSelectedEnds(2);
    }

    public Vector<Edge> getMarginalEdges() {
        return edgesWithSelectedEnds(1);
    }

    /**
     * Counts the selected ends of each edge: 2 for getSelectedEdges, exactly 1 for
     * getMarginalEdges; a self-loop on a selected vertex counts 2.
     */
    private Vector<Edge> edgesWithSelectedEnds(int count) {
        Vector<Edge> result = new Vector<Edge>();
        for (Edge e : graph.edges) {
            if ((isSelected(e.v1) ? 1 : 0) + (isSelected(e.v2) ? 1 : 0) == count) {
                result.add(e);
            }
        }
        return result;
    }

    /**
     * Copies into a new set, so duplicates collapse and later changes to the caller's vector have
     * no effect.
     */
    @SuppressWarnings("unchecked")
    public void setSelection(Vector vertices) {
        selection = new HashSet<Vertex>(vertices);
        view.repaint();
    }
}
