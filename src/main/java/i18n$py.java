/*
 * Runs a Python package body under Jython, which sets up message lookup for two languages. It
 * imports the ja module and builds a langs dictionary that maps "ja" to that module's map
 * attribute and "en" to an empty dictionary. It then imports the MyGettext class from myGettext
 * and stores an instance built from langs as the module-level name myGettext. getMain gives the
 * runtime the code object f$0, and call_function sends index 0 to the method that runs this body.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyDictionary;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

public class i18n$py extends PyFunctionTable implements PyRunnable {
    static final i18n$py INSTANCE = new i18n$py();
    static final PyString __file__ = Py.newString("C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\i18n\\__init__.py");
    /**
     * The code object takes no arguments, and its function index 0 links it to case 0 in
     * call_function.
     */
    static final PyCode f$0 = Py.newCode(0, new String[0], "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\i18n\\__init__.py", "?", 0, false, false, INSTANCE, 0, null, null, 0, 0);
    static final PyString LANG_EN = Py.newString("en");
    static final PyString LANG_JA = Py.newString("ja");


    public PyCode getMain() { return f$0; }

    public PyObject call_function(int index, PyFrame frame) {
        switch (index) {
            case 0: return f$0(frame);
        }
        return null;
    }

    public PyObject f$0(PyFrame frame) {
        frame.setglobal("__file__", __file__);
        // Import the Japanese messages and collect each language's map in a dictionary.
        frame.setline(1);
        frame.setlocal("ja", imp.importOne("ja", frame));
        frame.setline(3);
        // The ja import on the line above has to run first, because this looks up the map
        // attribute on the name it bound.
        frame.setlocal("langs", new PyDictionary(new PyObject[] {LANG_JA, frame.getname("ja").__getattr__("map"), LANG_EN, new PyDictionary(Py.EmptyObjects)}));
        // Create the instance of MyGettext.
        frame.setline(8);
        frame.setlocal("MyGettext", imp.importFrom("myGettext", new String[] {"MyGettext"}, frame)[0]);
        frame.setline(10);
        frame.setlocal("myGettext", frame.getname("MyGettext").__call__(frame.getname("langs")));
        return Py.None;
    }
}
