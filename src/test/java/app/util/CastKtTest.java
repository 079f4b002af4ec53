/*
 * Checks that CastKt.cast accepts a value that is an instance of the given Kotlin class and throws
 * ClassCastException for one that is not.
 */
package app.util;

import static org.junit.Assert.assertThrows;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;

public class CastKtTest {
    @Test
    public void castAcceptsAnInstanceAndRejectsOthers() {
        CastKt.cast(JvmClassMappingKt.getKotlinClass(CharSequence.class), "text");
        assertThrows(ClassCastException.class,
                () -> CastKt.cast(JvmClassMappingKt.getKotlinClass(Integer.class), "text"));
    }
}
