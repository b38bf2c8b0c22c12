/*
 * Loads the game's images and sounds on a background thread that the constructor starts, then cuts
 * and transforms them into ready-to-draw arrays that other code reads from the public fields. run
 * fetches image 0 alone and sets imagesReady. It then requests images 1 to 52 and the sound clips,
 * waits for all 53 images, and builds board pieces, board squares, scaled icons, glyph strips,
 * rotated masks and penguin frames from them, setting loaded last. One shared MediaTracker groups
 * the work by ID, and a synchronized progress value rises by a fixed step per finished task. The
 * draw and measure helpers render text from glyph images picked by a character's position in a
 * names string.
 */
package evvevex;

import java.applet.AudioClip;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public class AssetLoader implements Runnable {
   /**
    * Set to true only as the last step of run, after every derived array is filled; a failed image
    * or sound request makes run return early and leaves it false.
    */
   public boolean loaded = false;
   /**
    * True once image 0 has finished loading, before the remaining images are requested.
    */
   public boolean imagesReady = false;

   private GameApplet applet;
   
   /**
    * Clip file names under the sounds folder; sounds[i] holds the clip for soundFiles[i], and run
    * loops the first one.
    */
   private String[] soundFiles = { "silence.au", "SelectDestination01.au", "SelectDestination02.au", "SelectIceCube02.au", "ScreakExplo.au", "exploscreakshort.au" };
      
   /**
    * Low-byte masks of image 34 turned by 0, 1, 2 and 3 quarter turns, filled by buildRotations.
    */
   public int[][] rotatedPixels;
   public AudioClip[] sounds;
   /**
    * Indexed like TextStrings.imageNames; a slot is set to null once its content has been cut or
    * converted into a derived array.
    */
   public Image[] allImages;
   public Image[] headerFontImages;
   public Image[] penguinImages;
   /**
    * Indexed [column][row]; each entry is a 30 by 30 crop of boardImage.
    */
   public Image[][] boardSquares;
   public Image[] logoFontImages;
   public Image[] fontImages;
   public Image[] scaledIcons;
   public Image[] digitImages;
   public Image boardImage;
   public Image sidePanelImage;
   public Image topBarImage;
   public Image leftEdgeImage;
   public Image footerImage;
   /**
    * Low byte of each pixel of image 15, one int per pixel in row order.
    */
   public int[] maskPixels;
   
   public String imageBaseUrl;
   private String soundBaseUrl;
      
   /**
    * loadedFlags marks which tracker IDs 0 to 52 are done, and loadedCount counts them so the wait
    * loops in run know when to stop.
    */
   private int loadedCount;
   private boolean[] loadedFlags;
   
   /**
    * Created at the start of run, so isOverlayReady returns false until then.
    */
   private MediaTracker tracker;
   
   private float progressStep;
   private float progress = 0.0f;
   private String[] resourceNames = new String[0];
   
   /**
    * The loading thread is started only after every array, flag and counter it writes has been
    * created.
    */
   public AssetLoader(GameApplet gameApplet) {
      applet = gameApplet;
      imageBaseUrl = applet.getCodeBase() + "images/";
      soundBaseUrl = applet.getCodeBase() + "sounds/";

      allImages = new Image[57];
      scaledIcons = new Image[6];
      penguinImages = new Image[6];
      loadedFlags = new boolean[allImages.length];
      boardSquares = new Image[10][10];
      rotatedPixels = new int[4][];
      
      for (int i = 0; i < allImages.length; i++) {
         loadedFlags[i] = false;
      }
      loadedCount = 0;
      
      sounds = new AudioClip[soundFiles.length];
      // Progress events are 53 image loads, one per sound clip and the nine advanceProgress calls
      // after the big wait: 53 + 6 + 9 = 68, so each step is 1/68 and progress reaches 1.0 when
      // run finishes.
      progressStep = 1.0f / (53 + soundFiles.length + 9);      
      
      new Thread(this).start();
   }
   
   /**
    * Returns the drawn glyph's width so the caller can advance x; a character missing from names
    * draws nothing and returns 0. letters must hold a glyph for every position in names.
    */
   public int drawChar(char c, int x, int y, Graphics g, Image[] letters, String names) {
      int letterId = names.indexOf(c);
      
      if (letterId != -1) {
         g.drawImage(letters[letterId], x, y, applet);
         return letters[letterId].getWidth(applet);
      } else {
         return 0;
      }
   }
   
   /**
    * x advances by each drawn glyph's width; characters missing from names are skipped and take no
    * space.
    */
   public void drawString(String str, int x, int y, Graphics g, Image[] letters, String names) {
      for (int i = 0; i < str.length(); i++) {
         int letterId = names.indexOf(str.charAt(i));
         if (letterId != -1) {
            g.drawImage(letters[letterId], x, y, applet);
            x += letters[letterId].getWidth(applet);
         }
      }   
   }

    // '@' forces a line break; returns the number of lines drawn
    public int drawWrapped(String str, int x, int y, int width, int lineHeight, Graphics g, Image[] letters, String names) {
        // lineTotalWidth starts as the width of the first word. At every space or '@', the width
        // of the next word, taken from the separator up to the next space or '@', is added; if
        // that passes width, or the separator is '@', the pen returns to destStartX one line lower
        // and the separator is not drawn. Example with 10-pixel glyphs, width 50 and "ab cd ef":
        // start 20, " cd" makes 50 and fits, " ef" makes 80, so "ef" starts line two and 2 is
        // returned.
        int destStartX = x;
        int currentLine = 1;
        int nextBreak = str.indexOf('@');
        int wordEnd = str.indexOf(' ');

        // The first word ends at whichever of the first space or '@' comes first; an '@' at index
        // 0 is not taken as a break here.
        if (nextBreak > 0) {
            if (wordEnd > 0) {
                wordEnd = Math.min(wordEnd, nextBreak);
            }
            else {
                wordEnd = nextBreak;
            }
        }

        int lineTotalWidth;

        // With no separator at all the loop never wraps, so a single long word is drawn on one
        // line whatever its width.
        if (wordEnd >= 0) {
            lineTotalWidth = measureString(str.substring(0, wordEnd), letters, names);
        }
        else {
            lineTotalWidth = 0;
        }

        for (int n = 0; n < str.length(); n++) {
            boolean newline = false;

            if (str.charAt(n) == ' ' || str.charAt(n) == '@') {
                nextBreak = str.indexOf('@', n + 1);
                wordEnd = str.indexOf(' ', n + 1);

                if (nextBreak > 0) {
                    if (wordEnd > 0) {
                        wordEnd = Math.min(wordEnd, nextBreak);
                    }
                    else {
                        wordEnd = nextBreak;
                    }
                }

                String word;

                // After the last separator the word runs to the end of the string.
                if (wordEnd > 0) {
                    word = str.substring(n, wordEnd);
                }
                else {
                    word = str.substring(n);
                }

                int wordWidth = measureString(word, letters, names);
                // The separator's own glyph width, if it has one, is part of wordWidth, so a space
                // counts toward the line it leads into.
                lineTotalWidth += wordWidth;

                if (lineTotalWidth > width || str.charAt(n) == '@') {
                    x = destStartX;
                    // A lineHeight of -1 selects the default step of 20 pixels.
                    y += (lineHeight == -1 ? 20 : lineHeight);
                    // The new line starts with the width of the word that caused the break.
                    lineTotalWidth = wordWidth;
                    newline = true;
                    currentLine++;
                }
            }

            // Skipping the draw here keeps a wrapping space or an '@' off the page.
            if (newline == false) {
                int letterId = names.indexOf(str.charAt(n));

                if (letterId != -1) {
                    g.drawImage(letters[letterId], x, y, applet);
                    x += letters[letterId].getWidth(applet);
                }
            }
        }

        return currentLine;
    }
   
   /**
    * Only '@' breaks lines here, with a fixed 20-pixel step; no width limit applies.
    */
   public void drawMultiline(String str, int x, int y, Graphics g, Image[] letters, String names) {
      int destStartX = x;
      for (int n = 0; n < str.length(); n++) {
         if (str.charAt(n) == '@') {
            x = destStartX;
            y += 20;
         } else {
         int letterId = names.indexOf(str.charAt(n));
      
         if (letterId != -1) {
            g.drawImage(letters[letterId], x, y, applet);
            x += letters[letterId].getWidth(applet);
         }
         }
      }      
   }
   
   /**
    * Grabs pixels in the default ARGB model and keeps only the low 8 bits of each, the blue
    * channel. On failure the stack trace is printed and the array is returned as far as it was
    * filled, or null if it was never allocated.
    */
   private int[] readMaskPixels(Image img) {
      int[] imgMaskBytes = null;
      try {
      int w = img.getWidth(applet);
      int h = img.getHeight(applet);
      int[] imgPackedPixels = new int[w * h];
 
      imgMaskBytes = new int[w * h];
      PixelGrabber grabber = new PixelGrabber(img, 0, 0, w, h, imgPackedPixels, 0, w);
      grabber.grabPixels();
      
      for (int i = 0; i < w * h; i++) {
         imgMaskBytes[i] = imgPackedPixels[i] & 255;
      }
      }
      catch (Exception e) {
      	e.printStackTrace ();
      }
      
      return imgMaskBytes;
   }
   
   /**
    * Width and height are read once to size the buffer, so the image should be fully loaded first.
    * If grabbing fails, the array comes back with zeros where nothing was written.
    */
   private int[] readPixels(Image img) {
      int w = img.getWidth(applet);
      int h = img.getHeight(applet);
      
      int[] imgPackedPixels = new int[w * h];
      
      try {
      PixelGrabber grabber = new PixelGrabber(img, 0, 0, w, h, imgPackedPixels, 0, w);
      grabber.grabPixels();
      }
      catch (Exception e) {
      	e.printStackTrace ();
      }
      
      return imgPackedPixels;
   }
   
   /**
    * Sums glyph widths exactly as drawString advances x, so the result equals the distance
    * drawString would move.
    */
   public int measureString(String str, Image[] letters, String names) {
      int length = 0;
      
      for (int i = 0; i < str.length(); i++) {
         int letterId = names.indexOf(str.charAt(i));
         if (letterId != -1) {
            length += letters[letterId].getWidth(applet);
         }
      }
      
      return length;
   }
   
   /**
    * Starts producing the image's pixels ahead of drawing, with no observer to notify.
    */
   private void prepareImage(Image image) {
    applet.prepareImage(image, null);
   }
   
   /**
    * True only when every image under tracker ID 1000 has finished without error. run first puts
    * the 100 board squares under that ID and later adds images 53 to 56, so the result can turn
    * false again until those load.
    */
   public boolean isOverlayReady() {
      if (tracker != null) {
         if (tracker.checkID(1000) && !tracker.isErrorID(1000)) {
            return true;
         }
      }
      
      return false;         
   }
   
   /**
    * Cuts image 24, which must span at least 430 by 405 pixels, into five pieces: an 11-pixel left
    * edge, a 72-pixel top bar, the 300 by 300 board below it, a 33-pixel footer under the board
    * and a 119-pixel side panel on the right. The source is flushed only after this local tracker
    * has produced all five.
    */
   private void splitPanelImages() {
      MediaTracker imgTracker = new MediaTracker(applet);
      ImageProducer srcImgProd = allImages[24].getSource();
      
      CropImageFilter cropFilter = new CropImageFilter(11, 72, 300, 300);
      boardImage = applet.createImage(new FilteredImageSource(srcImgProd, cropFilter));
      imgTracker.addImage(boardImage, 0);
 
      cropFilter = new CropImageFilter(11, 0, 300, 72);
      topBarImage = applet.createImage(new FilteredImageSource(srcImgProd, cropFilter));
      imgTracker.addImage(topBarImage, 0);
      
      cropFilter = new CropImageFilter(0, 0, 11, 405);
      leftEdgeImage = applet.createImage(new FilteredImageSource(srcImgProd, cropFilter));
      imgTracker.addImage(leftEdgeImage, 0);      
      
      cropFilter = new CropImageFilter(11, 372, 300, 33);
      footerImage = applet.createImage(new FilteredImageSource(srcImgProd, cropFilter));
      imgTracker.addImage(footerImage, 0);
      
      cropFilter = new CropImageFilter(311, 0, 119, 405);
      sidePanelImage = applet.createImage(new FilteredImageSource(srcImgProd, cropFilter));
      imgTracker.addImage(sidePanelImage, 0);
      
      try {
         imgTracker.waitForID(0);
      }
      catch (InterruptedException e) {
      }
      
      allImages[24].flush();
      allImages[24] = null;
   }
   
   // rotates a square block of s by s pixels by a quarter turn
   private void rotatePixels(int[] src, int[] dest, int s) {
      // Source row x, column y goes to destination row s-1-y, column x, so the top-right pixel
      // lands top-left: a counterclockwise turn. For s = 2, src[1] goes to dest[0]. Both arrays
      // need s*s entries and must be distinct, or pixels are overwritten before being read.
      for (int y = 0; y < s; y++) {
         for (int x = 0; x < s; x++) {
            dest[x+((s-1-y)*s)] = src[y+(x*s)];
         }
      }
   }
   
   // letters in the strip are separated by pixels of the top-left pixel's colour
   public Image[] splitLetters(Image srcImg, String names) {
      // Markers are found by scanning row 0 from left to right. Each glyph runs from one marker
      // column up to just before the next, so with markers at columns 0, 7 and 15 and names "ab",
      // 'a' is 7 pixels wide from column 0 and 'b' is 8 pixels wide from column 7. names sets the
      // glyph count and order, and drawing calls must pass the same string.
      MediaTracker imgTracker = new MediaTracker(applet);
      ImageProducer srcImgProd = srcImg.getSource();
      Image[] dest = new Image[names.length()];
      CropImageFilter cropFilter;      
      int x = 1;
      int letterStart = 0;
      int stripPixels[] = readPixels(srcImg);
      int h = srcImg.getHeight(applet);
      int separator = stripPixels[0];
      
      for (int n = 0; n < names.length(); n++) { 
         for (; x < srcImg.getWidth(applet) && separator != stripPixels[x]; x++) {
            if (x >= srcImg.getWidth(applet)) {
               System.out.println("Warning! (letter id: " + n + ", last pix id: " + letterStart + ")");
               break;
            }
         }
      
         // Starting at y = 1 with height h - 1 leaves the marker row out of every glyph.
         cropFilter = new CropImageFilter(letterStart, 1, x - letterStart, h - 1);
         dest[n] = applet.createImage(new FilteredImageSource(srcImgProd, cropFilter));
         imgTracker.addImage(dest[n], 0);

         letterStart = x;
         // Steps past the marker just found so the next scan does not stop on it again.
         x++;
      }
      
      try { 
         // All crops are awaited before the strip is flushed, because they are produced from its
         // pixels.
         imgTracker.waitForID(0);
      } catch (InterruptedException e) { }
      
      srcImg.flush();
      srcImg = null;
      
      return dest;
   }   

   /**
    * Synchronized with advanceProgress, so another thread gets a consistent value while run is
    * still working.
    */
   synchronized public float getProgress() {
      return progress;
   }
   
   /**
    * One more than the number of '@' characters; an empty string counts as one line.
    */
   public int countLines (String str) {
   int lineCount = 1;
      for (int n = 0; n < str.length(); n++) {
         if (str.charAt(n) == '@') {
            lineCount++;
         }
      }
      return lineCount;
   }
   
   /**
    * Width of the widest '@'-separated line, measured as in measureString; an empty string gives
    * 0.
    */
   public int measureMaxLineWidth(String str, Image[] letters, String names) {
   int currentLineWidth = 0;
   int maxLineWidth = 0;
      for (int i = 0; i < str.length(); i++) {
         if (str.charAt(i) == '@') {
            if (currentLineWidth > maxLineWidth)
               maxLineWidth = currentLineWidth;
            currentLineWidth = 0;
         }
         else
         {
         int letterId = names.indexOf(str.charAt(i));
         if (letterId != -1) {
            currentLineWidth += letters[letterId].getWidth(applet);
         }
         }
      }
      if (currentLineWidth > maxLineWidth)
         maxLineWidth = currentLineWidth;
      return maxLineWidth;
   }
   
   /**
    * Turns square image 34 by one, two and three quarter turns, each from the previous result, and
    * keeps only the low-byte masks of the four orientations. originalPixels can take the second
    * turn because frame 0 is the image itself and is not built on that array.
    */
   private void buildRotations() {
      MediaTracker localTracker = new MediaTracker(applet);
      Image[] rotatedImages = new Image[4];
      int[] originalPixels = readPixels(allImages[34]);
      int size = allImages[34].getWidth(applet);
      
      rotatedImages[0] = allImages[34];
      
      int[] scratchPixels1 = new int[size * size];
      int[] scratchPixels2 = new int[size * size];
      
      rotatePixels(originalPixels, scratchPixels1, size);
      rotatedImages[1] = applet.createImage(new MemoryImageSource(size, size, scratchPixels1, 0, size));
      
      rotatePixels(scratchPixels1, originalPixels, size);
      rotatedImages[2] = applet.createImage(new MemoryImageSource(size, size, originalPixels, 0, size));

      rotatePixels(originalPixels, scratchPixels2, size);
      rotatedImages[3] = applet.createImage(new MemoryImageSource(size, size, scratchPixels2, 0, size));
      
      allImages[34].flush();
      allImages[34] = null;
      
      localTracker.addImage(rotatedImages[0], 0);
      localTracker.addImage(rotatedImages[1], 0);
      localTracker.addImage(rotatedImages[2], 0);
      localTracker.addImage(rotatedImages[3], 0);
      
      try {
         localTracker.waitForID(0);
      } catch (InterruptedException e) {}
      
      // Masks are read after the wait; the images are then flushed and dropped, so only the int
      // arrays remain.
      for (int frame = 0; frame < 4; frame++) {
         rotatedPixels[frame] = readMaskPixels(rotatedImages[frame]);
            
         rotatedImages[frame].flush();
         rotatedImages[frame] = null;
      }
   }
   
   /**
    * Clamped so rounding in the repeated float sums never reports more than 1.0.
    */
   synchronized private void advanceProgress() {
      progress += progressStep;
      if (progress > 1.0f)
         progress = 1.0f;
   }   
   
   /**
    * Builds six frames from two square images of the same size, since the size is read from image
    * 9 only. Frame 0 is image 9 and frame 1 its quarter turn; frame 2 is image 38, and slots 3, 5
    * and 4 hold its one, two and three quarter turns. No array handed to a MemoryImageSource is
    * written afterwards, which is why a fresh array is made before frame 3.
    */
   private void buildPenguinFrames() { 
      int[] scratchPixels1 = readPixels(allImages[9]);
      int size = allImages[9].getWidth(applet);
      
      penguinImages[0] = allImages[9];
     prepareImage(penguinImages[0]);
     
      int [] scratchPixels2 = new int[size * size];
      int [] scratchPixels3 = new int[size * size];
      
      rotatePixels(scratchPixels1, scratchPixels2, size);
      penguinImages[1] = applet.createImage(new MemoryImageSource(size, size, scratchPixels2, 0, size));
      prepareImage(penguinImages[1]);
      
      penguinImages[2] = allImages[38];
      prepareImage(penguinImages[2]);
      scratchPixels1 = readPixels(allImages[38]);
      scratchPixels2 = new int[size * size];
      
      rotatePixels(scratchPixels1, scratchPixels2, size);
      penguinImages[3] = applet.createImage(new MemoryImageSource(size, size, scratchPixels2, 0, size));
      prepareImage(penguinImages[3]);
      
      rotatePixels(scratchPixels2, scratchPixels1, size);
      penguinImages[5] = applet.createImage(new MemoryImageSource(size, size, scratchPixels1, 0, size));
      prepareImage(penguinImages[5]);
   
      rotatePixels(scratchPixels1, scratchPixels3, size);
      penguinImages[4] = applet.createImage(new MemoryImageSource(size, size, scratchPixels3, 0, size));
      prepareImage(penguinImages[4]);
      
      allImages[9].flush();
      allImages[9] = null;
      allImages[38].flush();
      allImages[38] = null;
   }
   
   public void run() {
      tracker = new MediaTracker(applet);
      
      // Image file names come from TextStrings.imageNames, which needs at least 57 entries for the
      // requests below.
      resourceNames = new String[TextStrings.imageNames.length];
      
      for(int index=0; index<TextStrings.imageNames.length; index++) {
    	  resourceNames[index] = TextStrings.imageNames[index];
      }
      
      // Image 0 is requested and awaited on its own under tracker ID 0, so imagesReady can be
      // raised before the bulk load begins.
      for (int i = 0; i < 1; i++) {
         try {
            allImages[i] = applet.getImage(applet.getCodeBase(), imageBaseUrl + resourceNames[i]);
            tracker.addImage(allImages[i], i);
         } catch (Exception exception) {
            exception.printStackTrace();
            // A failed request ends the thread, so loaded stays false.
            return;
         }  
      }
      
      // Interrupts are ignored and the wait is repeated until the tracker reports the ID finished.
      while (loadedCount != 1) {
         for (int i = 0; i < 1; i++) {
            if (!loadedFlags[i]) {
               try {
                  tracker.waitForID(i);
               } catch (InterruptedException ex) {
               }
               if (tracker.checkID(i)) {
                  loadedFlags[i] = true;
                  loadedCount++;
                  advanceProgress();
               }
            }
         }
      }
      
      imagesReady = true;
      
      // Images 1 to 52 each get a tracker ID equal to their index, so the loop below can count
      // them one at a time.
      for (int i = 1; i < 53; i++) {
         try{
            allImages[i] = applet.getImage(applet.getCodeBase(), imageBaseUrl+resourceNames[i]);
            tracker.addImage(allImages[i], i);
         } catch (Exception exception) {
           exception.printStackTrace();
           return;
         }
      }
      
      // Each clip adds one progress step as soon as its request returns.
      for (int i = 0; i < soundFiles.length; i++) {
         try {
            sounds[i] = applet.getAudioClip(applet.getCodeBase(), soundBaseUrl+soundFiles[i]);
            advanceProgress();
         } catch (Exception exception) {
            exception.printStackTrace();
            return;
         }  
      }
      
      // Walks IDs 0 to 52 and waits on each unfinished one in turn; ID 0 is already marked, so
      // only the 52 new images add progress here.
      while (loadedCount != 53) {
         for (int i = 0; i < 53; i++) {
            if (!loadedFlags[i]) {
               try {
                  tracker.waitForID(i);
               } catch (InterruptedException ex) {
               }
               if (tracker.checkID(i)) {
                  loadedFlags[i] = true;
                  loadedCount++;
                  advanceProgress();           
               }
            }
         }
      }
      
      // Needs image 24, so it runs only after the full wait.
      splitPanelImages();
      
      advanceProgress();
      
      // Splits the 300 by 300 board into a 10 by 10 grid of 30-pixel squares; boardSquares[2][5],
      // for example, starts at pixel 60, 150.
      ImageProducer srcImgProd = boardImage.getSource();
      for (int x = 0; x < 10; x++) {
         for (int y = 0; y < 10; y++) {
            CropImageFilter cropFilter = new CropImageFilter(x * 30, y * 30, 30, 30);
            boardSquares[x][y] = applet.createImage(new FilteredImageSource(srcImgProd, cropFilter));
            tracker.addImage(boardSquares[x][y], 1000);         
         }
      }
      
      try {
         tracker.waitForID(1000);
      } catch (InterruptedException e) { }
      
      advanceProgress();

      sounds[0].loop();

      // Images 2 to 7 are scaled by 1.1 for the third and sixth and 1.2 for the rest, and all six
      // are awaited together under ID 1001.
      scaledIcons[0] = applet.createImage(new FilteredImageSource(allImages[2].getSource(), new ScaleFilter(1.2)));
      scaledIcons[1] = applet.createImage(new FilteredImageSource(allImages[3].getSource(), new ScaleFilter(1.2)));
      scaledIcons[2] = applet.createImage(new FilteredImageSource(allImages[4].getSource(), new ScaleFilter(1.1)));
      scaledIcons[3] = applet.createImage(new FilteredImageSource(allImages[5].getSource(), new ScaleFilter(1.2)));
      scaledIcons[4] = applet.createImage(new FilteredImageSource(allImages[6].getSource(), new ScaleFilter(1.2)));
      scaledIcons[5] = applet.createImage(new FilteredImageSource(allImages[7].getSource(), new ScaleFilter(1.1)));
      
      tracker.addImage(scaledIcons[0], 1001);
      tracker.addImage(scaledIcons[1], 1001);
      tracker.addImage(scaledIcons[2], 1001);
      tracker.addImage(scaledIcons[3], 1001);
      tracker.addImage(scaledIcons[4], 1001);
      tracker.addImage(scaledIcons[5], 1001);
      
      try {
         tracker.waitForID(1001);
      } catch (InterruptedException e) {}      
      
      advanceProgress();      

      // fontImages[i] is the glyph for the i-th character of this string, so the strip in image 26
      // needs one glyph per character, in this order.
      fontImages = splitLetters(allImages[26], 
         "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz 0123456789~`!@#$%&*()-_=+[{]};:'\",<.>/?¡¢£§©®¿ÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÑÒÓÔÕÖØÙÚÛÜßàáâãäåæçèéêëìíîïñòóôõöøùúûüÿ");
      
      // splitLetters has already flushed the strip; clearing the slot drops the last reference
      // here.
      allImages[26] = null;
      advanceProgress();

      // This step has no work of its own but is one of the nine later stages counted in
      // progressStep.
      advanceProgress();
      
      // Eleven glyphs in this order, with a space between 5 and 6.
      digitImages = splitLetters(allImages[8],"12345 67890");
      allImages[8] = null;
      advanceProgress();

      buildRotations();
      advanceProgress();

      // Image 15 is kept only as its low-byte mask.
      maskPixels = readMaskPixels(allImages[15]);
      allImages[15].flush();
      allImages[15] = null;
      advanceProgress();

      buildPenguinFrames();
      advanceProgress();
      
      // Images 53 to 56 join the board squares under ID 1000 and are not counted in progress.
      for (int i = 53; i < 57; i++) {
         try{
            allImages[i] = applet.getImage(applet.getCodeBase(), imageBaseUrl + resourceNames[i]);
            tracker.addImage(allImages[i], 1000);
         } catch (Exception exception) {
            exception.printStackTrace();
            return;
         }
      }
      
      // Passing true starts loading the images under ID 1000 without waiting, so loaded is set
      // while they may still be arriving; isOverlayReady reports when they finish.
      tracker.checkID(1000, true);
      
      loaded = true;
   }
}
