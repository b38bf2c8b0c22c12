/*
 * Checks the typed setters of RequestParams and its parsing of a request body.
 */
package evvevex;

import static org.junit.Assert.*;

import org.junit.Test;

public class RequestParamsTest {

    @Test
    public void typedValuesReadBackAndAMissingKeyThrows() {
        RequestParams params = new RequestParams();
        params.setInt("level", 3);
        params.setBoolean("sound", true);
        // A null string adds no entry, so size is 2 and reading it throws NullPointerException.
        params.setString("name", null);
        assertEquals(Integer.valueOf(3), params.getValue("level"));
        assertEquals("true", params.getString("sound"));
        assertEquals(2, params.size());
        try {
            params.getString("name");
            fail();
        } catch (NullPointerException e) {
        }
    }

    @Test
    public void formDataIsDecodedAndAnyOtherKeyKeepsItsBytes() {
        RequestParams form = new RequestParams("application/x-www-form-urlencoded",
                "name=Penguin+Puzzle\nscore=10%25\n=none\nplain".getBytes());
        assertEquals("Penguin Puzzle", form.getString("name"));
        assertEquals("10%", form.getString("score"));
        assertEquals(2, form.size());

        byte[] bytes = { 1, 2, 3 };
        // For any other content type the body is kept under the type as its key, as the same
        // array.
        assertSame(bytes, new RequestParams("application/octet-stream", bytes).getValue("application/octet-stream"));
    }
}
