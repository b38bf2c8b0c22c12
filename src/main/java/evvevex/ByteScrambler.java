/*
 * Holds a 256-entry byte permutation per instance, built with an RC4-style key schedule from a
 * time-seeded Random key. It also keeps a static permutation shared by every instance, which the
 * first constructor call builds once from a fixed seed. applyKey and applyTextKey rebuild the
 * instance table from a caller's key.
 */
package evvevex;

import java.util.Random;

public abstract class ByteScrambler {
   public final byte table[] = new byte[256];
   
   public static final byte defaultTable[] = new byte[256];
   
   public long startTime;
   public Random timeRandom;
   public Random fixedRandom;
   public int index;
   
   public static String label;
   
   /**
    * Guards the one-time build of defaultTable and stays true from then on.
    */
   public static boolean initialized = false;
   
   public ByteScrambler()
   {
      int l = 0;
      int m = 0;
	     
	  startTime = System.currentTimeMillis();
	  timeRandom = new Random(startTime);
	  fixedRandom = new Random(5492123L);
	  
	  byte timeKey[] = new byte[256];
	  timeRandom.nextBytes(timeKey);
	
	  byte fixedKey[] = new byte[256];
	  fixedRandom.nextBytes(fixedKey);
	  
	  for(int index = 0; index < 256; index++)
	  {
	      table[index] = (byte)index;
	      
	      if(!initialized)
	      {
	          defaultTable[index] = (byte)index;
	      }
	  }
	  
	  // RC4-style key schedule over the per-instance table
	  for(int index = 0; index < 256; index++)
	  {
	      int value = table[index];
	      // + binds tighter than &, so the running sum, the key byte and the signed table byte are
	      // masked together to 0..255, always a valid index.
	      l = l + timeKey[m] + value & 0xff;
	      int swapped = table[l];
	      table[l] = (byte)(value & 0xff);
	      table[index] = (byte)(swapped & 0xff);
	      
         m++;
	      
	      if(m >= timeKey.length)
	      {
            m = 0;
	      }
	  }
	  
	  // the shared table is scrambled once, with the fixed seed
	  if(!initialized)
	  {
		 l = 0;
		 m = 0;
		 
		 for(int index = 0; index < 256; index++)
		 {
		     int value = defaultTable[index];
		     m = m + fixedKey[l] + value & 0xff;
		     int swapped = defaultTable[m];
		     defaultTable[m] = (byte)(value & 0xff);
		     defaultTable[index] = (byte)(swapped & 0xff);
		    
		     l++;
		    
             if(l >= fixedKey.length)
		     {
		         l = 0;
		     }
		 }
	     
	     initialized = true;
	  }
   }
   
   public void applyKey(byte key[])
   {
      int l = 0;
      int sum = 0;
      
      // A null or empty key leaves the table unchanged. Otherwise the table is reset to identity
      // first, so the result depends only on the key, whose bytes repeat when it is shorter than
      // 256.
      if(key == null || key.length <= 0)
      {
         return;
      }
      
      for(int i = 0; i < 256; i++)
      {
         table[i] = (byte)i;
      }
      
      for(int n = 0; n < 256; n++)
      {
         int value = table[n];
         sum = sum + key[l] + value & 0xff;
         int swapped = table[sum];
         table[sum] = (byte)(value & 0xff);
         table[n] = (byte)(swapped & 0xff);
         
         l++;
         
         if(l >= key.length)
         {
            l = 0;
         }
      }
   }
   
   /**
    * Only s is kept, in the static label shared by every instance; l is unused.
    */
   public void setLabel(long l, String s)
   {
      label = s;
   }
   
   // seeds the key from the sum of the text's characters
   public void applyTextKey(String s)
   {
	  // Character order does not matter: "ab" and "ba" both sum to 195 and give the same key, and
	  // null or empty text gives seed 0. The key always has 256 bytes, so applyKey always rebuilds
	  // the table.
	  byte key[] = new byte[256];
	  Random random = null;
	  long l = 0L;
	  
	  if(s != null)
	  {
	     for(int i = 0; i < s.length(); i++)
	     {
	         l += s.charAt(i);
	     }
	  }
	  
	  random = new Random(l);
	  random.nextBytes(key);
	  applyKey(key);
  }
}
