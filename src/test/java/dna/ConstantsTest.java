/*
 * Checks that asString on three Constants entries returns each key's text, including a date entry
 * written in year-month-day form.
 */
package dna;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstantsTest {

    @Test
    public void asStringGivesTheKeysText() {
        assertEquals("accessToken", Constants.HTTP_PARAM_ACCESS_TOKEN.asString());
        assertEquals("social.dna.account", Constants.TAG_LINK_DNA_ACCOUNT.asString());
        assertEquals("2013-03-20", Constants.BEGINNING_LOCAL_DATE.asString());
    }
}
