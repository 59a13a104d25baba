/*
 * Keeps the vertices and edges in two public vectors in the order they were added. addVertex and
 * addEdge build them in the default colours and pass them to the protected add methods, which
 * append and return them and which subclasses also call.
 */
package org.nishiohirokazu.graph;

import java.awt.Color;
import java.util.Vector;

/**
 * A graph of labelled vertices and the edges between them, in the default colours.
 */
public class Graph {
    public static final Color DEFAULT_VERTEX_COLOR = Color.BLUE;
    public static final Color DEFAULT_EDGE_COLOR = Color.GRAY;

    public final Vector<Vertex> vertices = new Vector<Vertex>();
    public final Vector<Edge> edges = new Vector<Edge>();

    public Vertex addVertex(String label) {
        return add(new Vertex(label, DEFAULT_VERTEX_COLOR));
    }

    public Edge addEdge(Vertex v1, Vertex v2) {
        return add(new Edge(v1, v2, DEFAULT_EDGE_COLOR));
    }

    protected Vertex add(Vertex v) {
        vertices.add(v);
        return v;
    }

    protected Edge add(Edge e) {
        edges.add(e);
        return e;
    }
}
