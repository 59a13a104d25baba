package org.nishiohirokazu.graph;

import java.awt.Color;

/**
 * An edge between two vertices, drawn in its colour, with an arrow head at v2 when directed.
 */
public class Edge {
    public Vertex v1;
    public Vertex v2;
    public Color color;
    private boolean directed = false;

    public Edge(Vertex v1, Vertex v2, Color color) {
        this.v1 = v1;
        this.v2 = v2;
        this.color = color;
    }

    public void setDirected(boolean directed) {
        this.directed = directed;
    }

    public boolean isDirected() {
        return directed;
    }
}
