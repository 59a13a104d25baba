/*
 * Defines a Python class MyGettext that looks up interface strings in per-language dictionaries.
 * The module body, run through call_function index 0, builds the class from classCode, whose body
 * at index 1 binds five functions as class attributes. An instance keeps the langs mapping given
 * to __init__; setLang picks one language's dictionary into curLang, and gettext reads curLang.
 * setLang must therefore run before the first gettext call, or the attribute lookup fails.
 * getFuncs hands out the bound gettext and gettext_noop so callers can use them as plain
 * functions.
 */
package i18n;

import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyDictionary;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.PyTuple;

public class myGettext$py extends PyFunctionTable implements PyRunnable {
    static final myGettext$py instance = new myGettext$py();

    static final PyString GETFUNCS_USAGE = Py.newString("usage: (_, N_) = myGettext.getFunc()");
    static final PyString FILE_PATH = Py.newString("C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\i18n\\myGettext.py");
    static final PyString EMPTY = Py.newString("");
    static final PyCode runModuleCode = Py.newCode(0, new String[0],
            "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\i18n\\myGettext.py",
            "?", 0, false, false, instance, 0, null, null, 0, 0);
    /**
     * Assigned in the static block below; f$0 reads classCode only when the module runs, after
     * class loading has finished.
     */
    static final PyCode classCode;
    static final PyCode initCode;
    static final PyCode setLangCode;
    static final PyCode gettextCode;
    static final PyCode gettextNoopCode;
    static final PyCode getFuncsCode;

    public PyCode getMain() {
        return runModuleCode;
    }

    public PyObject call_function(int index, PyFrame frame) {
        switch (index) {
            case 0:
                return f$0(frame);
            case 1:
                return MyGettext$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return setLang$3(frame);
            case 4:
                return gettext$4(frame);
            case 5:
                return gettext_noop$5(frame);
            case 6:
                return getFuncs$6(frame);
            default:
                return null;
        }
    }

    public PyObject f$0(PyFrame frame) {
        frame.setglobal("__file__", FILE_PATH);
        frame.setline(1);
        // class MyGettext
        // The class is built with no bases. Its body is classCode (index 1), which binds the
        // methods as class attributes.
        frame.setlocal("MyGettext", Py.makeClass("MyGettext", Py.EmptyObjects, classCode, null));
        return Py.None;
    }

    static {
        // Each newCode call ties a Python function to this table: the function index is the value
        // call_function later switches on, and the first argcount names are parameters while any
        // further names are plain locals.
        initCode = Py.newCode(
            2, // argcount
            new String[]{"self", "langs"}, // names
            "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\i18n\\myGettext.py", // file name
            "__init__", // name
            2, // firstline
            false,
            false,
            instance,
            2, // function index
            null,
            null,
            0,
            1
        );

        setLangCode = Py.newCode(
            2, // argcount
            new String[]{"self", "la"}, // names
            "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\i18n\\myGettext.py", // file name
            "setLang", // name
            4, // firstline
            false,
            false,
            instance,
            3, // function index
            null,
            null,
            0,
            1
        );

        // Argcount is 2 but three names are listed; the third, result, is local slot 2, which
        // gettext$4 writes with setlocal(2, ...).
        gettextCode = Py.newCode(
            2, // argcount
            new String[]{"self", "key", "result"}, // names
            "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\i18n\\myGettext.py", // file name
            "gettext", // name
            7, // firstline
            false,
            false,
            instance,
            4, // function index
            null,
            null,
            0,
            1);

        gettextNoopCode = Py.newCode(
            2, // argcount
            new String[]{"self", "key"},
            "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\i18n\\myGettext.py", // file name
            "gettext_noop", // name
            12, // firstline
            false,
            false,
            instance,
            5, // function index
            null,
            null,
            0,
            1
        );

        getFuncsCode = Py.newCode(
            1, // argcount
            new String[]{"self"},
            "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\i18n\\myGettext.py", // file name
            "getFuncs", // name
            14, // firstline
            false,
            false,
            instance,
            6, // function index
            null,
            null,
            0,
            1
        );

        // Class body code takes no arguments and routes to index 1, MyGettext$1.
        classCode = Py.newCode(
            0, // argcount
            new String[0], // names
            "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\i18n\\myGettext.py", // file name
            "MyGettext", // name
            1, // firstline
            false,
            false,
            instance,
            1, // function index
            null,
            null,
            0,
            0
        );
    }

    // class body of MyGettext
    public PyObject MyGettext$1(PyFrame frame) {
        // Each function below is created with no default values, takes the module globals, and is
        // stored in the class-body frame.
        frame.setline(2);
        // def __init__(self, langs):
        frame.setlocal("__init__", new PyFunction(frame.f_globals, Py.EmptyObjects, initCode, (PyObject) null));

        frame.setline(4);
        // def setLang(self, la):
        frame.setlocal("setLang", new PyFunction(frame.f_globals, Py.EmptyObjects, setLangCode, (PyObject) null));

        frame.setline(7);
        // def gettext(self, key):
        frame.setlocal("gettext", new PyFunction(frame.f_globals, Py.EmptyObjects, gettextCode, (PyObject) null));

        frame.setline(12);
        // def gettext_noop(self, key):
        frame.setlocal("gettext_noop", new PyFunction(frame.f_globals, Py.EmptyObjects, gettextNoopCode, (PyObject) null));

        // getFuncs is the only function given a docstring, the usage text in GETFUNCS_USAGE.
        frame.setline(14);
        // def getFuncs(self):
        frame.setlocal("getFuncs", new PyFunction(frame.f_globals, Py.EmptyObjects, getFuncsCode, GETFUNCS_USAGE));

        // The class-body locals become the class namespace that Py.makeClass receives.
        return frame.getf_locals();
    }

    // method __init__
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(3);
        // Stores langs on the instance without checking it; setLang later calls langs.get with two
        // arguments, so langs needs a dict-style get.
        frame.getlocal(0).__setattr__("langs", frame.getlocal(1));
        return Py.None;
    }

    /**
     * method setLang
     */
    public PyObject setLang$3(PyFrame frame) {
        frame.setline(5);
        // Remembers the requested language key before resolving it.
        frame.getlocal(0).__setattr__("la", frame.getlocal(1));

        frame.setline(6);
        // Looks la up in langs, falling back to a new empty dictionary when la is absent, so an
        // unknown language makes gettext return every key unchanged. For example, with langs
        // {'ja': m}, setLang('ja') sets curLang to m and setLang('fr') sets it to {}.
        frame.getlocal(0).__setattr__("curLang", frame.getlocal(0).__getattr__("langs").invoke("get", frame.getlocal(0).__getattr__("la"), new PyDictionary(Py.EmptyObjects)));

        return Py.None;
    }

    /**
     * method gettext
     */
    public PyObject gettext$4(PyFrame frame) {
        frame.setline(8);
        // Computes result = curLang.get(key, key), so a missing key yields the key itself.
        frame.setlocal(2, frame.getlocal(0).__getattr__("curLang").invoke("get", frame.getlocal(1), frame.getlocal(1)));
        frame.setline(9);
        // An entry whose value equals the empty string counts as untranslated: curLang {'File':
        // ''} makes gettext('File') return 'File', while {'File': 'F'} returns 'F'.
        if (frame.getlocal(2)._eq(EMPTY).__nonzero__()) {
            frame.setline(10);
            return frame.getlocal(1);
        } else {
            frame.setline(11);
            return frame.getlocal(2);
        }
    }

    /**
     * method gettext_noop
     */
    public PyObject gettext_noop$5(PyFrame frame) {
        frame.setline(13);
        // Returns the key untranslated; the usage text pairs this function with the name N_.
        return frame.getlocal(1);
    }

    /**
     * method getFuncs
     */
    public PyObject getFuncs$6(PyFrame frame) {
        frame.setline(15);
        frame.setline(16);
        // Fetching the attributes from the instance yields bound methods, so callers pass only the
        // key; the tuple order, gettext then gettext_noop, matches the (_, N_) unpacking in the
        // usage text.
        return new PyTuple(new PyObject[]{frame.getlocal(0).__getattr__("gettext"), frame.getlocal(0).__getattr__("gettext_noop")});
    }
}
