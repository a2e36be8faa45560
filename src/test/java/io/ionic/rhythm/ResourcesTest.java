/*
 * Builds target/rhythm.apk from the manifest and resources once with aapt, then checks that aapt's
 * text dumps of it match the generated R ids and the Manifest permission constant.
 */
package io.ionic.rhythm;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.BeforeClass;
import org.junit.Test;

public class ResourcesTest {
  /**
   * Reads all output before waiting so a full pipe cannot stall the process, and fails with that
   * output on a nonzero exit.
   */
  static String aapt(String... args) throws Exception {
    Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    assertTrue(out, p.waitFor() == 0);
    return out;
  }

  @BeforeClass
  public static void pack() throws Exception {
    aapt("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
        "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/rhythm.apk");
  }

  @Test
  public void eachIdNamesItsResource() throws Exception {
    String dump = aapt("aapt", "dump", "resources", "target/rhythm.apk");
    for (Class<?> type : R.class.getClasses())
      for (Field f : type.getFields()) {
        // getInt(null) needs each field to be a static int, printed as eight zero-padded hex
        // digits.
        String line = String.format("0x%08x io.ionic.rhythm:%s/%s:", f.getInt(null), type.getSimpleName(), f.getName());
        assertTrue(line, dump.contains(line));
      }
  }

  @Test
  public void manifestDeclaresThePermission() throws Exception {
    String dump = aapt("aapt", "dump", "permissions", "target/rhythm.apk");
    assertTrue(dump.contains("permission: " + Manifest.permission.C2D_MESSAGE));
  }
}
