/*
 * Checks that changes to the ScrambledBytes table are repeatable and that xorDecode undoes itself.
 */
package evvevex;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class ScrambledBytesTest {

    @Test
    public void theSameKeyOrTextGivesTheSameTable() {
        ScrambledBytes first = new ScrambledBytes();
        ScrambledBytes second = new ScrambledBytes();
        byte[] before = (byte[]) second.table.clone();
        // An empty key leaves the table as it was.
        second.applyKey(new byte[0]);
        assertArrayEquals(before, second.table);

        first.applyKey(new byte[] { 3, 1, 4 });
        second.applyKey(new byte[] { 3, 1, 4 });
        assertArrayEquals(first.table, second.table);
        first.applyTextKey("Penguin");
        second.applyTextKey("Penguin");
        assertArrayEquals(first.table, second.table);
        // A different text key after the same history must give a different table.
        second.applyTextKey("Puzzle");
        assertFalse(Arrays.equals(first.table, second.table));
    }

    @Test
    public void xorDecodeTwiceWithOneIndexGivesTheBytesBack() {
        byte[] data = "Penguin Puzzle".getBytes();
        byte[] coded = ScrambledBytes.xorDecode(data, -7);
        assertFalse(Arrays.equals(data, coded));
        // The test expects -7 and 7 to act as the same index, so decoding the coded bytes restores
        // them.
        assertArrayEquals(data, ScrambledBytes.xorDecode(coded, 7));
    }
}
