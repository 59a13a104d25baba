package org.nishiohirokazu.graph;

import java.awt.Color;

/**
 * A vertex of a graph: its label, its colour, its place in the layout and whether the layout may
 * move it.
 */
public class Vertex {
    public String label;
    public boolean anchored = false;
    public Color color;
    public double x = Math.random();
    public double y = Math.random();
    private boolean selfLink = false;

    public Vertex(String label, Color color) {
        this.label = label;
        this.color = color;
    }

    public void setSelfLink(boolean selfLink) {
        this.selfLink = selfLink;
    }

    public boolean hasSelfLink() {
        return selfLink;
    }
}
