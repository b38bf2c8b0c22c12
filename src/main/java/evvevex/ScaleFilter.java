/*
 * Area-averaging image filter that scales both sides by one factor and truncates, so a 15 pixel
 * side at 1.1 becomes 16.
 */
package evvevex;

import java.awt.image.AreaAveragingScaleFilter;

public class ScaleFilter extends AreaAveragingScaleFilter {

  public double factor;
  public ScaleFilter(double factor)  {
    super(-1, -1);
    this.factor = factor;
  }

  public void setDimensions(int width, int height)  {
    // These replace the constructor's -1 values before the parent's setDimensions uses them.
    destWidth  = (int) ((double)width*factor);
    destHeight = (int) ((double)height*factor);
    super.setDimensions(width, height);
  }

}
