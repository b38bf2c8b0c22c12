/*
 * Event carrying either request parameters or an exception from a load. Each constructor sets at
 * most one of them and leaves the other null.
 */
package evvevex;

import java.util.EventObject;

public class LoadEvent extends EventObject  {

  //
  // Private Members
  //

  private RequestParams params;
  private Exception error;

  public LoadEvent(Object source) {
    super(source);
    // No instance data to initialize
  }

  public LoadEvent(Object source, RequestParams params) {
    super(source);
    this.params = params;
  }

  public LoadEvent(Object source, Exception error) {
    super(source);
    this.error = error;
  }

}
