/*
 * Scales the red, green and blue channels of each color by a fixed factor and keeps alpha
 * unchanged.
 */
package evvevex;

import java.awt.image.RGBImageFilter;

public class BrightnessFilter extends RGBImageFilter {

  public double factor;
  public BrightnessFilter(double factor)  {
    this.factor = factor;
    // This lets the filter apply to the entries of an indexed color map instead of to every pixel.
    canFilterIndexColorModel  = true;
  }

  public int filterRGB(int i, int j, int rgb)  {
    int red   = (rgb >> 16)&0xFF;
    int green = (rgb >> 8)&0xFF;
    int blue  = (rgb)&0xFF;
    red   = (int) ((double)red*factor);
    green = (int) ((double)green*factor);
    blue  = (int) ((double)blue*factor);
    // Each channel is capped at 255: with factor 1.5, red 200 becomes 300 and is clamped to 255.
    red   =  red>255?255:red;
    green = green>255?255:green;
    blue  = blue>255?255:blue;
    rgb &= 0xFF000000;
    rgb |= (red<<16)|(green<<8)|blue;
    return rgb;
  }

}
