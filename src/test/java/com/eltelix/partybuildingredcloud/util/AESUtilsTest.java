/*
 * Checks that the AESUtils instance from getInstance round-trips text mixing Chinese characters
 * and digits. It also checks that decrypting text that is not its output gives null rather than
 * throwing.
 */
package com.eltelix.partybuildingredcloud.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login sends the account and password through this cipher. */
@RunWith(RobolectricTestRunner.class)
public class AESUtilsTest {

    @Test
    public void encryptThenDecryptGivesTheInputBack() throws Exception {
        AESUtils aes = AESUtils.getInstance();
        String cipher = aes.encrypt("党员13800000000");
        // The output must differ from the input, so an encrypt that returned its argument
        // unchanged would fail here.
        assertNotEquals("党员13800000000", cipher);
        assertEquals("党员13800000000", aes.decrypt(cipher));
    }

    @Test
    public void decryptOfGarbageIsNull() throws Exception {
        assertNull(AESUtils.getInstance().decrypt("not a cipher text"));
    }
}
