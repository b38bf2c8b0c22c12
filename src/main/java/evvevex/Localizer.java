/*
 * Builds one table of texts and text lists, keyed by id, in the constructor; the getters then
 * fetch entries by id.
 */
package evvevex;

import java.util.Hashtable;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// Reads a properties file from the classpath: a Properties element holding
// String elements (id and text) and ArrayString elements (id and String items)
public class Localizer {
   /**
    * Values are String for String elements and String[] for ArrayString elements; a later element
    * with the same id replaces the earlier one.
    */
   private Hashtable values = new Hashtable();

   public Localizer(String name) throws Exception {
      Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(Localizer.class.getClassLoader().getResourceAsStream(name)).getDocumentElement();
      NodeList nodes = root.getChildNodes();

      // Only direct children of the root are read; text and comment nodes between them are
      // skipped, and tags other than the two known ones are ignored.
      for (int i = 0; i < nodes.getLength(); i++) {
         if (nodes.item(i).getNodeType() != Node.ELEMENT_NODE) {
            continue;
         }
         Element element = (Element) nodes.item(i);
         String id = element.getAttribute(MessageStrings.ATTR_ID);

         if (element.getTagName().equals(MessageStrings.TAG_STRING)) {
            values.put(id, element.getTextContent());
         } else if (element.getTagName().equals(MessageStrings.TAG_ARRAY_STRING)) {
            // getElementsByTagName searches all descendants, so nested String elements are
            // collected too, in document order.
            NodeList items = element.getElementsByTagName(MessageStrings.TAG_STRING);
            String[] array = new String[items.getLength()];
            for (int j = 0; j < array.length; j++) {
               array[j] = items.item(j).getTextContent();
            }
            values.put(id, array);
         }
      }
   }

   public String getString(String id) throws Exception {
      Object value = values.get(id);
      // A missing id throws, with the id appended to the message.
      if (value == null) throw new Exception(MessageStrings.ERR_ID_NOT_FOUND + id);
      // If the id holds an array instead, this cast throws ClassCastException.
      return (String) value;
   }

   public String[] getStringArray(String id) throws Exception {
      Object value = values.get(id);
      if (value == null) throw new Exception(MessageStrings.ERR_ID_NOT_FOUND + id);
      return (String[]) value;
   }
}
