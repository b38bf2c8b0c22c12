/*
 * Loads the default message properties file into a Localizer; on failure it prints the stack trace
 * and the field stays null.
 */
package evvevex;

public class BaseText {
   public Localizer localizer;

   public BaseText() {
      try {
         localizer = new Localizer(ConfigKeys.PROPERTIES_DIR + MessageStrings.DEFAULT_NAME + MessageStrings.EXT_UPROP);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
