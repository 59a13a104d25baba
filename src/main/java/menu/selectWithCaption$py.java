/*
 * Adds a push item that asks the user for a keyword and replaces the selection with the matching
 * vertices. func$1 calls InputBox.openEvaluable with the prompt given twice and an empty string
 * last. It then walks med's getVertexList, collects each vertex whose label matches into a new
 * java.util.Vector, and passes that vector to setSelection. f$0 registers the action on import,
 * and call_function dispatches ids 0 and 1 to the two bodies.
 */
package menu;

import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

public class selectWithCaption$py extends PyFunctionTable implements PyRunnable {
    static final selectWithCaption$py self = new selectWithCaption$py();
    static final PyString pushLabel = Py.newString("select vertex with its caption");
    static final PyString inputPrompt = Py.newString("Input keyword for search");
    static final PyString emptyDefault = Py.newString("");
    static final PyString fileName = Py.newString("C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\selectWithCaption.py");
    static final PyCode moduleCode = Py.newCode(0, new String[0], "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\selectWithCaption.py", "?", 0, false, false, self, 0, null, null, 0, 0);
    /**
     * Locals follow this array by slot: result 0, Vector 1, v 2, InputBox 3, key 4.
     */
    static final PyCode funcCode = Py.newCode(0, new String[]{"result", "Vector", "v", "InputBox", "key"}, "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\selectWithCaption.py", "func", 4, false, false, self, 1, null, null, 0, 1);

    public PyCode getMain() {
        return moduleCode;
    }

    public PyObject call_function(int i, PyFrame pyFrame) {
        switch (i) {
            case 0:
                return f$0(pyFrame);
            case 1:
                return func$1(pyFrame);
            default:
                return null;
        }
    }

    public PyObject f$0(PyFrame pyFrame) {
        pyFrame.setglobal("__file__", fileName);
        pyFrame.setline(1);
        pyFrame.setlocal("ma", imp.importOneAs("org.nishiohirokazu.grinEdit.menuAction", pyFrame));
        pyFrame.setline(2);
        pyFrame.setlocal("mw", pyFrame.getname("med").invoke("getMenuWrapper"));
        pyFrame.setline(4);
        pyFrame.setlocal("func", new PyFunction(pyFrame.f_globals, Py.EmptyObjects, funcCode, (PyObject) null));
        pyFrame.setline(18);
        pyFrame.setlocal("m", pyFrame.getname("ma").invoke("PyMenuAction", pyFrame.getname("func")));
        pyFrame.setline(19);
        pyFrame.getname("mw").invoke("addPush", pyFrame.getname("_").__call__(pushLabel), pyFrame.getname("m"));
        return Py.None;
    }

    // Selects every vertex whose label equals the keyword entered by the user.
    public PyObject func$1(PyFrame pyFrame) {
        pyFrame.setline(5);
        pyFrame.setlocal(1, imp.importOneAs("java.util.Vector", pyFrame));
        pyFrame.setline(6);
        pyFrame.setlocal(3, imp.importFrom("org.nishiohirokazu.grinEdit", new String[]{"InputBox"}, pyFrame)[0]);
        pyFrame.setline(7);
        // Whatever openEvaluable returns is stored as key and compared unchanged with each label
        // below.
        pyFrame.setlocal(4, pyFrame.getlocal(3).invoke("openEvaluable", new PyObject[]{pyFrame.getglobal("_").__call__(inputPrompt), pyFrame.getglobal("_").__call__(inputPrompt), emptyDefault}));
        pyFrame.setline(10);
        // Calling the imported Vector class creates an empty Java vector, so result can go
        // straight to setSelection without the list2vector conversion used elsewhere.
        pyFrame.setlocal(0, pyFrame.getlocal(1).__call__());
        pyFrame.setline(11);
        PyObject vertices = pyFrame.getglobal("med").invoke("getVertexList");
        int i2 = 0;
        while (true) {
            pyFrame.setline(11);
            PyObject vertex = vertices.__finditem__(i2);
            if (vertex == null) {
                pyFrame.setline(15);
                // setSelection is called even when nothing matched, in which case it receives an
                // empty vector.
                pyFrame.getglobal("med").invoke("setSelection", pyFrame.getlocal(0));
                return Py.None;
            }
            pyFrame.setlocal(2, vertex);
            pyFrame.setline(12);
            // _eq is Python equality, so the match is exact: with key "node", a label "node" is
            // added but "Node" or "node 1" are not.
            PyObject labelMatches = pyFrame.getlocal(2).__getattr__("label")._eq(pyFrame.getlocal(4));
            if (labelMatches.__nonzero__()) {
                pyFrame.setline(13);
                pyFrame.getlocal(0).invoke("add", pyFrame.getlocal(2));
            }
            i2++;
        }
    }
}
