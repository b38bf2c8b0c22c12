/*
 * Holds message texts and names used for reading an XML properties format: error and warning
 * prefixes, a default version, name and mode, the XML declaration marker, element and attribute
 * names, and two file extensions. Every field is public static and not final, so a reassignment
 * anywhere changes the value that all readers see.
 */
package evvevex;

/**
 * Most of these texts end in a colon and a space so that the offending value can be appended, as
 * in ERR_ID followed by the id. ERR_EOF and ERR_MISSING_ESCAPE stand alone.
 */
public class MessageStrings {

    //
    // Error messages
    //
    public static String ERR_OPEN_FILE = "Couldn't open file: ",
            ERR_CLOSE_FILE = "Coulnd't close file: ",
            ERR_NOT_XML = "File isn't a xml file: ",
            ERR_NOT_PROPERTIES = "File isn't a properties file: ",
            ERR_SCHEMA_LOCATION = "Invalid schema location: ",
            ERR_VERSION = "Invalid version: ",
            ERR_LANGUAGE = "Invalid language: ",
            ERR_COUNTRY = "Invalid country: ",
            ERR_LOOK_AND_FEEL = "Invalid loolandfeel: ",
            ERR_UNEXPECTED_TOKEN = "Unexpected token: ",
            ERR_CLOSE_TAG = "Invalid close tag: ",
            ERR_ID = "Invalid ID: ",
            ERR_ID_NOT_FOUND = "ID not found: ",
            ERR_EOF = "Bad end of file",
            ERR_ILLEGAL_CHAR = "Illegal character: ",
            ERR_ILLEGAL_ESCAPE = "Illegal escape character: ",
            ERR_MISSING_ESCAPE = "Missing escape character",
            ERR_TAG_NOT_FOUND = "Tag not found: ",
            ERR_TAG_NOT_CLOSED = "Tag not closed: ";
    //
    // Other messages and schema location
    //
    public static String ERR_INVALID_BOOLEAN = "Invalid boolean value: ",
            WARN_UNPROTECTED = "WARNING!!!: Using unprotected property file: ",
            SCHEMA_URL = "http://www.gamesite.example/xml/clientproperties.xsd";
    //
    // Default values
    //
    public static double DEFAULT_VERSION = 1.0;
    /**
     * DEFAULT_MODE has the same text, NORMAL, as DEFAULT_LOOK_AND_FEEL in ConfigKeys, but they are
     * separate fields, so reassigning one leaves the other unchanged.
     */
    public static String DEFAULT_NAME = "default",
            DEFAULT_MODE = "NORMAL";
    //
    // Transitory values
    //
    public static String XML_DECLARATION = "<?xml";
    //
    // Tag values
    //
    public static String TAG_PROPERTIES = "Properties",
            TAG_STRING = "String",
            TAG_INTEGER = "Integer",
            TAG_LONG = "Long",
            TAG_DOUBLE = "Double",
            TAG_RECTANGLE = "Rectangle",
            TAG_POINT = "Point",
            TAG_FONT = "Font",
            TAG_COLOR = "Color",
            TAG_BOOLEAN = "Boolean",
            TAG_ARRAY_STRING = "ArrayString",
            TAG_ARRAY_INTEGER = "ArrayInteger",
            TAG_IMAGE = "Image",
            TAG_PIXELS = "Pixels",
            TAG_SOUND = "Sound";
    //
    // Attribute Values
    //
    public static String ATTR_VERSION = "version",
            ATTR_SCHEMA_LOCATION = "xsi:noNamespaceSchemaLocation",
            ATTR_LANGUAGE = "language",
            ATTR_COUNTRY = "country",
            ATTR_LOOK_AND_FEEL = "lookandfeel",
            ATTR_ID = "id";
    //
    // File Extensions
    //
    public static String EXT_PROP = ".prop",
            EXT_UPROP = ".uprop";
}
