/*
 * Compares the resource ids in the hand-written R$ type source files with those in the generated R
 * classes on the test classpath. For each listed type it reads R$<type>.java as text and pulls out
 * every public static final int field with a regex. It then asserts that the generated class has
 * the same value for each field it also declares. Types with no generated class and fields missing
 * from it are skipped, so the final count guards against the test passing on nearly nothing.
 */
package com.example.examda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** aapt's R must give every resource the id that the hand R$*.java tables give it. */
public class RValuesMatchHandFilesTest {

    /**
     * Matches decimal or 0x hex values. Array fields, such as styleable int[] entries, are not
     * matched.
     */
    private static final Pattern FIELD =
            Pattern.compile("public\\s+static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");

    @Test
    public void everyBuiltResourceHasItsTableId() throws Exception {
        File dir = new File("src/main/java/com/example/examda");
        int compared = 0;
        for (String type : new String[] {"anim", "array", "attr", "color", "dimen", "id", "layout", "string", "style",
                "styleable"}) {
            String text = new String(Files.readAllBytes(new File(dir, "R$" + type + ".java").toPath()),
                    StandardCharsets.UTF_8);
            Class<?> built;
            try {
                built = Class.forName("com.example.examda.R$" + type);
            } catch (ClassNotFoundException e) {
                continue; // no resource of this type in res/ yet
            }
            Matcher m = FIELD.matcher(text);
            while (m.find()) {
                Field f;
                try {
                    f = built.getField(m.group(1));
                } catch (NoSuchFieldException e) {
                    continue;
                }
                // Long.decode reads both the decimal and the 0x forms and does not fail on hex
                // values above Integer.MAX_VALUE. The cast to int keeps their low 32 bits.
                assertEquals(type + "." + m.group(1), (int) Long.decode(m.group(2)).longValue(), f.getInt(null));
                compared++;
            }
        }
        assertTrue(compared > 1000);
    }
}
