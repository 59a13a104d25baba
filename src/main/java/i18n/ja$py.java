/*
 * Defines, when the module runs, a module-level dictionary named map that pairs English interface
 * labels with the strings held in the _JA constants, plus a one-entry dictionary named notUsed.
 * All strings are PyString constants built once at class load. The runtime gets the module code
 * from getMain, and running it calls call_function with index 0, which runs f$0. f$0 sets
 * __file__, then builds map from a flat 56-element array read as alternating key and value, giving
 * 28 entries.
 */
package i18n;

import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyDictionary;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;

/**
 * Holds the module's code as one function table: the single PyCode below points back at instance
 * with function index 0, so the runtime reaches f$0 through call_function.
 */
public class ja$py extends PyFunctionTable implements PyRunnable {
    /**
     * Shared table instance passed to Py.newCode; it is declared first so it already exists when
     * runModuleCode is initialised further down.
     */
    static final ja$py instance = new ja$py();

    /**
     * Constants are created once and reused on every module run; map stores these same objects as
     * its keys and values.
     */
    static final PyString SEARCH_VERTEX_BY_NAME_JA = Py.newString("\u540d\u524d\u3092\u6307\u5b9a\u3057\u3066\u9802\u70b9\u3092\u691c\u7d22");
    static final PyString SET_SPRING_STRENGTH = Py.newString("Set default spring strength");
    static final PyString OPEN_JYTHON_CONSOLE = Py.newString("Open Jython Console");
    static final PyString LOAD_PAIRED_FORMAT_JA = Py.newString("\u8aad\u307f\u8fbc\u307f(PairedFormat)");
    static final PyString RIGHT_BUTTON_JA = Py.newString("\u53f3\u30dc\u30bf\u30f3[&R]");
    static final PyString SAVE_AS_JSON = Py.newString("Save as JSON");
    static final PyString MAKE_EDGE_UNDIRECTED_JA = Py.newString("\u9078\u629e\u8fba\u3092\u7121\u5411\u8fba\u306b");
    static final PyString LOAD_LEGACY_FORMAT = Py.newString("Load LegacyFormat Data");
    static final PyString LOAD_JSON_JA = Py.newString("JSON\u5f62\u5f0f\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u30ed\u30fc\u30c9(\u672a\u5b8c\u6210)");
    static final PyString LOAD_FROM_JSON = Py.newString("Load from JSON");
    static final PyString LOAD_PAIRED_FORMAT = Py.newString("Load PairedFormat Data");
    static final PyString RUN_SCRIPT = Py.newString("Run Script");
    static final PyString ADJUST_SPRING_STRENGTH_JA = Py.newString("\u3070\u306d\u306e\u5f37\u3055\u3092\u8abf\u7bc0\u3059\u308b");
    static final PyString MOVE_UNFIXED_VERTEX_JA = Py.newString("\u56fa\u5b9a\u3057\u306a\u3044\u9802\u70b9\u79fb\u52d5");
    static final PyString SET_SPRING_STRENGTH_JA = Py.newString("\u3070\u306d\u306e\u5f37\u3055\u3092\u8a2d\u5b9a\u3059\u308b");
    static final PyString INPUT_SPRING_STRENGTH_PROMPT = Py.newString("Input the default spring strength.");
    static final PyString EDIT = Py.newString("Edit");
    static final PyString UNFIX_VERTEX_JA = Py.newString("\u9078\u629e\u9802\u70b9\u306e\u56fa\u5b9a\u3092\u89e3\u9664");
    static final PyString FILE_MENU = Py.newString("File");
    static final PyString MOVE_VERTEX = Py.newString("&Move Vertex");
    static final PyString CAPTURE_JA = Py.newString("\u30ad\u30e3\u30d7\u30c1\u30e3");
    static final PyString MAKE_EDGE_DIRECTED_JA = Py.newString("\u9078\u629e\u8fba\u3092\u6709\u5411\u8fba\u306b");
    static final PyString SEARCH_VERTEX_PROMPT_JA = Py.newString("\u9802\u70b9\u306e\u540d\u524d\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
    static final PyString SEARCH_KEYWORD_PROMPT = Py.newString("Input keyword for search");
    static final PyString TRANSLATION = Py.newString("&Translation");
    static final PyString SELECT_VERTEX_BY_CAPTION = Py.newString("select vertex with its caption");
    static final PyString LEFT_BUTTON_JA = Py.newString("\u5de6\u30dc\u30bf\u30f3[&L]");
    static final PyString CAPTURE = Py.newString("Capture");
    static final PyString PARALLEL_MOVE_JA = Py.newString("\u5e73\u884c\u79fb\u52d5[&T]");
    static final PyString SELECT_RANGE_JA = Py.newString("\u7bc4\u56f2\u9078\u629e[&R]");
    /**
     * Bound to __file__ by f$0 so the module reports which script it came from.
     */
    static final PyString FILE_PATH = Py.newString("C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\i18n\\ja.py");
    static final PyString MAKE_EDGE_DIRECTED = Py.newString("make selected edge directed");
    static final PyString ZOOM_JA = Py.newString("\u62e1\u5927\u7e2e\u5c0f[&S]");
    static final PyString INPUT_SPRING_STRENGTH_JA = Py.newString("\u3070\u306d\u306e\u5f37\u3055\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044");
    static final PyString FILE_MENU_JA = Py.newString("\u30d5\u30a1\u30a4\u30eb[&F]");
    /**
     * Differs from SET_SPRING_STRENGTH only in case; dictionary lookups are case-sensitive, so
     * both keys exist and map to different values.
     */
    static final PyString SET_DEFAULT_SPRING_STRENGTH_LOWER = Py.newString("set default spring strength");
    static final PyString LOAD_BACKGROUND_IMAGE_JA = Py.newString("\u80cc\u666f\u753b\u50cf\u3092\u8aad\u307f\u8fbc\u307f");
    static final PyString OPEN_JYTHON_CONSOLE_JA = Py.newString("Jython\u30b3\u30f3\u30bd\u30fc\u30eb\u3092\u958b\u304f");
    static final PyString MOVE_VERTEX_JA = Py.newString("\u9802\u70b9\u79fb\u52d5[&M]");
    static final PyString SELECT_RANGE = Py.newString("Select &Range");
    static final PyString MOUSE_LEFT = Py.newString("Mouse[&L]");
    static final PyString BLODEN_SELECTION = Py.newString("bloden selection");
    static final PyString MOUSE_RIGHT = Py.newString("Mouse[&R]");
    static final PyString SAVE_AS_JSON_JA = Py.newString("JSON\u5f62\u5f0f\u3067\u4fdd\u5b58");
    static final PyString MAKE_EDGE_UNDIRECTED = Py.newString("make selected edge undirected");
    static final PyString RUN_SCRIPT_JA = Py.newString("\u30b9\u30af\u30ea\u30d7\u30c8\u3092\u5b9f\u884c");
    static final PyString MOVE_VERTEX_NO_ANCHOR = Py.newString("&Move Vertex w/o anchor");
    static final PyString EXTRA_INFO_PLACEHOLDER = Py.newString("space for extra information (in future)");
    static final PyString LOAD_LEGACY_FORMAT_JA = Py.newString("\u8aad\u307f\u8fbc\u307f(LegacyFormat)");
    static final PyString EDIT_MENU_JA = Py.newString("\u7de8\u96c6[&E]");
    static final PyString LOAD_BACKGROUND_IMAGE = Py.newString("Load Background Image");
    static final PyString AMP_EDIT = Py.newString("&Edit");
    static final PyString SCALING = Py.newString("&Scaling");
    static final PyString EXPAND_SELECTION_JA = Py.newString("\u9078\u629e\u7bc4\u56f2\u3092\u5e83\u3052\u308b");
    /**
     * Empty string used as a key in both dictionaries; looking up the empty string in map
     * therefore returns EXTRA_INFO_PLACEHOLDER rather than an empty result.
     */
    static final PyString EMPTY = Py.newString("");
    static final PyString MAKE_VERTEX_DIS_ANCHORED = Py.newString("make selected vertex dis-anchored");
    /**
     * Module code with no arguments and function index 0; running it makes the runtime call
     * call_function(0, frame), which runs f$0.
     */
    static final PyCode runModuleCode = Py.newCode(0, new String[0],
            "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\i18n\\ja.py", "?",
            0, false, false, instance, 0, null, null, 0, 0);

    /**
     * Required by PyRunnable; the runtime calls it to obtain the code to run for the module.
     */
    public PyCode getMain() {
        return runModuleCode;
    }

    /**
     * Dispatches a PyCode's function index to its body; only index 0 exists here, and any other
     * index yields null.
     */
    public PyObject call_function(int index, PyFrame frame) {
        switch (index) {
            case 0:
                return f$0(frame);
            default:
                return null;
        }
    }

    /**
     * Runs the module body in frame; at module level setlocal binds module globals, so map and
     * notUsed become attributes of the imported module.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setglobal("__file__", FILE_PATH);
        // setline calls only record the current script line for tracebacks and do not change any
        // result.
        frame.setline(1);
        // English key followed by its Japanese translation
        PyObject[] objects = new PyObject[56];
        // The array must have even length, because the PyDictionary constructor reads it as key,
        // value, key, value: entries 0 and 1 form the first pair, and so on up to entries 54 and
        // 55 for the 28th pair. Inserting one element without its partner shifts every later key
        // onto the wrong value.
        objects[0] = BLODEN_SELECTION;
        objects[1] = EXPAND_SELECTION_JA;
        objects[2] = AMP_EDIT;
        objects[3] = EDIT_MENU_JA;
        objects[4] = SEARCH_KEYWORD_PROMPT;
        objects[5] = SEARCH_VERTEX_PROMPT_JA;
        objects[6] = SELECT_VERTEX_BY_CAPTION;
        objects[7] = SEARCH_VERTEX_BY_NAME_JA;
        objects[8] = FILE_MENU;
        objects[9] = FILE_MENU_JA;
        objects[10] = LOAD_LEGACY_FORMAT;
        objects[11] = LOAD_LEGACY_FORMAT_JA;
        objects[12] = LOAD_PAIRED_FORMAT;
        objects[13] = LOAD_PAIRED_FORMAT_JA;
        objects[14] = LOAD_FROM_JSON;
        objects[15] = LOAD_JSON_JA;
        objects[16] = SAVE_AS_JSON;
        objects[17] = SAVE_AS_JSON_JA;
        objects[18] = RUN_SCRIPT;
        objects[19] = RUN_SCRIPT_JA;
        objects[20] = OPEN_JYTHON_CONSOLE;
        objects[21] = OPEN_JYTHON_CONSOLE_JA;
        objects[22] = LOAD_BACKGROUND_IMAGE;
        objects[23] = LOAD_BACKGROUND_IMAGE_JA;
        objects[24] = CAPTURE;
        objects[25] = CAPTURE_JA;
        objects[26] = SET_DEFAULT_SPRING_STRENGTH_LOWER;
        objects[27] = SET_SPRING_STRENGTH_JA;
        objects[28] = INPUT_SPRING_STRENGTH_PROMPT;
        objects[29] = INPUT_SPRING_STRENGTH_JA;
        objects[30] = MOUSE_LEFT;
        objects[31] = LEFT_BUTTON_JA;
        objects[32] = MOUSE_RIGHT;
        objects[33] = RIGHT_BUTTON_JA;
        objects[34] = TRANSLATION;
        objects[35] = PARALLEL_MOVE_JA;
        objects[36] = SCALING;
        objects[37] = ZOOM_JA;
        objects[38] = MOVE_VERTEX;
        objects[39] = MOVE_VERTEX_JA;
        objects[40] = MOVE_VERTEX_NO_ANCHOR;
        objects[41] = MOVE_UNFIXED_VERTEX_JA;
        objects[42] = SELECT_RANGE;
        objects[43] = SELECT_RANGE_JA;
        objects[44] = MAKE_EDGE_DIRECTED;
        objects[45] = MAKE_EDGE_DIRECTED_JA;
        // Two keys, AMP_EDIT at index 2 and EDIT here, both map to EDIT_MENU_JA, so the same
        // translation serves the label with and without the ampersand marker.
        objects[46] = EDIT;
        objects[47] = EDIT_MENU_JA;
        objects[48] = SET_SPRING_STRENGTH;
        objects[49] = ADJUST_SPRING_STRENGTH_JA;
        objects[50] = MAKE_VERTEX_DIS_ANCHORED;
        objects[51] = UNFIX_VERTEX_JA;
        objects[52] = MAKE_EDGE_UNDIRECTED;
        objects[53] = MAKE_EDGE_UNDIRECTED_JA;
        // The last pair maps the empty string to the placeholder text; if a key here repeated an
        // earlier one, the later pair would overwrite the earlier value.
        objects[54] = EMPTY;
        objects[55] = EXTRA_INFO_PLACEHOLDER;
        // Builds a new dictionary each time the module body runs.
        frame.setlocal("map", new PyDictionary(objects));

        frame.setline(32);
        // Holds only the empty-string pair, again given as a two-element key, value array; map
        // contains the same pair too.
        frame.setlocal("notUsed", new PyDictionary(new PyObject[] {EMPTY, EXTRA_INFO_PLACEHOLDER}));

        // Module bodies return None; the results live only in the bindings set above.
        return Py.None;
    }
}
