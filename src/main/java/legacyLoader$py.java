/*
 * Reads a legacy text graph file into a new RenderableGraph and hands the graph to a global med.
 * f$0 binds hex2rgb and load as module functions, and call_function sends indices 0 to 2 to the
 * module body, hex2rgb$1 and load$2. load reads the file one line at a time through a phase state
 * machine. A VERTEX line moves it from PH_ID_VERTEX to PH_VERTEX_NUM, the count line moves it to
 * PH_VERTEX_NAME, and a NODE or EDGE line moves it to PH_NODE for edge lines. The vertex and
 * degree lists made at the count line are shared by the later phases, and the degrees set the
 * default spring strength.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.PyTuple;
import org.python.core.imp;

public class legacyLoader$py extends PyFunctionTable implements PyRunnable {
    static final legacyLoader$py INSTANCE = new legacyLoader$py();
    static final PyString __file__ = Py.newString("C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\legacyLoader.py");
    static final PyCode f$0 = Py.newCode (0, new String[0], "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\legacyLoader.py", "?", 0, false, false, INSTANCE, 0, null, null, 0, 0);
    /**
     * hex2rgb takes one argument, h. Its local slots are h 0, b 1, color 2, gr 3 and r 4, which
     * are the indices that hex2rgb$1 passes to getlocal and setlocal.
     */
    static final PyCode f$1 = Py.newCode (1, new String[] {"h", "b", "color", "gr", "r"}, "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\legacyLoader.py", "hex2rgb", 6, false, false, INSTANCE, 1, null, null, 0, 1);
    /**
     * load takes one argument, filename. Its local slots run in this order from 0: filename,
     * numVertex, degree, phase, fi, r, gr, l, j, i, sp, g, vertex, b, and load$2 reads and writes
     * them by these indices.
     */
    static final PyCode f$2 = Py.newCode (1, new String[] {"filename", "numVertex", "degree", "phase", "fi", "r", "gr", "l", "j", "i", "sp", "g", "vertex", "b"}, "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\legacyLoader.py", "load", 13, false, false, INSTANCE, 2, null, null, 0, 1);
    static final PyInteger THREE = Py.newInteger(3);
    static final PyInteger EIGHT = Py.newInteger(8);
    static final PyString EMPTY = Py.newString("");
    static final PyInteger SIXTEEN = Py.newInteger(16);
    static final PyFloat ONE_FLOAT = Py.newFloat(1.0);
    static final PyString PH_VERTEX_NAME = Py.newString("phVertexName");  // Phase of vertex line: <num> <name>
	static final PyInteger ONE = Py.newInteger(1);
	static final PyString PH_NODE = Py.newString("phNode");	// Phase of edge lines
    static final PyString DASH = Py.newString("-");
    static final PyString VERTEX_KEYWORD = Py.newString("VERTEX");
    static final PyString LOAD_MESSAGE = Py.newString("load legacy data");
    static final PyString TAB = Py.newString("\t");
    static final PyString PH_ID_VERTEX = Py.newString("phIdVertex");  // Initial phase, before the VERTEX header
    static final PyString WARNING_MESSAGE = Py.newString("Warning: unrecognizable line");
    static final PyInteger TWO = Py.newInteger(2);
    static final PyString EDGE_KEYWORD = Py.newString("EDGE");
    static final PyInteger ZERO = Py.newInteger(0);
    static final PyString HASH = Py.newString("#");
    /**
     * The value 255 is the byte mask in hex2rgb and also the full channel value for "+" and "-"
     * edges.
     */
    static final PyInteger MASK_BYTE = Py.newInteger(255);
	static final PyString PH_VERTEX_NUM = Py.newString("phVertexNum");	// Phase of the vertex count line
    static final PyString NODE_KEYWORD = Py.newString("NODE");
    static final PyString SYNTAX_ERROR_FORMAT = Py.newString("%s - syntax error");
    static final PyString PLUS = Py.newString("+");


    public PyCode getMain() { return f$0; }

    public PyObject call_function(int index, PyFrame frame) {
        switch (index) {
            case 0: return f$0(frame);
            case 1: return hex2rgb$1(frame);
            case 2: return load$2(frame);
        }
        return null;
    }

    public PyObject f$0(PyFrame frame) {
        frame.setglobal("__file__", __file__);
        frame.setline(4);
        frame.setlocal("RenderableGraph", imp.importFrom("org.nishiohirokazu.graph", new String[] {"RenderableGraph"}, frame)[0]);

        // hex2rgb method
        frame.setline(6);
        frame.setlocal("hex2rgb", new PyFunction(frame.f_globals, Py.EmptyObjects, f$1, (PyObject) null));

        // load method
        frame.setline(13);
        frame.setlocal("load", new PyFunction(frame.f_globals, Py.EmptyObjects, f$2, (PyObject) null));

        return Py.None;
    }

    /**
     * Parses h as base 16 and returns the tuple (r, gr, b), high byte first. For example, "FF8000"
     * gives 16744448: b = 0x00 = 0, gr = 0x80 = 128 and r = 0xFF = 255, so the result is (255,
     * 128, 0). r is not masked, so digits beyond six keep their high bits in r.
     */
    public PyObject hex2rgb$1(PyFrame frame) {
        frame.setline(7);
        PyObject __r = frame.getglobal("int").__call__(frame.getlocal(0), SIXTEEN);
        frame.setlocal(2, __r);
        frame.setline(8);
        __r = frame.getlocal(2)._and(MASK_BYTE);
        frame.setlocal(1, __r);
        frame.setline(9);
        __r = frame.getlocal(2)._rshift(EIGHT)._and(MASK_BYTE);
        frame.setlocal(3, __r);
        frame.setline(10);
        __r = frame.getlocal(2)._rshift(SIXTEEN);
        frame.setlocal(4, __r);
        frame.setline(11);
        return new PyTuple(new PyObject[] {frame.getlocal(4), frame.getlocal(3), frame.getlocal(1)});
    }

    public PyObject load$2(PyFrame frame) {
        frame.setline(14);
        Py.println(LOAD_MESSAGE);

        // Create the graph.
        frame.setline(15);
        PyObject g = frame.getglobal("RenderableGraph").__call__();
        frame.setlocal(11, g);

        // Open the file.
        frame.setline(17);
        PyObject fi = frame.getglobal("open").__call__(frame.getlocal(0));
        frame.setlocal(4, fi);

        frame.setline(18);
        PyObject phase = PH_ID_VERTEX;
        frame.setlocal(3, phase);

		// The file is closed even when a line raises.
		try {
		while (true) {
			frame.setline(19);
			// ONE is always truthy, so the loop ends only through a break or a raised exception.
			if (!ONE.__nonzero__()) break;
			frame.setline(20);
			PyObject l = frame.getlocal(4).invoke("readline");
			frame.setlocal(7, l);

			frame.setline(21);
			// readline returns an empty string only at end of file, because a blank line still
			// holds its newline, so this check must come before strip.
			if (frame.getlocal(7)._eq(EMPTY).__nonzero__()) break;

			frame.setline(22);
			l = frame.getlocal(7).invoke("strip");
			frame.setlocal(7, l);

			// Ignore empty line or comment line.
			frame.setline(23);
			if (frame.getlocal(7)._eq(EMPTY).__nonzero__()) continue;
			frame.setline(24);
			// Index 0 is safe here because the empty-line check above has already skipped empty
			// strings.
			if (frame.getlocal(7).__getitem__(ZERO)._eq(HASH).__nonzero__()) continue;

			frame.setline(25);
			PyObject ret;
			if (frame.getlocal(7)._eq(VERTEX_KEYWORD).__nonzero__()) {
				frame.setline(26);
				// VERTEX is accepted only in the initial phase, so a second VERTEX header raises
				// the syntax error.
				if (frame.getlocal(3)._eq(PH_ID_VERTEX).__nonzero__()) {
					frame.setline(27);
					PyObject ph = PH_VERTEX_NUM;
					frame.setlocal(3, ph);
				} else {
					frame.setline(29);
					// The message carries the file name, so reading "g.txt" gives "g.txt - syntax
					// error".
					ret = SYNTAX_ERROR_FORMAT._mod(frame.getlocal(0));
					throw Py.makeException(ret);
				}
			} else {
				frame.setline(30);
				if (frame.getlocal(3)._eq(PH_VERTEX_NUM).__nonzero__()) {
					frame.setline(31);
					// int raises on a count line that is not a number, and the finally block still
					// closes the file.
					PyObject f = frame.getglobal("int").__call__(frame.getlocal(7));
					frame.setlocal(1, f);

					// Create a list with one empty slot per vertex.
					frame.setline(32);
					// A count of 3 gives [None, None, None] here and [0, 0, 0] for the degrees,
					// one slot for each vertex numbered 1 to 3 in the file.
					PyObject v = (new PyList(new PyObject[] {frame.getglobal("None")}))._mul(frame.getlocal(1));
					frame.setlocal(12, v);

					frame.setline(33);
					PyObject degree = (new PyList(new PyObject[] {ZERO}))._mul(frame.getlocal(1));
					frame.setlocal(2, degree);

					frame.setline(34);
					PyObject ph = PH_VERTEX_NAME;
					frame.setlocal(3, ph);
				} else {
					frame.setline(35);
					// NODE and EDGE are checked before any phase-specific parsing, so these words
					// are never read as vertex lines.
					PyObject logic = frame.getlocal(7)._eq(NODE_KEYWORD);
					if (!logic.__nonzero__()) {
						logic = frame.getlocal(7)._eq(EDGE_KEYWORD);
					}
					if (logic.__nonzero__()) {
						frame.setline(36);
						PyObject ph = PH_NODE;
						frame.setlocal(3, ph);
					} else {
						frame.setline(37);
						if (frame.getlocal(3)._eq(PH_VERTEX_NAME).__nonzero__()) {
							frame.setline(38);
							// Vertex lines split on any whitespace: two fields are "<num> <name>",
							// and three fields add a hex color.
							PyObject f = frame.getlocal(7).invoke("split");
							frame.setlocal(10, f);

							frame.setline(39);
							if (frame.getglobal("len").__call__(frame.getlocal(10))._eq(TWO).__nonzero__()) {
								frame.setline(40);
								f = frame.getlocal(11).invoke("addVertex", frame.getlocal(10).__getitem__(ONE));
								// File numbers are 1-based, so "2 foo" stores the new vertex at
								// index 1.
								frame.getlocal(12).__setitem__(frame.getglobal("int").__call__(frame.getlocal(10).__getitem__(ZERO))._sub(ONE), f);

							} else {
								frame.setline(41);
								if (frame.getglobal("len").__call__(frame.getlocal(10))._eq(THREE).__nonzero__()) {
									frame.setline(42);
									// For example, "1 a FF0000" adds vertex a with the color
									// values 255, 0, 0.
									PyObject[] tmpr = Py.unpackSequence(frame.getglobal("hex2rgb").__call__(frame.getlocal(10).__getitem__(TWO)), 3);
									frame.setlocal(5, tmpr[0]);
									frame.setlocal(6, tmpr[1]);
									frame.setlocal(13, tmpr[2]);
									frame.setline(43);
									f = frame.getlocal(11).invoke("addVertex", new PyObject[] {frame.getlocal(10).__getitem__(ONE), frame.getlocal(5), frame.getlocal(6), frame.getlocal(13)});
									frame.getlocal(12).__setitem__(frame.getglobal("int").__call__(frame.getlocal(10).__getitem__(ZERO))._sub(ONE), f);

								} else {
									frame.setline(45);
									// The comma form keeps the repr on the same output line, and
									// the bad line is skipped without changing the phase.
									Py.printComma(WARNING_MESSAGE);
									Py.println(frame.getglobal("repr").__call__(frame.getlocal(7)));
								}
							}
						} else {
							frame.setline(46);
							if (frame.getlocal(3)._eq(PH_NODE).__nonzero__()) {
								frame.setline(47);
								// Edge lines split on tabs only, unlike vertex lines, so a name or
								// field with spaces stays in one piece.
								PyObject f = frame.getlocal(7).invoke("split", TAB);
								frame.setlocal(10, f);

								// Edge line: <from> <to> [color], separated by tabs.
								frame.setline(48);
								if (frame.getglobal("len").__call__(frame.getlocal(10))._gt(ONE).__nonzero__()) {
									frame.setline(49);
									// Converts the 1-based endpoint numbers into list indices, i
									// for the source and j for the target.
									f = frame.getglobal("int").__call__(frame.getlocal(10).__getitem__(ZERO))._sub(ONE);
									frame.setlocal(9, f);

									frame.setline(50);
									f = frame.getglobal("int").__call__(frame.getlocal(10).__getitem__(ONE))._sub(ONE);
									frame.setlocal(8, f);

									frame.setline(51);
									// Each endpoint adds one to its degree, so a self-loop such as
									// "1\t1" adds 2 to slot 0.
									f = frame.getlocal(2).__getitem__(frame.getlocal(9));
									f = f.__iadd__(ONE);
									frame.getlocal(2).__setitem__(frame.getlocal(9), f);

									frame.setline(52);
									f = frame.getlocal(2).__getitem__(frame.getlocal(8));
									f = f.__iadd__(ONE);
									frame.getlocal(2).__setitem__(frame.getlocal(8), f);

									// If Graph has no such node, create one.
									frame.setline(53);
									// An endpoint that no vertex line declared gets a vertex from
									// addVertex with no arguments, so later edges that use that
									// number reuse it.
									if (frame.getlocal(12).__getitem__(frame.getlocal(9))._eq(frame.getglobal("None")).__nonzero__()) {
										frame.setline(54);
										f = frame.getlocal(11).invoke("addVertex");
										frame.getlocal(12).__setitem__(frame.getlocal(9), f);
									}
									frame.setline(55);
									if (frame.getlocal(12).__getitem__(frame.getlocal(8))._eq(frame.getglobal("None")).__nonzero__()) {
										frame.setline(56);
										f = frame.getlocal(11).invoke("addVertex");
										frame.getlocal(12).__setitem__(frame.getlocal(8), f);
									}

									// Add Edge.
									frame.setline(57);
									if (frame.getglobal("len").__call__(frame.getlocal(10))._gt(TWO).__nonzero__()) {
										frame.setline(59);
										// "+" passes 255, 0, 0 and "-" passes 0, 255, 0, in the
										// same r, gr, b order that hex2rgb returns for any other
										// third field.
										if (frame.getlocal(10).__getitem__(TWO)._eq(PLUS).__nonzero__()) {
											frame.setline(60);
											frame.getlocal(11).invoke("addEdge", new PyObject[] {frame.getlocal(12).__getitem__(frame.getlocal(9)), frame.getlocal(12).__getitem__(frame.getlocal(8)), MASK_BYTE, ZERO, ZERO});
										} else {
											frame.setline(61);
											if (frame.getlocal(10).__getitem__(TWO)._eq(DASH).__nonzero__()) {
												frame.setline(62);
												frame.getlocal(11).invoke("addEdge", new PyObject[] {frame.getlocal(12).__getitem__(frame.getlocal(9)), frame.getlocal(12).__getitem__(frame.getlocal(8)), ZERO, MASK_BYTE, ZERO});
											} else {
												frame.setline(64);
												PyObject[] tmpr = Py.unpackSequence(frame.getglobal("hex2rgb").__call__(frame.getlocal(10).__getitem__(TWO)), 3);
												frame.setlocal(5, tmpr[0]);
												frame.setlocal(6, tmpr[1]);
												frame.setlocal(13, tmpr[2]);
												frame.setline(65);
												frame.getlocal(11).invoke("addEdge", new PyObject[] {frame.getlocal(12).__getitem__(frame.getlocal(9)), frame.getlocal(12).__getitem__(frame.getlocal(8)), frame.getlocal(5), frame.getlocal(6), frame.getlocal(13)});
											}
										}
									} else {
										frame.setline(67);
										// With only two fields, addEdge gets just the two endpoint
										// vertices.
										frame.getlocal(11).invoke("addEdge", frame.getlocal(12).__getitem__(frame.getlocal(9)), frame.getlocal(12).__getitem__(frame.getlocal(8)));
									}
								} else {
									frame.setline(69);
									Py.printComma(WARNING_MESSAGE);
									Py.println(frame.getglobal("repr").__call__(frame.getlocal(7)));
								}
							} else {
								frame.setline(71);
								ret = SYNTAX_ERROR_FORMAT._mod(frame.getlocal(0));
								throw Py.makeException(ret);
							}
						}
					}
				}
			}
		}
		} finally {
			frame.setline(73);
			// The graph reaches med only after the whole file has been read without an exception.
			frame.getlocal(4).invoke("close");
		}

		frame.setline(74);
		// med is looked up in the globals when load runs, and this module never binds it, so it
		// must exist before load is called.
		frame.getglobal("med").invoke("setGraph", frame.getlocal(11));

		frame.setline(75);
		// Spring strength is the reciprocal of the highest degree, e.g. max degree 4 gives 0.25;
		// a 1 joins the degrees, so a file with no edge lines gives 1.0.
		frame.getglobal("med").invoke("setDefaultSpringStrength", ONE_FLOAT._div(frame.getglobal("max").__call__(frame.getlocal(2)._add(new PyList(new PyObject[] {ONE})))));

		return Py.None;
    }
}
