package org.nishiohirokazu.graph;

import java.awt.Color;

/**
 * A graph whose vertices and edges may be given their own colours; a vertex may have no label.
 */
public class RenderableGraph extends Graph {
    public Vertex addVertex() {
        return addVertex("");
    }

    public Vertex addVertex(String label, int r, int g, int b) {
        return add(new Vertex(label, new Color(r, g, b)));
    }

    public Edge addEdge(Vertex v1, Vertex v2, int r, int g, int b) {
        return add(new Edge(v1, v2, new Color(r, g, b)));
    }
}
