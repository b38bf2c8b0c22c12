/*
 * Callbacks for each stage of a load, each receiving a LoadEvent that describes that stage.
 */
package evvevex;

import java.util.EventListener;

public interface LoadListener extends EventListener
{

  //
  // Public Methods
  //
  void onStart(LoadEvent event);
  void onComplete(LoadEvent event);
  void onError(LoadEvent event);
  void onCancel(LoadEvent event);
  void onProgress(LoadEvent event);
  void onRetry(LoadEvent event);

}
