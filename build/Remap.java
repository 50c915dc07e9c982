/*
 * Copies the zip named by the first argument into the zip named by the second, entry by entry and
 * in the same order. Every .class entry goes through ASM's ClassRemapper, which rewrites each
 * internal class name starting with org/jetbrains/kotlin/com/intellij/ so that it starts with
 * com/intellij/ instead. All other entries are copied byte for byte.
 */
import java.io.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Rewrites a jar's references from org/jetbrains/kotlin/com/intellij/ to com/intellij/. Args: in-jar out-jar. */
public class Remap {
    public static void main(String[] args) throws IOException {
        String from = "org/jetbrains/kotlin/com/intellij/";
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // For example, org/jetbrains/kotlin/com/intellij/psi/PsiElement becomes
                // com/intellij/psi/PsiElement; a name without the prefix is returned unchanged.
                return name.startsWith(from) ? "com/intellij/" + name.substring(from.length()) : name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // Flags 0: stack sizes and frames are copied as read, not recomputed.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // The new entry carries only the name, so size and CRC are worked out again for
                // the rewritten bytes.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(bytes);
            }
        }
    }
}
