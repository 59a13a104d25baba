/*
 * Reads a text file of whitespace-separated name pairs, builds a graph from it, then hands the
 * graph to the Mediator's shared instance. Running the module body only binds load, and all the
 * work happens when load is called with a file name. load reads every line first and maps each
 * distinct name to one vertex through a dictionary. A pair that names the same vertex twice sets a
 * self-link flag, and added edges are kept in a list so a pair repeated in either order gives a
 * single edge. call_function routes function ids 0 and 1 to these two bodies.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyDictionary;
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

public class pairedLoader$py extends PyFunctionTable
    implements PyRunnable
{

    public PyObject f$0(PyFrame frame)
    {
        frame.setglobal("__file__", FILE_NAME);
        frame.setline(5);
        frame.setlocal("load", new PyFunction(frame.f_globals, Py.EmptyObjects, load$1, (PyObject) null));
        return Py.None;
    }

    /**
     * Local slots follow the name order in load$1's PyCode: 0 filename, 1 vertexes, 2 edges, 3 g,
     * 4 items, 5 Graph, 6 v2, 7 v1, 8 Mediator, 9 v2name, 10 v1name, 11 line.
     */
    public PyObject load$1(PyFrame frame)
    {
        frame.setline(6);
        // importFrom returns one object per requested name, and element 0 is the Graph class,
        // called below to make the empty graph.
        frame.setlocal(5, imp.importFrom("org.nishiohirokazu.graph", new String[] {"Graph"}, frame)[0]);
        frame.setline(7);
        frame.setlocal(8, imp.importFrom("org.nishiohirokazu.grinEdit", new String[] {"Mediator"}, frame)[0]);
        frame.setline(9);
        PyObject pyobj1 = frame.getlocal(5);
        PyObject pyobj3 = pyobj1.__call__();
        frame.setlocal(3, pyobj3);
        frame.setline(10);
        PyDictionary pydictionary = new PyDictionary(Py.EmptyObjects);
        frame.setlocal(1, pydictionary);
        frame.setline(11);
        PyList pylist = new PyList(Py.EmptyObjects);
        frame.setlocal(2, pylist);
        frame.setline(12);
        pyobj3 = frame.getglobal("open");
        pyobj3 = pyobj3.__call__(frame.getlocal(0));
        // The file object is kept in its own variable because pyobj3 is reused for the list of
        // lines.
        PyObject file = pyobj3;
        // readlines reads the whole file before any vertex is created, so the file is closed
        // straight after.
        pyobj3 = pyobj3.invoke("readlines");
        file.invoke("close");
        // lines are walked by index until __finditem__ runs past the end
        for(int i = 0; ; i++)
        {
            frame.setline(12);
            PyObject pyobj4 = pyobj3.__finditem__(i);
            if(pyobj4 == null)
                break;
            frame.setlocal(11, pyobj4);
            frame.setline(13);
            pyobj4 = frame.getlocal(11);
            // split with no arguments splits on runs of whitespace, so "a  b\n" gives ['a', 'b'].
            // Extra tokens are ignored, but a blank or one-word line makes the index below raise
            // IndexError, which ends load before setGraph.
            pyobj4 = pyobj4.invoke("split");
            frame.setlocal(4, pyobj4);
            frame.setline(14);
            pyobj4 = frame.getlocal(4);
            PyObject pyobj6 = ZERO;
            pyobj4 = pyobj4.__getitem__(pyobj6);
            frame.setlocal(10, pyobj4);
            frame.setline(15);
            pyobj4 = frame.getlocal(4);
            pyobj6 = ONE;
            pyobj4 = pyobj4.__getitem__(pyobj6);
            frame.setlocal(9, pyobj4);
            frame.setline(16);
            // vertexes maps a name to the vertex that addVertex returned for it, so a name seen
            // again on a later line reuses that vertex.
            pyobj4 = frame.getlocal(1).invoke("has_key", frame.getlocal(10));
            if((pyobj4).__nonzero__())
            {
                frame.setline(17);
                pyobj4 = frame.getlocal(1);
                pyobj6 = frame.getlocal(10);
                pyobj4 = pyobj4.__getitem__(pyobj6);
                frame.setlocal(7, pyobj4);
            } else
            {
                frame.setline(19);
                pyobj4 = frame.getlocal(3).invoke("addVertex", frame.getlocal(10));
                frame.setlocal(7, pyobj4);
                frame.setline(20);
                pyobj4 = frame.getlocal(7);
                pyobj6 = frame.getlocal(1);
                PyObject pyobj7 = frame.getlocal(10);
                pyobj6.__setitem__(pyobj7, pyobj4);
            }
            frame.setline(21);
            pyobj4 = frame.getlocal(1).invoke("has_key", frame.getlocal(9));
            if((pyobj4).__nonzero__())
            {
                frame.setline(22);
                pyobj4 = frame.getlocal(1);
                pyobj6 = frame.getlocal(9);
                pyobj4 = pyobj4.__getitem__(pyobj6);
                frame.setlocal(6, pyobj4);
            } else
            {
                frame.setline(24);
                pyobj4 = frame.getlocal(3).invoke("addVertex", frame.getlocal(9));
                frame.setlocal(6, pyobj4);
                frame.setline(25);
                pyobj4 = frame.getlocal(6);
                pyobj6 = frame.getlocal(1);
                PyObject pyobj8 = frame.getlocal(9);
                pyobj6.__setitem__(pyobj8, pyobj4);
            }
            frame.setline(26);
            pyobj4 = frame.getlocal(7);
            pyobj6 = frame.getlocal(6);
            // Since each name has one vertex, v1 equals v2 exactly when both names match, as in "x
            // x", which sets the self-link flag and adds no edge.
            pyobj4 = pyobj4._eq(pyobj6);
            if((pyobj4).__nonzero__())
            {
                frame.setline(27);
                pyobj6 = frame.getlocal(7).invoke("setSelfLink", ONE);
            } else
            {
                // an edge is added only if neither direction is recorded yet
                frame.setline(29);
                PyTuple pytuple = new PyTuple(new PyObject[] {
                    frame.getlocal(7), frame.getlocal(6)
                });
                PyObject pyobj5 = pytuple;
                pyobj6 = frame.getlocal(2);
                // Membership on a list is a linear scan. Example: after "a b" records (a, b), a
                // later "b a" fails this (b, a) test but finds (a, b) in the next test, so no edge
                // is added.
                pyobj4 = pyobj5._in(pyobj6);
                if(!(pyobj4).__nonzero__())
                {
                    frame.setline(31);
                    PyObject pyobj7 = new PyTuple(new PyObject[] {
                        frame.getlocal(6), frame.getlocal(7)
                    });
                    pyobj5 = pyobj7;
                    pyobj6 = frame.getlocal(2);
                    pyobj4 = pyobj5._in(pyobj6);
                    if(!(pyobj4).__nonzero__())
                    {
                        frame.setline(33);
                        pyobj6 = frame.getlocal(3).invoke("addEdge", frame.getlocal(7), frame.getlocal(6));
                        frame.setline(34);
                        pyobj6 = frame.getlocal(2).invoke("append", new PyTuple(new PyObject[] {
                            frame.getlocal(7), frame.getlocal(6)
                        }));
                    }
                }
            }
        }
        frame.setline(36);
        pyobj3 = frame.getlocal(8);
        pyobj3 = pyobj3.__getattr__("instance");
        // setGraph runs only after every line is processed, so the Mediator never receives a
        // partly built graph.
        pyobj3 = pyobj3.invoke("setGraph", frame.getlocal(3));
        return Py.None;
    }

    public PyCode getMain()
    {
        return f$0;
    }

    /**
     * Dispatches on the id given to each PyCode below, where 0 is the module body and 1 is load.
     * Any other id yields null.
     */
    public PyObject call_function(int i, PyFrame pyframe)
    {
        switch(i)
        {
        case 0:
            return f$0(pyframe);

        case 1:
            return load$1(pyframe);
        }
        return null;
    }

    static final pairedLoader$py self = new pairedLoader$py();
    static final PyString FILE_NAME = Py.newString("C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\pairedLoader.py");
    static final PyInteger ONE = Py.newInteger(1);
    static final PyInteger ZERO = Py.newInteger(0);
    static final PyCode f$0 = Py.newCode(0, new String[0], "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\pairedLoader.py", "?", 0, false, false, self, 0, null, null, 0, 0);
    /**
     * Argument count 1 puts filename in slot 0. The name array fixes every slot number used in
     * load$1, so reordering it would shift all the locals.
     */
    static final PyCode load$1 = Py.newCode(1, new String[] {
            "filename", "vertexes", "edges", "g", "items", "Graph", "v2", "v1", "Mediator", "v2name", 
            "v1name", "line"
        }, "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\pairedLoader.py", "load", 5, false, false, self, 1, null, null, 0, 1);
}
