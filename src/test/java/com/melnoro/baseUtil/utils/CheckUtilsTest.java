/*
 * Checks the Luhn card-number test, the mobile number rules of PhoneCheckUtil and the formats and
 * counter of RandomUtil's sequences.
 */
package com.melnoro.baseUtil.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CheckUtilsTest {

    @Test
    public void luhnChecksCardNumbers() {
        assertTrue(Luhn.luhnTest("4111111111111111"));
        // Changing only the last digit breaks the checksum that the number before it passes.
        assertFalse(Luhn.luhnTest("4111111111111112"));
    }

    @Test
    public void mobileNumberRules() {
        assertTrue(PhoneCheckUtil.validateMobilePhoneNum("13812345678"));
        // With the 86 prefix the string has 13 characters and is still accepted.
        assertTrue("13 characters: country prefix dropped", PhoneCheckUtil.validateMobilePhoneNum("8613812345678"));
        assertFalse("second digit 2 not allowed", PhoneCheckUtil.validateMobilePhoneNum("12812345678"));
        assertFalse(PhoneCheckUtil.validateMobilePhoneNum("1381234567"));
        assertFalse(PhoneCheckUtil.validateMobilePhoneNum(" "));
    }

    @Test
    public void randomSequences() {
        String a = RandomUtil.get24DateTimeRandomUnique();
        String b = RandomUtil.get24DateTimeRandomUnique();
        // The unique sequence is 23 digits long, and its digits from index 19 to the end are read
        // as a counter.
        assertTrue(a.matches("\\d{23}"));
        int next = Integer.parseInt(a.substring(19)) + 1;
        // b's counter must be a's counter plus one, except where that sum would be 9999, where
        // 1000 is expected; for example 0041 must be followed by 0042.
        assertEquals("counter part rises by one", next == 9999 ? 1000 : next, Integer.parseInt(b.substring(19)));
        // The 20-named sequence is 19 digits long, and its first two digits are 20.
        assertTrue(RandomUtil.get20DateTimeRandomSeq().matches("20\\d{17}"));
        // Every one of the 12 characters is drawn from the given alphabet.
        assertTrue(RandomUtil.genRandomSeq(12, "ab".toCharArray()).matches("[ab]{12}"));
    }
}
