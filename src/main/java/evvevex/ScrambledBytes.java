/*
 * Keeps a copy of a byte array XORed against an inherited table from a random starting offset. A
 * static routine XORs data against a default table from a given offset.
 */
package evvevex;

public class ScrambledBytes extends ByteScrambler {
    private byte[] data;

    public ScrambledBytes() {
        this(new byte[0]);
    }

    public ScrambledBytes(byte[] bytes) {
        scramble(bytes);
    }
    private static final ScrambledBytes EMPTY = new ScrambledBytes();

    public static byte[] xorDecode(byte[] data, int index) {
        if (index < 0) {
            index = Math.abs(index);
        }

        byte[] b = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The & binds before the ^, so only the low seven bits of each table byte are mixed
            // in. Table offsets wrap at 256.
            b[i] = (byte) (data[i] ^ ByteScrambler.defaultTable[(i + index) % 256] & 127);
        }

        return b;
    }

    public void scramble(byte[] data) {
        // nextFloat returns a value in the range 0 to just under 1, so the offset runs from 0 to
        // 255.
        index = (int) (timeRandom.nextFloat() * 256f);
        this.data = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            this.data[i] = (byte) (data[i] ^ table[(i + index) % 256]);
        }
    }

    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
