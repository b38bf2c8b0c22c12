package evvevex;

import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;

/**
 * Produces an image from a fixed int pixel array, serving one consumer at a time.
 */
public class PixelImageSource implements ImageProducer {

    private int width;
    private int height;
    private int[] pixels;
    private ColorModel colorModel;
    private ImageConsumer consumer;
    private int hints;
    private int doneFlag;

    public PixelImageSource(int width, int height, ColorModel cm, int pixels[]) {
        this.width = width;
        this.height = height;
        colorModel = cm;
        this.pixels = pixels;
        // These hints promise one complete top-down pass of a single frame, so resend requests can
        // be ignored.
        hints = ImageConsumer.TOPDOWNLEFTRIGHT | ImageConsumer.COMPLETESCANLINES
                | ImageConsumer.SINGLEPASS | ImageConsumer.SINGLEFRAME;
        // Marks a frame done without ending the image, so the consumer stays attached for resend.
        doneFlag = ImageConsumer.SINGLEFRAMEDONE;
    }

    // Methods from ImageProducer

    /**
     * Sets the single consumer of this producer, replacing any previous one.
     */
    public synchronized void addConsumer(ImageConsumer consumer) {
        this.consumer = consumer;
    }

    /**
     * The <code>isConsumer</code> method returns true
     * if this consumer is the current consumer.
     */
    public final boolean isConsumer(ImageConsumer consumer) {
        return this.consumer == consumer;
    }

    /**
     * Does nothing; the current consumer is kept.
     */
    public final void removeConsumer(ImageConsumer consumer) {
    }

    /**
     * Does nothing; the pixels are always delivered in one pass.
     */
    public final void requestTopDownLeftRightResend(ImageConsumer consumer) {
    }

    /**
     * Delivers the pixel data to the given consumer. The dimensions,
     * properties, color model and hints are only sent when the consumer
     * differs from the current one.
     */
    public final void startProduction(ImageConsumer consumer) {
        if (this.consumer != consumer) {
            this.consumer = consumer;
            this.consumer.setDimensions(width, height);
            this.consumer.setProperties(null);
            this.consumer.setColorModel(colorModel);
            this.consumer.setHints(hints);
        }
        // Sends the whole array as one block with scansize equal to width; pixels needs at least
        // width*height entries in row order, e.g. 4x3 needs 12.
        this.consumer.setPixels(0, 0, width, height, colorModel, pixels, 0,
                width);
        this.consumer.imageComplete(doneFlag);
    }

    /**
     *  Re-delivers the pixel data to the current consumer, if any.
     */
    public void resend() {
        if (consumer != null) {
            startProduction(consumer);
        }
    }

}
