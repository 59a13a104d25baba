/*
 * Lays out and draws the mediator's current graph, and lets the left button drag vertices. A Swing
 * timer fires every 40 ms on the event thread, and each tick runs step and then asks for a
 * repaint. paintComponent fits all vertices into the panel and stores that fit in minX, minY and
 * scale, which screenX, screenY and the mouse handlers then use. During a drag the fit is frozen,
 * so the vertex stays under the pointer.
 */
package org.nishiohirokazu.grinEdit;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.Timer;

import org.nishiohirokazu.graph.Edge;
import org.nishiohirokazu.graph.Graph;
import org.nishiohirokazu.graph.Vertex;

/**
 * The view of the mediator's current graph, scaled to fit. A timer lays the graph out by springs
 * and draws it again: each edge pulls its ends toward the natural length with the default spring
 * strength, every two vertices push each other apart, and an anchored vertex stays where it is.
 * Dragging a vertex with the left button moves it with the pointer and anchors it.
 */
public class GraphView extends JPanel implements ActionListener {
    static final double NATURAL_LENGTH = 1.0;
    static final double REPULSION = 0.1;
    static final double MAX_MOVE = 0.1;
    static final double STEP = 0.2;
    static final int RADIUS = 5;
    static final int MARGIN = 40;

    private final Mediator med;
    /** The fit to the window, kept while a vertex is dragged: (minX, minY) is drawn at (MARGIN, MARGIN). */
    double minX, minY, scale = 1;
    /**
     * The vertex held by the left button, or null; while it is set, paintComponent leaves the
     * stored fit unchanged.
     */
    private Vertex dragged;

    public GraphView(Mediator med) {
        this.med = med;
        setPreferredSize(new Dimension(800, 600));
        setBackground(Color.WHITE);
        new Timer(40, this).start();
        MouseAdapter mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (e.getButton() != MouseEvent.BUTTON1) {
                    return;
                }
                // Of all vertices within RADIUS of the press, the last in the vector wins, and it
                // is also the one painted on top; a press on empty space leaves null, so nothing
                // moves or is anchored.
                dragged = null;
                for (Vertex v : med.getGraph().vertices.toArray(new Vertex[0])) {
                    if (Math.hypot(screenX(v) - e.getX(), screenY(v) - e.getY()) <= RADIUS) {
                        dragged = v;
                    }
                }
                if (dragged != null) {
                    dragged.anchored = true;
                }
            }

            public void mouseDragged(MouseEvent e) {
                if (dragged != null) {
                    // Inverse of screenX and screenY under the frozen fit, so the vertex lands
                    // under the pointer, up to the truncation there.
                    dragged.x = minX + (e.getX() - MARGIN) / scale;
                    dragged.y = minY + (e.getY() - MARGIN) / scale;
                    repaint();
                }
            }

            public void mouseReleased(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1) {
                    dragged = null;
                }
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    int screenX(Vertex v) {
        // Truncates toward zero; with minX 0 and scale 360, x = 2 maps to 40 + 720 = 760.
        return MARGIN + (int) ((v.x - minX) * scale);
    }

    int screenY(Vertex v) {
        return MARGIN + (int) ((v.y - minY) * scale);
    }

    public void actionPerformed(ActionEvent e) {
        step(med.getGraph(), med.getDefaultSpringStrength());
        repaint();
    }

    /**
     * Moves every vertex that is not anchored one step along the forces on it.
     */
    static void step(Graph graph, double strength) {
        // The array fixes an index for each vertex, and the identity map lets the edge loop find
        // each end's force slot; every edge end must be in graph.vertices, or unboxing its null
        // index throws.
        Vertex[] vs = graph.vertices.toArray(new Vertex[0]);
        Map<Vertex, Integer> index = new IdentityHashMap<Vertex, Integer>();
        for (int i = 0; i < vs.length; i++) {
            index.put(vs[i], i);
        }
        double[] fx = new double[vs.length];
        double[] fy = new double[vs.length];
        // Each pair once, equal and opposite, with size REPULSION / d² along the line between
        // them; at d = 0.1 each vertex is pushed with 10.
        for (int i = 0; i < vs.length; i++) {
            for (int j = i + 1; j < vs.length; j++) {
                double dx = vs[i].x - vs[j].x;
                double dy = vs[i].y - vs[j].y;
                double d2 = dx * dx + dy * dy;
                // Near-coincident vertices get a random direction and a fixed small d², so they
                // separate instead of dividing by zero.
                if (d2 < 1e-9) {
                    dx = Math.random() - 0.5;
                    dy = Math.random() - 0.5;
                    d2 = 1e-4;
                }
                double f = REPULSION / d2 / Math.sqrt(d2);
                fx[i] += dx * f;
                fy[i] += dy * f;
                fx[j] -= dx * f;
                fy[j] -= dy * f;
            }
        }
        // Each edge pulls its ends together with strength × (d − NATURAL_LENGTH), or pushes them
        // apart when shorter; at d = 5 and strength 1 each end gets 4. Self-loops and coincident
        // ends have d = 0 and are skipped.
        for (Edge e : graph.edges.toArray(new Edge[0])) {
            int i = index.get(e.v1);
            int j = index.get(e.v2);
            double dx = e.v2.x - e.v1.x;
            double dy = e.v2.y - e.v1.y;
            double d = Math.sqrt(dx * dx + dy * dy);
            if (d == 0) {
                continue;
            }
            double f = strength * (d - NATURAL_LENGTH) / d;
            fx[i] += dx * f;
            fy[i] += dy * f;
            fx[j] -= dx * f;
            fy[j] -= dy * f;
        }
        for (int i = 0; i < vs.length; i++) {
            if (vs[i].anchored) {
                continue;
            }
            // The move is STEP × |force|, capped at MAX_MOVE: a force of 2 gives 0.4, so the
            // factor becomes 0.1 / 0.4 × 0.2 = 0.05 and the vertex moves exactly 0.1. Anchored
            // vertices still act on others above but never move here.
            double move = STEP * Math.sqrt(fx[i] * fx[i] + fy[i] * fy[i]);
            double scale = move > MAX_MOVE ? MAX_MOVE / move * STEP : STEP;
            vs[i].x += fx[i] * scale;
            vs[i].y += fy[i] * scale;
        }
    }

    protected void paintComponent(Graphics g0) {
        super.paintComponent(g0);
        Graphics2D g = (Graphics2D) g0;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Graph graph = med.getGraph();
        Vertex[] vs = graph.vertices.toArray(new Vertex[0]);
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (Vertex v : vs) {
            minX = Math.min(minX, v.x);
            minY = Math.min(minY, v.y);
            maxX = Math.max(maxX, v.x);
            maxY = Math.max(maxY, v.y);
        }
        // The tighter of the two axis fits keeps the aspect ratio, and the 1e-9 floor avoids
        // dividing by zero when all vertices share an x or y; an 800×600 panel and a box 2 wide, 1
        // high give min(720/2, 520/1) = 360.
        double scale = Math.min((getWidth() - 2 * MARGIN) / Math.max(maxX - minX, 1e-9),
                (getHeight() - 2 * MARGIN) / Math.max(maxY - minY, 1e-9));
        if (dragged == null) {
            this.minX = minX;
            this.minY = minY;
            this.scale = scale;
        }
        Map<Vertex, int[]> at = new IdentityHashMap<Vertex, int[]>();
        for (Vertex v : vs) {
            at.put(v, new int[] {screenX(v), screenY(v)});
        }
        // Edges are drawn first, so the discs drawn afterwards cover the line ends.
        for (Edge e : graph.edges.toArray(new Edge[0])) {
            int[] p = at.get(e.v1);
            int[] q = at.get(e.v2);
            g.setColor(e.color);
            g.drawLine(p[0], p[1], q[0], q[1]);
            double d = Math.hypot(q[0] - p[0], q[1] - p[1]);
            // The head is skipped when the ends are within one radius, which also keeps d above
            // zero; from (0,0) to (100,0) the tip is at (95,0) and the barbs end at (85,−5) and
            // (85,5).
            if (e.isDirected() && d > RADIUS) {
                double ux = (q[0] - p[0]) / d, uy = (q[1] - p[1]) / d;
                double tipX = q[0] - ux * RADIUS, tipY = q[1] - uy * RADIUS;
                for (int side = -1; side <= 1; side += 2) {
                    double hx = -ux * 10 - side * uy * 5, hy = -uy * 10 + side * ux * 5;
                    g.drawLine((int) tipX, (int) tipY, (int) (tipX + hx), (int) (tipY + hy));
                }
            }
        }
        for (Vertex v : vs) {
            int[] p = at.get(v);
            // The loop's box runs from the vertex centre up and to the right; it is drawn before
            // the disc, which covers its lower-left part.
            if (v.hasSelfLink()) {
                g.setColor(Color.GRAY);
                g.drawOval(p[0], p[1] - 2 * RADIUS, 2 * RADIUS, 2 * RADIUS);
            }
            g.setColor(v.color);
            g.fillOval(p[0] - RADIUS, p[1] - RADIUS, 2 * RADIUS, 2 * RADIUS);
            if (med.isSelected(v)) {
                g.setColor(Color.RED);
                g.setStroke(new BasicStroke(2));
                g.drawOval(p[0] - RADIUS - 3, p[1] - RADIUS - 3, 2 * RADIUS + 6, 2 * RADIUS + 6);
                // Resets the width, because the same Graphics draws the next vertices' loops.
                g.setStroke(new BasicStroke(1));
            }
            g.setColor(Color.BLACK);
            g.drawString(v.label, p[0] + RADIUS + 3, p[1] + RADIUS);
        }
    }
}
